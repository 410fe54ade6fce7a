/*
 * Indicator entry used in the favorites and suggested lists, with its value, ranges and records.
 * The records getter returns record, and indicatorCode returns code.
 */
package com.raldavex.ivs_core.domain.model

data class FavIndicator(
    val code:String,
    val name:String,
    val value:String,
    val unity: String,
    val graphicType: String,
    val ranges: List<IndicatorRange>,
    val record: List<Record>,
    val highlighted: Boolean
) {
    val indicatorCode get() = code
    val records get() = record
}
