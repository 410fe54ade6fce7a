/*
 * Code and value string pair, listed inside PersonalAndHistoryData.
 */
package com.raldavex.ivs_core.domain.model

data class Dictionary(
    val code: String,
    val value: String
)
