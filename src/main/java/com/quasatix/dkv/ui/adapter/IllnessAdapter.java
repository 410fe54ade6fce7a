/*
 * Shows one row per session conclusion: its description, first specialty, a seek bar set to its
 * percentage and tinted by urgency, and an info icon that opens a detail screen. setIllnessData
 * must run before the list is laid out, because getItemCount and binding read mConclusions
 * directly. Rows come from mConclusions, but the detail screen receives the entry at the same
 * index of mConclusionsVO.getSessionConclusions(), so both sources are expected to list
 * conclusions in the same order.
 */
package com.quasatix.dkv.ui.adapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasatix.dkv.R;
import com.zenrolia.mediktor.lib.model.vl.SessionConclusionVL;
import com.zenrolia.mediktor.lib.model.vo.SessionConclusionsVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.activity.ConclusionDetailActivity;

public class IllnessAdapter extends RecyclerView.Adapter<IllnessAdapter.IllnessViewHolder> {

    /**
     * Intent extra key under which the tapped conclusion is handed to the detail activity.
     */
    public static final String CONCLUSION = "conclusion";
    public SessionConclusionVL mConclusions;
    public SessionConclusionsVO mConclusionsVO;

    public IllnessAdapter(){

    }

    /**
     * Only stores the references; nothing is notified, so a caller replacing data on an attached
     * adapter must trigger the refresh itself.
     */
    public void setIllnessData(SessionConclusionVL conclusions, SessionConclusionsVO mConclusionsVO){
        this.mConclusions = conclusions;
        this.mConclusionsVO = mConclusionsVO;
    }

    @Override
    public IllnessViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item_view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_items_diseases, parent, false);
        return new IllnessViewHolder(item_view);
    }

    @Override
    public void onBindViewHolder(IllnessViewHolder holder, final int position) {

        holder.mIllness.setText(mConclusions.get(position).getDescription());
        // A conclusion with no specialties shows empty text instead of failing on get(0); with
        // ["Cardiology", "Neurology"] the row shows "Cardiology".
        holder.mSpeciality.setText(mConclusions.get(position).getSpecialties().size() > 0
                ? mConclusions.get(position).getSpecialties().get(0)
                : "");
        // The percentage goes straight into progress, so its scale is whatever max the seek bar
        // has in the row layout.
        holder.mUrgencyPercent.setProgress(mConclusions.get(position).getPercentage());

        colorProgressPercent(holder, position);
        // Rebinding replaces the listener, so a recycled row opens the conclusion at its current
        // position rather than an earlier one.
        holder.mInfoIllness.setOnClickListener(view -> openConclusionDetail(position));
    }

    /**
     * Urgency 0, 1 and 2 map to UrgencyLevel_1, _2 and _3; any other value, such as 3 or -1, falls
     * back to GR1. Colors are resolved through the application context.
     */
    private void colorProgressPercent(IllnessViewHolder holder, int position) {
        switch (mConclusions.get(position).getUrgencyEnum()) {
            case 0:
                holder.mUrgencyPercent.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(
                        MediktorApp.getInstance().getAppContext(),R.color.UrgencyLevel_1)));;
                break;
            case 1:
                holder.mUrgencyPercent.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(
                        MediktorApp.getInstance().getAppContext(),R.color.UrgencyLevel_2)));
                break;
            case 2:
                holder.mUrgencyPercent.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(
                        MediktorApp.getInstance().getAppContext(),R.color.UrgencyLevel_3)));
                break;
            default:
                holder.mUrgencyPercent.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(
                        MediktorApp.getInstance().getAppContext(),R.color.GR1)));
                break;
        }
    }

    private void openConclusionDetail(int position){
        // The target class comes from MediktorApp.getExtendedClass rather than
        // ConclusionDetailActivity directly, and the intent is started from the app's current
        // activity, not from the row's context.
        Intent intent = new Intent(MediktorApp.getInstance().getCurrentActivity(), MediktorApp.getInstance().getExtendedClass(ConclusionDetailActivity.class));
        intent.putExtra(CONCLUSION, mConclusionsVO.getSessionConclusions().get(position));
        MediktorApp.getInstance().getCurrentActivity().startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return mConclusions.size();
    }

    public class IllnessViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.illness)
        public AppCompatTextView mIllness;
        @BindView(R.id.info_illness)
        public AppCompatImageView mInfoIllness;
        @BindView(R.id.speciality)
        public AppCompatTextView mSpeciality;
        @BindView(R.id.urgency_percent)
        public AppCompatSeekBar mUrgencyPercent;

        public IllnessViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields from itemView; each id must exist in
            // rv_items_diseases or binding throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
