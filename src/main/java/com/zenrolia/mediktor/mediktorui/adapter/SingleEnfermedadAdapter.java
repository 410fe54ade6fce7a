package com.zenrolia.mediktor.mediktorui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenrolia.mediktor.lib.model.vl.ConclusionVL;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.fragment.DictionaryEnfermedadesFragment;
import com.zenrolia.mediktor.mediktorui.fragment.DictionaryRankingFragment;
import com.zenrolia.mediktor.mediktorui.fragment.DictionarySpecialtiesFragment;

/**
 * Pager over the dictionary fragments. The number of pages follows the size of items, up to the
 * three dictionary fragments.
 */
public class SingleEnfermedadAdapter extends FragmentStatePagerAdapter {

    public ConclusionVL items;
    public LayoutInflater inflater;

    public SingleEnfermedadAdapter(FragmentManager fm) {
        super(fm);

    }


    @Override
    public int getCount() {
        // Zero pages until setItems has been given a non-null value.
        return (items != null) ? Math.min(items.size(), 3) : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0, 1 and 2 map to a fragment.
        Fragment fragment = null;
        if (position == 0) {
            fragment = new DictionaryEnfermedadesFragment();
        } else if (position == 1) {
            fragment = new DictionarySpecialtiesFragment();
        } else if (position == 2) {
            fragment = new DictionaryRankingFragment();
        }

        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // On notifyDataSetChanged the pager asks this for each live fragment. Refreshing it in
        // place and returning its fixed index keeps the existing fragment instead of destroying
        // and recreating it.
        if (object instanceof DictionaryEnfermedadesFragment) {
            ((DictionaryEnfermedadesFragment) object).updateData();
            return 0;
        } else if (object instanceof DictionarySpecialtiesFragment) {
            ((DictionarySpecialtiesFragment) object).updateData();
            return 1;
        } else if (object instanceof DictionaryRankingFragment) {
            ((DictionaryRankingFragment) object).updateData();
            return 2;
        }
        // Anything else gets the default answer, which leaves the page where it is.
        return super.getItemPosition(object);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }


    /**
     * Create the page for the given position.  The adapter is responsible
     * for adding the view to the container given here, although it only
     * must ensure this is done by the time it returns from
     * {@link #finishUpdate(ViewGroup)}.
     *
     * @param container The containing View in which the page will be shown.
     * @param position  The page position to be instantiated.
     * @return Returns an Object representing the new page.  This does not
     * need to be a View, but can be some other container of the page.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = MediktorApp.getInstance().getAppContext();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_single_enfermedad_gallery, container, false);

        // The page object comes from super, which creates or restores the fragment from getItem.
        return super.instantiateItem(container, position);
    }

    /**
     * Does not notify the pager. The caller must call notifyDataSetChanged for the page count to
     * change.
     */
    public void setItems(ConclusionVL items) {
        this.items = items;
    }

}
