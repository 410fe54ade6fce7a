/*
 * Draws the urgency banner of a session summary: a title, a level text and three circles, one of
 * which is lit. setAdapter stores the session, and refreshData redraws the banner from the urgency
 * value in the session's conclusions. Levels 0, 1 and 2 each light their own circle, and any other
 * value hides the banner.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;

public class UrgencySummaryBannerViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public RecyclerView rvSummaryList;
    public TextView tvUrgency;
    public TextView urgencyTitle;
    public ImageView urgencyIcon1;
    public ImageView urgencyIcon2;
    public ImageView urgencyIcon3;
    public RelativeLayout rlUrgency;

    public SessionVO currentSession;

    public UrgencySummaryBannerViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;

        tvUrgency = rootView.findViewById(R.id.urgency_text);
        urgencyTitle = rootView.findViewById(R.id.urgencyTitle);

        urgencyIcon1 = rootView.findViewById(R.id.urgency_1_icon);
        urgencyIcon2 = rootView.findViewById(R.id.urgency_2_icon);
        urgencyIcon3 = rootView.findViewById(R.id.urgency_3_icon);
        rlUrgency = rootView.findViewById(R.id.rl_urgency);

    }

    /**
     * Needs a session that has conclusions, so setAdapter must have run before this is called.
     */
    private int getUrgencyLevel(){
        return currentSession.getSessionConclusions().getUrgencyEnum();
    }

    private void setUrgency(){
        urgencyTitle.setText(Utils.getText("tmk239"));
        // The banner is made visible first because a recycled holder may have been hidden by an
        // earlier unknown level.
        rlUrgency.setVisibility(View.VISIBLE);

        int urgencyLevel = getUrgencyLevel();
        // Each known level picks its own text key and lights one circle, leaving the others on
        // urgency_circle_0. For level 1, the middle icon gets urgency_circle_2 while the first and
        // third get urgency_circle_0.
        switch (urgencyLevel) {
            case 0:
                tvUrgency.setText(Utils.getText("tmk142"));
                urgencyIcon1.setImageDrawable(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.drawable.urgency_circle_1));
                urgencyIcon2.setImageDrawable(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.drawable.urgency_circle_0));
                urgencyIcon3.setImageDrawable(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.drawable.urgency_circle_0));
                break;
            case 1:
                tvUrgency.setText(Utils.getText("tmk144"));
                urgencyIcon1.setImageDrawable(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.drawable.urgency_circle_0));
                urgencyIcon2.setImageDrawable(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.drawable.urgency_circle_2));
                urgencyIcon3.setImageDrawable(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.drawable.urgency_circle_0));
                break;
            case 2:
                tvUrgency.setText(Utils.getText("tmk145"));
                urgencyIcon1.setImageDrawable(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.drawable.urgency_circle_0));
                urgencyIcon2.setImageDrawable(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.drawable.urgency_circle_0));
                urgencyIcon3.setImageDrawable(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.drawable.urgency_circle_3));
                break;
            // The text and icons from the previous bind are left unchanged, but they cannot be
            // seen while the banner is hidden.
            default:
                // unknown urgency level: hide the banner
                rlUrgency.setVisibility(View.GONE);
                break;
        }
    }

    public void setAdapter(SessionVO currentSession){
        this.currentSession = currentSession;
        refreshData();
    }

    /**
     * All the redrawing is done by setUrgency, so this can be rerun after the session's
     * conclusions change.
     */
    public void refreshData(){
        setUrgency();
    }
}
