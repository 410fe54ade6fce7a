/*
 * Shows one card per indicator in a RecyclerView and sends favourite toggles to the view model.
 * onCreateViewHolder inflates the card layout and fixes its guideline. bind then fills the data
 * binding and chooses the state text and colour from the indicator's ranges. It also shows the
 * chart at a third of the screen height and wires the favourite button to a delete or a create
 * call. The adapter reads the list by position, so the item count is simply the list size.
 */
package com.raldavex.ivs.ui.custom_views

import android.content.Context
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.raldavex.ivs.databinding.ItemCardIndicatorBinding
import com.raldavex.ivs.utils.ChartType
import com.raldavex.ivs.utils.Utils
import com.raldavex.ivs.viewmodel.DetailFavoriteViewModel
import com.raldavex.ivs_core.data.network.model.ApiIndicatorRequest
import com.raldavex.ivs_core.domain.model.IndicatorChartView
import com.raldavex.ivs_core.domain.model.IndicatorRange
import com.raldavex.ivs_core.domain.usecase.DeleteFavIndicator
import com.raldavex.ivs_core.domain.usecase.PostFavIndicator

/**
 * RecyclerView expects the item count not to change unless it is notified, because
 * onBindViewHolder indexes indicators by position and getItemCount returns its size.
 */
class ChartAdapter(val indicators: List<IndicatorChartView>, val model: DetailFavoriteViewModel) : RecyclerView.Adapter<ChartAdapter.ChartViewHolder>() {

    override fun onBindViewHolder(holder: ChartViewHolder, position: Int) {
        holder.bind(indicators[position], model)
    }

    override fun getItemCount() = indicators.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChartViewHolder {
        val binding =
            ItemCardIndicatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The guideline is set once when the holder is created and is never changed in bind, so
        // every card this adapter makes keeps the 0.9 split.
        binding.guideline.setGuidelinePercent(0.9f)
        binding.guideline.requestLayout()
        return ChartViewHolder(binding)
    }


    inner class ChartViewHolder(private val binding: ItemCardIndicatorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(indicator: IndicatorChartView, model: DetailFavoriteViewModel) {
            binding.indicator = indicator
            // Sorting by date puts the earliest value first; the result is null when records is
            // null or empty, or when the first record has no values.
            val sortedValues = indicator.records?.firstOrNull()?.values?.sortedBy { it.date }

            if (!indicator.records.isNullOrEmpty()) {
                // The state text is written only when ranges exist. With records but no ranges,
                // only the colour is set to black. With no records, the state text and colour are
                // left as they were.
                if (indicator.ranges != null) {

                    val range: IndicatorRange

                    // With no state, the range is found from the average of the earliest-dated value
                    // of the first record (0 if absent). Otherwise it is found from the indicator's
                    // level.
                    if (indicator.state.isEmpty()) {
                        range = Utils().findRangeForValue(
                            sortedValues?.firstOrNull()?.average
                                ?: 0F, indicator.ranges ?: ArrayList()
                        )
                    } else {
                        range =
                            Utils().findRangeByLevel(indicator.level, indicator.ranges ?: ArrayList()
                            )
                    }

                    binding.tvIndicatorState.text = range.rangeDescription
                    // Color.parseColor throws IllegalArgumentException when colourBar is not a
                    // colour string it recognises.
                    binding.tvIndicatorState.setTextColor(Color.parseColor(range.colourBar))
                } else {
                    binding.tvIndicatorState.setTextColor(Color.BLACK)
                }
            }

            // A visible value of "-1" hides the chart, but the chart is still filled and sized
            // below.
            binding.chart.visibility =
                if (indicator.visible == "-1") View.GONE else View.VISIBLE
            // The upper-cased graphicType must exactly match a ChartType constant, or valueOf
            // throws IllegalArgumentException.
            binding.chart.showChart(
                ChartType.valueOf(indicator.graphicType.uppercase()),
                false,
                indicator,
                false
            )
            val displayMetrics = DisplayMetrics()
            val windowManager =
                binding.chart.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            // Integer division gives a third of the display height; for example, 2400 px gives 800
            // px.
            binding.chart.layoutParams.height = (displayMetrics.heightPixels / 3)
            binding.chart.requestLayout()

            // isSelected is read when the click happens, from the indicator bound at that time. A
            // selected indicator is deleted and any other is created, and both calls carry the
            // authorization header.
            binding.favoriteButton.setOnClickListener {
                if (indicator.isSelected)
                    model.delFavIndicator(
                        DeleteFavIndicator.Params(
                            Utils().getAuthorizationHeader(),
                            indicator.indicatorCode
                        )
                    )
                else
                    model.createFavIndicator(
                        PostFavIndicator.Params(
                            Utils().getAuthorizationHeader(),
                            ApiIndicatorRequest(indicator.indicatorCode)
                        )
                    )
            }
        }
    }
}
