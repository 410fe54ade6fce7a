/*
 * Describes a device as read from JSON, with six nullable strings that default to null when a key
 * is absent. connected is kept as text rather than parsed to a boolean, and the class has no
 * behaviour.
 */
package com.example.challenges.feature.challenge.models

import com.google.gson.annotations.SerializedName

data class DeviceInfo (
    @SerializedName("connected")
    val connected: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("url_connection")
    val urlConnection: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("title")
    val title: String? = null
)
