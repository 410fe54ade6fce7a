/*
 * Wraps one ApiIndicatorByDimension under the key indicator, as each element of a dimension's
 * indicator list.
 */
package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;

public final class ApiIndicatorsByDimension {

    @SerializedName("indicator")
    public ApiIndicatorByDimension indicator;

    public final ApiIndicatorByDimension getIndicator() {
        return indicator;
    }
}
