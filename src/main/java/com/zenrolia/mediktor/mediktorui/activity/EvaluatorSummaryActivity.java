/*
 * Shows the evaluator summary fragment in a tabbed generic layout, with a cancel icon as the
 * navigation button. A back press navigates up to the symptom acquisition screen and carries the
 * fragment's current session as a JSON extra named currentSession.
 */
package com.zenrolia.mediktor.mediktorui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NavUtils;
import androidx.fragment.app.Fragment;

import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.fragment.EvaluatorSummaryFragment;
import com.zenrolia.mediktor.mediktorui.generic.GenericSingleActivity;

/**
 * This activity displays an evaluators summary
 */
public class EvaluatorSummaryActivity extends GenericSingleActivity {


    /* ******* */
    /* InitUI  */
    /* ******* */

    public void initView(Bundle savedInstanceState) {

        setContentView(R.layout.layout_activity_generic_with_tab);

        initToolbar();

        // Replaces the default navigation icon with the cancel graphic.
        setNavigationButton(R.drawable.cancel_blanco);

        navigateTo(MediktorApp.getInstance().getExtendedClass(EvaluatorSummaryFragment.class), false);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void updateData() {
        super.updateData();
    }

    @Override
    public void onBackPressed() {

        // go back to symptoms acquisition activity
        Intent newIntent =new Intent(this, MediktorApp.getInstance().getExtendedClass(SymptomAquisitionActivity.class));

        // Only the fragment in content_frame is checked; if it is not an EvaluatorSummaryFragment,
        // or it has no session, the intent is sent without the extra.
        Fragment fr =  getSupportFragmentManager().findFragmentById(R.id.content_frame);

        if (fr!=null && fr instanceof EvaluatorSummaryFragment){

            GenericVO session = ((EvaluatorSummaryFragment) fr).getCurrentSession();

            if (session != null)
                newIntent.putExtra("currentSession", session.toJsonString());
        }

        // navigateUpTo returns to the target activity and finishes this one, instead of the
        // default back behaviour.
        NavUtils.navigateUpTo(this, newIntent);
    }

    /* ******************** */
    /* Override Activity    */

    /* ******************** */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView(savedInstanceState);
    }
}
