/*
 * A compound LinearLayout that inflates a data-bound layout into itself and draws an Ivs model's
 * indicators as a donut pie chart with equal slices. The constructor inflates and attaches the
 * binding. showIvs then binds the model, configures the chart, builds one slice per indicator in
 * position order, and finally reveals the parent container.
 */
package com.raldavex.ivs.ui.custom_views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.raldavex.ivs.databinding.RouletteLayoutBinding
import com.raldavex.ivs.utils.Utils
import com.raldavex.ivs_core.domain.model.Ivs
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

import kotlinx.android.synthetic.main.roulette_layout.view.*

class RouletteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    var binding: RouletteLayoutBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = RouletteLayoutBinding.inflate(inflater, this, true)!!
    }

    fun showIvs(ivs: Ivs) {
        // A version of -1 is rewritten to 0 before binding, which changes the caller's Ivs object
        // itself.
        if (ivs.version == -1) {
            ivs.version = 0
        }
        binding.setIvs(ivs)

        ivsChart.description.isEnabled = false

        ivsChart.isDrawHoleEnabled = true
        ivsChart.setHoleColor(Color.TRANSPARENT)
        ivsChart.holeRadius = 55f
        ivsChart.transparentCircleRadius = 0f
        ivsChart.setDrawCenterText(false)

        ivsChart.isRotationEnabled = false
        ivsChart.legend.isEnabled = false

        val values = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()

        // Every slice gets value 1f, so four indicators give four equal quarters. Each title is
        // parsed as a color string, and Color.parseColor throws IllegalArgumentException on a
        // title it cannot parse. A null icon is decoded as an empty string, and each drawable is
        // tinted white.
        ivs.indicators.sortedBy { it.position }.forEach {
            colors.add(Color.parseColor(it.title))
            values.add(PieEntry(1f, Utils().createDrawableFromBase64(it.data.icon.orEmpty(), resources).apply { this.setTint(Color.WHITE) }))
        }

        val dataSet = PieDataSet(values, "")
        dataSet.colors = colors
        dataSet.setDrawValues(true)
        dataSet.setDrawIcons(false)
        dataSet.sliceSpace = 10f
        val data = PieData(dataSet)

        ivsChart.data = data
        ivsChart.invalidate()

        // The container is made visible only after the chart has its data.
        rouletteParent.visibility = View.VISIBLE
    }
}
