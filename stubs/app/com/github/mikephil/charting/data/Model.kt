// Stand-in for MPAndroidChart (com.github.mikephil.charting; no registry serves it): entries, data
// sets, axes and listeners holding what they are given.
@file:Suppress("unused")
package com.github.mikephil.charting.data

import android.graphics.drawable.Drawable
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

open class Entry(var x: Float, var y: Float)

class BarEntry(x: Float, y: Float) : Entry(x, y)

class PieEntry(value: Float, val icon: Drawable?) : Entry(0f, value)

open class ChartData<T : IDataSet<*>>(val dataSets: List<T>) {
    /**
     * xCount, absent from MPAndroidChart's ChartData, counts distinct x values over all data sets:
     * x 0, 1, 1, 2 gives 3.
     */
    fun xCount(): Int = dataSets.flatMap { it.getEntries() }.map { it.x }.distinct().size
    fun entryForX(x: Float): Entry? = dataSets.firstOrNull()?.getEntries()?.let { es ->
        if (this is PieData) es.getOrNull(x.toInt()) else es.firstOrNull { it.x == x }
    }
}

class BarData(dataSets: List<BarDataSet>) : ChartData<BarDataSet>(dataSets)
class LineData(dataSets: List<ILineDataSet>) : ChartData<ILineDataSet>(dataSets)
class PieData(dataSet: PieDataSet) : ChartData<PieDataSet>(listOf(dataSet))
