/*
 * Request body for creating a case, built with the empty constructor and filled through the
 * setters, then written by Gson with each of the fifteen fields under the snake_case key its
 * @SerializedName gives. All fields but patient are strings, so ids, dates and phone numbers get
 * no format check here; the caller must give them in the form the server expects.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateCaseCoachRequest {
    /**
     * Ids are Strings, so they go out as quoted JSON strings even when they hold digits.
     */
    @Expose
    @SerializedName("act_id")
    public String actId;
    /**
     * Sent as text exactly as set; nothing here parses or formats the date and time.
     */
    @Expose
    @SerializedName("appointment_datetime")
    public String appointmentDatetime;
    @Expose
    @SerializedName("appointment_id")
    public String appointmentId;
    @Expose
    @SerializedName("brand_id")
    public String brandId;
    @Expose
    @SerializedName("lang")
    public String lang;
    @Expose
    @SerializedName("opening_notes")
    public String openingNotes;
    /**
     * Same type as Reason.reasonId in CoachReasonOpenCloseResponse, so an id taken from that list
     * fits here without conversion.
     */
    @Expose
    @SerializedName("opening_reason_id")
    public String openingReasonId;
    @Expose
    @SerializedName("origin_user_id")
    public String originUserId;
    /**
     * Written as a nested JSON object by whatever mapping the Patient class declares, beside the
     * separate patient_id and patient_data strings.
     */
    @Expose
    @SerializedName("patient")
    public com.quasatix.dkv.entity.Patient patient;
    @Expose
    @SerializedName("patient_data")
    public String patientData;
    @Expose
    @SerializedName("patient_id")
    public String patientId;
    @Expose
    @SerializedName("preferred_media_type")
    public String preferredMediaType;
    /**
     * A String keeps a leading zero or plus sign that a number type would lose.
     */
    @Expose
    @SerializedName("preferred_phone")
    public String preferredPhone;
    @Expose
    @SerializedName("service_id")
    public String serviceId;
    @Expose
    @SerializedName("terminal_id")
    public String terminalId;

    /**
     * Every field starts null until its setter runs; under Gson's default settings null fields are
     * left out of the JSON instead of being sent as null.
     */
    public CreateCaseCoachRequest() {
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getAppointmentDatetime() {
        return appointmentDatetime;
    }

    public void setAppointmentDatetime(String appointmentDatetime) {
        this.appointmentDatetime = appointmentDatetime;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getOpeningNotes() {
        return openingNotes;
    }

    public void setOpeningNotes(String openingNotes) {
        this.openingNotes = openingNotes;
    }

    public String getOpeningReasonId() {
        return openingReasonId;
    }

    public void setOpeningReasonId(String openingReasonId) {
        this.openingReasonId = openingReasonId;
    }

    public String getOriginUserId() {
        return originUserId;
    }

    public void setOriginUserId(String originUserId) {
        this.originUserId = originUserId;
    }

    public com.quasatix.dkv.entity.Patient getPatient() {
        return patient;
    }

    public void setPatient(com.quasatix.dkv.entity.Patient patient) {
        this.patient = patient;
    }

    public String getPatientData() {
        return patientData;
    }

    public void setPatientData(String patientData) {
        this.patientData = patientData;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getPreferredMediaType() {
        return preferredMediaType;
    }

    public void setPreferredMediaType(String preferredMediaType) {
        this.preferredMediaType = preferredMediaType;
    }

    public String getPreferredPhone() {
        return preferredPhone;
    }

    public void setPreferredPhone(String preferredPhone) {
        this.preferredPhone = preferredPhone;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }
}
