/*
 * Wraps a list of equivalence indicators and a last_update string, which stays unparsed text;
 * either is null when its key is absent.
 */
package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiEquivalenceIndicators {

    @SerializedName("indicators")
    public List<ApiEquivalenceIndicator> indicators;

    @SerializedName("last_update")
    public String lastUpdate;


    public final List<ApiEquivalenceIndicator> getIndicators() {
        return indicators;
    }

    public final String getLastUpdate() {
        return lastUpdate;
    }
}
