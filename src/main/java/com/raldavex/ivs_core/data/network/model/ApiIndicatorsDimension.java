/*
 * One dimension with its name, description and indicators; each list element wraps one indicator
 * under an indicator key, so code and name are reached through getIndicator().
 */
package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiIndicatorsDimension {

    @SerializedName("description")
    public String description;

    @SerializedName("name")
    public String name;


    @SerializedName("indicators")
    public List<ApiIndicatorsByDimension> indicators;

    public final String getDescription() {
        return description;
    }

    public final List<ApiIndicatorsByDimension> getIndicators() {
        return indicators;
    }

    public final String getName() {
        return name;
    }
}
