/*
 * Horizontal pager of help cards with a tab indicator. Inflating in init supplies the viewPager
 * and tabLayout that initCarrousel then sets up: a HelpAdapter over the list, linked tabs, and
 * tabs hidden when there are zero or one cards.
 */
package com.raldavex.ivs.ui.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.raldavex.ivs.R
import com.raldavex.ivs.utils.Utils
import com.raldavex.ivs_core.domain.model.HelpData
import com.raldavex.ivs_core.extension.invisible
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.android.synthetic.main.carrousel_layout.*

class HelpCarrouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    init {
        LayoutInflater.from(context).inflate(R.layout.carrousel_layout, this, true)
    }

    fun initCarrousel(
        helpDataList: ArrayList<HelpData>
    ) {

        val vpAdapter = HelpAdapter(helpDataList)

        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager.offscreenPageLimit = 1
        Utils().configureViewPager(viewPager)
        viewPager.adapter = vpAdapter

        // The empty lambda gives each tab no text or icon, so the tabs only mark the pages.
        TabLayoutMediator(tabLayout, viewPager) { _, _ ->
        }.attach()
        if (helpDataList.size <= 1) {
            tabLayout.invisible()
        }
    }
}
