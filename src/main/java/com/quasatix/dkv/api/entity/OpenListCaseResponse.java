/*
 * Maps the JSON answer that lists cases into nested objects. Gson fills result and a returnValue
 * block; its data array becomes a list of Case, and each Case may hold a nested Patient. For
 * example {"returnValue":{"data":[{"act_id":"7","queues":["a"]}]}} gives
 * getReturnValue().getData().get(0).getActId() equal to "7" and a one-element getQueues(), while
 * getResult() and that Case's getPatient() stay null. Keys absent at any level leave their fields
 * null.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class OpenListCaseResponse {
    /**
     * result is kept as raw text, and nothing in this class compares it with any value.
     */
    @Expose
    @SerializedName("result")
    public String result;
    /**
     * Inside this class ReturnValue names the nested class below, which shadows the top-level
     * ReturnValue of the same package; that is why this block can carry a data list as well as a
     * message.
     */
    @Expose
    @SerializedName("returnValue")
    public ReturnValue returnValue;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public ReturnValue getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(ReturnValue returnValue) {
        this.returnValue = returnValue;
    }

    /**
     * A non-static inner class, as are Case and ReturnValue: code that builds one with new needs
     * an enclosing instance, as in response.new Patient(). Its three values are strings with no
     * parsing or checks.
     */
    public class Patient {
        @Expose
        @SerializedName("name")
        public String name;
        /**
         * dob is stored exactly as sent; no date format is enforced here, so callers parse it
         * themselves.
         */
        @Expose
        @SerializedName("dob")
        public String dob;
        @Expose
        @SerializedName("gender")
        public String gender;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDob() {
            return dob;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }
    }

    /**
     * One entry of the data array. Apart from patient and queues, every value, identifiers and
     * times included, is a String, so sorting or comparing by time or number needs parsing first.
     */
    public class Case {
        @Expose
        @SerializedName("act_id")
        public String actId;
        /**
         * appointment_datetime is neither parsed nor validated; its text format is whatever the
         * JSON holds.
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
        /**
         * closed_time stays null when the key is absent, which callers can tell apart from an
         * empty string.
         */
        @Expose
        @SerializedName("closed_time")
        public String closedTime;
        @Expose
        @SerializedName("closing_reason_id")
        public String closingReasonId;
        @Expose
        @SerializedName("created_time")
        public String createdTime;
        @Expose
        @SerializedName("doctor_id")
        public String doctorId;
        @Expose
        @SerializedName("doctor_name")
        public String doctorName;
        /**
         * encounter_id and encounter_url are filled separately, so one may be present without the
         * other.
         */
        @Expose
        @SerializedName("encounter_id")
        public String encounterId;
        @Expose
        @SerializedName("encounter_url")
        public String encounterUrl;
        @Expose
        @SerializedName("opening_notes")
        public String openingNotes;
        @Expose
        @SerializedName("opening_reason_id")
        public String openingReasonId;
        @Expose
        @SerializedName("origin_user_id")
        public String originUserId;
        /**
         * patient is a nested Patient object, while patient_data and patient_id below are separate
         * strings; Gson fills the three independently, so any of them may be missing when the
         * others are set.
         */
        @Expose
        @SerializedName("patient")
        public Patient patient;
        @Expose
        @SerializedName("patient_data")
        public String patientData;
        @Expose
        @SerializedName("patient_id")
        public String patientId;
        /**
         * preferred_media_type and preferred_phone are raw strings; no allowed values are checked
         * here.
         */
        @Expose
        @SerializedName("preferred_media_type")
        public String preferredMediaType;
        @Expose
        @SerializedName("preferred_phone")
        public String preferredPhone;
        /**
         * queues maps a JSON array of strings; an absent key gives null rather than an empty list,
         * so check for null before iterating.
         */
        @Expose
        @SerializedName("queues")
        public List<String> queues;
        @Expose
        @SerializedName("service_id")
        public String serviceId;
        @Expose
        @SerializedName("status_description")
        public String statusDescription;
        /**
         * status_id and status_description are separate fields with no link enforced between them.
         */
        @Expose
        @SerializedName("status_id")
        public String statusId;
        @Expose
        @SerializedName("terminal_id")
        public String terminalId;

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

        public String getClosedTime() {
            return closedTime;
        }

        public void setClosedTime(String closedTime) {
            this.closedTime = closedTime;
        }

        public String getClosingReasonId() {
            return closingReasonId;
        }

        public void setClosingReasonId(String closingReasonId) {
            this.closingReasonId = closingReasonId;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getEncounterId() {
            return encounterId;
        }

        public void setEncounterId(String encounterId) {
            this.encounterId = encounterId;
        }

        public String getEncounterUrl() {
            return encounterUrl;
        }

        public void setEncounterUrl(String encounterUrl) {
            this.encounterUrl = encounterUrl;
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

        public Patient getPatient() {
            return patient;
        }

        public void setPatient(Patient patient) {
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

        /**
         * Returns the stored list itself, so changes made through it are seen by this Case.
         */
        public List<String> getQueues() {
            return queues;
        }

        public void setQueues(List<String> queues) {
            this.queues = queues;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getStatusDescription() {
            return statusDescription;
        }

        public void setStatusDescription(String statusDescription) {
            this.statusDescription = statusDescription;
        }

        public String getStatusId() {
            return statusId;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        public String getTerminalId() {
            return terminalId;
        }

        public void setTerminalId(String terminalId) {
            this.terminalId = terminalId;
        }
    }

    /**
     * Payload of the answer: data is the case list and message a string beside it. An empty JSON
     * array gives an empty list; a missing or null data key gives null.
     */
    public class ReturnValue {
        @Expose
        @SerializedName("data")
        public List<Case> data;
        @Expose
        @SerializedName("message")
        public String message;

        /**
         * Returns the stored list, not a copy, so a caller that edits it changes this response.
         */
        public List<Case> getData() {
            return data;
        }

        public void setData(List<Case> data) {
            this.data = data;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
