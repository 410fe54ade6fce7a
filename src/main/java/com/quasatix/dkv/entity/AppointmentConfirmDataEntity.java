/*
 * Gson-mapped result of a confirmed appointment, holding the date and hour strings, a numeric id,
 * an external id string and a locator string, each read or replaced directly through its accessor.
 */
package com.quasatix.dkv.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentConfirmDataEntity {
    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("hour")
    @Expose
    public String hour;
    /**
     * An Integer wrapper, so a missing id key leaves null; unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("id")
    @Expose
    public Integer id;
    /**
     * The external id and the locator are kept as strings, not parsed, so any format the server
     * sends passes through unchanged.
     */
    @SerializedName("id_external")
    @Expose
    public String idExternal;
    @SerializedName("locator")
    @Expose
    public String locator;

    public String getDate() {
        return date;
    }

    public String getHour() {
        return hour;
    }

    public Integer getId() {
        return id;
    }

    public String getIdExternal() {
        return idExternal;
    }

    public String getLocator() {
        return locator;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdExternal(String idExternal) {
        this.idExternal = idExternal;
    }

    public void setLocator(String locator) {
        this.locator = locator;
    }

}
