/*
 * Describes one medical-chart entry for JSON exchange, binding its fields to keys such as dni,
 * evisit and health_center with @SerializedName. The health center, professional and speciality
 * values use nested types of MedicalChartListResponse, which ties this entity to that class. No
 * field carries @Expose, so a Gson instance built to skip fields without that annotation would
 * leave every field of this class unread.
 */
package com.quasatix.dkv.entity;

import com.google.gson.annotations.SerializedName;
import com.quasatix.dkv.api.entity.MedicalChartListResponse;

public class MedicalChartDataEntity {

    @SerializedName("dni")
    public String dni;

    /**
     * Boolean flags are boxed: an absent key gives null, and unboxing null into a boolean throws.
     */
    @SerializedName("evisit")
    public Boolean evisit;

    @SerializedName("health_center")
    public MedicalChartListResponse.HealthCenter healthCenter;

    @SerializedName("locality")
    public String locality;

    @SerializedName("online_appointment")
    public Boolean onlineAppointment;

    /**
     * Priority is a boxed Integer, and nothing here sorts by it or limits its range.
     */
    @SerializedName("priority")
    public Integer priority;

    @SerializedName("professional")
    public MedicalChartListResponse.Professional professional;

    @SerializedName("speciality")
    public MedicalChartListResponse.Speciality speciality;

    public String getDni() {
        return dni;
    }

    public Boolean getEvisit() {
        return evisit;
    }

    public MedicalChartListResponse.HealthCenter getHealthCenter() {
        return healthCenter;
    }

    public String getLocality() {
        return locality;
    }

    public Boolean getOnlineAppointment() {
        return onlineAppointment;
    }

    public Integer getPriority() {
        return priority;
    }

    public MedicalChartListResponse.Professional getProfessional() {
        return professional;
    }

    public MedicalChartListResponse.Speciality getSpeciality() {
        return speciality;
    }

    public void setDni(String dni) {
        this.dni = dni;
    }

    public void setEvisit(Boolean evisit) {
        this.evisit = evisit;
    }

    public void setHealthCenter(MedicalChartListResponse.HealthCenter healthCenter) {
        this.healthCenter = healthCenter;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setOnlineAppointment(Boolean onlineAppointment) {
        this.onlineAppointment = onlineAppointment;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setProfessional(MedicalChartListResponse.Professional professional) {
        this.professional = professional;
    }

    public void setSpeciality(MedicalChartListResponse.Speciality speciality) {
        this.speciality = speciality;
    }
}
