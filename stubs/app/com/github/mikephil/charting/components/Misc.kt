// Stand-in for MPAndroidChart (com.github.mikephil.charting; no registry serves it): components,
// formatter, highlight, listener and easing types the app uses.
@file:Suppress("unused")
package com.github.mikephil.charting.components

import com.github.mikephil.charting.formatter.ValueFormatter

open class ComponentBase {
    var isEnabled = true
}

open class AxisBase : ComponentBase() {
    @JvmField var mEntries = FloatArray(0)
    var labelsOn = true
    var gridLinesOn = true
    var granularity = 1f
    var valueFormatter: ValueFormatter? = null
    fun setDrawLabels(enabled: Boolean) { labelsOn = enabled }
    fun setDrawGridLines(enabled: Boolean) { gridLinesOn = enabled }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }
    var position = XAxisPosition.TOP
}

class YAxis : AxisBase()
class Legend : ComponentBase()
class Description : ComponentBase()
