// Stand-in for MPAndroidChart (com.github.mikephil.charting, 3.1-style API; no registry serves it):
// plain views that hold the data and settings they are given, with the members the app calls.
@file:Suppress("unused")
package com.github.mikephil.charting.charts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

abstract class Chart<T : ChartData<*>> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    var data: T? = null
        set(value) {
            field = value
            xAxis.mEntries = FloatArray(value?.xCount() ?: 0) { it.toFloat() }
        }
    val xAxis = XAxis()
    val xChartMax: Float get() = data?.dataSets?.flatMap { it.getEntries() }?.maxOfOrNull { it.x } ?: 0f
    val legend = Legend()
    val description = Description()
    var isHighlightPerTapEnabled = true
    var isHighlightPerDragEnabled = true
    var touchOn = true
    var listener: OnChartValueSelectedListener? = null

    /**
     * animateX and animateY do nothing here, while MPAndroidChart animates the chart over the
     * duration with the easing.
     */
    fun animateX(durationMillis: Int, easing: Easing.EasingFunction) {}
    fun animateY(durationMillis: Int, easing: Easing.EasingFunction) {}
    fun setTouchEnabled(enabled: Boolean) { touchOn = enabled }
    fun setOnChartValueSelectedListener(l: OnChartValueSelectedListener?) { listener = l }

    /** Selects the entry at [x] of the first data set, as a tap on it would. */
    fun highlightValue(x: Float) {
        val e = data?.entryForX(x)
        if (e == null) listener?.onNothingSelected() else listener?.onValueSelected(e, Highlight(x, e.y))
    }
}

abstract class BarLineChartBase<T : ChartData<*>> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Chart<T>(context, attrs) {
    val axisLeft = YAxis()
    val axisRight = YAxis()
    var scaleOn = true
    var zoomScaleX = 1f
    var viewX = 0f
    fun setScaleEnabled(enabled: Boolean) { scaleOn = enabled }
    /**
     * Only scaleX is kept, multiplied into zoomScaleX. scaleY and the point x, y are ignored,
     * while MPAndroidChart zooms about that point on both axes.
     */
    fun zoom(scaleX: Float, scaleY: Float, x: Float, y: Float) { zoomScaleX *= scaleX }
    fun moveViewToX(xValue: Float) { viewX = xValue }
}

class BarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BarLineChartBase<com.github.mikephil.charting.data.BarData>(context, attrs) {
    var isHighlightFullBarEnabled = false
}

class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BarLineChartBase<com.github.mikephil.charting.data.LineData>(context, attrs)

class PieChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Chart<com.github.mikephil.charting.data.PieData>(context, attrs) {
    var isDrawHoleEnabled = true
    var holeColorValue = 0
    var holeRadius = 50f
    var transparentCircleRadius = 55f
    var centerTextOn = true
    var isRotationEnabled = true
    fun setHoleColor(color: Int) { holeColorValue = color }
    fun setDrawCenterText(enabled: Boolean) { centerTextOn = enabled }
}
