/*
 * Gson request body for creating a diary event: callers start from the empty constructor, set the
 * fields they need through the setters, and Gson writes them under the snake_case keys named in
 * @SerializedName.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HealthDiaryEventCreateRequest {
    /**
     * msad_id and location are the only keys in this request that
     * HealthDiaryEventCreateResponse.Event does not have; Event adds an id, coordinates, an
     * external id, timestamps and links instead.
     */
    @Expose
    @SerializedName("msad_id")
    public Integer msadId;
    @Expose
    @SerializedName("type_event")
    public Integer typeEvent;
    /**
     * The date goes out as whatever string is set; its format is neither built nor checked here.
     */
    @Expose
    @SerializedName("date")
    public String date;
    @Expose
    @SerializedName("where")
    public String where;
    @Expose
    @SerializedName("who")
    public String who;
    @Expose
    @SerializedName("for_who")
    public String forWho;
    @Expose
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("speciality")
    public String speciality;
    @Expose
    @SerializedName("location")
    public String location;

    /**
     * Leaves every field null; with Gson's default of skipping nulls, any field not set is left
     * out of the request JSON entirely.
     */
    public HealthDiaryEventCreateRequest() {
    }

    public Integer getMsadId() {
        return msadId;
    }

    public void setMsadId(Integer msadId) {
        this.msadId = msadId;
    }

    public Integer getTypeEvent() {
        return typeEvent;
    }

    public void setTypeEvent(Integer typeEvent) {
        this.typeEvent = typeEvent;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWhere() {
        return where;
    }

    public void setWhere(String where) {
        this.where = where;
    }

    public String getWho() {
        return who;
    }

    public void setWho(String who) {
        this.who = who;
    }

    public String getForWho() {
        return forWho;
    }

    public void setForWho(String forWho) {
        this.forWho = forWho;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
