/*
 * Wraps one ApiIconIndicator under the key indicator; getIndicator returns null if that key is
 * absent.
 */
package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;

public final class ApiIconIndicatorObject {

    @SerializedName("indicator")
    public ApiIconIndicator indicator;

    public final ApiIconIndicator getIndicator() {
        return indicator;
    }
}
