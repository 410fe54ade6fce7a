/*
 * Named dimension with a description and its indicators; dimensionName returns name.
 */
package com.raldavex.ivs_core.domain.model

data class IndicatorsDimension(
    val name:String,
    val description:String,
    val indicators:List<IndicatorsByDimension>
) {
    val dimensionName get() = name
}
