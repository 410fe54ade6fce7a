/*
 * Lists the conclusions of a valuation session inside a ValuationSessionFragment. Each row shows
 * the conclusion's description or id and, when present, its first specialty. Each row has an info
 * button that opens a detail screen and a confirm button. Selection is a single conclusion id kept
 * in conclusionselected. Each change is reported to the fragment through addConclusion, and every
 * row is then rebound.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vl.SessionConclusionVL;
import com.zenrolia.mediktor.lib.model.vo.SessionConclusionVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.ConclusionDetailActivity;
import com.zenrolia.mediktor.mediktorui.fragment.ValuationSessionFragment;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

public class ValuationConclusionAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setItems copies into this list rather than replacing it, so the same list instance is kept
     * across updates.
     */
    public SessionConclusionVL items = new SessionConclusionVL();

    public final static int TYPE_ITEM = 1;
    public ValuationSessionFragment fragment;
    /**
     * An empty string means no conclusion is selected.
     */
    public String conclusionselected = "";

    public ValuationConclusionAdapter(GenericFragment fragment) {
        // Any fragment other than a ValuationSessionFragment makes this cast throw
        // ClassCastException.
        this.fragment = (ValuationSessionFragment) fragment;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ValuationConclusionClickViewHolder) {
            ValuationConclusionClickViewHolder vh = (ValuationConclusionClickViewHolder) holder;
            // When a conclusion has no description, its id is shown instead.
            if (items.get(position).getDescription() != null) {
                vh.tvconclusion.setText(items.get(position).getDescription());
            } else {
                vh.tvconclusion.setText(items.get(position).getConclusionId());
            }

            vh.tvconclusion.setVisibility(View.VISIBLE);

            vh.tvBtnValidate.setText(Utils.getText("tmk106"));

            // Only the first specialty is displayed; an empty or null list hides the specialty
            // view.
            if (items.get(position).getSpecialties() != null && items.get(position).getSpecialties().size() > 0) {
                vh.tvspecialty.setVisibility(View.VISIBLE);
                vh.tvspecialty.setText((CharSequence) items.get(position).getSpecialties().get(0));
                items.get(position).getPercentage();
            } else {
                vh.tvspecialty.setVisibility(View.GONE);
            }

            // Both listeners capture the bound position, and they are replaced on every rebind,
            // which notifyDataSetChanged triggers after each toggle.
            vh.infoBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (items.get(position).isHasDescriptionExtended()) {
                        Activity currentActivity = MediktorApp.getInstance().getCurrentActivity();
                        // The detail screen opens only when an activity is current; the conclusion
                        // travels as the "conclusion" extra.
                        if (currentActivity != null && items.get(position) != null) {
                            Intent intent = new Intent(currentActivity, MediktorApp.getInstance().getExtendedClass(ConclusionDetailActivity.class));
                            intent.putExtra("conclusion", items.get(position));
                            currentActivity.startActivity(intent);
                        }
                    }
                }
            });

            vh.btnContinuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selection is updated before the dialog opens, so the fragment already
                    // holds the chosen or cleared conclusion.
                    toggleSelected(items.get(position).getConclusionId(), position);
                    fragment.openDialogFeedback();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.valuation_conclusion_item_click, parent, false);
        // create ViewHolder
        return MediktorApp.getInstance().getNewInstance(ValuationConclusionClickViewHolder.class, new Object[]{v});
    }

    /**
     * A null argument just empties the list. Nothing is notified here, so the caller must refresh
     * the view afterwards.
     */
    public void setItems(SessionConclusionVL items) {
        if (this.items != null) {
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
        }
    }

    /**
     * Example: with nothing selected, tapping conclusion "A" at position 3 stores "A", sends item
     * 3 to addConclusion and calls toggleTestrb, because 3 > 0. Tapping "A" again clears the
     * selection and sends null. At position 0, toggleTestrb is skipped both times.
     */
    public void toggleSelected(String conclusionId, int position) {
        if (conclusionselected.equals(conclusionId)) //si es la misma la deselecco
        {
            conclusionselected = "";
            fragment.addConclusion(null);
        } else {
            conclusionselected = conclusionId;
            if (position >= 0) {
                fragment.addConclusion(items.get(position));
            }
        }
        if (position > 0) {
            fragment.toggleTestrb();
        }
        notifyDataSetChanged();
    }
}
