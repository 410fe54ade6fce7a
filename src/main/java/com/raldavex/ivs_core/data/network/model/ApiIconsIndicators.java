/*
 * Icons reply: a list of indicator wrappers, each leading to an icon string, plus a last_update
 * text kept unparsed.
 */
package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiIconsIndicators {

    @SerializedName("indicators")
    public List<ApiIconIndicatorObject> indicators;

    @SerializedName("last_update")
    public String lastUpdate;

    public final List<ApiIconIndicatorObject> getIndicators() {
        return indicators;
    }

    public final String getLastUpdate() {
        return lastUpdate;
    }
}
