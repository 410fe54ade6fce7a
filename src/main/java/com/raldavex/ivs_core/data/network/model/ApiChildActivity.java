/*
 * Gson target for one child entry of a performed activity: ids, name, date, duration, icon,
 * application name and two flags, each returned by a plain getter.
 */
package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;

public final class ApiChildActivity {

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("activity_date")
    public String activityDate;

    @SerializedName("duration")
    public String duration;

    @SerializedName("icon")
    public String icon;

    @SerializedName("name_application")
    public String nameApplication;

    /**
     * Read separately from id; a missing key leaves either int at 0.
     */
    @SerializedName("id_activity")
    public int idActivity;

    @SerializedName("manual")
    public boolean manual;

    /**
     * synchronized is a reserved word in Java, so the field is named synced while the annotation
     * keeps the JSON key.
     */
    @SerializedName("synchronized")
    public boolean synced;

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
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

    public final String getNameApplication() {
        return nameApplication;
    }

    public final int getIdActivity() {
        return idActivity;
    }

    public final boolean isManual() {
        return manual;
    }

    public final boolean isSynced() {
        return synced;
    }
}
