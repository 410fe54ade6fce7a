/*
 * Holds the error message string of one language entry.
 */
package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;

public final class ApiErrorLang {

    @SerializedName("message")
    public String message;

    public final String getMessage() {
        return message;
    }
}
