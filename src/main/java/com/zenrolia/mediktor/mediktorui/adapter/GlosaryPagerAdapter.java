/*
 * Supplies a ViewPager with the dictionary pages: getCount reports two pages, getItem creates a
 * new fragment for a position, and getPageTitle turns a fixed key per position into a tab title
 * through Utils.getText. instantiateItem calls init on the fragment for its position every time
 * the pager asks for that page. getItemPosition maps each fragment type back to its fixed index,
 * so a data-set change leaves the pages in place.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.fragment.DictionaryEnfermedadesFragment;
import com.zenrolia.mediktor.mediktorui.fragment.DictionaryRankingFragment;
import com.zenrolia.mediktor.mediktorui.fragment.DictionarySpecialtiesFragment;

public class GlosaryPagerAdapter extends FragmentStatePagerAdapter {

    public GlosaryPagerAdapter(FragmentManager manager){
        super(manager);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 2 get null.
        Fragment fragment = null;

        if(position == 0)
            fragment = new DictionaryEnfermedadesFragment();
        else if(position == 1)
            fragment = new DictionarySpecialtiesFragment();
        else if(position == 2)
            fragment = new DictionaryRankingFragment();

        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning the fragment's fixed index instead of POSITION_NONE tells the pager the page
        // has not moved, so notifyDataSetChanged keeps it rather than destroying and recreating
        // it. Any other object gets the default handling.
        if (object instanceof DictionaryEnfermedadesFragment)
        {
            DictionaryEnfermedadesFragment fragment = (DictionaryEnfermedadesFragment) object;
            return 0;
        }
        else if (object instanceof DictionarySpecialtiesFragment)
        {
            DictionarySpecialtiesFragment fragment = (DictionarySpecialtiesFragment) object;
            return 1;
        }
        else if (object instanceof DictionaryRankingFragment)
        {
            DictionaryRankingFragment fragment = (DictionaryRankingFragment) object;
            return 2;
        }
        return super.getItemPosition(object);
    }

    public void set(){}

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title = null;
        String key = null;
        // Maps the position to a text key. For example, position 1 gives "specialties", whose
        // translated text becomes the tab title. An unknown position leaves the title null.
        if(position == 0)
            key = "enfermedades";
        else if(position == 1)
            key = "specialties";
        else if(position == 2)
            key = "ranking";

        if(key != null)
            title = Utils.getText(key);

        return title;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The cast below must match the fragment class that getItem creates for the same position,
        // or a ClassCastException follows.
        Object frg = super.instantiateItem(container, position);
        if(position == 0){
            DictionaryEnfermedadesFragment Fragment = (DictionaryEnfermedadesFragment)frg;
            Fragment.init();
        }
        else if(position == 1) {
            DictionarySpecialtiesFragment Fragment = (DictionarySpecialtiesFragment)frg;
            Fragment.init();
        }
        else if(position == 2) {
            DictionaryRankingFragment Fragment = (DictionaryRankingFragment)frg;
            Fragment.init();
        }

        return super.instantiateItem(container, position);
    }

    @Override
    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
    }
}
