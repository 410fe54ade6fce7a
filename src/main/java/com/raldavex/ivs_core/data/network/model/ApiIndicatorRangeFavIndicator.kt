/*
 * Gson binds each property of one indicator range to its snake_case JSON key through
 * @SerializedName.
 */
package com.raldavex.ivs_core.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * The Float bounds are non-null, so a missing value_min or value_max key leaves them at 0, not
 * null.
 */
data class ApiIndicatorRangeFavIndicator(
    @SerializedName("code_indicator")
    val codeIndicator: String?,
    @SerializedName("indicator_name")
    val indicatorName: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("value_min")
    val minValue: Float,
    @SerializedName("value_max")
    val maxValue: Float,
    @SerializedName("colour")
    val colour: String?,
    @SerializedName("colour_bar")
    val colourBar: String?,
    @SerializedName("state")
    val state: String?
)
