package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * One value of a record, as the API sends it; the mapper turns it into a domain Value.
 */
public final class ApiValue {

    @SerializedName("date")
    public String date;

    @SerializedName("average")
    public float average;

    @SerializedName("maximum")
    public float maximum;

    @SerializedName("minimum")
    public float minimum;

    public final String getDate() {
        return date;
    }

    public final float getAverage() {
        return average;
    }

    public final float getMaximum() {
        return maximum;
    }

    public final float getMinimum() {
        return minimum;
    }
}
