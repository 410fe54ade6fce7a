/*
 * Generic Gson envelope for "result" and "returnValue"; built without arguments, result is "KO".
 */
package com.example.challenges_core.core.platform

import com.google.gson.annotations.SerializedName

class BaseApiResponse<Success>(
    @SerializedName("result")
    val result: String = "KO",
    @SerializedName("returnValue")
    val returnValue: ReturnValue<Success>? = null
)
