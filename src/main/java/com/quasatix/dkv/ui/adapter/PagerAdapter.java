/*
 * Supplies fragment tabs: DiaryFragment at position 0 and HistoricalFragment at position 1, with
 * titles taken from string resources. The tab count equals the number of DataType constants, but
 * only positions 0 and 1 produce content. For any other position getItem returns null and
 * getPageTitle an empty string. restoreState has an empty body, so saved state is never passed to
 * FragmentStatePagerAdapter.
 */
package com.quasatix.dkv.ui.adapter;

import android.content.Context;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.quasatix.dkv.R;
import com.quasatix.dkv.general.DataType;
import com.quasatix.dkv.ui.fragment.DiaryFragment;
import com.quasatix.dkv.ui.fragment.HistoricalFragment;

public class PagerAdapter extends FragmentStatePagerAdapter {

    public Context context;
    public int mNumOfTabs;
    /**
     * Holds the last title computed; getPageTitle and getItem(1) overwrite it.
     */
    public String title;

    public PagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    private DataType getDataType(int position){
        // Maps a position to the DataType constant declared at that index.
        return DataType.values()[position];
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return new DiaryFragment();
            case 1:
                this.title = context.getString(R.string.historical);
                return new HistoricalFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return DataType.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0:
                // For example, position 0 yields the diary string and leaves it in title.
                this.title = context.getString(R.string.diary);
                return this.title;
            case 1:
                this.title = context.getString(R.string.historical);
                return this.title;
            default:
                return "";
        }
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader)
    { }
}
