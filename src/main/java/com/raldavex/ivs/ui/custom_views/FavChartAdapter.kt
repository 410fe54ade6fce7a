/*
 * Lists the user's favourite indicators as chart cards. When there are none, it lists suggested
 * indicators followed by one tutorial card. View type 0 is a chart card and type 1 is the
 * tutorial, which appears only in the last slot and only when favourites are empty. editMode is
 * fixed for the adapter's lifetime and changes how cards look: they are narrower and have smaller
 * text, the date and state are hidden, charts are shorter, and taps go to clickListener. In both
 * modes, the state label comes from the range matching the earliest-dated average of the first
 * record.
 */
package com.raldavex.ivs.ui.custom_views

import android.content.Context
import android.graphics.Color
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.raldavex.ivs.databinding.ItemCardIndicatorBinding
import com.raldavex.ivs.databinding.ItemTutorialIndicatorBinding
import com.raldavex.ivs.utils.ChartType
import com.raldavex.ivs.utils.Utils
import com.raldavex.ivs_core.data.network.mappers.toIndicatorChartView
import com.raldavex.ivs_core.domain.model.FavIndicator
import com.raldavex.ivs_core.domain.model.FavIndicators

/**
 * Every count, type and bind call checks again whether favorites is empty, so both lists are read
 * live from favIndicators.
 */
class FavChartAdapter(val editMode: Boolean, private val favIndicators: FavIndicators) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The default does nothing. It is only attached to views in edit mode.
     */
    var clickListener: (FavIndicator) -> Unit = { _ -> }

    /**
     * For example, with no favourites and 3 suggestions the count is 4: positions 0 to 2 are
     * suggestions and position 3 is the tutorial.
     */
    override fun getItemCount(): Int {
        return if (favIndicators.favorites.isNotEmpty())
            favIndicators.favorites.size
        else
            favIndicators.suggested.size + 1 //+1 for tutorial card
    }

    override fun getItemViewType(position: Int): Int {
        return if (favIndicators.favorites.isEmpty() && position == itemCount - 1) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Type 1, the tutorial card, has no data to bind, so it falls through with nothing to do.
        when (holder.itemViewType) {
            0 -> {
                val isFavorite = favIndicators.favorites.isNotEmpty()
                // The tutorial is always last, so every chart position below it maps straight to
                // an index in the chosen list.
                val indicators = if (isFavorite) favIndicators.favorites else favIndicators.suggested
                (holder as ChartViewHolder).bind(indicators[position])
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == 0) {
            val binding =
                ItemCardIndicatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            if (editMode) {
                val displayMetrics = DisplayMetrics()
                val windowManager =
                    binding.cardChart.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                // Edit-mode cards are 1/2.5 of the display width; for example, 1080 px gives 432
                // px.
                binding.cardChart.layoutParams.width = (displayMetrics.widthPixels / 2.5).toInt()
                binding.cardChart.requestLayout()
            }
            ChartViewHolder(binding)
        } else {

            val binding = ItemTutorialIndicatorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            if (editMode) {
                val displayMetrics = DisplayMetrics()
                val windowManager =
                    binding.cardTutorial.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                binding.cardTutorial.layoutParams.width = (displayMetrics.widthPixels / 2.5).toInt()
                binding.cardTutorial.requestLayout()
            }
            TutorialViewHolder(binding)
        }
    }

    inner class ChartViewHolder(private val binding: ItemCardIndicatorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * These are captured when the holder is created, before any bind, so they hold the
         * layout's defaults. They are used to reset a recycled card that has no range.
         */
        private val defaultStateText = binding.tvIndicatorState.text
        private val defaultStateColors = binding.tvIndicatorState.textColors

        fun bind(favIndicator: FavIndicator) {

            binding.indicator = favIndicator.toIndicatorChartView()

            // The chart height is the display height divided by this ratio. With 2400 px, edit
            // mode gives 300 px and normal mode gives 800 px.
            var displayHeightRatio = 8
            if (editMode) {
                // In edit mode, a tap on the card or on the favourite button passes this item to
                // clickListener. Outside edit mode, bind sets no listeners.
                binding.root.setOnClickListener { clickListener(favIndicator) }
                binding.favoriteButton.setOnClickListener { clickListener(favIndicator) }

                binding.tvIndicatorDate.visibility = View.GONE
                binding.tvIndicatorState.visibility = View.GONE

                binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                binding.valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)

                binding.guideline.setGuidelinePercent(0.85f)

                // The cast requires the chart to sit directly in a ConstraintLayout, or it throws
                // ClassCastException. The relative start and end margins are cleared along with
                // the absolute ones.
                val params = (binding.chart.layoutParams) as ConstraintLayout.LayoutParams
                params.setMargins(0, 0, 0, 0)
                params.marginEnd = 0
                params.marginStart = 0
                binding.chart.layoutParams = params

            } else {
                displayHeightRatio = 3
            }
            // The range lookup needs at least one record and one range; otherwise the state text
            // and colour are reset to the layout defaults.
            if (favIndicator.records.isNotEmpty() && favIndicator.ranges.isNotEmpty()) {
                // Sorting by date puts the earliest value first, and its average picks the range.
                val sortedValues = favIndicator.records.first().values.sortedBy { it.date }

                val range = Utils().findRangeForValue(
                    sortedValues.firstOrNull()?.average ?: 0F,
                    favIndicator.ranges
                )

                binding.tvIndicatorState.text = range.rangeDescription

                binding.tvIndicatorState.setTextColor(Color.parseColor(range.colourBar))
            } else {
                binding.tvIndicatorState.text = defaultStateText
                binding.tvIndicatorState.setTextColor(defaultStateColors)
            }
            // The upper-cased graphicType must exactly match a ChartType constant, or valueOf
            // throws IllegalArgumentException.
            binding.chart.showChart(
                ChartType.valueOf(favIndicator.graphicType.uppercase()),
                editMode,
                favIndicator.toIndicatorChartView(),
                false
            )
            val displayMetrics = DisplayMetrics()
            val windowManager =
                binding.chart.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            // This uses integer division by 8 in edit mode or by 3 otherwise.
            binding.chart.layoutParams.height = (displayMetrics.heightPixels / displayHeightRatio)
            binding.chart.requestLayout()

        }
    }

    /**
     * The tutorial card keeps no reference to its binding, because all its content comes from the
     * layout.
     */
    inner class TutorialViewHolder(binding: ItemTutorialIndicatorBinding) :
        RecyclerView.ViewHolder(binding.root)
}
