/*
 * Shows one text answer of a multi-answer statement as a yes/no row and enforces the statement's
 * answer limit on the yes button. updateData fills the text, turns a null response into UNK,
 * checks the matching radio button, dims an unanswered row once a limit above 1 is reached, and
 * shows the info button only for statements with an extended description. yesClicked clears the
 * other answers for single choice, or refuses and resets this answer when the limit is reached,
 * otherwise deferring to the inherited handling.
 */
package com.zenrolia.mediktor.evaluatorlib.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenrolia.mediktor.evaluatorlib.R;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.answer_statement_input.MultiTextAnswerStatementInputFragment;
import com.zenrolia.mediktor.lib.enums.AnswerSource;
import com.zenrolia.mediktor.lib.model.support.StatementResponseEnum;
import com.zenrolia.mediktor.lib.model.vo.StatementResponseVO;
import com.zenrolia.mediktor.lib.model.vo.StatementVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.activity.StatementDescriptionWebViewActivity;

public class MultiTextViewHolder extends MultiValidationViewHolder {

    public StatementVO mainStatement;
    /**
     * Limit read once in the constructor from the main statement; null means no limit.
     */
    public Integer maxCount = 0;

    public RelativeLayout rlComplete;

    /**
     * Adapter used to redraw other rows after they are cleared.
     */
    public MultiStatementAdapter adapter;


    public MultiTextViewHolder(View itemView, MultiTextAnswerStatementInputFragment fragment, StatementVO mainStatement, MultiStatementAdapter adapter) {
        super(itemView, fragment);

        this.mainStatement = mainStatement;
        rlComplete = (RelativeLayout) rootView.findViewById(R.id.rl_complete);
        maxCount = this.mainStatement.getMultiAnswerMaxCount();

        this.adapter = adapter;
    }

    @Override
    public AnswerSource getAnswerSource() {
        // Answers given in this row are recorded as coming from the user.
        return AnswerSource.USER;
    }

    @Override
    public void infoClicked() {
        openWebView(stResponse);
    }

    @Override
    public void yesClicked() {

        // Number of answers the fragment currently counts as selected.
        int count = this.fragment.getCountSelected();

        if (maxCount != null) {

            // Single choice: every other answer is cleared and its row redrawn, then the inherited
            // handling selects this one.
            if (maxCount == 1) {
                // Without a statement there is no id to compare, so the click is ignored.
                if (this.stResponse == null || this.stResponse.getStatement() == null) {
                    return;
                }
                for (StatementResponseVO statemtnResponse : this.mainStatement.getInnerStatementList()) {
                    if (!statemtnResponse.getStatement().getStatementId().equals(this.stResponse.getStatement().getStatementId())) {
                        fragment.imageUnClicked(statemtnResponse);
                        adapter.refreshHolder(statemtnResponse.getStatement().getStatementId());
                    }
                }
            } else if (maxCount <= count) {
                if (this.stResponse != null && this.stResponse.getStatement() != null) {
                    if (this.stResponse.getResponse() == StatementResponseEnum.YES) {
                        radioButton1.setChecked(false);
                        radioButton2.setChecked(false);
                        this.stResponse.setResponse(StatementResponseEnum.UNK);
                        this.fragment.selectResponse(this.stResponse, StatementResponseEnum.UNK);
                    }
                }
                return;
            }
        }
        super.yesClicked();
    }

    /**
     * The activity class comes from getExtendedClass, and the short and extended descriptions
     * travel as the "title" and "body" extras.
     */
    private void openWebView(StatementResponseVO statementResponse) {

        Activity currentActivity = MediktorApp.getInstance().getCurrentActivity();
        if (currentActivity == null) {
            return;
        }

        Intent newIntent = new Intent(currentActivity, MediktorApp.getInstance().getExtendedClass(StatementDescriptionWebViewActivity.class));
        newIntent.putExtra("title", statementResponse.getStatement().getDescriptionShort());
        newIntent.putExtra("body", statementResponse.getStatement().getDescriptionExtended());

        currentActivity.startActivity(newIntent);
    }

    @Override
    public void updateData(StatementResponseVO item) {

        this.stResponse = item;

        if (item != null) {
            if (item.getStatement() != null) {
                symptomDetail.setText(item.getStatement().getDescriptionShort());
            }
            // A null response is written back into the item as UNK, so later reads see UNK.
            if (item.getResponse() == null) {
                item.setResponse(StatementResponseEnum.UNK);
            }

            if (item.getResponse() == StatementResponseEnum.NO) {
                rlComplete.setAlpha(1.0f);
                this.radioButton2.setChecked(true);
                this.radioButton1.setChecked(false);
            } else if (item.getResponse() == StatementResponseEnum.YES) {
                rlComplete.setAlpha(1.0f);
                this.radioButton1.setChecked(true);
                this.radioButton2.setChecked(false);
            } else {
                // Example: limit 3 with 3 selected dims this unanswered row to 0.5. A limit of 1
                // never dims, because choosing here replaces the old answer.
                int count = this.fragment.getCountSelected();
                Integer maxSelected = mainStatement.getMultiAnswerMaxCount();
                if (maxSelected != null && maxSelected != 1 && count >= maxSelected) {
                    rlComplete.setAlpha(0.5f);
                } else {
                    rlComplete.setAlpha(1.0f);
                }
                this.radioButton2.setChecked(false);
                this.radioButton1.setChecked(false);
            }
        }
        // The info button is hidden only for a known statement without an extended description; a
        // null item or statement leaves it visible.
        if (this.stResponse != null && this.stResponse.getStatement() != null && !this.stResponse.getStatement().getHasDescriptionExtended()) {
            this.rlInfo.setVisibility(View.INVISIBLE);
        } else {
            this.rlInfo.setVisibility(View.VISIBLE);
        }

        updateDummy();

    }
}
