/*
 * Shows a yes/no satisfaction banner as a RecyclerView row and records the answer. setAdapter
 * stores the session and calls refreshData, which sets the centred prompt text and then
 * setFeedback; setFeedback shows or hides rlFeedback from the feedback flag and wires both
 * buttons. Either button hides the banner and calls sendFeedback. A "yes" sends a fixed valuation
 * through ExternUserBO and shows a thank-you dialog. A "no" starts the FeedbackActivity class
 * returned by MediktorApp, and both the dialog and that activity are opened on MediktorApp's
 * current activity.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserValuationVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.FeedbackActivity;

public class FeedbackSummaryBannerViewHolder extends RecyclerView.ViewHolder  {


    public SessionVO currentSession;
    public TextView feedbackText;
    public Button btnFeedbackYes;
    public Button btnFeedbackNo;
    public View rootView;
    public RelativeLayout rlFeedback;
    public RecyclerView rvSummaryList;
    /**
     * Read by setFeedback on every refresh, and false hides the banner. Clicking a button hides
     * rlFeedback but leaves this flag true, so a later refreshData shows the banner again.
     */
    public boolean feedback = true;


    public FeedbackSummaryBannerViewHolder(final View view) {
        super(view);
        rootView = view;

        // setFeedback checks rlFeedback and both buttons for null before using them, so a layout
        // without them can still bind.
        feedbackText = view.findViewById(R.id.feedbackText);
        btnFeedbackYes = view.findViewById(R.id.btnFeedbackYes);
        btnFeedbackNo = view.findViewById(R.id.btnFeedbackNo);
        rlFeedback = view.findViewById(R.id.rl_feedback);

    }


    /**
     * Stores the session, then redraws the row through refreshData.
     */
    public void setAdapter(SessionVO session) {
        currentSession = session;
        refreshData();
    }

    public void refreshData() {
        feedbackText.setText(Utils.getText("satisfaccion"));
        feedbackText.setGravity(Gravity.CENTER);
        setFeedback();
    }

    private void openDialogFeedback()
    {
        // The builder is given MediktorApp's current activity, not this view's context.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MediktorApp.getInstance().getCurrentActivity());
        alertDialog.setTitle(Utils.getText("feedback_thanks"));
        // The listener is empty, so pressing the button only dismisses the dialog.
        alertDialog.setPositiveButton(Utils.getText("ok"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alertdialog= alertDialog.create();
        alertdialog.show();
    }

    private void setFeedback() {
        // Chooses visibility from the feedback flag: GONE when false, VISIBLE otherwise.
        if(rlFeedback != null && !feedback) {
            rlFeedback.setVisibility(View.GONE);
        } else  if(rlFeedback != null) {
            rlFeedback.setVisibility(View.VISIBLE);
        }

        if (btnFeedbackNo != null) {
            btnFeedbackNo.setText(Utils.getText("no"));
            // Each refresh sets a new listener that replaces the previous one, so rebinding does
            // not stack handlers.
            btnFeedbackNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The banner is hidden before the answer is sent, so it disappears at once,
                    // whichever path follows.
                    rlFeedback.setVisibility(View.GONE);
                    sendFeedback("no");
                }
            });
        }

        if (btnFeedbackYes != null) {
            btnFeedbackYes.setText(Utils.getText("si"));
            btnFeedbackYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rlFeedback.setVisibility(View.GONE);
                    sendFeedback("yes");
                }
            });
        }
    }

    private void sendFeedback(String option) {

        // Only the exact string "yes" records a valuation; every other value opens the feedback
        // activity.
        if (option.equals("yes")) {

            ExternUserValuationVO feedback = new ExternUserValuationVO();
            feedback.setExternUserGroupId(null);
            feedback.setExternUserId(null);
            feedback.setName(null);
            feedback.setDescription(null);
            feedback.setTitle("sessionValuation");
            // A "yes" is always sent as a valuation of 5.0 under the title "sessionValuation".
            feedback.setValuation(5.0);
            MediktorCoreApp.getBO(ExternUserBO.class).doValuation(feedback);


            openDialogFeedback();

        } else {
            openFeedbackActivity();
        }
    }

    private void openFeedbackActivity() {

        // The target class is whatever getExtendedClass returns for FeedbackActivity, built with
        // the app context.
        Intent intent = new Intent(MediktorApp.getInstance().getAppContext(), MediktorApp.getInstance().getExtendedClass(FeedbackActivity.class) );

        MediktorApp.getInstance().getCurrentActivity().startActivity(intent);
    }
}
