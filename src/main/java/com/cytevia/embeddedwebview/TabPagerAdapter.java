/*
 * Supplies the two pager pages, the form at 0 and the bridge at 1, and keeps one cached instance
 * of each. The constructor picks up fragments the manager has restored, getItem creates any still
 * missing, and instantiateItem replaces the cache with what the pager actually shows, so the
 * activity's references match the displayed pages.
 */
package com.cytevia.embeddedwebview;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cytevia.embeddedwebview.provided.CordovaBridgeFragment;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    public int pageCount;
    public NativeFragment nativeFragment;
    public CordovaBridgeFragment cordovaFragment;

    public TabPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
        // After a recreation the manager already holds the restored pages; cache those, not new ones.
        for (Fragment f : fm.getFragments()) {
            if (f instanceof NativeFragment) {
                nativeFragment = (NativeFragment) f;
            } else if (f instanceof CordovaBridgeFragment) {
                cordovaFragment = (CordovaBridgeFragment) f;
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Creates each page lazily once and returns the same instance afterwards; positions other
        // than 0 and 1 yield null.
        switch (position) {
            case 0:
                if (nativeFragment == null) {
                    nativeFragment = new NativeFragment();
                }
                return nativeFragment;

            case 1:
                if (cordovaFragment == null) {
                    cordovaFragment = new CordovaBridgeFragment();
                }
                return cordovaFragment;

            default:
                return null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class may return a fragment restored from saved state instead of calling
        // getItem; caching it keeps later getItem calls consistent with the displayed page.
        Object item = super.instantiateItem(container, position);
        if (position == 0) {
            nativeFragment = (NativeFragment) item;
        } else if (position == 1) {
            cordovaFragment = (CordovaBridgeFragment) item;
        }
        return item;
    }

    @Override
    public int getCount() {
        // Equals the tab count passed in by the activity.
        return pageCount;
    }
}
