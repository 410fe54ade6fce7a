/*
 * Gson-mapped holder for one availability entry, pairing the string under the JSON key date_free
 * with the list of strings under time; the fields are public and the accessors read or replace
 * them as they are.
 */
package com.quasatix.dkv.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppointmentAvailabilityDataEntity {
    @SerializedName("date_free")
    @Expose
    public String dateFree;
    /**
     * Starts null, so getTime returns null until JSON with a time key or setTime supplies a list.
     */
    @SerializedName("time")
    @Expose
    public List<String> time = null;

    public String getDateFree() {
        return dateFree;
    }

    public List<String> getTime() {
        return time;
    }

    public void setDateFree(String dateFree) {
        this.dateFree = dateFree;
    }

    public void setTime(List<String> time) {
        this.time = time;
    }
}
