/*
 * Indicator data for a chart view. level, state and insertionDate default to "" and selected
 * defaults to false, so callers may leave them out. ranges, records and info may be null.
 * indicatorCode, indicatorName and isSelected return code, name and selected.
 */
package com.raldavex.ivs_core.domain.model

data class IndicatorChartView(
    val code:String,
    val name:String,
    val level:String = "",
    val state:String = "",
    val selected:Boolean = false,
    val value:String,
    val insertionDate:String = "",
    val unity:String,
    val graphicType:String,
    val ranges: List<IndicatorRange>?,
    val records: List<Record>?,
    val info:IndicatorInfo?,
    val visible:String,
    val codeSurvey:String
) {
    val indicatorCode get() = code
    val indicatorName get() = name
    val isSelected get() = selected
}
