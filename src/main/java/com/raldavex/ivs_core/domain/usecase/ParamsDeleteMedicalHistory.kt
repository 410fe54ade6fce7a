/*
 * Immutable data holder pairing a token with an integer history id.
 */
package com.raldavex.ivs_core.domain.usecase

data class ParamsDeleteMedicalHistory(
    val token: String,
    val idHistory: Int
)
