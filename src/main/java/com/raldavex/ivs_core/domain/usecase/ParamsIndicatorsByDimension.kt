/*
 * Carries the token and dimension id that GetIndicatorsByDimension forwards to the repository.
 */
package com.raldavex.ivs_core.domain.usecase

data class ParamsIndicatorsByDimension(
    val token: String,
    val idDimension: String
)
