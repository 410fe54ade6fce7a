/*
 * Parsed response with a value string, a list of ApiIndicator and an ApiInfo; any may be null.
 */
package com.raldavex.ivs_core.data.network.model

import com.google.gson.annotations.SerializedName

data class ApiIvs(
    @SerializedName("value")
    val value: String?,
    @SerializedName("indicators")
    val indicators: List<ApiIndicator>?,
    @SerializedName ("info")
    val info: ApiInfo?
)
