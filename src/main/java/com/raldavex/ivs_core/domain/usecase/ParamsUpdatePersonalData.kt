/*
 * Bundles the token and request that PutPersonalData hands to updatePersonalDataIndicator.
 */
package com.raldavex.ivs_core.domain.usecase

import com.raldavex.ivs_core.data.network.model.ApiPersonalDataIndicatorRequest

data class ParamsUpdatePersonalData(
    val token: String,
    val request: ApiPersonalDataIndicatorRequest
)
