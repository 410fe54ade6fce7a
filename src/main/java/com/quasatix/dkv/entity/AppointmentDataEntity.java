/*
 * Gson-mapped record of one appointment, holding its ids, state and locator, the centre's address,
 * postal code and telephones, the date and hour, the speciality and professional, and the names
 * under name_appointment, surname_appointment and second_surname_appointment. Each field reads one
 * snake_case JSON key given by its @SerializedName. The getters and setters only read or write the
 * fields, so no value is checked, trimmed or converted here. Numeric ids and the state are Integer
 * wrappers and text values are strings, so a missing key leaves null in every field.
 */
package com.quasatix.dkv.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentDataEntity {
    /**
     * The act code is kept as an opaque string; nothing here checks its format.
     */
    @SerializedName("act_code")
    @Expose
    public String actCode;
    /**
     * The centre address arrives split into name, two number parts, a rest part and a type, each
     * under its own key; building a display address means joining these strings, and any of them
     * may be null.
     */
    @SerializedName("address_center_name")
    @Expose
    public String addressCenterName;
    @SerializedName("address_center_number1")
    @Expose
    public String addressCenterNumber1;
    @SerializedName("address_center_number2")
    @Expose
    public String addressCenterNumber2;
    @SerializedName("address_center_rest")
    @Expose
    public String addressCenterRest;
    @SerializedName("address_type")
    @Expose
    public String addressType;
    /**
     * Integer, not int, so an appointment without this key holds null and must be checked before
     * unboxing.
     */
    @SerializedName("appointment_id")
    @Expose
    public Integer appointmentId;
    /**
     * The locator is a separate string from appointmentId; both are stored as received, with
     * nothing here linking them.
     */
    @SerializedName("appointment_locator")
    @Expose
    public String appointmentLocator;
    /**
     * The state is a bare Integer; this class defines no names for its values, so any meaning
     * comes from the code that reads it.
     */
    @SerializedName("appointment_state")
    @Expose
    public Integer appointmentState;
    /**
     * A null centre id means the key was absent, unlike a primitive field, which would read as 0.
     */
    @SerializedName("center_id")
    @Expose
    public Integer centerId;
    /**
     * Kept as a string, so a postal code sent as a JSON string keeps any leading zeros that a
     * number type would drop.
     */
    @SerializedName("center_postal_code")
    @Expose
    public String centerPostalCode;
    /**
     * Two telephone slots come from separate keys; either may be null on its own.
     */
    @SerializedName("center_telephone1")
    @Expose
    public String centerTelephone1;
    @SerializedName("center_telephone2")
    @Expose
    public String centerTelephone2;
    /**
     * Date and hour are separate strings with no parsing here, so their format is whatever the
     * JSON holds; comparing or sorting them needs parsing elsewhere.
     */
    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("hour")
    @Expose
    public String hour;
    /**
     * These ids are nullable Integers, unlike the primitive int ids in
     * AppointmentAvailibilityInfo, so copying between the two types must handle null.
     */
    @SerializedName("id_professional")
    @Expose
    public Integer idProfessional;
    @SerializedName("id_speciality")
    @Expose
    public Integer idSpeciality;
    @SerializedName("locality")
    @Expose
    public String locality;
    /**
     * Stores the value under name_appointment; together with the two surname fields it forms a
     * name split into three parts.
     */
    @SerializedName("name_appointment")
    @Expose
    public String nameAppointment;
    @SerializedName("name_center")
    @Expose
    public String nameCenter;
    @SerializedName("name_speciality")
    @Expose
    public String nameSpeciality;
    /**
     * The professional's name is a single string, while only its id sits in idProfessional;
     * nothing here checks that the two match.
     */
    @SerializedName("professional_name")
    @Expose
    public String professionalName;
    @SerializedName("second_surname_appointment")
    @Expose
    public String secondSurnameAppointment;
    @SerializedName("surname_appointment")
    @Expose
    public String surnameAppointment;

    /**
     * Every getter returns its field as stored, with no defaults, so null passes straight through
     * to callers.
     */
    public String getActCode() {
        return actCode;
    }

    public String getAddressCenterName() {
        return addressCenterName;
    }

    public String getAddressCenterNumber1() {
        return addressCenterNumber1;
    }

    public String getAddressCenterNumber2() {
        return addressCenterNumber2;
    }

    public String getAddressCenterRest() {
        return addressCenterRest;
    }

    public String getAddressType() {
        return addressType;
    }

    public Integer getAppointmentId() {
        return appointmentId;
    }

    public String getAppointmentLocator() {
        return appointmentLocator;
    }

    public Integer getAppointmentState() {
        return appointmentState;
    }

    public Integer getCenterId() {
        return centerId;
    }

    public String getCenterPostalCode() {
        return centerPostalCode;
    }

    public String getCenterTelephone1() {
        return centerTelephone1;
    }

    public String getCenterTelephone2() {
        return centerTelephone2;
    }

    public String getDate() {
        return date;
    }

    public String getHour() {
        return hour;
    }

    public Integer getIdProfessional() {
        return idProfessional;
    }

    public Integer getIdSpeciality() {
        return idSpeciality;
    }

    public String getLocality() {
        return locality;
    }

    public String getNameAppointment() {
        return nameAppointment;
    }

    public String getNameCenter() {
        return nameCenter;
    }

    public String getNameSpeciality() {
        return nameSpeciality;
    }

    public String getProfessionalName() {
        return professionalName;
    }

    public String getSecondSurnameAppointment() {
        return secondSurnameAppointment;
    }

    public String getSurnameAppointment() {
        return surnameAppointment;
    }

    /**
     * Every setter overwrites its field with the argument as given, null included, and checks
     * nothing.
     */
    public void setActCode(String actCode) {
        this.actCode = actCode;
    }

    public void setAddressCenterName(String addressCenterName) {
        this.addressCenterName = addressCenterName;
    }

    public void setAddressCenterNumber1(String addressCenterNumber1) {
        this.addressCenterNumber1 = addressCenterNumber1;
    }

    public void setAddressCenterNumber2(String addressCenterNumber2) {
        this.addressCenterNumber2 = addressCenterNumber2;
    }

    public void setAddressCenterRest(String addressCenterRest) {
        this.addressCenterRest = addressCenterRest;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public void setAppointmentId(Integer appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setAppointmentLocator(String appointmentLocator) {
        this.appointmentLocator = appointmentLocator;
    }

    public void setAppointmentState(Integer appointmentState) {
        this.appointmentState = appointmentState;
    }

    public void setCenterId(Integer centerId) {
        this.centerId = centerId;
    }

    public void setCenterPostalCode(String centerPostalCode) {
        this.centerPostalCode = centerPostalCode;
    }

    public void setCenterTelephone1(String centerTelephone1) {
        this.centerTelephone1 = centerTelephone1;
    }

    public void setCenterTelephone2(String centerTelephone2) {
        this.centerTelephone2 = centerTelephone2;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setIdProfessional(Integer idProfessional) {
        this.idProfessional = idProfessional;
    }

    public void setIdSpeciality(Integer idSpeciality) {
        this.idSpeciality = idSpeciality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setNameAppointment(String nameAppointment) {
        this.nameAppointment = nameAppointment;
    }

    public void setNameCenter(String nameCenter) {
        this.nameCenter = nameCenter;
    }

    public void setNameSpeciality(String nameSpeciality) {
        this.nameSpeciality = nameSpeciality;
    }

    public void setProfessionalName(String professionalName) {
        this.professionalName = professionalName;
    }

    public void setSecondSurnameAppointment(String secondSurnameAppointment) {
        this.secondSurnameAppointment = secondSurnameAppointment;
    }

    /**
     * Stores the value as given; a null here clears a surname parsed earlier.
     */
    public void setSurnameAppointment(String surnameAppointment) {
        this.surnameAppointment = surnameAppointment;
    }
}
