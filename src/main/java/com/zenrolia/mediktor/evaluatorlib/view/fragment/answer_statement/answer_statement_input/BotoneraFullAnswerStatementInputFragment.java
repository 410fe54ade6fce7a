/*
 * Answers a five-option statement with buttons for yes, no, probably yes, probably no and don't
 * know. Each button carries an integer tag, and a single shared click listener turns that tag into
 * a StatementResponseEnum. The result is sent straight to the base class as one response.
 * isStatementAnswerOk always returns true, so every tap is published, and the layout hooks have
 * nothing to refresh.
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

public class BotoneraFullAnswerStatementInputFragment extends GenericAnswerStatementInputFragment {

    public View.OnClickListener touchButtonListener;
    /**
     * These tag values are the only link between a button and its answer. They must stay distinct
     * and match the cases in buttonReleased.
     */
    public static final int BTN_YES = 1;
    public static final int BTN_NO = 2;
    public static final int BTN_MYES = 3;
    public static final int BTN_MNO = 4;
    public static final int BTN_UNK = 5;
    public Button btnYes, btnNo, btnMYes, btnMNo, btnUnk;
    public BotoneraFullAnswerStatementInputFragment() {
    }

    @Override
    public boolean canGetInputForStatement (StatementVO stmt) {
        return stmt.getQuestionTypeEnum() == QuestionType.DEFAULT_YES_PYES_UNK_PNO_NO;
    }

    @Override
    public void initData() {}

    @Override
    public void initData(StatementResponseVO response) {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_card_botonera_5_buttons_eval, container, false);
        touchButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonReleased(view);
            }
        };
        btnYes = (Button) view.findViewById(R.id.btnNewSi);
        btnNo = (Button) view.findViewById(R.id.btnNewNo);
        btnMYes = (Button) view.findViewById(R.id.btnNewQuizasSi);
        btnMNo = (Button) view.findViewById(R.id.btnNewQuizasNo);
        btnUnk = (Button) view.findViewById(R.id.btnNewNolose);

        // Tags are set before the listener is attached, so buttonReleased can always unbox an int
        // from the clicked view.
        btnYes.setTag(BTN_YES);
        btnNo.setTag(BTN_NO);
        btnMYes.setTag(BTN_MYES);
        btnMNo.setTag(BTN_MNO);
        btnUnk.setTag(BTN_UNK);

        // The labels come from Utils.getText keys, so the displayed words can differ from the
        // field names.
        btnYes.setText(Utils.getText("si"));
        btnNo.setText(Utils.getText("no"));
        btnMYes.setText(Utils.getText("quiza_si"));
        btnMNo.setText(Utils.getText("quiza_no"));
        btnUnk.setText(Utils.getText("no_lo_se"));

        btnYes.setOnClickListener(touchButtonListener);
        btnNo.setOnClickListener(touchButtonListener);
        btnMYes.setOnClickListener(touchButtonListener);
        btnMNo.setOnClickListener(touchButtonListener);
        btnUnk.setOnClickListener(touchButtonListener);

        return view;
    }

    public void buttonReleased(View btn) {
        // UNK is the starting value, so a tag outside 1 to 5 is still sent, as a don't-know
        // answer. Example: tag 3 (BTN_MYES) produces P_YES.
        StatementResponseEnum code = StatementResponseEnum.UNK;
        int idx = (int)btn.getTag();
        switch(idx) {
            case BTN_YES:
                code = StatementResponseEnum.YES;
                break;
            case BTN_NO:
                code = StatementResponseEnum.NO;
                break;
            case BTN_MYES:
                code = StatementResponseEnum.P_YES;
                break;
            case BTN_MNO:
                code = StatementResponseEnum.P_NO;
                break;
            case BTN_UNK:
                code = StatementResponseEnum.UNK;
                break;

        }
        this.statementWasAnsweredWith(new StatementResponseVO(statement, code));
    }

    @Override
    public boolean isStatementAnswerOk () {
        return true;
    }

    @Override
    public void updateLayout() {}

    @Override
    public void refreshLayout() {}
}
