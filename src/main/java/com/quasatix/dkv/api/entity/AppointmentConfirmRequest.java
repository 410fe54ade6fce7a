/*
 * Builds the JSON body that confirms an appointment: center, professional and speciality ids, the
 * speciality and act codes, the date, the professional's dni, an opening reason id and a list of
 * attached documents. The constructor takes every field, and the setters let a caller adjust most
 * of them before Gson serializes the object. Documents are wrapped in the static nested Document
 * class, and each one is serialized as an object with a single document key.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppointmentConfirmRequest {

    /**
     * Boxed Integer rather than int, so an id can be left null; with default Gson settings a null
     * id is omitted from the body instead of being sent as 0.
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
    @SerializedName("speciality_code")
    @Expose
    public String specialityCode;
    @SerializedName("appointment_date")
    @Expose
    public String appointmentDate;
    @SerializedName("dni_professional")
    @Expose
    public String dniProfessional;
    @SerializedName("act_code")
    @Expose
    public String actCode;
    /**
     * Sent under opening_reason_id even though the Java name is openingReason. It is set only
     * through the constructor or by direct field access.
     */
    @SerializedName("opening_reason_id")
    @Expose
    public String openingReason;
    /**
     * Serialized under the documents key. The constructor's documentos argument is stored by
     * reference, so later changes to that list show up in the request.
     */
    @SerializedName("documents")
    @Expose
    public List<Document> documentDataEntityList;

    public AppointmentConfirmRequest(Integer idCenter,
                                     Integer idProfessional,
                                     Integer idSpeciality,
                                     String specialityCode,
                                     String appointmentDate,
                                     String dniProfessional,
                                     String actCode,
                                     String openingReason,
                                     List<Document> documentos) {
        this.idCenter = idCenter;
        this.idProfessional = idProfessional;
        this.idSpeciality = idSpeciality;
        this.specialityCode = specialityCode;
        this.appointmentDate = appointmentDate;
        this.dniProfessional = dniProfessional;
        this.actCode = actCode;
        this.openingReason = openingReason;
        this.documentDataEntityList = documentos;
    }

    public String getActCode() {
        return actCode;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getDniProfessional() {
        return dniProfessional;
    }

    public List<Document> getDocumentDataEntityList() {
        return documentDataEntityList;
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

    public String getSpecialityCode() {
        return specialityCode;
    }

    public void setActCode(String actCode) {
        this.actCode = actCode;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public void setDniProfessional(String dniProfessional) {
        this.dniProfessional = dniProfessional;
    }

    public void setDocumentDataEntityList(List<Document> documentDataEntityList) {
        this.documentDataEntityList = documentDataEntityList;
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

    public void setSpecialityCode(String specialityCode) {
        this.specialityCode = specialityCode;
    }

    /**
     * Static, unlike the inner classes of the response types, so callers can write new
     * AppointmentConfirmRequest.Document(...) without an outer request. Each instance serializes
     * as an object with one document key.
     */
    public static class Document {
        @SerializedName("document")
        @Expose
        public String document;

        public Document(String document) {
            this.document = document;
        }

        public String getDocument() {
            return document;
        }

        public void setDocument(String document) {
            this.document = document;
        }

    }

}
