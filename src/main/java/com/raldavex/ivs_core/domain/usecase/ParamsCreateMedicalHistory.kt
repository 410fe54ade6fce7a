/*
 * Mutable holder for the token and request consumed by PostMedicalHistory, and both default to
 * null.
 */
package com.raldavex.ivs_core.domain.usecase

import com.raldavex.ivs_core.data.network.model.ApiMedicalHistoryRequest

data class ParamsCreateMedicalHistory(
    var token: String? = null,
    var request: ApiMedicalHistoryRequest? = null
)
