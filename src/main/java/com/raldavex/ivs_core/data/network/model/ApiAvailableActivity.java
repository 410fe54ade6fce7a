package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * An activity the user can record, as the API lists it under activityAvailable.
 */
public final class ApiAvailableActivity {

    @SerializedName("activityId")
    public int activityId;

    @SerializedName("activityName")
    public String activityName;

    @SerializedName("code")
    public String code;

    public final int getActivityId() {
        return activityId;
    }

    public final String getActivityName() {
        return activityName;
    }

    public final String getCode() {
        return code;
    }
}
