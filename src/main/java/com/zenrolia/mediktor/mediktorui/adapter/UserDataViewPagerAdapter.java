/*
 * Builds a two- or three-page tab pager for one user's details: page 0 shows profile data, page 1
 * shows history, and page 2 shows products only when the user is a partner and is also the
 * signed-in user. The constructor creates and keeps each page fragment, getItem hands back those
 * kept instances, and getCount repeats the partner test so the pager is never told a page exists
 * that was not built. setExternUser can switch users later, creating the products page when needed
 * and notifying the pager, while the refresh methods pass new data into the kept fragments.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenrolia.mediktor.lib.model.vl.HistoryVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserProductVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.fragment.HistoryFragment;
import com.zenrolia.mediktor.mediktorui.fragment.SpecialistDetailBasicDataFragment;
import com.zenrolia.mediktor.mediktorui.fragment.SpecialistDetailProductsFragment;
import com.zenrolia.mediktor.mediktorui.fragment.SpecialistDetailValuationsFragment;

public class UserDataViewPagerAdapter extends FragmentPagerAdapter {

    public ExternUserVO externUser;
    public UserDetailProfileDataFragment userDetailProfileDataFragment;
    public HistoryFragment userDetailHistoryDataFragment;
    public SpecialistDetailProductsFragment specialistDetailProductsFragment;
    public SpecialistDetailBasicDataFragment specialistDetailBasicDataFragment;
    public SpecialistDetailValuationsFragment specialistDetailValuationsFragment;

    public UserDataViewPagerAdapter(FragmentManager fm, ExternUserVO externUser) {
        super(fm);
        this.externUser = externUser;

        userDetailProfileDataFragment = MediktorApp.getInstance().getNewInstance(UserDetailProfileDataFragment.class);
        userDetailProfileDataFragment.setExternUser(this.externUser);
        userDetailProfileDataFragment.checkObligatoryStatementResponses();

        userDetailHistoryDataFragment = new HistoryFragment();
        if (this.externUser != null) {
            userDetailHistoryDataFragment.setExternUserId(this.externUser.getExternUserId());
        }

        // This is the same partner and own-profile test that getCount and setExternUser use;
        // keeping all three in step means page 2 is non-null whenever it is counted.
        if (this.externUser.isPartner() && this.externUser.getExternUserId().equals(MediktorApp.getInstance().getExternUserId())) {
            specialistDetailProductsFragment = new SpecialistDetailProductsFragment(this.externUser, true);
        }
    }

    @Override
    public int getCount() {
        if (this.externUser.isPartner() && this.externUser.getExternUserId().equals(MediktorApp.getInstance().getExternUserId())) {
            // Example: a partner viewing their own profile gets 3 pages, while any other viewer or
            // a non-partner gets 2, so position 2 is then never requested.
            return 3;
        } else {
            return 2;
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return userDetailProfileDataFragment;
        } else if (position == 1) {
            return userDetailHistoryDataFragment;
        } else if (position == 2) {
            return specialistDetailProductsFragment;
        } else {
            return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return userDetailProfileDataFragment.getTitle();
        } else if (position == 1) {
            return userDetailHistoryDataFragment.getTitle();
        } else if (position == 2) {
            return specialistDetailProductsFragment.getTitle();
        } else {
            // Positions past the last page get an empty title rather than null.
            return "";
        }
    }

    public void refreshProfile(ExternUserVO externUser) {
        if (userDetailProfileDataFragment != null) {
            // The fragment's id comes from the adapter's stored user, while refreshData then shows
            // and stores the given user when it is non-null; the category summaries are updated
            // afterwards.
            userDetailProfileDataFragment.setExternUser(this.externUser);
            userDetailProfileDataFragment.refreshData(externUser);
            userDetailProfileDataFragment.checkObligatoryStatementResponses();
        }
    }

    public void refreshHistory(HistoryVL historyVL) {
        if (userDetailHistoryDataFragment != null) {
            // The list is handed to the history fragment through addItems.
            userDetailHistoryDataFragment.addItems(historyVL);
        }
    }

    public void refreshProduct(ExternUserProductVO externUserProductVO) {
        if (specialistDetailProductsFragment != null) {
            specialistDetailProductsFragment.setExternUser(this.externUser);
        }
    }

    /**
     * The products fragment is created or updated only under the same test used in the
     * constructor. The user must be non-null here.
     */
    public void setExternUser(ExternUserVO externUser) {
        this.externUser = externUser;
        userDetailProfileDataFragment.setExternUser(this.externUser);
        userDetailHistoryDataFragment.setExternUserId(this.externUser.getExternUserId());
        userDetailProfileDataFragment.checkObligatoryStatementResponses();
        if (this.externUser.isPartner() && this.externUser.getExternUserId().equals(MediktorApp.getInstance().getExternUserId())) {
            if (specialistDetailProductsFragment == null) {
                specialistDetailProductsFragment = new SpecialistDetailProductsFragment(this.externUser, true);
                // The products page did not exist before, so the pager is told to re-read getCount
                // and pick up page 2.
                notifyDataSetChanged();
            } else {
                specialistDetailProductsFragment.setExternUser(this.externUser);
            }
        }
    }
}
