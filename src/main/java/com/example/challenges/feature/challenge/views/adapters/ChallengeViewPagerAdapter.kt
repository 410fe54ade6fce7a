/*
 * Feeds a ViewPager with fragment pages and tab titles from two lists that callers assign
 * separately. Because of the behavior flag passed to the base class, only the current page's
 * fragment is resumed.
 */
package com.example.challenges.feature.challenge.views.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import kotlin.properties.Delegates

class ChallengeViewPagerAdapter(supportFragmentManger: FragmentManager): FragmentStatePagerAdapter(supportFragmentManger, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Each assignment, whether through setFragments or directly, calls notifyDataSetChanged, so
     * setting both lists causes two refreshes.
     */
    var fragmentList: List<Fragment> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }
    var titleTabList: List<String> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    fun setFragments(fragmentList: List<Fragment>) {
        this.fragmentList = fragmentList
    }

    fun setTitleTabs(titleTabList: List<String>) {
        this.titleTabList = titleTabList
    }

    override fun getCount(): Int  = fragmentList.size

    override fun getItem(position: Int): Fragment = fragmentList[position]

    /**
     * Positions run up to fragmentList.size, so titleTabList needs at least as many entries or
     * this index throws.
     */
    override fun getPageTitle(position: Int): CharSequence  = titleTabList[position]
}
