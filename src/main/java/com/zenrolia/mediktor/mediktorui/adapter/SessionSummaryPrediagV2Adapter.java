/*
 * Shows a session's conclusions as a list of rows, each bound from one SessionConclusionVO in
 * items: its description, its specialties joined by commas, a progress bar tinted by urgency and
 * filled to the conclusion's percentage, and a divider that is hidden on the final row. Every row
 * uses the single TYPE_ITEM view type and a SessionSummaryPrediagV2ViewHolder built through
 * MediktorApp.getNewInstance. Tapping a row starts the conclusion detail screen with that
 * conclusion as an extra. setItems and removeItems change the list but neither notifies the
 * adapter, so callers must do that.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vl.SessionConclusionVL;
import com.zenrolia.mediktor.lib.model.vo.SessionConclusionVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.ConclusionDetailActivity;

public class SessionSummaryPrediagV2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list so getItemCount returns 0 before setItems is called; setItems may
     * swap in a different list instance.
     */
    public SessionConclusionVL items = new SessionConclusionVL();

    public static final int TYPE_ITEM = 1;

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SessionSummaryPrediagV2ViewHolder) {
            SessionSummaryPrediagV2ViewHolder holderSessionSummaryPrediag2 = (SessionSummaryPrediagV2ViewHolder) holder;
            final SessionConclusionVO currentItem = items.get(position);
            holderSessionSummaryPrediag2.tvname.setText(currentItem.getDescription());
            // Specialties are joined with ", ", so specialties A and B show "A, B"; a null or
            // empty list sets empty text, which also clears text left behind by a recycled holder.
            if (currentItem.getSpecialties() != null && currentItem.getSpecialties().size() > 0){
                String referredSpecialist = TextUtils.join(", ", currentItem.getSpecialties());
                holderSessionSummaryPrediag2.tvSpecs.setText(referredSpecialist);
            }else{
                holderSessionSummaryPrediag2.tvSpecs.setText("");
            }

            // setProgressTintList exists only from API 21, so on older devices the bar keeps the
            // tint from its layout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Urgency 0, 1 and 2 map to the UrgencyLevel_1, UrgencyLevel_2 and UrgencyLevel_3
                // colours; 3 and any other value fall back to GR1.
                switch (currentItem.getUrgencyEnum()) {
                    case 0:
                        holderSessionSummaryPrediag2.progressBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(), R.color.UrgencyLevel_1)));
                        break;
                    case 1:
                        holderSessionSummaryPrediag2.progressBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(), R.color.UrgencyLevel_2)));
                        break;
                    case 2:
                        holderSessionSummaryPrediag2.progressBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(), R.color.UrgencyLevel_3)));
                        break;
                    case 3:
                    default:
                        holderSessionSummaryPrediag2.progressBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(), R.color.GR1)));
                        break;
                }
            }

            double percentage = currentItem.getPercentage();

            // The cast drops the fraction, so a percentage of 72.9 fills the bar to 72.
            holderSessionSummaryPrediag2.progressBar.setProgress((int) percentage);


            // Both branches are needed because holders are recycled, and a holder that once showed
            // the last row would otherwise keep its divider GONE.
            if(position == items.size()-1)
            {
                holderSessionSummaryPrediag2.divider.setVisibility(View.GONE);
            }else
            {
                holderSessionSummaryPrediag2.divider.setVisibility(View.VISIBLE);
            }

            // A new listener replaces the previous one on every bind, so a recycled row opens the
            // conclusion it currently shows.
            holderSessionSummaryPrediag2.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target activity class is resolved through MediktorApp.getExtendedClass,
                    // and MediktorApp's current activity serves both as the intent's context and
                    // as the activity that launches it.
                    Intent detail = new Intent(MediktorApp.getInstance().getCurrentActivity(), MediktorApp.getInstance().<ConclusionDetailActivity>getExtendedClass(ConclusionDetailActivity.class));
                    detail.putExtra("conclusion", currentItem);
                    MediktorApp.getInstance().getCurrentActivity().startActivity(detail);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.session_summary_prediag_v2_item, parent, false);

        // The row is inflated with attachToRoot false because RecyclerView attaches it itself; the
        // holder is then built with the inflated view as its only constructor argument.
        return MediktorApp.getInstance().getNewInstance(SessionSummaryPrediagV2ViewHolder.class,new Object[]{rootView} );
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void removeItems() {

        items.clear();
    }

    public void setItems(SessionConclusionVL items) {
        this.items = items;
    }

}
