package com.raldavex.ivs_core.domain.model

/**
 * As a data class, equality compares dimensionCode, dimensionName and dimensionDescription, not dimensionCode alone.
 */
data class Dimension(
    val dimensionCode: String,
    val dimensionName: String,
    val dimensionDescription: String
)
