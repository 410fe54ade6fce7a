/*
 * Provides onboarding pages for a ViewPager, one per OnboardingPagerEnum constant in declaration
 * order. Each page's title and layout come from that constant's resource ids. A page view is
 * inflated on demand, added to the container and returned as its own key. For that reason
 * isViewFromObject compares by identity and destroyItem removes the same object.
 */
package com.quasatix.dkv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quasatix.dkv.entity.OnboardingPagerEnum;

public class OnboardingPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public Context context;

    public OnboardingPagerAdapter(Context context){
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position indexes the enum's values array; position 1 is the second constant, and a
        // position outside the array throws.
        OnboardingPagerEnum mOnboardingPagerEnum = OnboardingPagerEnum.values()[position];
        return context.getString(mOnboardingPagerEnum.getTitleId());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        OnboardingPagerEnum mOnboardingPagerEnum = OnboardingPagerEnum.values()[position];
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        // The page is inflated without attaching and then added explicitly, because a PagerAdapter
        // must put the page into the container itself.
        ViewGroup layout = (ViewGroup) mLayoutInflater.inflate(mOnboardingPagerEnum.getLayoutId(), container, false);
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
    }

    @Override
    public int getCount() {
        return OnboardingPagerEnum.values().length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
