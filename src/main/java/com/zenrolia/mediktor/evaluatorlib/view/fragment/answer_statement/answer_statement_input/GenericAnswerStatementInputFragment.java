/*
 * Serves as the base for fragments that collect the answer to one StatementVO. Each subclass
 * declares the question type it handles in canGetInputForStatement and supplies its own data and
 * layout hooks. When a response arrives, getInputForStatement stores the statement, initialises
 * the data and refreshes the layout. Answers pass through statementWasAnsweredWith, which checks
 * isStatementAnswerOk, marks each response as coming from the user and publishes the list through
 * an AnsweredStatementMessage. Receivers registered with subscribeToAnsweredStatement get that
 * message.
 */
package com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.answer_statement_input;

import android.os.Bundle;
import android.view.View;

import com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.messages.AnsweredStatementMessage;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.enums.AnswerSource;
import com.zenrolia.mediktor.lib.model.vl.StatementResponseVL;
import com.zenrolia.mediktor.lib.model.vo.StatementResponseVO;
import com.zenrolia.mediktor.lib.model.vo.StatementVO;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

import quatavel.controller.RFMessageReceiver;

public abstract class GenericAnswerStatementInputFragment extends GenericFragment {
    /**
     * The single message object is reused for every answer. Each send replaces its
     * statementResponses before subscribers are notified.
     */
    public AnsweredStatementMessage responseForStatementMessage = new AnsweredStatementMessage();
    public StatementVO statement;

    public boolean shouldHideKeyboard () {
        return true;
    }

    public void requestFocus () {
    }

    /**
     * This skips canGetInputForStatement and passes an empty response that holds only the
     * statement. The statement field is set first, so initData and updateLayout can read it.
     */
    public void updateWithStatement(StatementVO stmt) {
        StatementResponseVO resp = new StatementResponseVO();
        resp.setStatement(stmt);
        statement = stmt;

        this.initData(resp);
        this.updateLayout();
    }

    abstract public boolean canGetInputForStatement (StatementVO stmt);

    abstract public void initData();

    abstract public void initData(StatementResponseVO stmt);

    abstract public void updateLayout();

    abstract public void refreshLayout();

    abstract public boolean isStatementAnswerOk ();

    /**
     * Nothing changes when the fragment cannot handle the statement's type, and the false result
     * tells the caller to try another fragment.
     */
    public boolean getInputForStatement(StatementResponseVO stmt) {
        boolean b  = this.canGetInputForStatement(stmt.getStatement());
        if (b) {
            this.statement = stmt.getStatement();
            this.initData(stmt);
            refreshLayout();
        }
        return b;
    }

    /**
     * A single answer is wrapped in a one-element list so that both overloads share the same
     * validation and publishing path.
     */
    public void statementWasAnsweredWith(StatementResponseVO userSelectedOption) {
        StatementResponseVL statementResponses = new StatementResponseVL();
        statementResponses.add(userSelectedOption);
        statementWasAnsweredWith(statementResponses);
    }

    /**
     * If the subclass reports an invalid answer, nothing is published and subscribers are not
     * notified.
     */
    public void statementWasAnsweredWith(StatementResponseVL statementResponses) {
        if (this.isStatementAnswerOk()) {
            for (StatementResponseVO t : statementResponses) {
                t.setAnswerSource(AnswerSource.USER.getValue());
            }
            this.responseForStatementMessage.statementResponses = statementResponses;
            this.responseForStatementMessage.notifySubscribers();
        }
    }

    public void subscribeToAnsweredStatement(RFMessageReceiver receiver) {
        this.responseForStatementMessage.addSubscriber(receiver);
    }

    /**
     * Returns 0 before the view exists. Otherwise it measures the view at exactly the screen
     * width, converted from dp to pixels, with its height capped at the screen height, and returns
     * the measured height.
     */
    public int getFragmentNeededHeight() {
        View view = this.getView();
        int measureWidth = 0;
        if(view != null) {
            measureWidth = UIUtils.dpToPx((int) UIUtils.getScreenWidthInDP(), MediktorCoreApp.getInstance().getAppContext());
            view.measure(View.MeasureSpec.makeMeasureSpec(measureWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(UIUtils.dpToPx((int) UIUtils.getScreenHeightInDP(), MediktorCoreApp.getInstance().getAppContext()), View.MeasureSpec.AT_MOST));
            return view.getMeasuredHeight();
        }
        return 0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses get a refreshLayout call once their views exist, after their own
        // onViewCreated code calls super.
        refreshLayout();
    }
}
