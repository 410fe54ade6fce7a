/*
 * Mutable holder for one online appointment request as it is built up. It combines plain text and
 * number fields with nested ClientDataEntity, RegisteredFamiliarDataEntity, SpecialitiesEntity and
 * MedicalChartDataEntity references. Every field is public and also has a getter and setter that
 * read and write that same field directly, so both access paths stay in step, with no copying or
 * checks. Some fields start with preset values (evisit, size, page, zipCode, recommendedEvisit).
 * The rest begin as null, zero or false until a caller assigns them.
 */
package com.quasatix.dkv.entity;

import java.util.LinkedList;

public class OnlineAppointmentInfo {

    /**
     * Starts at 3 on every new instance and keeps that value until setEvisit or a direct
     * assignment replaces it.
     */
    public int evisit = 3;
    public String appointmentDate;
    public String clinicName;
    public String doctorName;
    public String reason;
    public String reasonId;
    public String dniDoctor;
    /**
     * size and page begin at 100 and 1; a caller that never sets them keeps these starting values
     * unchanged.
     */
    public int size = 100;
    public int page = 1;
    public SpecialitiesEntity speciality;
    /**
     * Stored as an int, so any leading zero in a value is not kept; the starting value is 29600.
     */
    public int zipCode = 29600;
    public ClientDataEntity clienData;
    public RegisteredFamiliarDataEntity userSelected;
    public MedicalChartDataEntity medicalChartData;
    public boolean recommendedEvisit = false;
    /**
     * citaOnline, province and locality have no preset, so an unassigned one reads as 0 rather
     * than null.
     */
    public int citaOnline;
    public int province;
    public int locality;
    /**
     * Null until set; the getter returns this same list object, so changes a caller makes to it
     * are seen here too, and setDoctorSelected keeps the caller's reference instead of a copy.
     */
    public LinkedList<String> doctorSelected;

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public int getCitaOnline() {
        return citaOnline;
    }

    public ClientDataEntity getClienData() {
        return clienData;
    }

    public String getClinicName() {
        return clinicName;
    }

    public String getDniDoctor() {
        return dniDoctor;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public LinkedList<String> getDoctorSelected() {
        return doctorSelected;
    }

    public int getEvisit() {
        return evisit;
    }

    public int getLocality() {
        return locality;
    }

    public MedicalChartDataEntity getMedicalChartData() {
        return medicalChartData;
    }

    public int getPage() {
        return page;
    }

    public int getProvince() {
        return province;
    }

    public String getReason() {
        return reason;
    }

    public String getReasonId() {
        return reasonId;
    }

    public int getSize() {
        return size;
    }

    public SpecialitiesEntity getSpeciality() {
        return speciality;
    }

    public RegisteredFamiliarDataEntity getUserSelected() {
        return userSelected;
    }

    public int getZipCode() {
        return zipCode;
    }

    public boolean isRecommendedEvisit() {
        return recommendedEvisit;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public void setCitaOnline(int citaOnline) {
        this.citaOnline = citaOnline;
    }

    public void setClienData(ClientDataEntity clienData) {
        this.clienData = clienData;
    }

    public void setClinicName(String clinicName) {
        this.clinicName = clinicName;
    }

    public void setDniDoctor(String dniDoctor) {
        this.dniDoctor = dniDoctor;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorSelected(LinkedList<String> doctorSelected) {
        this.doctorSelected = doctorSelected;
    }

    public void setEvisit(int evisit) {
        this.evisit = evisit;
    }

    public void setLocality(int locality) {
        this.locality = locality;
    }

    public void setMedicalChartData(MedicalChartDataEntity medicalChartData) {
        this.medicalChartData = medicalChartData;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public void setRecommendedEvisit(boolean recommendedEvisit) {
        this.recommendedEvisit = recommendedEvisit;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSpeciality(SpecialitiesEntity speciality) {
        this.speciality = speciality;
    }

    public void setUserSelected(
        RegisteredFamiliarDataEntity userSelected) {
        this.userSelected = userSelected;
    }

    public void setZipCode(int zipCode) {
        this.zipCode = zipCode;
    }
}
