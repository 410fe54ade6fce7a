/*
 * Shows the answer input for the current statement, sets a blurred backdrop from the statement's
 * first image, and sends answers out through two message objects that other code subscribes to.
 * onCreateView reads the session from the "currentSession" argument as JSON. onViewCreated binds
 * the background view and calls updateScreen, which draws the input and image only once both the
 * layout and currentStatementResponse exist. In statementWasAnswered, a YES answer on a statement
 * with a picker opens a picker dialog; the picked value is written into the session and saved
 * before the answer is sent along with that session. Every other answer is sent at once without a
 * session. Selection changes from multi-answer inputs arrive through processMessage, are stored on
 * the statement and sent out again.
 */
package com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.answer_statement_input.AgeAnswerStatementInputFragment;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.answer_statement_input.BotoneraFullAnswerStatementInputFragment;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.answer_statement_input.BotoneraYesNoAnswerStatementInputFragment;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.answer_statement_input.GenericAnswerStatementInputFragment;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.answer_statement_input.GenericMultiAnswerStatementInputFragment;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.answer_statement_input.MultiAnswerStatementInputFragment;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.answer_statement_input.MultiImageAnswerStatementInputFragment;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.answer_statement_input.MultiTextAnswerStatementInputFragment;
import com.zenrolia.mediktor.lib.GlobalConstants;
import com.zenrolia.mediktor.lib.enums.EnumPickerData;
import com.zenrolia.mediktor.lib.model.support.StatementResponseEnum;
import com.zenrolia.mediktor.lib.model.vl.StatementResponseVL;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.model.vo.StatementResponseVO;
import com.zenrolia.mediktor.lib.model.vo.StatementVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.control.DialogPicker;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

import java.util.Arrays;
import java.util.List;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

public class AnswerStatementInputManagerFragment extends GenericAnswerStatementInputManagerFragment {
    /**
     * ImageView donde se pone la imagen del statement
     */
    public ImageView backgroundImage;

    /**
     * Root view of this fragment, null until onCreateView runs. updateScreen and
     * statementMustBeUpdatedWith use that null to tell the view is not ready yet.
     */
    public View answerStatementInputFragmentLayout;
    /**
     * Stays null unless the arguments held a "currentSession" string that parsed; while it is
     * null, statementWasAnswered never opens the picker.
     */
    public SessionVO currentSession;

    @Override
    public List<Class<? extends GenericAnswerStatementInputFragment>> acceptedInputFragments() {

        // Input fragment classes this manager accepts, in a fixed order; the two generic base
        // classes are not among them.
        return Arrays.asList(AgeAnswerStatementInputFragment.class, BotoneraFullAnswerStatementInputFragment.class, BotoneraYesNoAnswerStatementInputFragment.class,
                MultiAnswerStatementInputFragment.class, MultiImageAnswerStatementInputFragment.class, MultiTextAnswerStatementInputFragment.class);
    }

    /**
     * Does nothing when the statement, its image list or backgroundImage is null. An empty list
     * clears any pending or shown Glide image so the previous statement's backdrop does not stay.
     * Otherwise only the first image is used, turned into a media URL and blurred into the view.
     */
    public void comprobarImagen(StatementVO statement) {

        if (statement == null) return;
        if (statement.getImages() == null) return;
        if (backgroundImage != null) {
            if (statement.getImages().isEmpty())
                Glide.clear(backgroundImage);
            else
                UIUtils.blurRemoteImageInImageView(getContext(), GlobalConstants.MEDIA_URL(statement.getImages().get(0)), backgroundImage);
        }
    }

    @Override
    public int getInputFragmentContainer() {
        return R.id.input_statement_view_container;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the superclass is not used; this fragment inflates its own layout
        // below.
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_answer_statement_input, container, false);

        Bundle extras = getArguments();

        if (extras != null) {
            try {
                // A missing key leaves currentSession null and the screen carries on; only a parse
                // error reaches the catch, which closes the whole activity.
                String str = extras.getString("currentSession");
                if (str != null) {
                    currentSession = Utils.fromJson(str, SessionVO.class);
                }
            } catch (Exception ex) {
                getActivity().finish();
            }
        }

        // Stored here so the view is available before onViewCreated, which stores the same view
        // again.
        answerStatementInputFragmentLayout = view;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Bound before updateScreen so that comprobarImagen has a target on the first draw.
        backgroundImage = (ImageView) view.findViewById(R.id.imageBackground);

        answerStatementInputFragmentLayout = view;

        // If currentStatementResponse is still null here, nothing is drawn until
        // statementFragmentHasChanged calls updateScreen again.
        updateScreen();
    }

    @Override
    public void processMessage(RFMessageNotifyParams params, RFMessage message) {

        super.processMessage(params, message);

        // The superclass sees every message first; after that, messages that carry an error are
        // ignored here.
        if (message.hasError()) return;

        // Only selection notifications from multi-answer inputs are handled; they update the
        // statement and are sent out again through selectedAnswersChanged.
        if (message instanceof GenericMultiAnswerStatementInputFragment.SelectedAnswersNotification) {
            updateSelectedAnswers(((GenericMultiAnswerStatementInputFragment.SelectedAnswersNotification) message).responses);
        }
    }

    /**
     * Outgoing answer message. The fields are set before notifySubscribers so that subscribers can
     * read them inside their callback. A null sessionWithNewUserInfo means the picker did not
     * change the session.
     */
    public class AnswerStatementMessage extends RFMessage {

        public StatementResponseVO answerToSend;
        public SessionVO sessionWithNewUserInfo;

        public void sendStatementResponse(StatementResponseVO response) {
            answerToSend = response;
            // Cleared so that a session from an earlier two-argument send is not delivered again
            // with this answer.
            sessionWithNewUserInfo = null;
            notifySubscribers();
        }

        public void sendStatementResponse(StatementResponseVO response, SessionVO session) {
            sessionWithNewUserInfo = session;
            answerToSend = response;
            notifySubscribers();
        }
    }

    public class SelectedAnswersMessage extends RFMessage {

        /**
         * Holds the latest selection, overwritten on each change before subscribers are notified.
         */
        public StatementResponseVL selectedAnswers;

        public void selectedAnswersChanged(StatementResponseVL responses) {
            selectedAnswers = responses;
            notifySubscribers();
        }
    }

    /**
     * One message object per fragment instance; subscribers register on these public fields.
     */
    public SelectedAnswersMessage selectedAnswersChanged = new SelectedAnswersMessage();
    public AnswerStatementMessage answerStatement = new AnswerStatementMessage();

    public void requestFocus() {
        // Requires that an input fragment is already shown, because inputFragment is dereferenced
        // directly.
        inputFragment.requestFocus();
    }

    @Override
    public void statementFragmentHasChanged() {
        updateScreen();
    }

    @Override
    public void statementMustBeUpdatedWith(final StatementVO statement) {

        if (answerStatementInputFragmentLayout != null && currentStatementResponse != null) {

            // Posting defers the update until the view's queue runs it. currentStatementResponse
            // is checked again inside the runnable because it may be cleared before then.
            answerStatementInputFragmentLayout.post(new Runnable() {
                public void run() {
                    if (currentStatementResponse != null) {
                        updateInputForStatement(statement);
                        // The backdrop comes from currentStatementResponse's statement, not from
                        // the statement passed in.
                        comprobarImagen(currentStatementResponse.getStatement());
                    }
                }
            });
        }
    }

    @Override
    public void statementWasAnswered(final StatementResponseVO response) {
        // The picker opens only when all three conditions hold; any other case falls to the direct
        // send below.
        if (response.getResponse() == StatementResponseEnum.YES && getStatementPickerEnum() != EnumPickerData.NONE && currentSession != null) {
            DialogPicker.fillDialogValuesForSession(null, null, currentSession, getStatementPickerEnum());

            showStatementPicker(new DialogPicker.IDialogPickerEventListener() {
                @Override
                public void dialogPickerEvent(EnumPickerData pickerData, Integer value, Double doubleValue) {

                    // Each picker type writes its value to the matching session field and saves. A
                    // null value leaves the field unchanged but the session is still saved.
                    if (pickerData.equals(EnumPickerData.TEMPERATURA)) {
                        if (doubleValue != null)
                            currentSession.setTemperature(doubleValue);

                        currentSession.saveToFile();
                    } else if (pickerData.equals(EnumPickerData.TEMPERATURA_F)) {

                        Double tc = null;

                        if (doubleValue != null) {
                            // The Fahrenheit reading is converted before being stored in the same
                            // temperature field used by TEMPERATURA.
                            tc = Utils.convertFahrenheitToCelcius(doubleValue);
                        }

                        if (tc != null) {
                            currentSession.setTemperature(tc);
                        }

                        currentSession.saveToFile();
                    } else if (pickerData.equals(EnumPickerData.FRECUENCIA_RESPIRATORIA)) {
                        if (value != null)
                            currentSession.setFr(value);

                        currentSession.saveToFile();
                    } else if (pickerData.equals(EnumPickerData.TENSION)) {
                        // Both values must be present; otherwise nothing is stored or saved. For
                        // example, value 120 and doubleValue 79.6 store tas 120 and tad 80, since
                        // Math.round gives 80L.
                        if (value != null && doubleValue != null) {
                            currentSession.setTas(value);
                            currentSession.setTad(((Long) Math.round(doubleValue.doubleValue())).intValue());
                            currentSession.saveToFile();
                        }
                    } else if (pickerData.equals(EnumPickerData.TENSION_MAXIMA)) {
                        if (value != null)
                            currentSession.setTas(value);

                        currentSession.saveToFile();
                    } else if (pickerData.equals(EnumPickerData.TENSION_MINIMA)) {
                        if (value != null)
                            currentSession.setTad(value);

                        currentSession.saveToFile();
                    } else if (pickerData.equals(EnumPickerData.FRECUENCIA_CARDIACA)) {
                        if (value != null)
                            currentSession.setFc(value);

                        currentSession.saveToFile();
                    } else if (pickerData.equals(EnumPickerData.GLICEMIA)) {
                        if (value != null)
                            currentSession.setGl(value);

                        currentSession.saveToFile();
                    } else if (pickerData.equals(EnumPickerData.SATURACION)) {
                        if (value != null)
                            currentSession.setSat(value);

                        currentSession.saveToFile();
                    }

                    // Runs for any picker event, including types not matched above, so the answer
                    // is sent only after the user acts on the picker.
                    answerStatement.sendStatementResponse(response, currentSession);
                }
            }, null, null);
        } else {
            // Non-YES answers, statements without a picker and screens without a session send the
            // answer without a session.
            answerStatement.sendStatementResponse(response);
        }
    }

    public void updateScreen() {
        // Both the layout and the response are needed; before that, the call does nothing.
        if (answerStatementInputFragmentLayout != null && currentStatementResponse != null) {
            if (currentStatementResponse != null) {
                showNewInputForStatement();
                comprobarImagen(currentStatementResponse.getStatement());
            }
        }
    }

    public void updateSelectedAnswers(StatementResponseVL responses) {
        // Needs a non-null currentStatementResponse. The statement is updated before the broadcast
        // so subscribers see the new selection on it.
        currentStatementResponse.getStatement().setInnerStatementList(responses);
        selectedAnswersChanged.selectedAnswersChanged(responses);
    }
}
