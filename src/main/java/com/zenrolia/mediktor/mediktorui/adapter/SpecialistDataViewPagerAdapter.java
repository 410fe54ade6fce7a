/*
 * Supplies three fixed pages for a specialist's details: basic data, products and valuations, in
 * that order. All three fragments are built once in the constructor around the same ExternUserVO
 * and kept in fields. getItem and getPageTitle use those instances and never create new ones.
 * Later user or product changes are pushed into the existing fragments through setExternUser and
 * setExternalProduct.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenrolia.mediktor.lib.model.vo.ExternUserProductVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.mediktorui.fragment.SpecialistDetailBasicDataFragment;
import com.zenrolia.mediktor.mediktorui.fragment.SpecialistDetailProductsFragment;
import com.zenrolia.mediktor.mediktorui.fragment.SpecialistDetailValuationsFragment;

public class SpecialistDataViewPagerAdapter extends FragmentPagerAdapter {

    public SpecialistDetailBasicDataFragment specialistDetailBasicDataFragment;
    public SpecialistDetailProductsFragment specialistDetailProductsFragment;
    public SpecialistDetailValuationsFragment specialistDetailValuationsFragment;

    public SpecialistDataViewPagerAdapter(FragmentManager fm, ExternUserVO externUserVO) {
        super(fm);
        this.specialistDetailBasicDataFragment = new SpecialistDetailBasicDataFragment(externUserVO);
        this.specialistDetailProductsFragment = new SpecialistDetailProductsFragment(externUserVO);
        this.specialistDetailValuationsFragment = new SpecialistDetailValuationsFragment(externUserVO);
    }

    /**
     * Same as the two-argument constructor, except that support is passed on to the products
     * fragment only.
     */
    public SpecialistDataViewPagerAdapter(FragmentManager fm, ExternUserVO externUserVO, boolean support) {
        super(fm);
        this.specialistDetailBasicDataFragment = new SpecialistDetailBasicDataFragment(externUserVO);
        this.specialistDetailProductsFragment = new SpecialistDetailProductsFragment(externUserVO, support);
        this.specialistDetailValuationsFragment = new SpecialistDetailValuationsFragment(externUserVO);
    }

    @Override
    public int getCount() {
        return 3;
    }

    /**
     * Any position other than 0 and 1 falls through to the valuations fragment.
     */
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return this.specialistDetailBasicDataFragment;
        } else if (position == 1) {
            return this.specialistDetailProductsFragment;
        }
        return this.specialistDetailValuationsFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return specialistDetailBasicDataFragment.getTitle();
        } else if (position == 1) {
            return specialistDetailProductsFragment.getTitle();
        }
        return specialistDetailValuationsFragment.getTitle();
    }

    public void setExternUser(ExternUserVO externUser) {
        specialistDetailBasicDataFragment.setExternUser(externUser);
        specialistDetailProductsFragment.setExternUser(externUser);
        specialistDetailValuationsFragment.setExternUser(externUser);
    }

    /**
     * Only the products page takes a product.
     */
    public void setExternalProduct(ExternUserProductVO product) {
        specialistDetailProductsFragment.setExternUserProduct(product);
    }
}
