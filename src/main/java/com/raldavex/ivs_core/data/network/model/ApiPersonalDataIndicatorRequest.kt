/*
 * Request body that wraps a list of ApiUpdateOption under the key indicators.
 */
package com.raldavex.ivs_core.data.network.model

data class ApiPersonalDataIndicatorRequest(
    val indicators: List<ApiUpdateOption>
)
