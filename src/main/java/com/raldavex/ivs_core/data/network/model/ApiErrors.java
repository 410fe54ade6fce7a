/*
 * Top of the error reply: code_error lists ApiError items, each with its per-language messages.
 */
package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiErrors {

    @SerializedName("code_error")
    public List<ApiError> codeError;

    public final List<ApiError> getCodeError() {
        return codeError;
    }
}
