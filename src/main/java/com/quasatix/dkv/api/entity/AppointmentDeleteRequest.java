/*
 * Builds the JSON body for deleting an appointment, identifying it by center, professional and
 * speciality ids, a locator, date and hour, an act code and an external id, plus a reason. The
 * body can be filled all at once through the nine-argument constructor, or field by field through
 * the setters after the no-argument constructor. Gson writes each field under its @SerializedName
 * key.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentDeleteRequest {
    /**
     * The three ids are boxed Integers and may be null, and default Gson omits null fields from
     * the body.
     */
    @SerializedName("id_center")
    @Expose
    public Integer idCenter;
    @SerializedName("id_professional")
    @Expose
    public Integer idProfessional;
    @SerializedName("id_speciality")
    @Expose
    public Integer idSpeciality;
    @SerializedName("locator")
    @Expose
    public String locator;
    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("hour")
    @Expose
    public String hour;
    @SerializedName("reason")
    @Expose
    public String reason;
    @SerializedName("act_code")
    @Expose
    public String actCode;
    /**
     * Sent under external_id, while the confirmation reply reads its external id from id_external,
     * so the two keys differ by word order.
     */
    @SerializedName("external_id")
    @Expose
    public String externalId;

    /**
     * Leaves every field null until the setters fill them.
     */
    public AppointmentDeleteRequest() {
    }

    /**
     * Every parameter except the three ids is a String, so the order locator, date, hour, reason,
     * actCode, externalId has to be followed exactly; the compiler will not catch two swapped
     * arguments.
     */
    public AppointmentDeleteRequest(Integer idCenter, Integer idProfessional, Integer idSpeciality, String locator,
                                    String date, String hour, String reason, String actCode, String externalId) {
        this.idCenter = idCenter;
        this.idProfessional = idProfessional;
        this.idSpeciality = idSpeciality;
        this.locator = locator;
        this.date = date;
        this.hour = hour;
        this.reason = reason;
        this.actCode = actCode;
        this.externalId = externalId;
    }

    public String getActCode() {
        return actCode;
    }

    public String getDate() {
        return date;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getHour() {
        return hour;
    }

    public Integer getIdCenter() {
        return idCenter;
    }

    public Integer getIdProfessional() {
        return idProfessional;
    }

    public Integer getIdSpeciality() {
        return idSpeciality;
    }

    public String getLocator() {
        return locator;
    }

    public String getReason() {
        return reason;
    }

    public void setActCode(String actCode) {
        this.actCode = actCode;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setIdCenter(Integer idCenter) {
        this.idCenter = idCenter;
    }

    public void setIdProfessional(Integer idProfessional) {
        this.idProfessional = idProfessional;
    }

    public void setIdSpeciality(Integer idSpeciality) {
        this.idSpeciality = idSpeciality;
    }

    public void setLocator(String locator) {
        this.locator = locator;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
