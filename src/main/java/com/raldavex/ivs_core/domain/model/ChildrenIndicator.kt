/*
 * Indicator record whose range bounds are strings; indicatorCode and indicatorName alias code and
 * name.
 */
package com.raldavex.ivs_core.domain.model

data class ChildrenIndicator(
    val code: String,
    val name: String,
    val minValue: String,
    val maxValue: String,
    val unity: String
) {
    val indicatorCode get() = code
    val indicatorName get() = name
}
