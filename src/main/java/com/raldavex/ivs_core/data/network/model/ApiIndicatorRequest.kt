/*
 * Request body with one indicator code, serialized under the key code.
 */
package com.raldavex.ivs_core.data.network.model

data class ApiIndicatorRequest(
    val code: String
)
