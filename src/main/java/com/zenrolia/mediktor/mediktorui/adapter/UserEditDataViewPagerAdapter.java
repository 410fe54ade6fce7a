/*
 * Supplies the pages of a user-data pager: profile editing at position 0, history at position 1,
 * and a products page at position 2 only when the user is a partner whose id equals the app's
 * current extern user id. The constructor creates each fragment once. getItem and getPageTitle
 * hand back those same instances. The refresh methods and setExternUser push new data into them
 * instead of rebuilding the pager. The externUser field is shared by all of these and is replaced
 * by setExternUser.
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
import com.zenrolia.mediktor.mediktorui.fragment.ProfileEditFragment;
import com.zenrolia.mediktor.mediktorui.fragment.SpecialistDetailBasicDataFragment;
import com.zenrolia.mediktor.mediktorui.fragment.SpecialistDetailProductsFragment;
import com.zenrolia.mediktor.mediktorui.fragment.SpecialistDetailValuationsFragment;

public class UserEditDataViewPagerAdapter extends FragmentPagerAdapter {
    public ProfileEditFragment userDetailProfileDataFragment;
    public SpecialistDetailBasicDataFragment specialistDetailBasicDataFragment;
    public HistoryFragment userDetailHistoryDataFragment;
    public SpecialistDetailProductsFragment specialistDetailProductsFragment;
    public SpecialistDetailValuationsFragment specialistDetailValuationsFragment;

    /**
     * May be null when the adapter is built; the constructor checks for that before reading it.
     */
    public ExternUserVO externUser;

    public UserEditDataViewPagerAdapter(FragmentManager fm, ExternUserVO externUser) {
        super(fm);
        this.externUser = externUser;
        userDetailProfileDataFragment = new ProfileEditFragment();
        userDetailHistoryDataFragment = new HistoryFragment();
        // With a null user the history fragment is left without an id.
        if (this.externUser != null) {
            userDetailHistoryDataFragment.setExternUserId(this.externUser.getExternUserId());
        }
        // The products fragment is created only here, so it stays null for non-partners or for
        // another user's data, and getCount then reports two pages.
        if(this.externUser != null && this.externUser.isPartner() && this.externUser.getExternUserId().equals(MediktorApp.getInstance().getExternUserId())) {
            specialistDetailProductsFragment = new SpecialistDetailProductsFragment(externUser, true);
        }
    }

    @Override
    public int getCount() {
        // Three pages when the products fragment exists and the partner test holds, otherwise two,
        // so position 2 is requested only when this returns 3.
        return (specialistDetailProductsFragment != null && externUser.isPartner() && this.externUser.getExternUserId().equals(MediktorApp.getInstance().getExternUserId())) ? 3 : 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 2 returns the products fragment, which is non-null whenever getCount allows
        // that position; any other position gives null.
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
        // Titles come from the fragments themselves, so they follow whatever each fragment
        // reports.
        if (position == 0) {
            return userDetailProfileDataFragment.getTitle();
        } else if (position == 1) {
            return userDetailHistoryDataFragment.getTitle();
        } else if (position == 2) {
            return specialistDetailProductsFragment.getTitle();
        } else {
            return "";
        }
    }

    /**
     * Forwards to the history fragment created in the constructor, which is never null after
     * construction.
     */
    public void refreshHistory(HistoryVL items) {
        if (userDetailHistoryDataFragment != null) {
            userDetailHistoryDataFragment.addItems(items);
        }
    }

    public void refreshProduct(ExternUserProductVO items) {
        if (specialistDetailProductsFragment != null) {
            specialistDetailProductsFragment.setExternUser(externUser);
        }
    }

    public void refreshProfile(ExternUserVO item) {
        if (userDetailProfileDataFragment != null) {
            userDetailProfileDataFragment.checkObligatoryStatementResponses();
        }
    }

    /**
     * Unlike the constructor, this reads item without a null check, so callers must pass a user.
     */
    public void setExternUser(ExternUserVO item) {
        this.externUser = item;
        userDetailHistoryDataFragment.setExternUserId(this.externUser.getExternUserId());
        userDetailProfileDataFragment.checkObligatoryStatementResponses();
        // This only updates an existing products fragment and never creates one, so a user who
        // first becomes a matching partner here still gets a two-page pager.
        if(specialistDetailProductsFragment != null && this.externUser.isPartner() && this.externUser.getExternUserId().equals(MediktorApp.getInstance().getExternUserId())) {
            specialistDetailProductsFragment.setExternUser(this.externUser);
        }
    }
}
