/*
 * Holds one health-diary event for JSON exchange, with each field bound to a snake_case key
 * through @SerializedName. It mirrors the activity entity, but adds a where field, names its type
 * type_event and has no location field. The no-argument constructor serves reflective mappers, and
 * the six-argument constructor fills the fields a caller supplies when building an event. The
 * getters and setters simply read and write the public fields.
 */
package com.quasatix.dkv.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HealthDiaryEventDataEntity {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("type_event")
    @Expose
    public Integer typeEvent;
    /**
     * The Java field is named where to match the JSON key. It is a plain String, and no format is
     * enforced here.
     */
    @SerializedName("where")
    @Expose
    public String where;
    @SerializedName("who")
    @Expose
    public String who;
    @SerializedName("for_who")
    @Expose
    public String forWho;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("speciality")
    @Expose
    public String speciality;
    /**
     * Coordinates and dates are Strings, so parsing and validation are left to callers.
     */
    @SerializedName("latitude")
    @Expose
    public String latitude;
    @SerializedName("longitude")
    @Expose
    public String longitude;
    @SerializedName("id_external")
    @Expose
    public String idExternal;
    @SerializedName("inserted_date")
    @Expose
    public String insertedDate;
    @SerializedName("modified_date")
    @Expose
    public String modifiedDate;
    @SerializedName("url_web")
    @Expose
    public String urlWeb;
    @SerializedName("url_app")
    @Expose
    public String urlApp;

    public HealthDiaryEventDataEntity() {
    }

    /**
     * Sets only id, date, where, who, forWho and speciality. Description and typeEvent have no
     * parameter and stay null until their setters run.
     */
    public HealthDiaryEventDataEntity(Integer id, String date, String where, String who, String forWho, String speciality) {

        this.id = id;
        this.date = date;
        this.where = where;
        this.who = who;
        this.forWho = forWho;
        this.speciality = speciality;

    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getForWho() {
        return forWho;
    }

    public Integer getId() {
        return id;
    }

    public String getIdExternal() {
        return idExternal;
    }

    public String getInsertedDate() {
        return insertedDate;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getSpeciality() {
        return speciality;
    }

    /**
     * Returns a boxed Integer that is null when type_event was absent, so unboxing it to int
     * throws NullPointerException.
     */
    public Integer getTypeEvent() {
        return typeEvent;
    }

    public String getUrlApp() {
        return urlApp;
    }

    public String getUrlWeb() {
        return urlWeb;
    }

    public String getWhere() {
        return where;
    }

    public String getWho() {
        return who;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setForWho(String forWho) {
        this.forWho = forWho;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdExternal(String idExternal) {
        this.idExternal = idExternal;
    }

    public void setInsertedDate(String insertedDate) {
        this.insertedDate = insertedDate;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public void setTypeEvent(Integer typeEvent) {
        this.typeEvent = typeEvent;
    }

    public void setUrlApp(String urlApp) {
        this.urlApp = urlApp;
    }

    public void setUrlWeb(String urlWeb) {
        this.urlWeb = urlWeb;
    }

    public void setWhere(String where) {
        this.where = where;
    }

    public void setWho(String who) {
        this.who = who;
    }
}
