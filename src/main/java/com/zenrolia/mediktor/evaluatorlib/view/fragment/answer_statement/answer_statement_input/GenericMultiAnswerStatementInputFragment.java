/*
 * Keeps the answers to a multi-answer statement in statementResponses, with one working copy per
 * inner statement, and leaves it to subclasses to show them in a RecyclerView. Every selection
 * passes through selectResponse. It updates the matching copies, submits at once when at most one
 * answer is allowed and a YES arrives, and then publishes the change through
 * SelectedAnswersNotification. isStatementAnswerOk and showStatementError compare the selected
 * count with the statement's minimum and maximum. LastShownIndexChangedMessage tells subscribers
 * when the list has been scrolled to its end or has grown. Subclasses must assign
 * recyclerViewMultiRespuesta and supply hideControlsForMax1Selected before the parent's
 * onViewCreated runs.
 */
package com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.answer_statement_input;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.evaluatorlib.view.activity.StatementActivity;
import com.zenrolia.mediktor.lib.enums.AnswerSource;
import com.zenrolia.mediktor.lib.model.support.StatementResponseEnum;
import com.zenrolia.mediktor.lib.model.vl.StatementResponseVL;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.lib.model.vo.StatementResponseVO;
import com.zenrolia.mediktor.lib.model.vo.StatementVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;

import quatavel.controller.RFMessage;
import quatavel.model.RFValueList;

public abstract class GenericMultiAnswerStatementInputFragment extends GenericAnswerStatementInputFragment {
    /**
     * Assigned by subclasses in their onViewCreated before they call refreshLayout;
     * newAdapterWasSet does nothing while it is null.
     */
    public RecyclerView recyclerViewMultiRespuesta;
    /**
     * Request code passed to startActivityForResult in getStatementResult; onActivityResult acts
     * only on results that carry it.
     */
    public static final int STATEMENT_RESULT_CODE = 5836;
    /**
     * Published on each selection change with the statement, the full working list and the single
     * response that changed.
     */
    public SelectedAnswersNotification statementSelectionChanged = new SelectedAnswersNotification();
    public LastShownIndexChangedMessage lastShownIndexChangedMessage = new LastShownIndexChangedMessage();
    public int numSingleSelected = 0;
    /**
     * The working copies that selections change and that get submitted; the statement's own inner
     * list is not modified.
     */
    public StatementResponseVL statementResponses = new StatementResponseVL();

    @Override
    public void initData() {
        // Rebuilds the working copies from scratch, so earlier answers are dropped; each copy
        // starts as UNK, marked as user-sourced and tied to this statement's id.
        numSingleSelected = 0;
        statementSelectionChanged = new SelectedAnswersNotification();
        statementResponses = new StatementResponseVL();

        for (StatementResponseVO it : statement.getInnerStatementList()) {
            StatementResponseVO auxVO = new StatementResponseVO(it);
            auxVO.setResponse(StatementResponseEnum.UNK);
            auxVO.setResponsibleStatementId(statement.getStatementId());
            auxVO.setAnswerSource(AnswerSource.USER.getValue());
            auxVO.setResponsibleStatementId(statement.getStatementId());
            statementResponses.add(auxVO);
        }
    }

    @Override
    public void initData(StatementResponseVO currentStatementResponseVO) {
        // The incoming inner list is captured before initData rebuilds state; a null argument just
        // leaves the blank UNK set.
        RFValueList<StatementResponseVO, ?> statementResponsesIn = (currentStatementResponseVO != null) ? currentStatementResponseVO.getStatement().getInnerStatementList() : null;
        initData();
        if (statementResponsesIn != null) {
            for (StatementResponseVO it : statementResponsesIn) {
                // Earlier answers are matched by inner statement id; entries with no matching copy
                // are ignored, and copies with no earlier answer stay UNK.
                StatementResponseVO newStatementResponse = statementResponses.getStatementResponse(it.getStatement().getStatementId());
                if (newStatementResponse != null) {
                    newStatementResponse.setResponse(it.getResponse());
                    newStatementResponse.setAnswerSource(it.getAnswerSource());
                }
            }
        }
        Log.d("MediktorSdk", "multi statement input data init");
    }

    @Override
    public boolean shouldHideKeyboard() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With a maximum of exactly one, choosing YES submits at once (see selectResponse), so
        // subclasses hide their manual continue control.
        if (getMaxSelected()!= null && getMaxSelected() == 1) {
            hideControlsForMax1Selected();
        }
    }

    public abstract void hideControlsForMax1Selected();

    @Override
    public boolean isStatementAnswerOk() {
        // Counts both YES and P_YES. Example: minimum 2, maximum 3 and 2 selected gives true; 4
        // selected fails the maximum; a null minimum and null maximum pass any count.
        boolean result = true;

        // A minimum of 0 asks for no selection; a maximum of 0 is treated as not satisfied
        boolean okForMin = getMinimumSelected() == null || getMinimumSelected() <= getCurrentSelectedResponses();
        result = result && okForMin;

        boolean okForMax = getMaxSelected() == null || (getMaxSelected() != 0 && getMaxSelected() >= getCurrentSelectedResponses());
        result = result && okForMax;
        return result;
    }

    public boolean recyclerViewMultiRespuestaIsBottom() {
        // canScrollVertically(1) is false once no further downward scroll is possible, which
        // includes a list short enough to fit on screen.
        return !recyclerViewMultiRespuesta.canScrollVertically(1);
    }

    /**
     * Called after each adapter swap, and each call adds another scroll listener; the bottom
     * notice still fires only once because LastShownIndexChangedMessage guards it.
     */
    public void newAdapterWasSet() {
        if (recyclerViewMultiRespuesta != null) {
            recyclerViewMultiRespuesta.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (recyclerViewMultiRespuestaIsBottom()) lastShownIndexChangedMessage.recyclerviewHasReachedBottom();
                }
            });

            // Immediate check for lists that fit without scrolling and would therefore never
            // trigger onScrolled.
            if (recyclerViewMultiRespuestaIsBottom()) lastShownIndexChangedMessage.recyclerviewHasReachedBottom();
        }
    }

    public void selectResponse(StatementResponseVO selectedResponse, StatementResponseEnum responseType) {
        // Matches by statement equality, so every copy equal to the selected one gets the new
        // response and is marked as user-sourced.
        for (StatementResponseVO it : statementResponses) {
            if (it.getStatement().equals(selectedResponse.getStatement())) {
                it.setResponse(responseType);
                it.setAnswerSource(AnswerSource.USER.getValue());
            }
        }
        // Only a YES under a maximum of one submits the whole list here; UNK, as sent by
        // imageUnClicked, never submits.
        if (getMaxSelected()!= null && getMaxSelected() == 1 && StatementResponseEnum.YES == responseType) {
            statementWasAnsweredWith(statementResponses);
        }

        // Runs even after an auto-submit, so subscribers still receive the updated list and the
        // changed entry.
        notifyAdapterChanges(selectedResponse);
    }

    public void notifyAdapterChanges(StatementResponseVO concreteChanged) {
        if (statementSelectionChanged != null) {
            statementSelectionChanged.selectedAnswersChangedForStatement(statement, statementResponses, concreteChanged);
        }
    }

    /**
     * Counts YES and P_YES answers; isStatementAnswerOk relies on this count.
     */
    public int getCurrentSelectedResponses() {
        int result = 0;
        for (StatementResponseVO it : statementResponses) {
            if (it.getResponse() == StatementResponseEnum.YES || it.getResponse() == StatementResponseEnum.P_YES) {
                result++;
            }
        }
        return result;
    }

    /**
     * Counts only YES answers whose inner statement id still appears in the statement's inner
     * list, and skips P_YES. showStatementError uses this count, so it can differ from
     * getCurrentSelectedResponses: 2 YES and 1 P_YES give 2 here but 3 there.
     */
    public int getCountSelected() {
        int result = 0;
        for (StatementResponseVO st : statementResponses) {
            for (StatementResponseVO it2 : this.statement.getInnerStatementList()) {
                if (st.getStatement().getStatementId().equals(it2.getStatement().getStatementId())) {
                    if (st.getResponse() != null && st.getResponse().equals(StatementResponseEnum.YES)) {
                        result++;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Null means no upper limit in isStatementAnswerOk and showStatementError.
     */
    public Integer getMaxSelected() {
        return statement.getMaxSelected();
    }

    public Integer getMinimumSelected() {
        return statement.getMultiAnswerMinCount();
    }

    /**
     * Opens the statement activity with more information about one inner statement, but only if
     * the working list contains it; the response travels as JSON and comes back through
     * onActivityResult.
     */
    public void getStatementResult(StatementResponseVO vo) {
        if (!statementResponses.containsStatement(vo)) return;

        Intent statementIntent = new Intent(getActivity(), MediktorApp.getInstance().getExtendedClass(StatementActivity.class));
        statementIntent.putExtra("statementResponse", vo.toJsonString());
        statementIntent.putExtra("moreInfo", true);
        startActivityForResult(statementIntent, STATEMENT_RESULT_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == STATEMENT_RESULT_CODE) {
            Log.d("MediktorSdk", "receiving results multi");
            MediktorApp.getInstance().getCurrentActivity();

            // On RESULT_OK the returned JSON is written into the working list with setStatement,
            // the layout is rebuilt and subscribers learn which response changed; other result
            // codes leave state untouched.
            if (resultCode == Activity.RESULT_OK) {
                StatementResponseVO updatedResponse = GenericVO.fromJsonString(StatementResponseVO.class, data.getStringExtra("statementActivityResult"));
                statementResponses.setStatement(updatedResponse);
                refreshLayout();
                notifyAdapterChanges(updatedResponse);
            }
        }
    }

    /**
     * Deselecting sets UNK, which never triggers the single-answer auto-submit.
     */
    public void imageUnClicked(StatementResponseVO svo) {
        selectResponse(svo, StatementResponseEnum.UNK);
    }

    public void imageClicked(StatementResponseVO svo) {
        selectResponse(svo, StatementResponseEnum.YES);
    }

    @Override
    public void updateWithStatement(StatementVO newStatementInfo) {
        // A longer inner list than the current working copies means new items arrived; for
        // example, 5 copies and 7 incoming entries reset the bottom flag before the superclass
        // applies the update.
        if (newStatementInfo.getInnerStatementList() != null && newStatementInfo.getInnerStatementList().size() > statementResponses.size()) {
            lastShownIndexChangedMessage.newItemsWereAdded();
        }

        super.updateWithStatement(newStatementInfo);
    }

    /**
     * Chooses the number to show: the maximum when the YES count exceeds it, otherwise the minimum
     * when the count falls short. Example: maximum 3 with 4 YES shows 3; minimum 2 with 1 YES
     * shows 2.
     */
    public void showStatementError() {
        Integer textToUseNumber = null;

        if (getMaxSelected() != null && getMaxSelected() < getCountSelected()) {
            textToUseNumber = getMaxSelected();
        } else if (getMinimumSelected() != null && getMinimumSelected() > getCountSelected()) {
            textToUseNumber = getMinimumSelected();
        }

        // Built on the application context wrapped in a dialog theme instead of on the hosting
        // activity.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(MediktorApp.getInstance().getAppContext(), R.style.MediktorRegisterThemeDialog));
        // The localized message gets its placeholder replaced with the number chosen above.
        String message = Utils.getText("tmk166");
        message = Utils.replaceText(message, "%NUMERO_SINTOMAS_OBLIGATORIO%", String.valueOf(textToUseNumber));
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setNeutralButton(Utils.getText("ok"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });

        // Any exception from show() is caught and printed, so a dialog that fails to appear does
        // not end the screen.
        try {
            alertDialogBuilder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the latest selection state in public fields and then notifies subscribers; each call
     * overwrites the fields, so a subscriber that reads them later sees only the most recent
     * change.
     */
    public class SelectedAnswersNotification extends RFMessage {
        public StatementResponseVL responses;
        public StatementVO statement;
        public StatementResponseVO concreteChangedResponse;

        /**
         * Two-argument form passes null as the changed response.
         */
        public void selectedAnswersChangedForStatement(StatementVO statement, StatementResponseVL selectedResponses) {
            selectedAnswersChangedForStatement(statement, selectedResponses, null);
        }

        public void selectedAnswersChangedForStatement(StatementVO statement, StatementResponseVL selectedResponses, StatementResponseVO concreteChangedResponse) {
            this.responses = selectedResponses;
            this.statement = statement;
            this.concreteChangedResponse = concreteChangedResponse;

            notifySubscribers();
        }
    }

    /**
     * Tracks whether the list has been scrolled to its end; hasReachedBottom lets the bottom
     * notice fire only once until newItemsWereAdded clears it.
     */
    public class LastShownIndexChangedMessage extends RFMessage {
        public boolean hasReachedBottom = false;
        public boolean hasLoadedNewItems = false;

        public void recyclerviewHasReachedBottom() {
            // The guard stops repeated scroll callbacks at the bottom from notifying again.
            if (!hasReachedBottom) {
                hasReachedBottom = true;
                notifySubscribers();
            }
        }

        public void newItemsWereAdded() {
            // Clearing hasReachedBottom lets the next bottom check notify again for the new items;
            // hasLoadedNewItems is not cleared in this class.
            hasLoadedNewItems = true;
            hasReachedBottom = false;
            notifySubscribers();
        }
    }
}
