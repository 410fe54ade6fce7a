/*
 * Gson model of a child indicator that maps the JSON keys min_value, max_value and unit to
 * minValue, maxValue and unity.
 */
package com.raldavex.ivs_core.data.network.model

import com.google.gson.annotations.SerializedName

data class ApiChildrenIndicator(
    @SerializedName("code") var code: String?,
    @SerializedName("name") var name: String?,
    @SerializedName("min_value") var minValue: String?,
    @SerializedName("max_value") var maxValue: String?,
    @SerializedName("unit") var unity: String?,
)
