/*
 * Gson model for one sync entry: it maps six JSON keys onto nullable strings and gives equals,
 * hashCode and toString that work on those values.
 */
package com.raldavex.ivs_core.data.network.model

import com.google.gson.annotations.SerializedName

class ApiSyncItem {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    /**
     * Kept as the raw string received; no conversion to a boolean happens here.
     */
    @SerializedName("connected")
    var connected: String? = null

    @SerializedName("url_connection")
    var url_connection : String? = null

    /**
     * Compares all six fields with Kotlin ==, which handles null, so two items that both hold null
     * in a field match on it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiSyncItem) return false

        if (code != other.code) return false
        if (name != other.name) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (connected != other.connected) return false
        if (url_connection != other.url_connection) return false

        return true
    }

    /**
     * Folds each field's hash in with factor 31 and uses 0 for null, so an item whose fields are
     * all null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (connected?.hashCode() ?: 0)
        result = 31 * result + (url_connection?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiSyncItem(code=$code, name=$name, title=$title, description=$description, connected=$connected, url_connection=$url_connection)"
    }

}
