/*
 * Answers a yes/no statement with two buttons. Each button is tagged 1 or 2, and one shared
 * listener maps the tag to YES or NO. The answer is sent immediately as a single response through
 * the base class. isStatementAnswerOk always returns true, so each tap is published, and the
 * layout and data hooks do nothing.
 */
package com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.answer_statement_input;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zenrolia.mediktor.evaluatorlib.R;
import com.zenrolia.mediktor.lib.enums.QuestionType;
import com.zenrolia.mediktor.lib.model.support.StatementResponseEnum;
import com.zenrolia.mediktor.lib.model.vo.StatementResponseVO;
import com.zenrolia.mediktor.lib.model.vo.StatementVO;
import com.zenrolia.mediktor.lib.utils.Utils;

public class BotoneraYesNoAnswerStatementInputFragment extends GenericAnswerStatementInputFragment {

    public View.OnClickListener touchButtonListener;
    public static final int BTN_YES = 1;
    public static final int BTN_NO = 2;
    public Button btnYesAlone, btnNoAlone;

    public BotoneraYesNoAnswerStatementInputFragment() {
    }

    @Override
    public boolean canGetInputForStatement (StatementVO stmt) {
        return stmt.getQuestionTypeEnum() == QuestionType.DEFAULT_YES_NO;
    }

    @Override
    public void initData() {}

    @Override
    public void initData(StatementResponseVO response) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_card_botonera_2_buttons_eval, container, false);
        touchButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonReleased(view);
            }
        };
        btnYesAlone = (Button) view.findViewById(R.id.btnNewSiAlone);
        btnNoAlone = (Button) view.findViewById(R.id.btnNewNoAlone);

        // The tags are read back in buttonReleased and must match BTN_YES and BTN_NO for the
        // switch to pick the right answer.
        btnYesAlone.setTag(BTN_YES);
        btnNoAlone.setTag(BTN_NO);

        btnYesAlone.setText(Utils.getText("si"));
        btnNoAlone.setText(Utils.getText("no"));

        btnYesAlone.setOnClickListener(touchButtonListener);
        btnNoAlone.setOnClickListener(touchButtonListener);
        return view;
    }

    public void buttonReleased(View btn) {
        // UNK is the fallback for any tag other than 1 or 2. Example: the yes button's tag 1
        // yields YES, and the no button's tag 2 yields NO.
        StatementResponseEnum code = StatementResponseEnum.UNK;
        int idx = (int)btn.getTag();
        switch(idx) {
            case BTN_YES:
                code = StatementResponseEnum.YES;
                break;
            case BTN_NO:
                code = StatementResponseEnum.NO;
                break;
        }
        this.statementWasAnsweredWith(new StatementResponseVO(statement, code));
    }

    @Override
    public boolean isStatementAnswerOk () {
        return true;
    }

    @Override
    public void refreshLayout() {}

    @Override
    public void updateLayout() {}
}
