/*
 * One error: a code plus a list of per-language entries, each carrying a message (see
 * ApiErrorLang).
 */
package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiError {

    @SerializedName("code")
    public String code;

    @SerializedName("lang")
    public List<ApiErrorLang> lang;

    public final String getCode() {
        return code;
    }
    public final List<ApiErrorLang> getLang() {
        return lang;
    }
}
