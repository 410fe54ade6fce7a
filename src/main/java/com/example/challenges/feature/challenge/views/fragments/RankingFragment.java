/*
 * Fragment that gives BaseFragment the ranking layout and empties its items map when its view is
 * destroyed.
 */
package com.example.challenges.feature.challenge.views.fragments;

import com.example.challenges.R;
import com.example.challenges.core.plataform.BaseFragment;

import java.util.HashMap;

public final class RankingFragment extends BaseFragment {

    @Override
    public int layoutId() {
        return R.layout.fragment_ranking;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * Skips the clear when items is still null.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap items = this.items;
        if (items != null)
            items.clear();
    }

    public HashMap items;

}
