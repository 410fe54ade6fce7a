/*
 * Document metadata with its content in documentBase64; only documentType may be null.
 */
package com.raldavex.ivs_core.domain.model

data class DocumentDetail(
    val id: String,
    val description: String,
    val insertDate: String,
    val documentName: String,
    val documentExtension: String,
    val documentType: String?,
    val documentBase64: String
)
