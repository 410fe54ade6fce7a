/*
 * Generic response envelope: a result string, defaulting to "KO", and an optional typed
 * returnValue.
 */
package com.raldavex.ivs_core.data.network.model

import com.google.gson.annotations.SerializedName

open class BaseApiResponse<Success> (
        @SerializedName(value="result")     val result: String = "KO",
        @SerializedName(value="returnValue") val returnValue: ReturnValue<Success>? = null)
