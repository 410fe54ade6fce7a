/*
 * Shows a yes/no satisfaction card under a session summary and acts on the answer. The card's
 * visibility follows the flag set through setFeedback. Tapping either button hides the card and
 * calls sendFeedback. A yes records a valuation through ExternUserBO and shows a thank-you dialog;
 * any other answer opens the feedback screen. Both the dialog and the screen are launched from the
 * activity that MediktorApp reports as current.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserValuationVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.FeedbackActivity;

public class SummaryFeedbackAdapterViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public RecyclerView rvSummaryList;
    public Button btnNewYes;
    public Button btnNewNo;
    public CardView fl_satisfaction;

    public boolean feedback;

    public SessionVO item;

    public SessionSummaryRecommendationAdapter adapter;

    public SummaryFeedbackAdapterViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;

        rvSummaryList = rootView.findViewById(R.id.rvGenericRecyclerView);
        btnNewNo = rootView.findViewById(R.id.btnFeedbackNo);
        fl_satisfaction = rootView.findViewById(R.id.fl_satisfaction);
        btnNewYes = rootView.findViewById(R.id.btnFeedbackYes);

        // The field still holds its default false at this point, so the card always starts hidden;
        // only a later setFeedback(true) shows it.
        if(!feedback){
            fl_satisfaction.setVisibility(View.GONE);
        } else {
            fl_satisfaction.setVisibility(View.VISIBLE);
        }

        btnNewNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the card before sending removes the question as soon as either answer is
                // tapped, so it cannot be answered twice from the same row.
                fl_satisfaction.setVisibility(View.GONE);
                sendFeedback("no");
            }
        });

        btnNewYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fl_satisfaction.setVisibility(View.GONE);
                sendFeedback("yes");
            }
        });



    }

    /**
     * Shows a one-button thank-you dialog. It is built on the current activity because an
     * AlertDialog needs an activity context, and pressing its button just dismisses it.
     */
    private void openDialogFeedback() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MediktorApp.getInstance().getCurrentActivity());

        // set message
        dialogBuilder.setTitle(Utils.getText("feedback_thanks"));

        // set OK button
        dialogBuilder.setPositiveButton(Utils.getText("ok"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
            }
        });

        // create alert dialog
        AlertDialog alertDialog = dialogBuilder.create();

        // show it
        alertDialog.show();

    }

    private void openFeedbackActivity(){
        // The target class goes through getExtendedClass instead of being used as is, and the
        // intent is started from the current activity rather than from the application context.
        Intent intent = new Intent(MediktorApp.getInstance().getAppContext(), MediktorApp.getInstance().getExtendedClass(FeedbackActivity.class));
        MediktorApp.getInstance().getCurrentActivity().startActivity(intent);
    }

    /**
     * Only the exact string yes records a valuation; every other value, including no, opens the
     * feedback screen instead.
     */
    private void sendFeedback(String feedback){
        if(feedback.equals("yes")){
            ExternUserValuationVO externUserValuationVO = new ExternUserValuationVO();
            externUserValuationVO.setExternUserGroupId(null);
            externUserValuationVO.setExternUserId(null);
            externUserValuationVO.setName(null);
            externUserValuationVO.setDescription(null);
            externUserValuationVO.setTitle("sessionValuation");
            externUserValuationVO.setValuation(5d);

            // Nothing returned by doValuation is checked before the thank-you dialog opens.
            MediktorCoreApp.getBO(ExternUserBO.class).doValuation(externUserValuationVO);
            openDialogFeedback();
        } else {
            openFeedbackActivity();
        }
    }

    public void setAdapter(SessionVO item){
        this.item = item;
        refreshData();
    }

    public void refreshData(){
    }

    /**
     * Keeps the flag and the card's visibility in step. Call this after binding, because the check
     * in the constructor ran only once, with the default false.
     */
    public void setFeedback(boolean feedback) {
        this.feedback = feedback;
        fl_satisfaction.setVisibility(feedback ? View.VISIBLE : View.GONE);
    }
}
