/*
 * Builds MPAndroidChart bar or line charts from an IndicatorChartView and places one inside the
 * chartContainer frame inflated from chart_layout. showChart stores the indicator and the landView
 * flag, then createBarChart or createLineChart turns each record's values into entries through the
 * valuesTo* converters. The converters sort values by date, put values of the same calendar day on
 * one x slot and record each slot's date in the shared dateMap. DayAxisValueFormatter reads that
 * dateMap to label x positions, so labels follow whichever record was converted last. Colours come
 * from the indicator's ranges when it has any, otherwise from fixed app colours.
 */
package com.raldavex.ivs.ui.custom_views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.raldavex.ivs.R
import com.raldavex.ivs.utils.ChartType
import com.raldavex.ivs.utils.Utils
import com.raldavex.ivs_core.domain.model.IndicatorChartView
import com.raldavex.ivs_core.domain.model.Value
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * indicator and landView are set only by showChart and are read by the chart builders and
 * converters, so showChart must run before createBarChart or createLineChart, as the lateinit
 * indicator throws otherwise.
 */
class ChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    lateinit var indicator: IndicatorChartView
    /**
     * When true, all values are kept, pinch scaling is enabled and the chart opens zoomed 2x
     * horizontally at its right end; when false, each record shows only its latest seven values.
     */
    var landView: Boolean=false
    /**
     * Maps an x position to the epoch millis and the day of month (Date.date) of the day drawn
     * there; the converters fill it, and isLastDay and DayAxisValueFormatter read it.
     */
    val dateMap=HashMap<Float, Pair<Long,Int>>()
    init {
        // With attachToRoot true, the layout's views, including chartContainer, become children of
        // this LinearLayout, which findViewById in showChart relies on.
        LayoutInflater.from(context).inflate(R.layout.chart_layout, this, true)
    }

    /**
     * Builds a BarChart that fills its parent, with one or two data sets per record; zoom turns it
     * into a static preview with no value labels, axes or touch.
     */
    fun createBarChart(zoom: Boolean): View {
        val chart = BarChart(context)
        chart.layoutParams= LayoutParams(MATCH_PARENT, MATCH_PARENT)
        val xAxisFormatter = DayAxisValueFormatter()
        chart.run {
            animateY(3000, Easing.EaseInCirc)
            animateX(3000, Easing.EaseInCirc)
            axisLeft.setDrawLabels(false)
            axisRight.setDrawLabels(false)
            axisRight.isEnabled = false
            xAxis.setDrawLabels(false)
            xAxis.setDrawGridLines(true)
            xAxis.granularity = 1f
            xAxis.valueFormatter = xAxisFormatter
            xAxis.run {
                position = XAxis.XAxisPosition.BOTTOM
            }
            legend.isEnabled = false
            isHighlightFullBarEnabled=false
            isHighlightPerDragEnabled=false
            isHighlightPerTapEnabled=false
            setScaleEnabled(landView)
            description.isEnabled=false
            val valuesMap=HashMap<String, ArrayList<BarEntry>>()
            // The horassueno code yields two data sets per record, keyed by the record id plus 0
            // and plus 1, from the Ligero and Profundo converters. A null id becomes an empty
            // string, so records with null ids share keys and the later one replaces the earlier.
            if (indicator.indicatorCode=="horassueno"){
                indicator.records?.forEach {
                    // Each bar converter clears dateMap first, so after this loop dateMap
                    // describes only the last record converted.
                    valuesMap[(it.id?:"")+"0"]=valuesToBarEntriesSleepLigero(it.values as ArrayList<Value>)
                    valuesMap[(it.id?:"")+"1"]=valuesToBarEntriesSleepProfundo(it.values)
                }
            }else{
                indicator.records?.forEach {
                    valuesMap[it.id?:""]=valuesToBarEntries(it.values as ArrayList<Value>)
                }
            }

            val dataSets: ArrayList<BarDataSet> = ArrayList()
            // The position of each map entry decides styling: for horassueno, index 0 takes
            // primary_color and every other index second_color, and outside zoom only index 0
            // draws value labels.
            val datasetId = valuesMap.entries.mapIndexed { dataSetIndex, v ->
                if (v.value.size > 1) v.value.sortBy { it.x }
                val barDataSet = BarDataSet(v.value, "")
                val colors: ArrayList<Int> = ArrayList()
                if (indicator.ranges!=null && indicator.ranges!!.isNotEmpty()){
                    v.value.forEach {
                        // Each bar gets the colourBar of the range that findRangeForValue picks
                        // for its y value, parsed with Color.parseColor, so colours line up one to
                        // one with the sorted entries.
                        val color=Utils().findRangeForValue(it.y, indicator.ranges?:ArrayList()).colourBar
                        colors.add(Color.parseColor(color))
                    }
                }else{
                    if (indicator.indicatorCode=="horassueno"){
                     v.value.forEach { _ ->
                         if (dataSetIndex==0)  colors.add(ContextCompat.getColor(context, R.color.primary_color))
                         else colors.add(ContextCompat.getColor(context, R.color.second_color))
                    }
                    }else{
                    v.value.forEach {
                        colors.add(ContextCompat.getColor(context, R.color.light_text_color))
                    }
                }
            }
                barDataSet.colors = colors
                if(zoom || dataSetIndex!=0) barDataSet.setDrawValues(false)
                dataSets.add(barDataSet)
                dataSetIndex
            }
            data = BarData(dataSets)
            // The preview form turns off the left axis, the x axis, the legend and all touch
            // handling.
            if (zoom){
                axisLeft.isEnabled = false
                xAxis.isEnabled = false
                legend.isEnabled = false
                setTouchEnabled(false)
            }

            invalidate()
            // zoom(2f, 1f, 1f, 1f) doubles the horizontal scale while keeping the vertical one,
            // and moveViewToX(xChartMax) scrolls so the latest x position is in view.
            if (landView){
                zoom(2f, 1f, 1f, 1f)
                moveViewToX(xChartMax)
            }
        }
        return chart
    }

    /**
     * Same axis, animation and zoom setup as createBarChart, but builds one line data set per
     * record, with no horassueno split.
     */
    fun createLineChart(zoom: Boolean): View {
         val chart = LineChart(context)
        chart.layoutParams= LayoutParams(MATCH_PARENT, MATCH_PARENT)
        val xAxisFormatter = DayAxisValueFormatter()
        chart.run {
            animateY(3000, Easing.EaseInCirc)
            animateX(3000, Easing.EaseInCirc)
            axisLeft.setDrawLabels(false)
            axisRight.setDrawLabels(false)
            axisRight.isEnabled = false
            xAxis.setDrawLabels(false)
            xAxis.setDrawGridLines(true)
            xAxis.granularity = 1f
            xAxis.valueFormatter = xAxisFormatter
            xAxis.run {
                position = XAxis.XAxisPosition.BOTTOM
            }
            legend.isEnabled = false
            isHighlightPerTapEnabled=false
            isHighlightPerDragEnabled=false
            setScaleEnabled(landView)
            description.isEnabled=false
            val valuesMap=HashMap<String, ArrayList<Entry>>()
            indicator.records?.forEach {
                // valuesToEntries does not clear dateMap itself, so it is cleared here before each
                // record is converted.
                dateMap.clear()
                valuesMap[it.id?:""]=valuesToEntries(it.values as ArrayList<Value>)
            }
            val dataSets: ArrayList<ILineDataSet> = ArrayList()
            val datasetId = valuesMap.entries.mapIndexed { dataSetIndex, v ->
                if (v.value.size > 1) v.value.sortBy { it.x }
                // shift each point slightly so points sharing an x stay distinct
                v.value.forEachIndexed { i, _ ->
                    v.value[i].x = v.value[i].x + i/1000.toFloat()
                }
                val lineDataSet = LineDataSet(v.value, "")
                val colors: ArrayList<Int> = ArrayList()
                if (indicator.ranges!=null && indicator.ranges!!.isNotEmpty()){
                    v.value.forEach {
                        val color=Utils().findRangeForValue(it.y, indicator.ranges?:ArrayList()).colourBar
                        colors.add(Color.parseColor(color))
                    }
                }else{
                    v.value.forEach {
                        colors.add(ContextCompat.getColor(context, R.color.light_text_color))
                    }
                }
                // Line segment colours drop the first point colour while circleColors keep every
                // point colour: points coloured A, B, C give segments B and C and circles A, B, C.
                // A single colour is used as is.
                val c = if (colors.size > 1) colors.filterIndexed { index, _ -> index != 0 } as java.util.ArrayList<Int> else colors
                lineDataSet.setColors(c)
                lineDataSet.circleColors=colors
                if(zoom) lineDataSet.setDrawValues(false)
                dataSets.add(lineDataSet)
                // Every data set after the first is drawn dashed, with dash length 1, gap 3 and
                // phase 1.
                if(dataSetIndex>0) lineDataSet.enableDashedLine(1f, 3f, 1f)
                dataSetIndex
            }
            data = LineData(dataSets)
            if (zoom){
                axisLeft.isEnabled = false
                xAxis.isEnabled = false
                legend.isEnabled = false
                setTouchEnabled(false)
            }

            invalidate()
            if (landView){
                zoom(2f, 1f, 1f, 1f)
                moveViewToX(xChartMax)
            }
        }
        return chart
   }

    /**
     * Sets the state the builders read, then puts exactly one new chart into chartContainer.
     */
    fun showChart(type: ChartType, chartZoom: Boolean, indicator: IndicatorChartView,landView:Boolean) {
        this.indicator=indicator
        this.landView=landView
        val chartView=findViewById<FrameLayout>(R.id.chartContainer)
        // Removing the earlier chart keeps only one chart in the container across repeated calls.
        chartView.removeAllViews()
        // COLUMN and AREA both build a bar chart; any other type returns and leaves the container
        // empty.
        when (type) {
            ChartType.COLUMN -> {
                findViewById<FrameLayout>(R.id.chartContainer).addView(createBarChart(chartZoom))
            }
            ChartType.LINE -> {
                findViewById<FrameLayout>(R.id.chartContainer).addView(createLineChart(chartZoom))
            }
            ChartType.AREA -> {
                findViewById<FrameLayout>(R.id.chartContainer).addView(createBarChart(chartZoom))
            }
            else -> {
                return
            }
        }
    }


    inner class DayAxisValueFormatter : ValueFormatter(){

        override fun getFormattedValue(value: Float): String {
            // Only an x value that is an exact key of dateMap gets a dd/MM label; any other x
            // gives an empty string.
            val format = SimpleDateFormat("dd/MM", Locale.ROOT)
            val date=Date(dateMap.get(value)?.first?:0L)
            return if (dateMap.containsKey(value)) format.format(date) else ""
        }

    }

    /**
     * Whether date falls on the same day, month and year as the last date stored, under the
     * highest key of dateMap.
     */
    private fun isLastDay(date: Date): Boolean {
        val day = SimpleDateFormat("yyyyMMdd", Locale.ROOT)
        // The !! throws when key size-1 is absent, so every caller checks containsKey for that key
        // first. Both dates are formatted as yyyyMMdd, so only the calendar day counts and the
        // time is ignored.
        return day.format(Date(dateMap[dateMap.size-1.toFloat()]!!.first)) == day.format(date)
    }

    /**
     * Converts one record's values to bar entries with the average as height and renumbers dateMap
     * afterwards.
     */
    fun  valuesToBarEntries(list: ArrayList<Value>): ArrayList<BarEntry> {
        dateMap.clear()
        val resultValues = ArrayList<BarEntry>()
        var v = list
        if (v.size>1){
             // Sorting happens in place, so the record's own values list is reordered too. Each
             // date string is parsed with the pattern yyyy-MM-dd hh:mm:ss in Locale.ROOT.
             v.sortBy { SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ROOT).parse(it.date)?.time }
        }
        // Outside landView only the newest seven values stay: with 10 sorted values, indices 3 to
        // 9 are copied into a new list, and the caller's list keeps all 10.
        if(v.size>=7 && !landView) {
            v.subList(v.size - 7, v.size).also { v=ArrayList(it) }
        }
        // x position of the next new day; values of the same day reuse the previous x
        var xIndex = 0
        (0 until v.size).forEach {
            val date= SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ROOT).parse(v[it].date)
            // Example with three values, two on one day and one on the next. First: dateMap is
            // empty, so key -1 is absent, the value gets x 0 and key 0 is stored. Second: key 0
            // exists and isLastDay is true, so x is 0 again. Third: a new day, so it gets x 1 and
            // key 1 is stored.
            val value=if (dateMap.containsKey(dateMap.size-1.toFloat())){
                // Day of month, month and year are compared. A value on the same day as the last
                // stored date takes the previous entry's x, while a new day takes the next xIndex
                // and records its date.
                if (isLastDay(date)){
                    // A repeated day reuses the x of the entry added just before, so that x holds
                    // several entries.
                    val x=resultValues[resultValues.size-1].x
                    BarEntry(x,v[it].average)
                }else{
                    dateMap[xIndex.toFloat()] =Pair(date.time,date.date)
                    BarEntry((xIndex++).toFloat(), v[it].average)
                }
            }else {
                dateMap[xIndex.toFloat()] =Pair(date.time,date.date)
                BarEntry((xIndex++).toFloat(), v[it].average)
            }
            resultValues.add(value)
        }
        dateMap.keys.indices.forEachIndexed { index, _ ->
            dateMap[index.toFloat()] = dateMap.remove(dateMap.keys.toList()[0])!!
        }
        return resultValues
    }
    /**
     * Converts one record's values to line entries by the same sorting, trimming and day grouping
     * as valuesToBarEntries.
     */
    fun  valuesToEntries(list: ArrayList<Value>): ArrayList<Entry> {
        // Unlike valuesToBarEntries, dateMap is not cleared here, so the caller must clear it
        // before each call, as createLineChart does.
        val resultValues = ArrayList<Entry>()
        var v = list
        if (v.size>1){
            v.sortBy { SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ROOT).parse(it.date)?.time }
        }
        if(v.size>=7 && !landView) {
            v.subList(v.size - 7, v.size).also { v=ArrayList(it) }
        }
        var xIndex = 0
        (0 until v.size).forEach {
            val date= SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ROOT).parse(v[it].date)
            // Same day-grouping as valuesToBarEntries: a repeated day reuses the previous x, and a
            // new day takes the next xIndex.
            val value=if (dateMap.containsKey(dateMap.size-1.toFloat())){
                if (isLastDay(date)){
                     val x=resultValues[resultValues.size-1].x
                    Entry(x,v[it].average)
                }else{
                    dateMap[xIndex.toFloat()] =Pair(date.time,date.date)
                    Entry((xIndex++).toFloat(), v[it].average)
                }
            }else {
                dateMap[xIndex.toFloat()] =Pair(date.time,date.date)
                Entry((xIndex++).toFloat(), v[it].average)
            }
            resultValues.add(value)
        }

        dateMap.keys.indices.forEachIndexed { index, _ ->
            dateMap[index.toFloat()] = dateMap.remove(dateMap.keys.toList()[0])!!
        }
        return resultValues
    }

    /**
     * Builds the first horassueno data set, with the same sorting, trimming and day grouping as
     * valuesToBarEntries.
     */
    fun  valuesToBarEntriesSleepLigero(list: ArrayList<Value>): ArrayList<BarEntry> {
        dateMap.clear()
        val resultValues = ArrayList<BarEntry>()
        var v = list
        if (v.size>1){
            v.sortBy { SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ROOT).parse(it.date)?.time }
        }
        if(v.size>=7 && !landView) {
            v.subList(v.size - 7, v.size).also { v=ArrayList(it) }
        }
        var xIndex = 0
        (0 until v.size).forEach {
            val date= SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ROOT).parse(v[it].date)
            // A value whose average is 0 but whose maximum or minimum is nonzero is drawn as
            // maximum + minimum: maximum 2 and minimum 3 give a bar of 5. Any other value is drawn
            // at its average, so a value with all three at 0 gives a bar of 0.
            val value=if (v[it].average==0f && (v[it].maximum!=0f||v[it].minimum!=0f)){
                // The branch order is reversed from valuesToBarEntries but the choice is the same:
                // with no stored key at size-1, the value opens a new x slot.
                if (!dateMap.containsKey(dateMap.size-1.toFloat())) {
                    dateMap[xIndex.toFloat()] =Pair(date.time,date.date)
                    BarEntry((xIndex++).toFloat(),  v[it].maximum + v[it].minimum)
                } else {
                    if (isLastDay(date)) {
                         val x=resultValues[resultValues.size-1].x
                        BarEntry(x, v[it].maximum + v[it].minimum)
                    }else{
                        dateMap[xIndex.toFloat()] =Pair(date.time,date.date)
                        BarEntry((xIndex++).toFloat(), v[it].maximum + v[it].minimum)
                    }
                }
            }else {
                if (!dateMap.containsKey(dateMap.size-1.toFloat())) {
                    dateMap[xIndex.toFloat()] =Pair(date.time,date.date)
                    BarEntry((xIndex++).toFloat(), v[it].average)
                } else {
                    if (isLastDay(date)) {
                        val x=resultValues[resultValues.size-1].x
                        BarEntry(x, v[it].average)
                    }else{
                        dateMap[xIndex.toFloat()] =Pair(date.time,date.date)
                        BarEntry((xIndex++).toFloat(), v[it].average)
                    }
                }
            }
            resultValues.add(value)
        }
        dateMap.keys.indices.forEachIndexed { index, _ ->
            dateMap[index.toFloat()] = dateMap.remove(dateMap.keys.toList()[0])!!
        }
        return resultValues
    }
    /**
     * Builds the second horassueno data set, with every bar drawn at the value's maximum and days
     * grouped as in the other converters.
     */
    fun  valuesToBarEntriesSleepProfundo(list: ArrayList<Value>): ArrayList<BarEntry> {
        // createBarChart calls this right after valuesToBarEntriesSleepLigero for the same record,
        // so this clear replaces the dates that call stored.
        dateMap.clear()
        val resultValues = ArrayList<BarEntry>()
        var v = list
        if (v.size>1){
            v.sortBy { SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ROOT).parse(it.date)?.time }
        }
        if(v.size>=7 && !landView) {
            v.subList(v.size - 7, v.size).also { v=ArrayList(it) }
        }
        var xIndex = 0
        (0 until v.size).forEach {
            val date= SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ROOT).parse(v[it].date)
            val value=if (v[it].average==0f && (v[it].maximum!=0f||v[it].minimum!=0f)){
                if (!dateMap.containsKey(dateMap.size-1.toFloat())) {
                    dateMap[xIndex.toFloat()] =Pair(date.time,date.date)
                    BarEntry((xIndex++).toFloat(), v[it].maximum)
                } else {
                    if (isLastDay(date)) {
                        val x=resultValues[resultValues.size-1].x
                        BarEntry(x, v[it].maximum)
                    }else{
                        dateMap[xIndex.toFloat()] =Pair(date.time,date.date)
                        BarEntry((xIndex++).toFloat(), v[it].maximum)
                    }
                }
            } else {
                if (!dateMap.containsKey(dateMap.size-1.toFloat())) {
                    dateMap[xIndex.toFloat()] =Pair(date.time,date.date)
                    BarEntry((xIndex++).toFloat(), v[it].maximum)
                } else {
                    if (isLastDay(date)) {
                        val x=resultValues[resultValues.size-1].x
                        BarEntry(x, v[it].maximum)
                    }else{
                        dateMap[xIndex.toFloat()] =Pair(date.time,date.date)
                        BarEntry((xIndex++).toFloat(), v[it].maximum)
                    }
                }
            }
            resultValues.add(value)
        }

        // dateMap is returned without renumbering, keeping the keys 0, 1, 2 and so on given by
        // xIndex in this loop.
        return resultValues
    }

}
