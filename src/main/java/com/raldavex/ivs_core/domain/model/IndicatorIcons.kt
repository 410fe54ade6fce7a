/*
 * A timestamp string together with a list of IndicatorIconObject entries.
 */
package com.raldavex.ivs_core.domain.model

data class IndicatorIcons(
    val timestamp: String,
    val icons: List<IndicatorIconObject>
)
