package com.raldavex.ivs_core.data.network.mappers

import com.raldavex.ivs_core.domain.model.FavIndicator
import com.raldavex.ivs_core.domain.model.IndicatorChartView
import com.raldavex.ivs_core.domain.model.IndicatorDetail

/**
 * Favourites carry no chart info or title, and presentation is fixed at "0".
 */
fun FavIndicator.toIndicatorChartView() = IndicatorChartView(
    indicatorCode = indicatorCode,
    indicatorName = indicatorName,
    enabled = highlighted,
    indicatorValue = indicatorValue,
    indicatorUnit = indicatorUnity,
    graphicType = graphicType,
    ranges = ranges,
    records = records,
    chartInfo = null,
    presentation = "0",
    title = ""
)

/**
 * A null footer or hint becomes empty. A missing presentation falls back to "0", the same as for
 * favourites.
 */
fun IndicatorDetail.toIndicatorChartView() = IndicatorChartView(
    indicatorCode = code,
    indicatorName = name,
    footer = footer ?: "",
    hint = hint ?: "",
    enabled = enabled,
    indicatorValue = tag,
    indicatorTag = label,
    indicatorUnit = unit,
    graphicType = summary,
    ranges = ranges,
    records = records,
    chartInfo = info,
    presentation = presentation.value ?: "0",
    title = title
)
