/*
 * Horizontal pager with one page per IndicatorsDimension, built on the carrousel_layout that init
 * inflates before viewPager and tabLayout are read. initCarrousel sets up the pager, attaches an
 * IndicatorsVpAdapter that carries the item listener, hands it the dimensions, links one tab to
 * each page, and hides the tabs when there are zero or one dimensions.
 */
package com.raldavex.ivs.ui.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.raldavex.ivs.R
import com.raldavex.ivs.utils.Utils
import com.raldavex.ivs_core.domain.model.IndicatorsDimension
import com.raldavex.ivs_core.extension.invisible
import com.raldavex.ivs_core.extension.listeners.IndicatorItemListener
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.android.synthetic.main.carrousel_layout.*

class IndicatorsCarrouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    init {
        LayoutInflater.from(context).inflate(R.layout.carrousel_layout, this, true)
    }

    fun initCarrousel(dimensions: List<IndicatorsDimension>, indicatorItemListener: IndicatorItemListener) {

        val vpAdapter = IndicatorsVpAdapter(indicatorItemListener)

        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Keeps every page built; an empty list still gets 1, the least limit ViewPager2
        // accepts.
        viewPager.offscreenPageLimit = dimensions.size.coerceAtLeast(1)
        Utils().configureViewPager(viewPager)
        viewPager.adapter = vpAdapter
        vpAdapter.submitList(dimensions)

        TabLayoutMediator(tabLayout, viewPager) { _, _ ->
        }.attach()
        // For example, one dimension gives one page whose single tab is hidden, while two or more
        // dimensions keep the tabs visible.
        if (dimensions.size<=1){
            tabLayout.invisible()
        }
    }
}
