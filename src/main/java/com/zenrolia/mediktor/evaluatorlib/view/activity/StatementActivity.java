/*
 * Hosts the statement fragment and feeds it statement responses returned by a launched activity.
 * The result intent carries the response as a JSON string under STATEMENT_RESULT, which
 * onActivityResult parses into a response value and hands to the fragment. The back key works only
 * when the fragment allows it.
 */
package com.zenrolia.mediktor.evaluatorlib.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenrolia.mediktor.evaluatorlib.R;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.StatementFragment;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.lib.model.vo.StatementResponseVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.generic.GenericSingleActivity;

public class StatementActivity extends GenericSingleActivity {

    public static final String STATEMENT_RESULT = "statementActivityResult";
    public static final String CURRENT_SESSION_OPT = "currentSession";
    public static final String MORE_INFO_OPT = "moreInfo";
    public static final String STATEMENT_RESPONSE_OPT = "statementResponse";
    /**
     * Request code checked in onActivityResult; results under any other code are handled only by
     * the superclass call that runs first.
     */
    public static final int STATEMENT_RESULT_CODE = 1;

    public StatementFragment statementFragment;

    //region Init

    public void initView(Bundle savedInstanceState) {

        setContentView(R.layout.layout_evaluador);
        initToolbar();
        this.statementFragment = navigateTo(MediktorApp.getInstance().getExtendedClass(StatementFragment.class), false);
    }

    //endregion

    //region Events

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == STATEMENT_RESULT_CODE) {
            // Any exception while reading or parsing the result, such as a missing intent or
            // malformed JSON, closes the activity instead of propagating.
            try {
                MediktorApp.getInstance().getCurrentActivity();
                // Cancelled or other result codes leave the fragment untouched.
                if (resultCode == Activity.RESULT_OK) {
                    String result = data.getStringExtra(STATEMENT_RESULT);
                    StatementResponseVO statementResponseVO = GenericVO.fromJsonString(StatementResponseVO.class, result);
                    // The null check skips delivery when no fragment was created, rather than
                    // failing into the catch and finishing.
                    if (this.statementFragment != null) {
                        this.statementFragment.checkAddNewStatementResponse(statementResponseVO);
                    }
                }
            } catch (Exception ex) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the fragment refuses, the press is swallowed and the activity stays open.
        if (this.statementFragment.allowBack())
            super.onBackPressed();
    }

    //endregion

    //region Overriden methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void updateData() {
        super.updateData();
    }
    //endregion
}
