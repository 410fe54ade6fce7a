/*
 * Extension functions that map two domain models onto IndicatorChartView.
 */
package com.raldavex.ivs_core.data.network.mappers

import com.raldavex.ivs_core.domain.model.FavIndicator
import com.raldavex.ivs_core.domain.model.IndicatorChartView
import com.raldavex.ivs_core.domain.model.IndicatorDetail

/**
 * A favourite carries no info or survey code, so visible is fixed to "0" and codeSurvey to empty.
 */
fun FavIndicator.toIndicatorChartView() = IndicatorChartView(
    code = code,
    name = name,
    selected = highlighted,
    value = value,
    unity = unity,
    graphicType = graphicType,
    ranges = ranges,
    records = record,
    info = null,
    visible = "0",
    codeSurvey = ""
)

/**
 * Fields are renamed across models: summary fills graphicType, tag fills value, label fills
 * insertionDate and title fills codeSurvey. A missing footer or hint becomes "", and a missing
 * layout becomes "0".
 */
fun IndicatorDetail.toIndicatorChartView() = IndicatorChartView(
    code = code,
    name = name,
    level = footer ?: "",
    state = hint ?: "",
    selected = isEnabled,
    value = tag,
    insertionDate = label,
    unity = unit,
    graphicType = summary,
    ranges = ranges,
    records = records,
    info = info,
    visible = presentation?.layout ?: "0",
    codeSurvey = title
)
