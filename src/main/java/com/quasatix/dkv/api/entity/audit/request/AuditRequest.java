/*
 * Holds one audit entry to be sent as JSON: user id, origin code, resource, birth date, detail,
 * patient id, action and token. It has only the eight-argument constructor, so each instance is
 * built with every value at once, and the setters can change fields afterwards.
 */
package com.quasatix.dkv.api.entity.audit.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One audit record: who did what, on which resource, from which app and device.
 */
public class AuditRequest {
    @Expose
    @SerializedName("user_id")
    public String userId;
    /**
     * origin is a primitive int, so it is always written to JSON, as 0 when the caller passes 0;
     * the String fields, by contrast, are left out by Gson when null unless serializeNulls is on.
     */
    @Expose
    @SerializedName("origin")
    public int origin;
    @Expose
    @SerializedName("resource")
    public String resource;
    @Expose
    @SerializedName("birth_date")
    public String birthDate;
    @Expose
    @SerializedName("detail")
    public String detail;
    @Expose
    @SerializedName("patient_id")
    public String patientId;
    @Expose
    @SerializedName("action")
    public String action;
    @Expose
    @SerializedName("token")
    public String token;

    /**
     * Seven of the eight parameters are Strings, so passing two of them in the wrong order still
     * compiles; arguments must follow the order userId, origin, resource, birthDate, detail,
     * patientId, action, token.
     */
    public AuditRequest(String userId, int origin, String resource, String birthDate, String detail, String patientId, String action, String token) {
        this.userId = userId;
        this.origin = origin;
        this.resource = resource;
        this.birthDate = birthDate;
        this.detail = detail;
        this.patientId = patientId;
        this.action = action;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getOrigin() {
        return origin;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
