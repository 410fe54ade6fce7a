/*
 * A LinearLayout that inflates a title above a horizontal RecyclerView and sets that list up in
 * one of two modes. configureFavRecycler shows favourite or suggested indicators and forwards item
 * clicks to clickListener. configureChartRecycler hides the title, pages the charts one at a time
 * with a PagerSnapHelper, and writes the index of the snapped chart into the position LiveData
 * each time scrolling stops. Both methods can be called again on the same view: decorations are
 * added only while none exist, and the chart scroll listener is swapped rather than stacked.
 */
package com.raldavex.ivs.ui.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.raldavex.ivs.R
import com.raldavex.ivs.databinding.IndicatorsRecyclerLayoutBinding
import com.raldavex.ivs.utils.HorizontalMarginItemDecoration
import com.raldavex.ivs.utils.PagerIndicatorDecoration
import com.raldavex.ivs.viewmodel.DetailFavoriteViewModel
import com.raldavex.ivs_core.domain.model.FavIndicator
import com.raldavex.ivs_core.domain.model.FavIndicators
import com.raldavex.ivs_core.domain.model.IndicatorChartView

class IndicatorsRecycler @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * In this class it is set only by the chart scroll listener, and it holds no value until a
     * scroll settles on a view.
     */
    var position = MutableLiveData<Int>()

    /**
     * Holds the listener added by the last configureChartRecycler call so the next call can remove
     * it first.
     */
    private var chartScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * The default does nothing, so clicks in favourites mode are ignored until a caller assigns
     * this.
     */
    internal var clickListener: (FavIndicator) -> Unit = {}

    var binding: IndicatorsRecyclerLayoutBinding

    init {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot true adds the inflated root as a child of this LinearLayout.
        binding = IndicatorsRecyclerLayoutBinding.inflate(inflater, this, true)!!
        // HORIZONTAL is LinearLayout's inherited constant, which RecyclerView's horizontal
        // orientation shares.
        binding.rvIndicators.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    }

    fun configureFavRecycler(mFavIndicators: FavIndicators) {
        val decoration = HorizontalMarginItemDecoration(30, 30)
        // Any existing decoration, including the chart-mode ones, means no margin decoration is
        // added here.
        if (binding.rvIndicators.itemDecorationCount < 1)
            binding.rvIndicators.addItemDecoration(decoration)


        binding.tvTitle.text = context.getText(
            if (mFavIndicators.favorites.isNotEmpty())
                R.string.fav_indicators
            else
                R.string.suggested_indicators
        )
        val adapter = FavChartAdapter(true, mFavIndicators)

        binding.rvIndicators.adapter = adapter
        // The wrapper reads clickListener at click time, so reassigning clickListener after this
        // call still takes effect.
        adapter.clickListener = {
            clickListener(it)
        }
    }

    fun configureChartRecycler(
        indicators: List<IndicatorChartView>,
        scrollPosition: Int,
        model: DetailFavoriteViewModel
    ) {
        val decoration = HorizontalMarginItemDecoration(60, 30)
        binding.tvTitle.visibility = View.GONE
        binding.rvIndicators.adapter = ChartAdapter(indicators, model)
        val helper = PagerSnapHelper()
        // attachToRecyclerView throws if an OnFlingListener is already set, so the previous
        // helper's listener must be cleared before a second call attaches a new helper.
        binding.rvIndicators.onFlingListener = null
        helper.attachToRecyclerView(binding.rvIndicators)
        // Decorations are added only on the first chart setup, so the page indicator depends on
        // the size at that call: first 1 item and then 3 items gives no indicator.
        if (binding.rvIndicators.itemDecorationCount == 0) {
            binding.rvIndicators.addItemDecoration(decoration)
            if (indicators.size > 1)
                binding.rvIndicators.addItemDecoration(PagerIndicatorDecoration())
        }
        binding.rvIndicators.scrollToPosition(scrollPosition)


        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The snapped index is published once the snap settles, not during a drag.
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // PagerSnapHelper returns the view closest to the centre, or null when the
                    // list has no children.
                    val currentCenterView =
                        helper.findSnapView(binding.rvIndicators.layoutManager)

                    (if (currentCenterView != null)
                        binding.rvIndicators.layoutManager?.getPosition(currentCenterView)
                    else
                        null)?.let { position.value = it }

                }
            }

        }
        // The old listener still refers to its own, now detached, helper, so it is removed and
        // only the newest one publishes.
        chartScrollListener?.let { binding.rvIndicators.removeOnScrollListener(it) }
        chartScrollListener = listener
        binding.rvIndicators.addOnScrollListener(listener)
    }

}
