package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * One option of an answer: its code, the text shown and the value sent.
 */
public final class ApiQuestionOption {

    @SerializedName("code")
    public String code;

    @SerializedName("option")
    public String option;

    @SerializedName("value")
    public String value;

    public final String getCode() {
        return code;
    }

    public final String getOption() {
        return option;
    }

    public final String getValue() {
        return value;
    }
}
