/*
 * One indicator with its code, its name and a list of equivalence strings, as Gson reads them; the
 * list is null when its key is absent.
 */
package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiEquivalenceIndicator {

    @SerializedName("code")
    public String code;

    @SerializedName("name")
    public String name;

    @SerializedName("equivalences")
    public List<String> equivalences;

    public final String getCode() {
        return code;
    }

    public final List<String> getEquivalences() {
        return equivalences;
    }

    public final String getName() {
        return name;
    }

}
