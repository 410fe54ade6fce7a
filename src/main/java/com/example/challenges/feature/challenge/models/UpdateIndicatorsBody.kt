/*
 * Request body that Gson serialises as an object whose indicators key holds the Indicator list.
 */
package com.example.challenges.feature.challenge.models

import com.google.gson.annotations.SerializedName

data class UpdateIndicatorsBody(
    @SerializedName("indicators")
    val indicators: List<Indicator>
)
