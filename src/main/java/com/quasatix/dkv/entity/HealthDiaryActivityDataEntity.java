/*
 * Holds one health-diary activity as it passes to or from JSON, binding each field to a snake_case
 * key with @SerializedName. The no-argument constructor suits a reflective mapper. The
 * seven-argument constructor fills only the fields a caller supplies when building an activity
 * locally. The getters and setters read and write the same public fields without checks.
 * Coordinates and all dates stay plain String values, so this class does no parsing or validation
 * of them.
 */
package com.quasatix.dkv.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HealthDiaryActivityDataEntity {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("date")
    @Expose
    public String date;
    /**
     * typeActivity is a boxed Integer, so an absent type_activity reads as null, not 0, and
     * unboxing it throws.
     */
    @SerializedName("type_activity")
    @Expose
    public Integer typeActivity;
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
     * Latitude and longitude are Strings here, unlike the Double coordinates in the health-center
     * entity. Any numeric use needs parsing by the caller.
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
    @SerializedName("location")
    @Expose
    public String location;

    /**
     * Leaves every field null. Reflective mappers such as Gson can use it to create the instance
     * before filling in the fields.
     */
    public HealthDiaryActivityDataEntity() {
    }

    /**
     * Parameter order differs from field order: description comes third, before date, and
     * positional callers must follow this signature. For example, new
     * HealthDiaryActivityDataEntity(5, 2, "text", d, w, f, s) sets typeActivity to 2 and
     * description to "text". The int type is autoboxed into typeActivity. Coordinates, external
     * id, inserted and modified dates, URLs and location are left null.
     */
    public HealthDiaryActivityDataEntity(Integer id, int type, String description, String date, String who, String forWho, String speciality) {
        this.id = id;
        this.date = date;
        this.typeActivity = type;
        this.who = who;
        this.forWho = forWho;
        this.description = description;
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

    public String getLocation() {
        return location;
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

    public Integer getTypeActivity() {
        return typeActivity;
    }

    public String getUrlApp() {
        return urlApp;
    }

    public String getUrlWeb() {
        return urlWeb;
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

    public void setLocation(String location) {
        this.location = location;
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

    public void setTypeActivity(Integer typeActivity) {
        this.typeActivity = typeActivity;
    }

    public void setUrlApp(String urlApp) {
        this.urlApp = urlApp;
    }

    public void setUrlWeb(String urlWeb) {
        this.urlWeb = urlWeb;
    }

    public void setWho(String who) {
        this.who = who;
    }
}
