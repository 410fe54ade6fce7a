/*
 * Indicator code and name, paired with its image held in a string.
 */
package com.raldavex.ivs_core.domain.model

data class IndicatorIcon(
    val indicatorCode:String,
    val indicatorName:String,
    val indicatorImage64:String
)
