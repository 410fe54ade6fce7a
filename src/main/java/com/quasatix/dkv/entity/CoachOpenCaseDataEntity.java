/*
 * Plain holder for one coaching case, holding its ids, its opening and closing reason ids and
 * notes, its creation and closing times, the doctor, the patient as a Patient object plus
 * patientData and patientId strings, contact preferences, a queue list and status fields. Every
 * value except the patient and the queues is a string, so ids and times pass through with no
 * parsing. The getters and setters only read or write the fields, so no field is derived from
 * another and no order of calls is needed.
 */
package com.quasatix.dkv.entity;

import java.util.List;

public class CoachOpenCaseDataEntity {

    /**
     * Every id here, appointmentId included, is a String, unlike the Integer ids in
     * AppointmentDataEntity, so comparing across the two needs a conversion.
     */
    public String actId;
    /**
     * A single string for the appointment's date and time, not split into date and hour as in the
     * appointment entities.
     */
    public String appointmentDatetime;
    public String appointmentId;
    public String brandId;
    /**
     * The closing and creation times are raw strings; nothing here checks that one comes before
     * the other or that closedTime is set only for closed cases.
     */
    public String closedTime;
    public String closingReasonId;
    public String createdTime;
    public String doctorId;
    public String doctorName;
    public String encounterId;
    /**
     * Stored as given, with no URL parsing or checks.
     */
    public String encounterUrl;
    public String openingNotes;
    public String openingReasonId;
    public String originUserId;
    /**
     * The Patient object, patientData and patientId are separate fields that nothing here keeps in
     * step; setting one leaves the others unchanged.
     */
    public Patient patient;
    public String patientData;
    public String patientId;
    public String preferredMediaType;
    public String preferredPhone;
    /**
     * No initializer, so queues is null until setQueues runs; the list passed in is kept itself.
     */
    public List<String> queues;
    public String serviceId;
    public String statusDescription;
    /**
     * The status id and its description are separate strings, so updating one doesn't update the
     * other.
     */
    public String statusId;
    public String terminalId;

    /**
     * Every getter returns its field as stored, with no defaulting.
     */
    public String getActId() {
        return actId;
    }

    public String getAppointmentDatetime() {
        return appointmentDatetime;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getClosedTime() {
        return closedTime;
    }

    public String getClosingReasonId() {
        return closingReasonId;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getEncounterId() {
        return encounterId;
    }

    public String getEncounterUrl() {
        return encounterUrl;
    }

    public String getOpeningNotes() {
        return openingNotes;
    }

    public String getOpeningReasonId() {
        return openingReasonId;
    }

    public String getOriginUserId() {
        return originUserId;
    }

    public Patient getPatient() {
        return patient;
    }

    public String getPatientData() {
        return patientData;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPreferredMediaType() {
        return preferredMediaType;
    }

    public String getPreferredPhone() {
        return preferredPhone;
    }

    public List<String> getQueues() {
        return queues;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public String getStatusId() {
        return statusId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    /**
     * Every setter stores its argument directly, null included, with no checks.
     */
    public void setActId(String actId) {
        this.actId = actId;
    }

    public void setAppointmentDatetime(String appointmentDatetime) {
        this.appointmentDatetime = appointmentDatetime;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setClosedTime(String closedTime) {
        this.closedTime = closedTime;
    }

    public void setClosingReasonId(String closingReasonId) {
        this.closingReasonId = closingReasonId;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setEncounterId(String encounterId) {
        this.encounterId = encounterId;
    }

    public void setEncounterUrl(String encounterUrl) {
        this.encounterUrl = encounterUrl;
    }

    public void setOpeningNotes(String openingNotes) {
        this.openingNotes = openingNotes;
    }

    public void setOpeningReasonId(String openingReasonId) {
        this.openingReasonId = openingReasonId;
    }

    public void setOriginUserId(String originUserId) {
        this.originUserId = originUserId;
    }

    public void setPatient(Patient patient) {
        this.patient = patient;
    }

    public void setPatientData(String patientData) {
        this.patientData = patientData;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPreferredMediaType(String preferredMediaType) {
        this.preferredMediaType = preferredMediaType;
    }

    public void setPreferredPhone(String preferredPhone) {
        this.preferredPhone = preferredPhone;
    }

    public void setQueues(List<String> queues) {
        this.queues = queues;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    /**
     * Stores the terminal id as given, like the other setters.
     */
    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }
}
