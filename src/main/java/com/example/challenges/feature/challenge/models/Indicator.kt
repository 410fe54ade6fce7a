/*
 * Carries one indicator reading from JSON as four nullable strings without defaults, so direct
 * construction must pass all four.
 */
package com.example.challenges.feature.challenge.models

import com.google.gson.annotations.SerializedName

data class Indicator(
    @SerializedName("code") val code: String?,
    @SerializedName("value") val value: String?,
    @SerializedName("date_indicator") val dateIndicator: String?,
    @SerializedName("unity_code") val unityCode: String?
)
