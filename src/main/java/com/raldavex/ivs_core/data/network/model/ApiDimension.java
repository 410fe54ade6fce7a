/*
 * Gson fills the three public fields through their SerializedName keys, and each getter returns
 * its field unchanged. A key missing from the JSON leaves its field null.
 */
package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * One dimension of the dimensions list; idDimension is its key.
 */
public final class ApiDimension {

    @SerializedName("idDimension")
    public String idDimension;

    @SerializedName("name")
    public String name;

    @SerializedName("description")
    public String description;

    public final String getIdDimension() {
        return idDimension;
    }

    public final String getName() {
        return name;
    }

    public final String getDescription() {
        return description;
    }
}
