/*
 * Hosts the validation fragment, without setting up a toolbar, and hands it statement responses
 * returned by a launched activity. A RESULT_OK reply under STATEMENT_RESULT_CODE carries a JSON
 * string under STATEMENT_RESULT, which is parsed and passed to the fragment. The back key works
 * only when the fragment allows it.
 */
package com.zenrolia.mediktor.evaluatorlib.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.zenrolia.mediktor.evaluatorlib.R;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.ValidationFragment;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.lib.model.vo.StatementResponseVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.generic.GenericSingleActivity;

public class ValidationActivity extends GenericSingleActivity {

    public static final String STATEMENT_RESULT = "statementActivityResult";
    public static final int STATEMENT_RESULT_CODE = 1;
    public ValidationFragment fragment;

    //region Init
    public void initView(Bundle savedInstanceState) {

        setContentView(R.layout.layout_evaluador);
        this.fragment = navigateTo(MediktorApp.getInstance().getExtendedClass(ValidationFragment.class), false);

    }
    //endregion

    //region Events
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // check if response comes from our statement
        if (requestCode == STATEMENT_RESULT_CODE) {
            // super.onActivityResult is not called here, so the base class never sees these
            // results. Any exception during parsing or delivery finishes the activity.
            try {
                MediktorApp.getInstance().getCurrentActivity();
                // Cancelled or other result codes leave the fragment unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    String result = data.getStringExtra(STATEMENT_RESULT);
                    StatementResponseVO statementResponseVO = GenericVO.fromJsonString(StatementResponseVO.class, result);
                    this.fragment.checkAddNewStatementResponse(statementResponseVO);
                }
            } catch (Exception ex) {
                finish();
            }
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // A refused back press is swallowed and the activity stays open.
        if (this.fragment.allowBack())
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
