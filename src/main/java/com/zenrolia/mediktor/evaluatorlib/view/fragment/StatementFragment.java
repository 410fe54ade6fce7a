/*
 * Runs one question screen of a diagnostic session. It rebuilds the session from fragment
 * arguments or saved state, places an input fragment and a question-view fragment in two
 * containers, and builds a more-info popup. Answers travel from the input fragment over the
 * message bus to processMessage, which writes them into the session and passes the session to
 * SessionBO. Returned SessionVO messages replace the session when the ids match, and the session's
 * phase and sub-phase then decide whether to show the next question or open another screen.
 * Subscriptions are made in onResume, after onCreateView has built the child fragments, and all
 * are dropped in onPause.
 */
package com.zenrolia.mediktor.evaluatorlib.view.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.zenrolia.mediktor.evaluatorlib.R;
import com.zenrolia.mediktor.evaluatorlib.view.activity.AutoReplaceActivity;
import com.zenrolia.mediktor.evaluatorlib.view.activity.SessionSummaryV2Activity;
import com.zenrolia.mediktor.evaluatorlib.view.activity.ValidationActivity;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.AnswerStatementInputManagerFragment;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.AnswerStatementMoreInfoDialogFragment;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.AnswerStatementQuestionViewFragment;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.messages.AnswerStatementForSession;
import com.zenrolia.mediktor.lib.GlobalConstants;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.SessionBO;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.enums.AnswerSource;
import com.zenrolia.mediktor.lib.model.support.StatementResponseEnum;
import com.zenrolia.mediktor.lib.model.vl.StatementResponseVL;
import com.zenrolia.mediktor.lib.model.vo.FeedbackVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.model.vo.StatementResponseVO;
import com.zenrolia.mediktor.lib.model.vo.StatementVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.activity.StatementDescriptionWebViewActivity;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;
import com.zenrolia.mediktor.mediktorui.utils.CombinedImageLoaderListener;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;

/**
 * Reads and changes the session only through currentSession. Work is started here through
 * SessionBO, and the results come back to processMessage.
 */
public class StatementFragment extends GenericFragment {

    /**
     * JSON of a statement response taken from the "statementResponse" argument. When it is set,
     * allowBack skips the go-back-one-question step, and both child fragments receive this string
     * unchanged instead of one built from the next statement.
     */
    public String statementResponse;
    public ProgressBar pbFinalizationPercentage;
    public AnswerStatementInputManagerFragment answerStatementInputManagerFragment;
    public AnswerStatementQuestionViewFragment answerStatementQuestionViewFragment;
    public AnswerStatementMoreInfoDialogFragment answerStatementMoreInfoDialogFragment;
    /**
     * Filled from arguments, replaced by saved state or setCurrentSession, and swapped in
     * processMessage for an incoming SessionVO with the same session id. showNewStatement,
     * comprobarSpeaker, getMaxSelected and several message branches use it directly, so they
     * expect it to be set.
     */
    public SessionVO currentSession;
    public CircleImageView bShowImage;
    public CircleImageView info_button;
    public ProgressBar pbShowImage;
    public boolean hayImagen;
    /**
     * Drawable of the animated image view. It is started in onCreateView, in onResume and on each
     * atrasPregunta, and only when it implements Animatable.
     */
    public Drawable animatedDrawable;
    public ImageView btspeaker;
    /**
     * Number of user-source answers counted just before a revert request is sent.
     */
    public int currentRevertAnswersSize;
    public View contentView;
    /**
     * Set from the "moreInfo" argument. When true, the quit menu is not inflated, and the flag is
     * passed on to the question-view fragment.
     */
    public boolean moreInfoOpt = false;
    /**
     * Reason of the session as first read from the arguments. It is handed to AutoReplaceActivity
     * as the "input" extra.
     */
    public String originalReason;
    public ImageView cancelNou;
    public ImageView backArrow;

    public StatementFragment() {
        super();
    }

    /**
     * Llamado al tocar información.
     */
    private void openWebView() {

        // Uses the application's current activity, not getActivity(), and does nothing when there
        // is none. The title and body extras come from the next statement's short and extended
        // descriptions, so a session with a next statement is required.
        Activity activity = MediktorApp.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }

        Intent i = new Intent(activity, MediktorApp.getInstance().getExtendedClass(StatementDescriptionWebViewActivity.class));
        i.putExtra("title", currentSession.getNextStatement().getDescriptionShort());
        i.putExtra("body", currentSession.getNextStatement().getDescriptionExtended());
        activity.startActivity(i);
    }

    /**
     * With no statementResponse and at least one user answer, back goes to the previous question
     * instead of leaving. For example, with 2 user answers, atrasPregunta runs and false is
     * returned so the caller keeps the screen. With 0 answers, the decision falls to the parent
     * class.
     */
    @Override
    public boolean allowBack() {

        if (statementResponse != null) {
            return super.allowBack();
        }

        int numPreguntas = getNumPreguntes();
        if (numPreguntas > 0) {
            atrasPregunta();
            return false;
        }
        return super.allowBack();
    }

    /**
     * Records the answer, then records each inner statement response as a separate answer, and
     * asks SessionBO to send the whole session. Nothing is returned here; processMessage handles
     * the SessionVO messages this fragment subscribes to in onResume.
     */
    public void answerSessionStatement(StatementResponseVO statementResponse) {
        currentSession.setAnswer(statementResponse);
        // The inner list is walked only when the statement and its list are both present and the
        // list is non-empty.
        if (statementResponse.getStatement() != null && statementResponse.getStatement().getInnerStatementList() != null && statementResponse.getStatement().getInnerStatementList().size() > 0) {
            for (StatementResponseVO innerStatement : statementResponse.getStatement().getInnerStatementList()) {
                currentSession.setAnswer(innerStatement);
            }
        }

        MediktorCoreApp.getBO(SessionBO.class).doAnswerStatement(currentSession);
    }

    /**
     * Works in two modes. With a session, the answer goes into it. Without one, the fragment acts
     * as a picker: the response is returned to the calling activity as JSON under
     * "statementActivityResult" with RESULT_OK, and that activity is finished.
     */
    public void answerStatement(StatementResponseVO statementResponse) {
        if (currentSession != null) {
            // Contesta una pregunta a la sesion actual.
            answerSessionStatement(statementResponse);
        } else {
            // Returns pregunta resuelta al
            // Metodo de notificacion del parent.
            Intent returnIntent = new Intent();
            returnIntent.putExtra("statementActivityResult", Utils.toJson(statementResponse));
            getActivity().setResult(Activity.RESULT_OK, returnIntent);
            getActivity().finish();
        }
    }

    public void atrasPregunta() {

        // The animation is restarted, the keyboard is hidden, and only when a session exists are
        // the answer count and the revert request done.
        if (animatedDrawable instanceof Animatable) {
            ((Animatable) animatedDrawable).start();
        }

        UIUtils.hideKeyboard(MediktorApp.getInstance().getCurrentActivity());

        if (currentSession != null) {
            // The count is taken before doRevertStatement, so it holds the number of user answers
            // from before the revert.
            currentRevertAnswersSize = currentSession.getAnswersBySourceAndSend(AnswerSource.USER).size();
            MediktorCoreApp.getBO(SessionBO.class).doRevertStatement(currentSession);
        }
    }

    /**
     * Called from processMessage when the notification type is the revert-statement web service.
     */
    private void checkRevert() {
        if (currentSession != null) {
            currentSession.getAnswersBySourceAndSend(AnswerSource.USER).size();
        }
    }
    /*
     * Processa la pregunta as retornada pelo
     * WebService ou obtida de uy session carregada.
     */

    public void showNewStatement() {

        // The info button, image, speaker and popup are refreshed only when the session has a next
        // answer and the app context exists. The info button is shown only when the next statement
        // has an extended description.
        if (currentSession.hasNextAnswer()) {
            if (MediktorApp.getInstance().getAppContext() != null) {
                if (!currentSession.getNextStatement().getHasDescriptionExtended()) {
                    info_button.setVisibility(View.GONE);
                } else {
                    info_button.setVisibility(View.VISIBLE);
                }
                info_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openWebView();
                    }
                });

                comprobarImagen();
                comprobarSpeaker();
                answerStatementMoreInfoDialogFragment.closePopup();
            }
        }

        // Runs even when hasNextAnswer is false, so the input fragment always receives the
        // session's current next statement.
        answerStatementInputManagerFragment.setNewStatement(currentSession.getNextStatement());


    }

    /**
     * Returns with no change, keeping the previous image state, when the session, its next
     * statement or that statement's image list is null. An empty list hides the image button.
     * Otherwise the first image is loaded into it.
     */
    public void comprobarImagen() {
        if (currentSession == null) {
            return;
        }
        if (currentSession.getNextStatement() == null) {
            return;
        }
        if (currentSession.getNextStatement().getImages() == null) {
            return;
        }
        if (currentSession.getNextStatement().getImages().isEmpty()) {
            hayImagen = false;
            bShowImage.setVisibility(View.GONE);

        } else {
            hayImagen = true;
            bShowImage.setVisibility(View.VISIBLE);
            // The old drawable is cleared, and Glide.clear cancels any request still bound to the
            // view, so an earlier statement's image cannot appear on this one.
            bShowImage.setImageDrawable(null);
            Glide.clear(bShowImage);
            try {

                // Tints the loading spinner with the G4 color. CombinedImageLoaderListener
                // receives the same progress bar for the load that follows.
                pbShowImage.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.G4), PorterDuff.Mode.SRC_IN);

                DrawableRequestBuilder builder = Glide.with(this)
                        .load(GlobalConstants.MEDIA_URL(currentSession.getNextStatement().getImages().get(0), -70));
                builder.listener(new CombinedImageLoaderListener(pbShowImage));

                builder.into(bShowImage);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (currentSession.getNextStatement().getMediaFileVL().get(0).getCopyright() != null
                        && !currentSession.getNextStatement().getMediaFileVL().get(0).getCopyright().equals("")) {
                    answerStatementMoreInfoDialogFragment.clearImageBig(currentSession.getNextStatement().getMediaFileVL().get(0).getCopyright());
                } else {
                    answerStatementMoreInfoDialogFragment.clearImageBig(null);
                }
            } catch (Exception e) {
            }
        }
    }



    /**
     * Builds the input fragment's arguments. The session is passed as JSON. statementResponse is
     * passed unchanged if present; otherwise one is built holding only the next statement. If
     * neither exists, the key is left out. replace drops any input fragment already in the
     * container.
     */
    public void createAndAttachAnswerStatementInputFragment() {

        answerStatementInputManagerFragment = new AnswerStatementInputManagerFragment();
        Bundle args = new Bundle();
        if (currentSession != null) {
            args.putString("currentSession", Utils.toJson(currentSession));
        }

        String _statementResponse = statementResponse;

        if (_statementResponse == null) {
            if (currentSession != null
                    && currentSession.getNextStatement() != null) {

                StatementResponseVO statementResponse = new StatementResponseVO();
                statementResponse.setStatement(currentSession.getNextStatement());

                _statementResponse = Utils.toJson(statementResponse);

                args.putString("statementResponse", _statementResponse);
            }
        } else {
            args.putString("statementResponse", _statementResponse);
        }

        answerStatementInputManagerFragment.setArguments(args);

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.statement_response_container, answerStatementInputManagerFragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();
    }

    /**
     * Same argument logic as the input fragment, plus the moreInfo flag. The result goes into the
     * statement view container.
     */
    public void createAndAttachAnswerStatementQuestionViewFragment() {

        answerStatementQuestionViewFragment = new AnswerStatementQuestionViewFragment();
        Bundle args = new Bundle();
        if (currentSession != null) {
            args.putString("currentSession", Utils.toJson(currentSession));
        }
        args.putBoolean("moreInfo", moreInfoOpt);

        String _statementResponse = statementResponse;

        if (_statementResponse == null) {
            if (currentSession != null
                    && currentSession.getNextStatement() != null) {

                StatementResponseVO statementResponse = new StatementResponseVO();
                statementResponse.setStatement(currentSession.getNextStatement());

                _statementResponse = Utils.toJson(statementResponse);

                args.putString("statementResponse", _statementResponse);
            }
        } else {
            args.putString("statementResponse", _statementResponse);
        }

        answerStatementQuestionViewFragment.setArguments(args);

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.statement_view_container, answerStatementQuestionViewFragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);

        // The quit item is offered only outside more-info mode. Its handling is in
        // onOptionsItemSelected.
        if (!moreInfoOpt) {
            inflater.inflate(R.menu.menu_statement, menu);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.cuestionario, container, false);

        // Views are bound before the arguments are read, because later steps, such as the child
        // fragment creation, expect them to exist.
        pbFinalizationPercentage = (ProgressBar) rootView.findViewById(R.id.pbFinalizationPercentage);
        ImageView ivOxigeno = (ImageView) rootView.findViewById(R.id.animatedGif);
        animatedDrawable = ivOxigeno.getDrawable();

        if (animatedDrawable instanceof Animatable) {
            ((Animatable) animatedDrawable).start();
        }

        bShowImage = (CircleImageView) rootView.findViewById(R.id.bShowImage);
        info_button = (CircleImageView) rootView.findViewById(R.id.info_button);
        pbShowImage = (ProgressBar) rootView.findViewById(R.id.pbShowImage);
        btspeaker = (ImageView) rootView.findViewById(R.id.cuestionario_bt_microphone);

        // findViewById returns null instead of throwing when a layout lacks these views. The later
        // listener block is also wrapped, so a missing cancelNou skips both the cancel and the
        // back listeners.
        try {
            cancelNou = (ImageView) rootView.findViewById(R.id.cancelNou);
            backArrow = (ImageView) rootView.findViewById(R.id.backArrow);
        } catch (Exception e) {}

        // The lambda reads the popup field at click time. The field is only assigned further down,
        // after the child fragments are attached.
        bShowImage.setOnClickListener(operator -> answerStatementMoreInfoDialogFragment.openPopup(currentSession));

        contentView = rootView.findViewById(R.id.RelLayout);

        Bundle arguments = getArguments();
        if (arguments != null) {

            // The argument session is read only when none was set already, for example through
            // setCurrentSession. originalReason is captured only here.
            if (currentSession == null) {
                String currentSessionJson = arguments.getString("currentSession");

                if (currentSessionJson != null) {
                    currentSession = Utils.fromJson(currentSessionJson, SessionVO.class);
                    originalReason = currentSession.getReason();
                }
            }

            try {
                statementResponse = arguments.getString("statementResponse");
            } catch (Exception e) {
                // If the arguments cannot yield a statementResponse, the host activity is
                // finished.
                getActivity().finish();
            }

            if (arguments.containsKey("moreInfo")) {
                moreInfoOpt = arguments.getBoolean("moreInfo");
            }
        }
        // Runs after the arguments, so a saved session overrides the one passed in, but
        // originalReason keeps the argument value.
        if (savedInstanceState != null) {
            String currentSessionJson = savedInstanceState.getString("currentSession");

            if (currentSessionJson != null) {
                currentSession = Utils.fromJson(currentSessionJson, SessionVO.class);
            }
        }

        // The child fragments must be created after currentSession, statementResponse and
        // moreInfoOpt are known, because those values are copied into their arguments.
        createAndAttachAnswerStatementInputFragment();
        createAndAttachAnswerStatementQuestionViewFragment();
        answerStatementMoreInfoDialogFragment = AnswerStatementMoreInfoDialogFragment.newInstance(inflater, container, this);

        btspeaker.setOnClickListener((View v) -> {

            // Flips the global text-to-speech flag on the server info, then refreshes the icon and
            // speech.
            MediktorApp.getInstance().getServerInfo().setTexttospeech(!MediktorApp.getInstance().getServerInfo().isTexttospeech());
            comprobarSpeaker();
        });


        try {
            cancelNou.setOnClickListener((View v) -> {

                final Context context = getActivity();

                AlertDialog alertDialog = new AlertDialog.Builder(
                        context).create();
                // The quit confirmation. "si" finishes the host activity through navigateToHome,
                // and "no" only dismisses the dialog.
                alertDialog.setMessage(Utils.getText("sessionquit"));
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, Utils.getText("si"),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                navigateToHome();
                            }
                        });
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, Utils.getText("no"),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                alertDialog.show();

            });

            backArrow.setOnClickListener((View v) -> {
                atrasPregunta();
            });
        } catch (Exception e) {}


        return rootView;
    }

    public void comprobarSpeaker() {
        // Any speech in progress is stopped first, so that toggling or moving to a new statement
        // never overlaps speech. When the flag is on, the next statement's description is read
        // aloud.
        Utils.endTTS();
        if (MediktorApp.getInstance().getServerInfo().isTexttospeech()) {
            btspeaker.setImageDrawable(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.drawable.speaker_on));
            currentSession.getNextStatement();
            Utils.textToSpeech(currentSession.getNextStatement().getDescription());
        } else {
            btspeaker.setImageDrawable(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.drawable.speaker_off));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Shows the same quit confirmation as the cancel button and returns true so the menu event
        // is consumed.
        if (item.getItemId() == R.id.menu_statement_quit) {

                final Context context = getActivity();

                AlertDialog alertDialog = new AlertDialog.Builder(
                        context).create();
                alertDialog.setMessage(Utils.getText("sessionquit"));
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, Utils.getText("si"),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                navigateToHome();
                            }
                        });
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, Utils.getText("no"),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                alertDialog.show();

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Drops every bus subscription of this fragment, so no messages reach it while it is
        // paused, and silences text-to-speech.
        RFMessageBus.getInstance().unsubscribeAll(this);
        Utils.endTTS();
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes to session updates and to answer requests addressed to a session.
        RFMessage.addSubscriberForClass(SessionVO.class, this);
        RFMessage.addSubscriberForClass(AnswerStatementForSession.class, this);

        // The tracked page number is the number of user answers plus one. For example, 3 answers
        // gives "/Pregunta4".
        int questionNumber = getNumPreguntes() + 1;
        MediktorApp.getInstance().TrackPage("/Pregunta" + questionNumber);

        super.onResume();

        if (animatedDrawable instanceof Animatable) {
            ((Animatable) animatedDrawable).start();
        }

        // The children exist only after onCreateView. The question view and this fragment both
        // listen to the input fragment's selected-answers events, and this fragment also listens
        // to its answer events.
        if (answerStatementInputManagerFragment != null) {
            if (answerStatementQuestionViewFragment != null) {
                answerStatementInputManagerFragment.selectedAnswersChanged.addSubscriber(answerStatementQuestionViewFragment);
            }
            answerStatementInputManagerFragment.selectedAnswersChanged.addSubscriber(this);
            answerStatementInputManagerFragment.answerStatement.addSubscriber(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (currentSession != null) {
            // Stored under the same key that onCreateView reads back from savedInstanceState.
            outState.putString("currentSession", currentSession.toJsonString());
        }
    }

    @Override
    public void processMessage(RFMessageNotifyParams params, RFMessage result) {
        super.processMessage(params, result);

        // Marks session messages so the branch chain further down can skip them.
        boolean bSessionVO = false;
        if (result instanceof SessionVO) {
            bSessionVO = true;
            if (currentSession != null) {
                SessionVO currentSessionVO = (SessionVO) result;
                // Only a session with the same id is adopted. Otherwise the routing below still
                // runs on the session already held.
                if (currentSessionVO.getSessionId().equals(currentSession.getSessionId())) {
                    currentSession = currentSessionVO;
                }
            }
        }

        try {
            if (currentSession != null) {
                // Routing runs for every message type while a session exists. Phase 0 with
                // sub-phase 1 opens validation, 2 refreshes the question, 0 opens auto-replace,
                // 254 finishes, and 255 or any non-zero phase opens the summary. By operator
                // precedence, the last test reads (phase 0 and 255) or phase not 0. Other phase-0
                // sub-phases do nothing, and exceptions are swallowed.
                if (currentSession.getPhase() == 0 && currentSession.getSubPhase() == 1) {
                    getActivity().finish();
                    Intent i = new Intent(getContext(), MediktorApp.getInstance().getExtendedClass(ValidationActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    i.putExtra("currentSession", currentSession.toJsonString());
                    startActivity(i);
                } else if (currentSession.getPhase() == 0 && currentSession.getSubPhase() == 2) {
                    processLastResponse();
                } else if (currentSession.getPhase() == 0 && currentSession.getSubPhase() == 0) {
                    navigateToAutoReplace();
                } else if (currentSession.getPhase() == 0 && currentSession.getSubPhase() == 254) {
                    navigateToHome();
                } else if (currentSession.getPhase() == 0 && currentSession.getSubPhase() == 255
                        || (currentSession.getPhase() != 0)) {
                    lanzarPrediagnostico(null);
                }
            }

        } catch (Exception e) {
        }

        // Messages with errors stop after the routing and are not handled further.
        if (result.hasError()) {
            return;
        }

        if (result instanceof FeedbackVO) {
            if (currentSession != null) {
                // A feedback message marks the next statement with the UNK response and sends the
                // session.
                currentSession.setStatementAnswer(currentSession.getNextStatement(), StatementResponseEnum.UNK);
            }
            MediktorCoreApp.getBO(SessionBO.class).doAnswerStatement(currentSession);
        }

        if (WebServiceType.WEBSERVICE_REVERTSTATEMENT.equals(params.getNotificationType())) {
            checkRevert();
        }

        // True only for a session message that was just adopted, since currentSession then refers
        // to the same object. Such a message needs no further handling.
        if (bSessionVO && result == currentSession) {
            // Nada... es el set session.

        } else if (result instanceof AnswerStatementQuestionViewFragment.LastShownStatement) {
            showNewStatement();
        }
        else if (result instanceof AnswerStatementForSession) {
            // On asks to answer statement from input fragment.
            AnswerStatementForSession answerStatementForSession = (AnswerStatementForSession) result;
            String sessionId = answerStatementForSession.sessionId;
            // Handled only for the matching session id. If the response's own statement id equals
            // the next statement's, it is sent as an answer with source 0. If the id is only among
            // its child statements, the input fragment is refreshed instead and nothing is sent.
            if (sessionId != null && sessionId.equals(currentSession.getSessionId())) {
                StatementVO nextStatement = currentSession.getNextStatement();

                if (nextStatement != null) {
                    if (answerStatementForSession.statementResponseStatementIdIs(nextStatement.getStatementId())) {
                        StatementResponseVO statementResponseVO = new StatementResponseVO(nextStatement, answerStatementForSession.statementResponse);
                        statementResponseVO.setAnswerSource(0);
                        answerStatement(statementResponseVO);
                    } else if (answerStatementForSession.statementResponseChildrenStatementsContainStatementId(nextStatement.getStatementId())) {
                        answerStatementInputManagerFragment.setNewStatement(new StatementResponseVO(nextStatement, answerStatementForSession.statementResponse));
                    }
                }
            }
        }
        else if (result instanceof AnswerStatementInputManagerFragment.SelectedAnswersMessage) {
            // Logic for automatic save info to session after select answer.
            if (currentSession.getPhase() == 0 && currentSession.getSubPhase() == 2) {
                AnswerStatementInputManagerFragment.SelectedAnswersMessage selectedAnswersMessage = (AnswerStatementInputManagerFragment.SelectedAnswersMessage) result;
                StatementResponseVL answers = selectedAnswersMessage.selectedAnswers;

                if (answers != null) {
                    currentSession.setAnswerListValues(answers);
                    answerStatementQuestionViewFragment.updateData();
                }
            }
        }
        else if (result instanceof AnswerStatementInputManagerFragment.AnswerStatementMessage) {

            // Only in phase 0, sub-phase 2. Each non-null value, from temperature through Sat, is
            // copied into the session, and then answerToSend, if present, is sent through
            // answerStatement.
            if (currentSession.getPhase() == 0 && currentSession.getSubPhase() == 2) {
                AnswerStatementInputManagerFragment.AnswerStatementMessage answerStatementMessage = (AnswerStatementInputManagerFragment.AnswerStatementMessage) result;
                if (answerStatementMessage.sessionWithNewUserInfo != null) {
                    if (answerStatementMessage.sessionWithNewUserInfo.getTemperature() != null) {
                        currentSession.setTemperature(answerStatementMessage.sessionWithNewUserInfo.getTemperature());
                    }

                    if (answerStatementMessage.sessionWithNewUserInfo.getFr() != null) {
                        currentSession.setFr(answerStatementMessage.sessionWithNewUserInfo.getFr());
                    }
                    if (answerStatementMessage.sessionWithNewUserInfo.getTas() != null) {
                        currentSession.setTas(answerStatementMessage.sessionWithNewUserInfo.getTas());
                    }
                    if (answerStatementMessage.sessionWithNewUserInfo.getTad() != null) {
                        currentSession.setTad(answerStatementMessage.sessionWithNewUserInfo.getTad());
                    }
                    if (answerStatementMessage.sessionWithNewUserInfo.getFc() != null) {
                        currentSession.setFc(answerStatementMessage.sessionWithNewUserInfo.getFc());
                    }
                    if (answerStatementMessage.sessionWithNewUserInfo.getGl() != null) {
                        currentSession.setGl(answerStatementMessage.sessionWithNewUserInfo.getGl());
                    }
                    if (answerStatementMessage.sessionWithNewUserInfo.getSat() != null) {
                        currentSession.setSat(answerStatementMessage.sessionWithNewUserInfo.getSat());
                    }

                }

                if (answerStatementMessage.answerToSend != null) {
                    answerStatement(answerStatementMessage.answerToSend);
                }
            }
        }
    }

    //región Auxiliares
    public SessionVO getSession() {
        return currentSession;
    }

    public int getNumPreguntes() {
        if (currentSession != null) {
            // The count of answers whose source is USER. It is 0 when there is no session.
            return currentSession.getCountBySource(AnswerSource.USER);
        }
        return 0;
    }

    public int getOrientation() {
        Context c = getContext();
        WindowManager w = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // Returns the default display's rotation constant, which needs the fragment to be attached
        // to an activity.
        return w.getDefaultDisplay().getRotation();
    }

    @Override
    public String getTitle() {
        return Utils.getText("");
    }




    // Updates the progress and shows the next statement, if there is one.
    public void processLastResponse() {

        // Runs only when a next answer exists. The progress bar takes the integer part of the
        // finalization percentage, for example 42.7 becomes 42. The page is tracked the same way
        // as in onResume.
        if (currentSession != null && currentSession.hasNextAnswer()) {
            pbFinalizationPercentage.setProgress(currentSession.getFinalizationPercentage().intValue());
            int questionNumber = getNumPreguntes() + 1;
            MediktorApp.getInstance().TrackPage("/Pregunta" + questionNumber);

            showNewStatement();

        }
    }

    public void lanzarPrediagnostico(View v) {
        Activity activity = getActivity();

        // When detached, nothing happens. Otherwise the summary opens with the session and
        // feedback=true, and the current activity is finished.
        if (activity != null) {

            Intent intent = new Intent(activity, MediktorApp.getInstance().getExtendedClass(SessionSummaryV2Activity.class));
            if (currentSession != null) {
                intent.putExtra("currentSession", currentSession.toJsonString());
            }
            intent.putExtra("feedback", true);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    public void navigateToAutoReplace() {

        // Passes the session, the original reason as "input" when known, and the "tmk376" hint
        // text, then finishes the current activity.
        Intent intent = new Intent(MediktorApp.getInstance().getAppContext(), MediktorApp.getInstance().getExtendedClass(AutoReplaceActivity.class));
        intent.putExtra("currentSession", currentSession.toJsonString());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (originalReason != null) {
            intent.putExtra("input", originalReason);
        }
        intent.putExtra("hint", Utils.getText("tmk376"));
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    public void navigateToHome() {


        // Only finishes the host activity; no other screen is started here.
        getActivity().finish();

    }

    @Override
    public void updateData() {
        super.updateData();

        // Runs processLastResponse later, from the view's message queue.
        if (contentView != null) {
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    processLastResponse();
                }
            });
        }
    }

    //endregión

    public Integer getMaxSelected() {
        // Requires a session with a next statement.
        return currentSession.getNextStatement().getMaxSelected();
    }

    public void setCurrentSession(SessionVO currentSession) {
        // If called before onCreateView, the argument session is not read there, and
        // originalReason stays null.
        this.currentSession = currentSession;
    }

    public void checkAddNewStatementResponse(StatementResponseVO newStatementResponse) {
        // Records the answer in the session without sending it, unlike answerSessionStatement. A
        // null response is ignored.
        if (newStatementResponse != null) {
                currentSession.setAnswer(newStatementResponse);
        }
    }
}
