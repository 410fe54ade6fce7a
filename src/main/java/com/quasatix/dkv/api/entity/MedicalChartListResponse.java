/*
 * Models the JSON reply of a medical chart listing. At the top sit result and a ReturnValue;
 * ReturnValue holds a message and a Data; Data holds a list of MedicalChart entries. Each
 * MedicalChart nests one HealthCenter, one Professional and one Speciality beside its own flags,
 * locality text and priority. Gson fills all of it by reflection on the public fields using the
 * @SerializedName keys, so the setters play no part in parsing, and getters that have no setter
 * still receive values. Missing keys leave null at any level, so a read such as
 * chart.getHealthCenter().getLatitude() needs a null check at each step.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MedicalChartListResponse {
    @Expose
    @SerializedName("result")
    public String result;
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
     * Location and contact data for one health center, as sent. The address arrives split into
     * separate parts, and nothing here joins them into a single line.
     */
    public class HealthCenter {
        @Expose
        @SerializedName("id")
        public Integer id;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("address_type")
        public String addressType;
        @Expose
        @SerializedName("address_name")
        public String addressName;
        @Expose
        @SerializedName("address_rest")
        public String addressRest;
        /**
         * addressNumber1, addressNumber2 and phone1 have getters but no setters. Gson still fills
         * them through the public fields, and other code can change them only by assigning the
         * fields directly.
         */
        @Expose
        @SerializedName("address_number_1")
        public String addressNumber1;
        @Expose
        @SerializedName("address_number_2")
        public String addressNumber2;
        @Expose
        @SerializedName("phone_1")
        public String phone1;
        @Expose
        @SerializedName("postal_code")
        public String postalCode;
        /**
         * Numeric locality id, separate from the free-text locality field on MedicalChart; nothing
         * here checks that the two agree.
         */
        @Expose
        @SerializedName("id_locality")
        public Integer idLocality;
        @Expose
        @SerializedName("mobile_phone")
        public String mobilePhone;
        /**
         * Typed Double, so Gson fails with an exception while parsing if the value is not numeric,
         * unlike the string coordinates of HealthDiaryEventListResponse.Event. An absent key
         * leaves null, not 0.0.
         */
        @Expose
        @SerializedName("latitude")
        public Double latitude;
        @Expose
        @SerializedName("longitude")
        public Double longitude;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddressType() {
            return addressType;
        }

        public void setAddressType(String addressType) {
            this.addressType = addressType;
        }

        public String getAddressName() {
            return addressName;
        }

        public void setAddressName(String addressName) {
            this.addressName = addressName;
        }

        public String getAddressRest() {
            return addressRest;
        }

        public void setAddressRest(String addressRest) {
            this.addressRest = addressRest;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        public String getAddressNumber1() {
            return addressNumber1;
        }

        public String getAddressNumber2() {
            return addressNumber2;
        }

        public String getPhone1() {
            return phone1;
        }

        public Integer getIdLocality() {
            return idLocality;
        }

        public void setIdLocality(Integer idLocality) {
            this.idLocality = idLocality;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public Double getLatitude() {
            return latitude;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }
    }

    /**
     * The professional attached to a chart entry. dni has only a getter, so after parsing it
     * changes only through direct field assignment.
     */
    public class Professional {
        @Expose
        @SerializedName("id")
        public Integer id;
        @Expose
        @SerializedName("name_surname")
        public String nameSurname;
        @Expose
        @SerializedName("dni")
        public String dni;

        public String getDni() {
            return dni;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getNameSurname() {
            return nameSurname;
        }

        public void setNameSurname(String nameSurname) {
            this.nameSurname = nameSurname;
        }
    }

    /**
     * Speciality as embedded in a chart entry. It uses the same JSON keys as
     * MedicalChartSpecialitiesResponse.Speciality but is a different inner class, so objects of
     * one cannot be passed where the other is expected. Here code has a getter only.
     */
    public class Speciality {
        @Expose
        @SerializedName("id")
        public Integer id;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("abbreviation")
        public String abbreviation;
        @Expose
        @SerializedName("active")
        public Boolean active;
        @Expose
        @SerializedName("code")
        public String code;

        public String getCode() {
            return code;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public Boolean getActive() {
            return active;
        }

        public void setActive(Boolean active) {
            this.active = active;
        }
    }

    /**
     * One chart entry. evisit and onlineAppointment are Boolean wrappers, so callers must tell
     * null (key absent) apart from false, for example by Boolean.TRUE.equals(chart.getEvisit()),
     * since unboxing a null throws a NullPointerException.
     */
    public class MedicalChart {
        @Expose
        @SerializedName("evisit")
        public Boolean evisit;
        @Expose
        @SerializedName("health_center")
        public HealthCenter healthCenter;
        @Expose
        @SerializedName("locality")
        public String locality;
        @Expose
        @SerializedName("online_appointment")
        public Boolean onlineAppointment;
        /**
         * Integer kept as sent. The list is not sorted by it here, so any ordering by priority
         * must be done by the caller.
         */
        @Expose
        @SerializedName("priority")
        public Integer priority;
        @Expose
        @SerializedName("professional")
        public Professional professional;
        @Expose
        @SerializedName("speciality")
        public Speciality speciality;

        public Boolean getEvisit() {
            return evisit;
        }

        public void setEvisit(Boolean evisit) {
            this.evisit = evisit;
        }

        public HealthCenter getHealthCenter() {
            return healthCenter;
        }

        public void setHealthCenter(HealthCenter healthCenter) {
            this.healthCenter = healthCenter;
        }

        public String getLocality() {
            return locality;
        }

        public void setLocality(String locality) {
            this.locality = locality;
        }

        public Boolean getOnlineAppointment() {
            return onlineAppointment;
        }

        public void setOnlineAppointment(Boolean onlineAppointment) {
            this.onlineAppointment = onlineAppointment;
        }

        public Integer getPriority() {
            return priority;
        }

        public void setPriority(Integer priority) {
            this.priority = priority;
        }

        public Professional getProfessional() {
            return professional;
        }

        public void setProfessional(Professional professional) {
            this.professional = professional;
        }

        public Speciality getSpeciality() {
            return speciality;
        }

        public void setSpeciality(Speciality speciality) {
            this.speciality = speciality;
        }
    }

    /**
     * Wraps the chart list under the medical_chart key. An empty JSON array gives an empty list,
     * while a missing key gives null.
     */
    public class Data {
        @Expose
        @SerializedName("medical_chart")
        public List<MedicalChart> medicalChart;

        /**
         * Returns the held list itself, not a copy, so a caller's edits change this response for
         * everyone holding it.
         */
        public List<MedicalChart> getMedicalChart() {
            return medicalChart;
        }

        public void setMedicalChart(List<MedicalChart> medicalChart) {
            this.medicalChart = medicalChart;
        }
    }

    /**
     * Same envelope shape as the other responses in this package, but its Data is this class's own
     * inner type, so it cannot be swapped with another response's Data.
     */
    public class ReturnValue {
        @Expose
        @SerializedName("data")
        public Data data;
        @Expose
        @SerializedName("message")
        public String message;

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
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
