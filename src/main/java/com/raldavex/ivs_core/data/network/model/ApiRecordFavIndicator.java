/*
 * One record series of a favourite indicator: its code, its name and a list of ApiValue entries,
 * null when the value key is absent.
 */
package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiRecordFavIndicator {

    @SerializedName("code")
    public String code;

    @SerializedName("name")
    public String name;

    @SerializedName("value")
    public List<ApiValue> value;

    public final String getCode() {
        return code;
    }

    public final String getName() {
        return name;
    }

    public final List<ApiValue> getValue() {
        return value;
    }
}
