/*
 * Indicator code and name with an equivalences list; getters alias code and name.
 */
package com.raldavex.ivs_core.domain.model

data class EquivalenceIndicator(
    val code: String,
    val name: String,
    val equivalences: List<String>
) {
    val indicatorCode get() = code
    val indicatorName get() = name
}
