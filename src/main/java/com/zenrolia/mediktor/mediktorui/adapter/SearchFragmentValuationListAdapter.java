/*
 * Shows a session's conclusions as a list in which each entry's runtime class picks its row:
 * ConclusionVO entries get a tappable name row and all other entries a specialty row. Only name
 * rows receive data in onBindViewHolder, and tapping one hands the conclusion to the
 * SearchValuationFragment. The adapter remembers the original text colors of the first name row it
 * inflates, so a recycled row can drop the GR1 highlight.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vl.SessionConclusionVL;
import com.zenrolia.mediktor.lib.model.vo.ConclusionVO;
import com.zenrolia.mediktor.lib.model.vo.SessionConclusionVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.fragment.SearchValuationFragment;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

public class SearchFragmentValuationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public SessionConclusionVL items;

    public SearchValuationFragment fragment;

    public static final int TYPE_CONCLUSION = 0;
    public static final int TYPE_SPECIALTY = 1;

    /**
     * Null until the first name row is inflated; from then on it holds that row's layout colors.
     */
    private ColorStateList defaultNameColors;

    /**
     * The cast means any GenericFragment other than a SearchValuationFragment throws
     * ClassCastException here.
     */
    public SearchFragmentValuationListAdapter(GenericFragment fragment) {
        this.fragment= (SearchValuationFragment) fragment;
    }

    @Override
    public int getItemCount() {
        // No items means no rows, so the other methods are not called with a null list.
        if (items==null) return 0;
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The type comes from each entry's runtime class, so the same list can mix conclusion and
        // specialty rows.
        if (items.get(position) instanceof ConclusionVO)
            return TYPE_CONCLUSION;
        else
            return TYPE_SPECIALTY;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Specialty holders fall through and keep whatever their layout shows.
        if (holder instanceof DictionaryEnfermedadesViewHolder) {

            DictionaryEnfermedadesViewHolder dictionaryHolder = (DictionaryEnfermedadesViewHolder) holder;

            final SessionConclusionVO currentitem = this.items.get(position);

            dictionaryHolder.tvname.setText(currentitem.getDescription());

            // Conclusions that have an extended description get the GR1 text color; others keep the layout's color.
            if (currentitem.isHasDescriptionExtended())
                dictionaryHolder.tvname.setTextColor(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(), R.color.GR1));
            else if (defaultNameColors != null)
                dictionaryHolder.tvname.setTextColor(defaultNameColors);

            // Añadir el listener para la fila
            dictionaryHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while there is no current activity.
                    if (MediktorApp.getInstance().getCurrentActivity() != null && currentitem != null) {
                        fragment.setConclusion(currentitem);
                    }
                }
            });

        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh = null;

        if (viewType==TYPE_CONCLUSION) {

            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dictionary_enfermedad_item, parent, false);
            vh = MediktorApp.getInstance().getNewInstance(DictionaryEnfermedadesViewHolder.class, v);
            // Colors are taken from a freshly inflated row before any binding changes them, so
            // they can restore rows that a recycled holder had turned GR1.
            if (defaultNameColors == null && vh instanceof DictionaryEnfermedadesViewHolder)
                defaultNameColors = ((DictionaryEnfermedadesViewHolder) vh).tvname.getTextColors();
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dictionary_search_specialty_item, parent, false);
            vh = MediktorApp.getInstance().getNewInstance(DictionarySpecialtiesViewHolder.class, v);
        }

        return vh;

    }

    /**
     * Swaps the reference without notifying; the caller triggers the refresh.
     */
    public void setItems(SessionConclusionVL items) {
        this.items = items;
    }

    /**
     * Clears the list object in place, so the caller's list is emptied too; with a null list this
     * throws a NullPointerException.
     */
    public void removeItems() { items.clear(); }

}
