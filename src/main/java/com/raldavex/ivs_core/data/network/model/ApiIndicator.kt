/*
 * Gson model of one indicator entry: its value, level, colour, unit, date, flags, order and nested
 * indicatorData.
 */
package com.raldavex.ivs_core.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists, and keys absent from the
 * JSON leave the flags false, order 0 and the strings null.
 */
data class ApiIndicator(
    @SerializedName("value") var value: String? = null,
    @SerializedName("level") var level: String? = null,
    @SerializedName("colour") var colour: String? = null,
    @SerializedName("expired") var expired: Boolean = false,
    @SerializedName("unit") var unit: String? = null,
    @SerializedName("informed") var informed: Boolean = false,
    @SerializedName("order") var order: Int = 0,
    @SerializedName("favorite") var favorite: Boolean = false,
    @SerializedName("date") var date: String? = null,
    @SerializedName("indicatorData") var indicatorData: ApiIndicatorData? = null,
)
