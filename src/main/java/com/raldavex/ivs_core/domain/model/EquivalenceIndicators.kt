/*
 * List of EquivalenceIndicator entries together with a single lastUpdate string.
 */
package com.raldavex.ivs_core.domain.model

data class EquivalenceIndicators(
    val indicators: List<EquivalenceIndicator>,
    val lastUpdate: String
)
