/*
 * Gson binds each property of an indicator range detail to its snake_case JSON key.
 */
package com.raldavex.ivs_core.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Its keys are name_indicator, min_value and max_value, not indicator_name, value_min and
 * value_max; a missing bound parses as 0.
 */
data class ApiIndicatorRangeIndicatorDetail(
    @SerializedName("code_indicator")
    val codeIndicator: String?,
    @SerializedName("name_indicator")
    val nameIndicator: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("min_value")
    val minValue: Float,
    @SerializedName("max_value")
    val maxValue: Float,
    @SerializedName("colour")
    val colour: String?,
    @SerializedName("colour_bar")
    val colourBar: String?,
    @SerializedName("state")
    val state: String?
)
