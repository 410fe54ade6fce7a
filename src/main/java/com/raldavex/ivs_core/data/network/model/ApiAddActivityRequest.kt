/*
 * Request body pairing an activity id with its duration text.
 */
package com.raldavex.ivs_core.data.network.model

data class ApiAddActivityRequest(
    val id_activity: Int,
    val duration: String,
)
