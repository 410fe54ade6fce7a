/*
 * Presents the result of a finished session: a main summary list, plus sections for likely
 * conditions, urgency, specialists and a feedback prompt. onCreateView first runs init, which
 * decodes the session from the "currentSession" argument, asks SessionBO for its full info and
 * reads the feedback flag. Only after that does it inflate and bind the views. While resumed, the
 * fragment is subscribed to SessionVO messages. processMessage replaces currentSession with a
 * received session and refreshData pushes it into the main adapter. The section setters and the
 * accessors read currentSession's conclusions, so they need a loaded session.
 */
package com.zenrolia.mediktor.evaluatorlib.view.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.evaluatorlib.R;
import com.zenrolia.mediktor.evaluatorlib.view.adapter.NewSessionSummaryAdapter;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.business.SessionBO;
import com.zenrolia.mediktor.lib.model.vl.ExternUserVL;
import com.zenrolia.mediktor.lib.model.vl.SessionConclusionVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserValuationVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.activity.AllSpecialistsSummaryActivity;
import com.zenrolia.mediktor.mediktorui.activity.FeedbackActivity;
import com.zenrolia.mediktor.mediktorui.activity.SessionBriefActivity;
import com.zenrolia.mediktor.mediktorui.activity.SingleSectionActivity;
import com.zenrolia.mediktor.mediktorui.adapter.SessionSummaryPrediagV2Adapter;
import com.zenrolia.mediktor.mediktorui.adapter.SpecialistsSummaryAdapter;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import java.util.Map;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

public class SessionSummaryV2Fragment extends GenericFragment {


    /**
     * View references are filled by initView. They stay null until onCreateView has inflated the
     * layout.
     */
    public TextView diseaseTitle,recomendationTitle ,recomendationText, chatsTitle, urgencyTitle, feedbackText, viewmoreDiseaseText,
                     viewmoreChatsText, tvUrgency;
    public ImageView btspeaker;
    public Button btnFeedbackYes, btnFeedbackNo;
    public RelativeLayout rlFeedback, rlDiseases, rlUrgency, rlSpecialists;
    public RecyclerView rvDiseases, rvMain, rvSpecialists;
    public ImageView urgencyIcon1, urgencyIcon2, urgencyIcon3;


    /**
     * Adapter of the main list. It receives the session and the feedback flag in refreshData.
     */
    public NewSessionSummaryAdapter sessionAdapter;

    public SessionVO currentSession;

    public ImageView menu_conclusion_sessionbrief;
    public ImageView backArrow;

    /**
     * Passed to the main adapter and used by setFeedback to show or hide the feedback panel.
     * loadFeedback overwrites this default.
     */
    public boolean feedback = true;
    /**
     * Whether the disease section currently shows the full conclusion list instead of the summary.
     * Each click on the section flips it.
     */
    public boolean viewmoreDisease = false;

    public SessionSummaryPrediagV2Adapter adapter;
    public SpecialistsSummaryAdapter specialistAdapter;

//--> onCreate Functions
        private void init() {
            loadSession();
            loadFeedback();
        }
        private View loadView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.layout_resultado_evaluacion_v2, container, false);
            initView(view);
            return view;
        }
        /**
         * Binds every view reference and wires the main list, the brief icon and the back arrow.
         * It also creates the main adapter, so refreshData depends on this having run.
         */
        private void initView(View view) {

            recomendationTitle = (TextView) view.findViewById(R.id.recomendation_title);
            recomendationText = (TextView) view.findViewById(R.id.recomendation_text);

            diseaseTitle = (TextView) view.findViewById(R.id.diseases_title);
            chatsTitle = (TextView) view.findViewById(R.id.chats_title);
            urgencyTitle = (TextView) view.findViewById(R.id.urgencyTitle);

            feedbackText = (TextView) view.findViewById(R.id.feedbackText);

            btnFeedbackYes = (Button) view.findViewById(R.id.btnFeedbackYes);
            btnFeedbackNo = (Button) view.findViewById(R.id.btnFeedbackNo);

            rlFeedback = (RelativeLayout) view.findViewById(R.id.rl_feedback);

            rvDiseases = (RecyclerView) view.findViewById(R.id.rv_diseases);
            rvMain = (RecyclerView) view.findViewById(R.id.rv_main);
            rlDiseases = (RelativeLayout) view.findViewById(R.id.rl_diseases);
            viewmoreDiseaseText = (TextView) view.findViewById(R.id.diseases_view_more);

            tvUrgency = (TextView) view.findViewById(R.id.urgency_text);

            urgencyIcon1 = (ImageView) view.findViewById(R.id.urgency_1_icon);
            urgencyIcon2 = (ImageView) view.findViewById(R.id.urgency_2_icon);
            urgencyIcon3 = (ImageView) view.findViewById(R.id.urgency_3_icon);
            rlUrgency = (RelativeLayout) view.findViewById(R.id.rl_urgency);

            rlSpecialists = (RelativeLayout) view.findViewById(R.id.rl_chats);
            rvSpecialists = (RecyclerView) view.findViewById(R.id.rv_chats);
            viewmoreChatsText = (TextView) view.findViewById(R.id.chats_view_more);


            // Uses the overload that takes constructor parameter types and values, so the adapter
            // is built with this fragment's Context.
            sessionAdapter = MediktorApp.getInstance().getNewInstance(NewSessionSummaryAdapter.class, new Class[]{Context.class},new Object[]{getContext()});
            rvMain.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvMain.setAdapter(sessionAdapter);

            menu_conclusion_sessionbrief = (ImageView) view.findViewById(R.id.menu_conclusion_sessionbrief);
            backArrow = (ImageView) view.findViewById(R.id.backArrow);
            // The toolbar icon and the options-menu item with the same id both lead to
            // openMenuConclusion.
            menu_conclusion_sessionbrief.setOnClickListener(new View.OnClickListener () {
                @Override
                public void onClick(View v) {
                    openMenuConclusion();
                }
            });
            backArrow.setOnClickListener(new View.OnClickListener () {
                @Override
                public void onClick(View v) {
                    getActivity();
                    getActivity().onBackPressed();
                }
            });

        }
        /**
         * Decodes the session from arguments only when none is set yet, then requests its details.
         * If the argument is absent, no request is made.
         */
        private void loadSession() {
            Bundle args = getArguments();
            if (currentSession == null && args != null) {
                String currentSessionData = args.getString("currentSession");
                if (currentSessionData != null) {
                    currentSession = Utils.fromJson(currentSessionData, SessionVO.class);
                }
            }
            requestData();
        }
        /**
         * Opens the session brief for currentSession's id. Nothing happens when there is no
         * application context. currentSession must be non-null.
         */
        public void openMenuConclusion() {
            Context context = MediktorApp.getInstance().getAppContext();
            if (context != null){
                Intent intent = new Intent(context, MediktorApp.getInstance().getExtendedClass(SessionBriefActivity.class));
                intent.putExtra("sessionId", currentSession.getSessionId());
                // The activity is started from the application context rather than an Activity,
                // and Android requires FLAG_ACTIVITY_NEW_TASK in that case.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
        /**
         * Pushes the latest session and feedback flag into the main adapter and redraws it. It
         * then requests server info and scrolls back to the top.
         */
        private void refreshData() {
            sessionAdapter.setSession(currentSession,feedback);
            sessionAdapter.notifyDataSetChanged();
            MediktorCoreApp.getBO(ConfigurationBO.class).doGetServerInfo();
            rvMain.smoothScrollToPosition(0);
        }

        /**
         * Stops any speech in progress first, so repeated calls never overlap. When server info
         * enables text-to-speech, it shows the speaker-on icon and reads the recommendation text
         * aloud. Otherwise it shows the speaker-off icon.
         */
        public void comprobarSpeaker() {
            Utils.endTTS();
            if (MediktorApp.getInstance().getServerInfo().isTexttospeech()){
                btspeaker.setImageDrawable(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.drawable.speaker_on));
                Utils.textToSpeech(recomendationText.getText().toString());
            }
            else {
                btspeaker.setImageDrawable(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.drawable.speaker_off));
            }
        }

        // Evaluation

        private int getUrgencyLevel(){
            // Each accessor below dereferences currentSession and its conclusions, so all of them
            // need a loaded session.
            return currentSession.getSessionConclusions().getUrgencyEnum();
        }
        private ExternUserVL getSpecialists(){
            return currentSession.getSessionConclusions().getSummarySessionExternUserList();
        }
        private ExternUserVL getFullSpecialists(){ return currentSession.getSessionConclusions().getExternUserList();}
        private SessionConclusionVL getSummaryListConclusions(){ return currentSession.getSessionConclusions().getSummarySessionConclusionList();}
        private SessionConclusionVL getFullListConclusions(){ return currentSession.getSessionConclusions().getSessionConclusions();}
        private Map<String, ExternUserVL> getMapSpecialists(){ return currentSession.getSessionConclusions().getSessionCategorySessionExternUserListMap();}
        /**
         * The recommendation arrives as HTML and is converted to styled text for display.
         */
        private Spanned getRecomendation(){ return Utils.fromHtml(currentSession.getSessionConclusions().getSummarySessionRecommendation()); }


    @Override
    public void onResume() {
        MediktorApp.getInstance().TrackPage("/PreDiagnostico");
        // Subscribes to SessionVO messages so that the reply to the SessionBO request reaches
        // processMessage.
        RFMessage.addSubscriberForClass(SessionVO.class, this);
        super.onResume();
    }

    /**
     * Stores the session as JSON under "currentSession", the same key loadSession reads from the
     * arguments.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (currentSession != null){
            outState.putString("currentSession", Utils.toJson(currentSession));
        }
    }

    @Override
    public void onPause() {
        // Stops text-to-speech so the recommendation is not read aloud after the screen is left.
        Utils.endTTS();
        super.onPause();
    }

    @Override
    public String getTitle() {
        // Title text is looked up through Utils.getText by its key.
        return Utils.getText("tmk250");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_conclusion_sessionbrief) {
            openMenuConclusion();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_conclusion, menu);
    }

          @Override
          public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // init runs before loadView, so the session request is issued before the views are
            // inflated.
            init();
            return loadView(inflater,container, savedInstanceState);
          }

          @Override
          public void processMessage(RFMessageNotifyParams params, RFMessage message) {
                super.processMessage(params, message);

                // An error message is ignored, and the previously shown session stays as it is.
                if (message.hasError()) {
                    return;
                } else if (message instanceof SessionVO) {
                    currentSession = (SessionVO) message;
                    refreshData();
                }
          }

        /**
         * Asks SessionBO for the full info of currentSession. Without a session it returns without
         * making any request.
         */
        public void requestData(){
            if (currentSession == null){
                return;
            }
            if (currentSession != null){
                MediktorCoreApp.getBO(SessionBO.class).doSessionInfo(currentSession);
            }
            else{
                SessionVO session = new SessionVO();
                session.setSessionId(currentSession.getSessionId());
                MediktorCoreApp.getBO(SessionBO.class).doSessionInfo(session);
            }
        }

//--> Feedback

        private void loadFeedback() {
            Bundle args = getArguments();
            // The flag is true only when the "feedback" argument is present and true. A missing
            // key or a missing arguments bundle means false, overriding the field's default.
            feedback = (args != null && args.get("feedback") != null && args.getBoolean("feedback"));
        }
        /**
         * Shows the feedback panel when feedback is true and hides it otherwise. Each answer
         * button hides the panel and sends its answer. The null checks skip any view that has not
         * been bound.
         */
        private void setFeedback() {
            if (rlFeedback != null && !feedback) {
                rlFeedback.setVisibility(View.GONE);
            }
            else if (rlFeedback != null) {
                rlFeedback.setVisibility(View.VISIBLE);
            }

            if (btnFeedbackNo != null) {
                btnFeedbackNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rlFeedback.setVisibility(View.GONE);
                        sendFeedback("no");
                    }
                });
            }

            if (btnFeedbackYes != null) {
                btnFeedbackYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rlFeedback.setVisibility(View.GONE);
                        sendFeedback("yes");
                    }
                });
            }
        }
        /**
         * Only the exact string "yes" counts as positive. Any other value opens the feedback
         * screen. The argument must be non-null.
         */
        private void sendFeedback(String s) {
            if (s.equals("yes")) {
                // The positive valuation carries no user, group, name or description, only the
                // "sessionValuation" title and a score of 5.0.
                ExternUserValuationVO valuation = new ExternUserValuationVO();
                valuation.setExternUserGroupId(null);
                valuation.setExternUserId(null);
                valuation.setName(null);
                valuation.setDescription(null);
                valuation.setTitle("sessionValuation");
                valuation.setValuation(Double.valueOf(5));
                MediktorCoreApp.getBO(ExternUserBO.class).doValuation(valuation);
                // The thanks dialog opens right after the valuation request is sent. It does not
                // wait for the request to finish.
                openDialogFeedback();
            }
            else {
                openFeedbackActivity();
            }
        }
        /**
         * The intent is created from the application context but started from the current
         * activity, so no new-task flag is needed here.
         */
        private void openFeedbackActivity() {
            Intent intent = new Intent(MediktorApp.getInstance().getAppContext(), MediktorApp.getInstance().getExtendedClass(FeedbackActivity.class));
            MediktorApp.getInstance().getCurrentActivity().startActivity(intent);
        }
        /**
         * Shows a thanks message on the current activity. The OK button has an empty handler and
         * only closes the dialog.
         */
        private void openDialogFeedback() {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(MediktorApp.getInstance().getCurrentActivity());
            builder1.setMessage(Utils.getText("feedback_thanks") );
            builder1.setPositiveButton(Utils.getText("ok"),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
            });
            AlertDialog alert11 = builder1.create();
            alert11.show();
        }

//--> Setters

    private void setDiseaseAdapter() {
        // An empty summary list hides the disease section. Otherwise it gets a new adapter showing
        // the summary conclusions.
        SessionConclusionVL summaryList = getSummaryListConclusions();

        if (summaryList.size() <= 0) {
            rlDiseases.setVisibility(View.GONE);
        } else {
            rlDiseases.setVisibility(View.VISIBLE);
            adapter = MediktorApp.getInstance().getNewInstance(SessionSummaryPrediagV2Adapter.class);
            rvDiseases.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvDiseases.setAdapter(adapter);
            adapter.setItems(summaryList);
            adapter.notifyDataSetChanged();

            // Clicking the section toggles between the full and the summary list and swaps the
            // label text. For example, the first click turns viewmoreDisease from false to true,
            // loads getFullListConclusions and shows "tmk164". A second click returns to the
            // summary with "tmk163".
            rlDiseases.setOnClickListener(new View.OnClickListener () {
                @Override
                public void onClick(View v) {
                    viewmoreDisease = !viewmoreDisease;
                    if (viewmoreDisease) {
                        adapter.setItems(getFullListConclusions());
                        viewmoreDiseaseText.setText(Utils.getText("tmk164"));
                    }
                    else {
                        adapter.setItems(summaryList);
                        viewmoreDiseaseText.setText(Utils.getText("tmk163"));
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Makes the urgency section visible, then lets the level pick the text and the one highlighted
     * circle.
     */
    private void setUrgency(){
        rlUrgency.setVisibility(View.VISIBLE);
        int urgencyLevel = getUrgencyLevel();
        // Only levels 0, 1 and 2 are shown. Level n lights icon n+1 with urgency_circle_(n+1) and
        // sets the other two icons to urgency_circle_0. For example, level 1 shows "tmk144" text
        // and lights only the second circle with urgency_circle_2.
        switch(urgencyLevel){
            case 0:
                tvUrgency.setText(Utils.getText("tmk142"));
                urgencyIcon1.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.urgency_circle_1));
                urgencyIcon2.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.urgency_circle_0));
                urgencyIcon3.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.urgency_circle_0));
                break;
            case 1: tvUrgency.setText(Utils.getText("tmk144"));
                urgencyIcon1.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.urgency_circle_0));
                urgencyIcon2.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.urgency_circle_2));
                urgencyIcon3.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.urgency_circle_0));
                break;
            case 2: tvUrgency.setText(Utils.getText("tmk145"));
                urgencyIcon1.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.urgency_circle_0));
                urgencyIcon2.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.urgency_circle_0));
                urgencyIcon3.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.urgency_circle_3));
                break;
            // Any other level, negative or above 2, hides the section again.
            default:
                rlUrgency.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the specialist section when the summary specialist list is empty. Otherwise it binds a
     * new adapter to that list.
     */
    private void setSpecialists(){
            ExternUserVL specialists = getSpecialists();
            if (specialists.size() <= 0){
                rlSpecialists.setVisibility(View.GONE);
            }
            else {
                rlSpecialists.setVisibility(View.VISIBLE);
                // Uses the overload that takes only constructor values, passing this fragment's
                // Context.
                specialistAdapter = MediktorApp.getInstance().getNewInstance(SpecialistsSummaryAdapter.class,new Object[]{getContext()});
                rvSpecialists.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvSpecialists.setAdapter(specialistAdapter);
                specialistAdapter.setItems(specialists);
                specialistAdapter.notifyDataSetChanged();
            }
        // The view-more link is wired even when the section is hidden.
        viewmoreChatsText.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                openAllSpecialistsFiltered();
            }
        });
    }

    /**
     * Opens the single-section screen with the whole session as JSON under "currentSession".
     * currentSession must be non-null.
     */
    private void openAllSpecialistsFiltered() {
        Intent intent = new Intent(MediktorApp.getInstance().getAppContext(), MediktorApp.getInstance().getExtendedClass(SingleSectionActivity.class));
        intent.putExtra("currentSession", currentSession.toJsonString());
        MediktorApp.getInstance().getCurrentActivity().startActivity(intent);
    }

    /**
     * Passes the session JSON under the "currentSections" key rather than "currentSession", so the
     * receiving screen must read that key.
     */
    private void openAllSpecialists() {
        Intent intent = new Intent(MediktorApp.getInstance().getAppContext(), MediktorApp.getInstance().getExtendedClass(AllSpecialistsSummaryActivity.class));
        intent.putExtra("currentSections", currentSession.toJsonString());
        MediktorApp.getInstance().getCurrentActivity().startActivity(intent);
    }

}
