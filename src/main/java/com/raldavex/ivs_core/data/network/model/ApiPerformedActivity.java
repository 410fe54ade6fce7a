/*
 * One performed activity as listed in ApiActivities: id, name, duration, date and icon, with its
 * child activities nested beneath.
 */
package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiPerformedActivity {

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("duration")
    public String duration;

    /**
     * Date and duration stay the raw JSON strings; nothing here parses them.
     */
    @SerializedName("activity_date")
    public String activityDate;

    @SerializedName("icon")
    public String icon;

    /**
     * Null when the key is absent, so an activity without children may give null rather than an
     * empty list.
     */
    @SerializedName("child_activities")
    public List<ApiChildActivity> childActivities;

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final List<ApiChildActivity> getChildActivities() {
        return childActivities;
    }

    public final String getActivityDate() {
        return activityDate;
    }

    public final String getDuration() {
        return duration;
    }

    public final String getIcon() {
        return icon;
    }

}
