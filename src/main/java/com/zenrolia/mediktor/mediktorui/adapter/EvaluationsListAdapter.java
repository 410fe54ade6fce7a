/*
 * Shows a user's past evaluation sessions in a RecyclerView list with three row kinds: header
 * rows, session rows and a placeholder for an empty history. The row kind is chosen from the class
 * of each entry and whether it carries an HTML message. Tapping a session row opens its detail
 * screen. Long-pressing a row switches the owning EvaluationsFragment into delete mode, and after
 * that taps toggle the row's selection. The selected positions live in the fragment's delete list,
 * which this adapter reads and changes through the fragment's pick and remove calls.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.content.Intent;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vl.GenericVL;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.lib.model.vo.SessionConclusionVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.ValuatedSessionActivity;
import com.zenrolia.mediktor.mediktorui.fragment.EvaluationsFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class EvaluationsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids that getItemViewType returns and onCreateViewHolder switches on to pick a
     * layout.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int VIEW_HISTORY_EMPTY = 2;

    /**
     * Mixed list: SessionVO entries without an HTML message become session rows, and every other
     * entry becomes a header whose text is its HTML message.
     */
    public GenericVL items;
    public EvaluationsFragment fragment;

    public EvaluationsListAdapter(EvaluationsFragment evaluationsFragment) {

        fragment = evaluationsFragment;


    }

    /**
     * Only replaces the reference and does not notify observers, so the caller has to refresh the
     * list after calling it.
     */
    public void setItems(GenericVL items) {

        this.items = items;

    }

    private void navigateToValidatedActivity(SessionVO session) {

        Intent intent = new Intent(MediktorApp.getInstance().getAppContext(), MediktorApp.getInstance().getExtendedClass(ValuatedSessionActivity.class));

        // The session travels to the next screen as JSON under the "currentSession" extra.
        intent.putExtra("currentSession", session.toJsonString());
        // Android requires a new task when an activity is started from the application context
        // rather than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MediktorApp.getInstance().getAppContext().startActivity(intent);

    }

    private void pickDelete(int position){

        fragment.pickDelete(position);

    }

    private void removeDelete(int position) {

        fragment.removeDelete(position);

    }

    @Override
    public int getItemCount() {

        if (items == null){
            return 0;
        }

        return items.size();

    }

    @Override
    public int getItemViewType(int position) {

        // The checks run in order: an empty list gives the empty view, a SessionVO with a null
        // HTML message gives an item, and anything else, even a SessionVO that has a message,
        // gives a header.
        if(items.size()==0){
            return VIEW_HISTORY_EMPTY;
        }

        else if (items.get(position) instanceof SessionVO && (((SessionVO) items.get(position)).getHtmlMessage() == null)) {
            return TYPE_ITEM;
        }
        return TYPE_HEADER;
    }

    public String getSessionID(int position) {
        // Casts straight to SessionVO, so it can only be used at positions that hold a session.
        return ((SessionVO)items.get(position)).getSessionId();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if(holder instanceof HistoryEmptyViewHolder){
            HistoryEmptyViewHolder historyEmptyViewHolder = (HistoryEmptyViewHolder)holder;
            historyEmptyViewHolder.tvHistoryEmpty.setText(Utils.getText("tmk101"));
        }

        if (holder instanceof EvaluationsHeaderViewHolder) {

            EvaluationsHeaderViewHolder holder1 = (EvaluationsHeaderViewHolder) holder;
            GenericVO item = (GenericVO) items.get(position);
            holder1.tvname.setText(item.getHtmlMessage());

        }

        if (holder instanceof EvaluationsItemViewHolder) {

            final EvaluationsItemViewHolder itemholder = (EvaluationsItemViewHolder) holder;
            final SessionVO item = (SessionVO) items.get(position);
            // Shows the date relative to now, such as "2 days ago", and not as an absolute
            // timestamp.
            itemholder.tvdate.setText(
                    DateUtils.getRelativeTimeSpanString(
                            MediktorApp.getInstance().getAppContext(),
                            item.getDate().getTime(), false));
            itemholder.tvmotivo.setText(item.getReason());

            if (item.getSessionFinalConclusion() != null) {

                SessionConclusionVO finalConclusion = item.getSessionFinalConclusion();
                itemholder.btvalidar.setText(Utils.getText("tmk30").toUpperCase());
                boolean unknown = false;

                // A custom conclusion shows its id as the text, or the "tmk39" text when the id is
                // null or empty, and the empty case marks the row as unknown.
                if(finalConclusion.getCustom()) {
                    if(finalConclusion.getConclusionId() == null || finalConclusion.getConclusionId().equals("")){
                        unknown = true;
                        itemholder.tvenfermedad.setText(Utils.getText("tmk39"));
                    }
                    else {
                        itemholder.tvenfermedad.setText(finalConclusion.getConclusionId());
                    }
                } else {
                    itemholder.tvenfermedad.setText(finalConclusion.getDescription());
                }

                // There are three icon states. Unknown hides the validate button. A validation
                // value below 2, for example 0 or 1, shows the button and replaces the conclusion
                // text with "tmk117". Any other value counts as validated.
                if (unknown) {
                    itemholder.icon.setBackground(MediktorApp.getInstance().getAppContext().getResources().getDrawable(R.drawable.valuation_unk));
                    itemholder.btvalidar.setVisibility(View.GONE);
                } else if (item.getValidation() < 2) {
                    itemholder.icon.setBackground(MediktorApp.getInstance().getAppContext().getResources().getDrawable(R.drawable.valuation_no_val));
                    itemholder.btvalidar.setVisibility(View.VISIBLE);
                    itemholder.tvenfermedad.setText(Utils.getText("tmk117"));
                } else {
                    itemholder.icon.setBackground(MediktorApp.getInstance().getAppContext().getResources().getDrawable(R.drawable.valuation_val));
                    itemholder.btvalidar.setVisibility(View.GONE);
                }
            } else {
                // Holders are recycled, so a session without a conclusion has to clear text, icon
                // and button left from an earlier row.
                itemholder.tvenfermedad.setText("");
                itemholder.icon.setBackground(null);
                itemholder.btvalidar.setVisibility(View.GONE);
            }

            // A one-element array lets both anonymous listeners change the same selection flag.
            // Its starting value comes from whether this position is already in the fragment's
            // delete list.
            final boolean[] selected = {fragment.getDeletelist().contains(position)};

            itemholder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Once delete mode is on, a tap toggles this row in the delete list and sets
                    // or clears the dark background. Otherwise the tap opens the session.
                    if (fragment.checkdelete()){

                        fragment.checkdelete(true);

                        if(!selected[0]) {

                            selected[0] = true;
                            pickDelete(position);
                            itemholder.rootView.setBackground(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.color.NegroTransparent));

                        }

                        else{

                            selected[0] = false;
                            removeDelete(position);
                            itemholder.rootView.setBackground(null);

                        }

                    }

                    else {

                        navigateToValidatedActivity(item);

                    }

                }

            });

            // The background is set again on every bind so that a recycled holder does not keep
            // another row's highlight.
            if (fragment.getDeletelist().contains(position)) {

                itemholder.rootView.setBackground(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.color.NegroTransparent));

            }

            else{

                itemholder.rootView.setBackground(null);

            }

            itemholder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    // A long press always turns delete mode on, then toggles this row the same way
                    // a tap does in delete mode, and it consumes the event.
                    fragment.checkdelete(true);

                    if(!selected[0]) {

                        selected[0] = true;
                        pickDelete(position);
                        itemholder.rootView.setBackground(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.color.NegroTransparent));

                    }

                    else{

                        selected[0] = false;
                        removeDelete(position);
                        itemholder.rootView.setBackground(null);

                    }

                    return true;
                }

            });

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        if(viewType == VIEW_HISTORY_EMPTY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_history_empty, parent, false);
            // The holder is built through MediktorApp.getNewInstance with the inflated view as its
            // single constructor argument.
            holder = MediktorApp.getInstance().getNewInstance(HistoryEmptyViewHolder.class, new Object[]{view});
        }

        else if(viewType == TYPE_HEADER){

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.evaluations_header, parent, false);
            holder = MediktorApp.getInstance().getNewInstance(EvaluationsHeaderViewHolder.class, new Object[]{view});

        }
        else {

            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.evaluation_list_item, parent, false);
            holder = MediktorApp.getInstance().getNewInstance(EvaluationsItemViewHolder.class, new Object[]{view});

        }

        return holder;

    }

    /**
     * Positions are sorted ascending and then reversed, so removal goes from the highest index
     * down and each removal leaves the lower indexes still to remove in place. For example, [1, 3]
     * becomes [3, 1]. The caller's list is reordered and observers are not notified.
     */
    public void removeItem(ArrayList<Integer> list) {

        Collections.sort(list, new Comparator<Integer>() {
            @Override
            public int compare(Integer integer, Integer t1) {
                return integer.compareTo(t1);
            }

        });

        Collections.reverse(list);

        for (Integer integer:list) {
            // Removes by value, taking the element at the index out of the list.
            items.remove(items.get(integer));
        }

    }

    public void removeItems() {

        items.clear();

    }

}
