/*
 * Gson target for an activities reply: three lists, for performed, archived and available
 * activities, each read from its own key and returned unchanged by its getter.
 */
package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiActivities {

    /**
     * A key absent from the JSON leaves its list null, not empty, so check before iterating.
     */
    @SerializedName("activities")
    public List<ApiPerformedActivity> activities;

    @SerializedName("archived_activities")
    public List<ApiPerformedActivity> archivedActivities;

    @SerializedName("activity_available")
    public List<ApiAvailableActivity> activityAvailable;

    public final List<ApiPerformedActivity> getActivities() {
        return activities;
    }

    public final List<ApiAvailableActivity> getActivityAvailable() {
        return activityAvailable;
    }

    public final List<ApiPerformedActivity> getArchivedActivities() {
        return archivedActivities;
    }
}
