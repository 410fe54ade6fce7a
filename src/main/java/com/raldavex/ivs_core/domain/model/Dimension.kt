package com.raldavex.ivs_core.domain.model

/**
 * As a data class, equality compares code, name and description, not code alone.
 */
data class Dimension(
    val code: String,
    val name: String,
    val description: String
)
