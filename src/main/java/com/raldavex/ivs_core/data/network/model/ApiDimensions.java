/*
 * Wraps the dimensions list of a reply; a missing key leaves getDimensions returning null.
 */
package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiDimensions {

    @SerializedName("dimensions")
    public List<ApiDimension> dimensions;

    public final List<ApiDimension> getDimensions() {
        return dimensions;
    }
}
