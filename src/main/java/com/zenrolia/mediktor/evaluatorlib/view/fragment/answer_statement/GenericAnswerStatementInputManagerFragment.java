/*
 * Abstract base for a fragment that chooses an input fragment for one statement, shows it, listens
 * to its messages and turns the answers into a single StatementResponseVO. Subclasses supply the
 * candidate input fragment classes, the container id and the callbacks for a changed statement, an
 * updated statement and an answered statement. setNewStatement stores the response and reports the
 * change. showNewInputForStatement then creates the first input fragment that accepts the
 * statement, subscribes to it and puts it in the container. When an AnsweredStatementMessage
 * arrives, answerStatement merges the answers into one response and passes it to
 * statementWasAnswered. The current response is restored from JSON in the fragment arguments.
 */
package com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.answer_statement_input.GenericAnswerStatementInputFragment;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.answer_statement_input.GenericMultiAnswerStatementInputFragment;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.messages.AnsweredStatementMessage;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.enums.EnumMetric;
import com.zenrolia.mediktor.lib.enums.EnumPickerData;
import com.zenrolia.mediktor.lib.model.support.StatementResponseEnum;
import com.zenrolia.mediktor.lib.model.vl.StatementResponseVL;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.lib.model.vo.StatementResponseVO;
import com.zenrolia.mediktor.lib.model.vo.StatementVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.control.DialogPicker;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import java.util.List;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

abstract public class GenericAnswerStatementInputManagerFragment extends GenericFragment {
    // region Constants -------------------------------------------------------------------------------------------------------------------------------------------------------

    // OPTS
    public static final String STATEMENT_RESPONSE_OPT               = "statementResponse";

    // endregion Constants ----------------------------------------------------------------------------------------------------------------------------------------------------


    // region Variables -------------------------------------------------------------------------------------------------------------------------------------------------------

    public StatementResponseVO currentStatementResponse = null;
    /**
     * Set by showNewInputForStatement and null before that. onResume and updateInputForStatement
     * re-add this fragment as a subscriber to its messages.
     */
    public GenericAnswerStatementInputFragment inputFragment;

    // endregion Variables ----------------------------------------------------------------------------------------------------------------------------------------------------


    // region Abstract Methods ------------------------------------------------------------------------------------------------------------------------------------------------

    abstract public List<Class<? extends GenericAnswerStatementInputFragment>> acceptedInputFragments();
    /**
     * Layout container id that showNewInputForStatement replaces with the input fragment.
     */
    abstract public int getInputFragmentContainer();

    /**
     * Called through updateStatement when the same statement arrives again carrying inner
     * statements.
     */
    abstract public void statementMustBeUpdatedWith(final StatementVO statement);
    /**
     * Called after setNewStatement replaces currentStatementResponse.
     */
    abstract public void statementFragmentHasChanged();
    /**
     * Final step of answerStatement, receiving the merged response.
     */
    abstract public void statementWasAnswered(final StatementResponseVO response);

    // endregion Abstract Methods ---------------------------------------------------------------------------------------------------------------------------------------------


    // region Statement Methods -----------------------------------------------------------------------------------------------------------------------------------------------

    public void updateStatement(final StatementVO statement) {
        statementMustBeUpdatedWith(statement);
    }

    /**
     * Maps a fixed set of statement ids to picker data and returns NONE for any other id or a
     * missing statement. One id gives TEMPERATURA_F when the server metric is IMPERIAL and
     * TEMPERATURA otherwise. currentStatementResponse must be non-null before this is called.
     */
    public EnumPickerData getStatementPickerEnum() {
        StatementVO st = currentStatementResponse.getStatement();
        if(st==null) return EnumPickerData.NONE;
        if(st.getStatementId().equals("3fdc4341-78b7-483a-bc2d-c810f27ff07c")){
            if(MediktorApp.getInstance().getServerInfo().getMetric().equals(EnumMetric.IMPERIAL)){
                return EnumPickerData.TEMPERATURA_F;
            }
            return EnumPickerData.TEMPERATURA;
        } else if(st.getStatementId().equals("dff6f6c6-044f-4eae-b216-8404926bf8b1")){
            return EnumPickerData.FRECUENCIA_CARDIACA;
        }else if(st.getStatementId().equals("a3a2e50e-6c91-415e-ae4c-5686a3097947")){
            return EnumPickerData.SATURACION;
        }else if(st.getStatementId().equals("430c31fe-de83-4b7e-a18e-0988af7f0916")){
            return EnumPickerData.GLICEMIA;
        }else if(st.getStatementId().equals("72e26996-21f7-40b0-a3c9-3c15e2062b13")){
            return EnumPickerData.TENSION;
        }else if(st.getStatementId().equals("500fede9-5c19-4fed-997c-eea2bf92af5b")){
            return EnumPickerData.FRECUENCIA_RESPIRATORIA;
        }else{
            return EnumPickerData.NONE;
        }
    }

    // endregion Statement Methods --------------------------------------------------------------------------------------------------------------------------------------------


    // region Public Methods --------------------------------------------------------------------------------------------------------------------------------------------------

    public void setNewStatement(final StatementResponseVO statementResponse) {
        currentStatementResponse = statementResponse;
        statementFragmentHasChanged();
    }

    /**
     * If the incoming id equals the current one, the statement is only updated, and only when it
     * has at least one inner statement. Otherwise it is wrapped in a new response that replaces
     * the current one. Example: current A, incoming A with no inner statements does nothing;
     * incoming B starts a new response.
     */
    public void setNewStatement(final StatementVO statement) {
        final boolean hasCurrentStatement = currentStatementResponse != null && currentStatementResponse.getStatement().getStatementId() != null;
        final boolean hasInnerStatements = statement.getInnerStatementList() != null && statement.getInnerStatementList().size() > 0;
        if (hasCurrentStatement && statement.getStatementId().equals(currentStatementResponse.getStatement().getStatementId())) {
            if (hasInnerStatements) updateStatement(statement);
        } else {
            final StatementResponseVO response = new StatementResponseVO();
            response.setStatement(statement);
            setNewStatement(response);
        }
    }

    /**
     * Tries the classes in acceptedInputFragments() order, creating an instance for each, and
     * returns the first that accepts the statement. Returns null when none does.
     */
    public GenericAnswerStatementInputFragment getNewAnswerStatementInputFragmentForStatement(final StatementVO statement) {
        for (final Class<? extends GenericAnswerStatementInputFragment> type : acceptedInputFragments()) {
            final GenericAnswerStatementInputFragment frg = MediktorCoreApp.getInstance().getNewInstance(type);
            if (frg.canGetInputForStatement(statement)) return frg;
        }
        return null;
    }

    /**
     * One response is returned as it is, with the current statement attached. Any other count,
     * including zero, marks the current response YES with answer source 0 and stores the whole
     * list as its inner statements. Example: 3 responses give the current response with 3 inner
     * statements.
     */
    public void answerStatement(final StatementResponseVL statementResponses) {
        StatementResponseVO response;
        if (statementResponses.size() == 1) {
            response = statementResponses.get(0);
            response.setStatement(currentStatementResponse.getStatement());
        } else {
            response = currentStatementResponse;
            currentStatementResponse.setResponse(StatementResponseEnum.YES);
            currentStatementResponse.setAnswerSource(0);
            response.getStatement().setInnerStatementList(statementResponses);
        }
        answerStatement(response);
    }

    public void answerStatement(final StatementResponseVO statementResponse) {
        statementWasAnswered(statementResponse);
    }

    // endregion Public Methods -----------------------------------------------------------------------------------------------------------------------------------------------


    // region Life Cycle ------------------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        final Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key leaves currentStatementResponse unchanged; a parse failure finishes
            // the host activity.
            try {
                final String jsonString = bundle.getString(STATEMENT_RESPONSE_OPT);
                if (jsonString != null)
                    currentStatementResponse = GenericVO.fromJsonString(StatementResponseVO.class, jsonString);
            } catch (final Exception e) {
                getActivity().finish();
            }
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores subscriptions to an existing input fragment when resuming. When it has no
        // response message, the multi-selection message is skipped as well.
        if (inputFragment != null) {
            final RFMessage responseMessage = inputFragment.responseForStatementMessage;
            if (responseMessage != null) {
                responseMessage.addSubscriber(this);
                if (inputFragment instanceof GenericMultiAnswerStatementInputFragment) {
                    final GenericMultiAnswerStatementInputFragment multiFragment = (GenericMultiAnswerStatementInputFragment) inputFragment;
                    final RFMessage optionListMessage = multiFragment.statementSelectionChanged;
                    if (optionListMessage != null)
                        optionListMessage.addSubscriber(this);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle out) {
        super.onSaveInstanceState(out);
        // Written under STATEMENT_RESPONSE_OPT, only when a current statement response exists.
        if (currentStatementResponse != null)
            out.putString(STATEMENT_RESPONSE_OPT, currentStatementResponse.toJsonString());
    }

    // endregion Life Cycle ---------------------------------------------------------------------------------------------------------------------------------------------------


    // region Process Messages ------------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void processMessage(final RFMessageNotifyParams notifyParams, final RFMessage message) {
        super.processMessage(notifyParams, message);

        // Messages with errors are ignored, so a failed answer never reaches answerStatement.
        if (message.hasError()) return;

        if (message instanceof AnsweredStatementMessage) {
            final AnsweredStatementMessage answeredStatementMessage = (AnsweredStatementMessage)message;
            answerStatement(answeredStatementMessage.statementResponses);
        }
    }

    // endregion Process Messages ---------------------------------------------------------------------------------------------------------------------------------------------


    // region Public Methods --------------------------------------------------------------------------------------------------------------------------------------------------

    public void showNewInputForStatement() {
        // fragment "open" transition
        showNewInputForStatement(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    }

    /**
     * The input fragment is created, given the current response and subscribed to before the
     * transaction is committed. Without a fragment manager it is still created and subscribed to,
     * but never placed in the container.
     */
    public void showNewInputForStatement(final int fragmentAnimation) {
        inputFragment = getNewAnswerStatementInputFragmentForStatement(currentStatementResponse.getStatement());
        inputFragment.getInputForStatement(currentStatementResponse);

        final RFMessage responseMessage = inputFragment.responseForStatementMessage;
        responseMessage.addSubscriber(this);
        if (inputFragment instanceof GenericMultiAnswerStatementInputFragment) {
            final GenericMultiAnswerStatementInputFragment multiFragment = (GenericMultiAnswerStatementInputFragment) inputFragment;
            final RFMessage multiMessage = multiFragment.statementSelectionChanged;
            multiMessage.addSubscriber(this);
        }

        if (getFragmentManager() != null) {
            final FragmentTransaction trans = getFragmentManager().beginTransaction();
            trans.replace(getInputFragmentContainer(), inputFragment);
            trans.setTransition(fragmentAnimation);
            trans.commit();
        }
    }

    /**
     * Reuses the existing input fragment rather than replacing it, then adds this fragment as a
     * subscriber again.
     */
    public void updateInputForStatement(final StatementVO statement) {
        inputFragment.updateWithStatement(statement);

        final RFMessage responseMessage = inputFragment.responseForStatementMessage;
        responseMessage.addSubscriber(this);
        if (inputFragment instanceof GenericMultiAnswerStatementInputFragment) {
            final GenericMultiAnswerStatementInputFragment multiFragment = (GenericMultiAnswerStatementInputFragment) inputFragment;
            final RFMessage multiMessage = multiFragment.statementSelectionChanged;
            multiMessage.addSubscriber(this);
        }
    }

    /**
     * The picker type comes from getStatementPickerEnum, so it needs a current statement response;
     * listener, time and value are passed to DialogPicker as given.
     */
    public void showStatementPicker(DialogPicker.IDialogPickerEventListener listener,Integer time,Integer value){
        EnumPickerData data = getStatementPickerEnum();
        DialogPicker dialog = new DialogPicker(getActivity(),data,listener,time,value);
        dialog.show();
    }


    // endregion Public Methods -----------------------------------------------------------------------------------------------------------------------------------------------
}
