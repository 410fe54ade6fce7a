/*
 * Holds a push message as Gson maps it from JSON: a type, a body text and four identifiers, all
 * strings. The public fields and the plain getters and setters reach the same values.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The data of a push message: its type, text and the coach case it belongs to.
 */
public class NotificationMessageObject {
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("body")
    public String body;
    @Expose
    @SerializedName("appointment_id")
    public String appointmentId;
    @Expose
    @SerializedName("encounter_id")
    public String encounterId;
    @Expose
    @SerializedName("service_id")
    public String serviceId;
    @Expose
    @SerializedName("act_id")
    public String actId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getEncounterId() {
        return encounterId;
    }

    public void setEncounterId(String encounterId) {
        this.encounterId = encounterId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }
}
