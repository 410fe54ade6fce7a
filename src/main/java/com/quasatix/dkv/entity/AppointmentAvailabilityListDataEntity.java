/*
 * Gson-mapped record for one availability result, holding request and first and next appointment
 * date strings, a locality, an online flag, and nested health centre, professional and speciality
 * objects. Those three use nested types of AppointmentGetAvailabilityResponse, so JSON for them is
 * parsed with that class's structure. The appointment list holds AppointmentAvailabilityDataEntity
 * items, which pair a date_free string with its time strings. Every accessor reads or writes its
 * field directly, with no copying or checks.
 */
package com.quasatix.dkv.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quasatix.dkv.api.entity.AppointmentGetAvailabilityResponse;

import java.util.List;

public class AppointmentAvailabilityListDataEntity {
    @SerializedName("date_petition")
    @Expose
    public String datePetition;
    @SerializedName("first_date_appointment")
    @Expose
    public String firstDateAppointment;
    /**
     * This JSON key is camelCase, unlike the snake_case keys around it, so the payload must use
     * exactly this spelling or the field stays null.
     */
    @SerializedName("healthCenterDataEntity")
    @Expose
    public AppointmentGetAvailabilityResponse.HealthCenter healthCenter;
    @SerializedName("locality")
    @Expose
    public String locality;
    @SerializedName("next_date_appointment")
    @Expose
    public String nextDateAppointment;
    /**
     * A Boolean wrapper rather than boolean, so a missing key leaves null and unboxing it into a
     * primitive throws NullPointerException.
     */
    @SerializedName("online_appointment")
    @Expose
    public Boolean onlineAppointment;
    /**
     * Professional and speciality reuse the response's nested types, so a change to those types
     * changes what this entity accepts.
     */
    @SerializedName("professional")
    @Expose
    public AppointmentGetAvailabilityResponse.Professional professional;
    @SerializedName("speciality")
    @Expose
    public AppointmentGetAvailabilityResponse.Speciality speciality;
    /**
     * Null until set or parsed; an empty JSON array gives an empty list instead, so callers must
     * handle both cases.
     */
    @SerializedName("appointment")
    @Expose
    public List<AppointmentAvailabilityDataEntity> appointment = null;

    /**
     * Returns the stored list itself, so changes made through it affect this object.
     */
    public List<AppointmentAvailabilityDataEntity> getAppointment() {
        return appointment;
    }

    public String getDatePetition() {
        return datePetition;
    }

    public String getFirstDateAppointment() {
        return firstDateAppointment;
    }

    public AppointmentGetAvailabilityResponse.HealthCenter getHealthCenter() {
        return healthCenter;
    }

    public String getLocality() {
        return locality;
    }

    public String getNextDateAppointment() {
        return nextDateAppointment;
    }

    public Boolean getOnlineAppointment() {
        return onlineAppointment;
    }

    public AppointmentGetAvailabilityResponse.Professional getProfessional() {
        return professional;
    }

    public AppointmentGetAvailabilityResponse.Speciality getSpeciality() {
        return speciality;
    }

    public void setAppointment(List<AppointmentAvailabilityDataEntity> appointment) {
        this.appointment = appointment;
    }

    public void setDatePetition(String datePetition) {
        this.datePetition = datePetition;
    }

    public void setFirstDateAppointment(String firstDateAppointment) {
        this.firstDateAppointment = firstDateAppointment;
    }

    public void setHealthCenter(AppointmentGetAvailabilityResponse.HealthCenter healthCenter) {
        this.healthCenter = healthCenter;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setNextDateAppointment(String nextDateAppointment) {
        this.nextDateAppointment = nextDateAppointment;
    }

    public void setOnlineAppointment(Boolean onlineAppointment) {
        this.onlineAppointment = onlineAppointment;
    }

    public void setProfessional(AppointmentGetAvailabilityResponse.Professional professional) {
        this.professional = professional;
    }

    public void setSpeciality(AppointmentGetAvailabilityResponse.Speciality speciality) {
        this.speciality = speciality;
    }
}
