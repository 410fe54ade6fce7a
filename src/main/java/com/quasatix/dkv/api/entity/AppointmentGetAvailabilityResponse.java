/*
 * Holds the decoded reply to an appointment-availability query as a tree of plain Gson-mapped
 * objects with no logic of their own. The top object carries a result string and a ReturnValue,
 * ReturnValue holds a message and a Data, and Data groups the HealthCenter, Professional and
 * Speciality together with a list of Appointment entries. Each Appointment pairs one free date
 * with its list of time strings. Every @SerializedName string fixes the JSON key a field is read
 * from and written to, so a Java field can be renamed freely but changing an annotation string
 * changes the wire format. The nested types are inner classes, not static ones, so building one by
 * hand needs an enclosing instance, as in response.new Data().
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppointmentGetAvailabilityResponse {

    /**
     * Status text kept exactly as sent; nothing here turns it into a flag, so callers compare it
     * themselves, and it is null when the key is absent.
     */
    @SerializedName("result")
    @Expose
    public String result;
    /**
     * Null when the reply has no returnValue key, so a chain such as
     * getReturnValue().getData().getAppointment() needs a null check at each step.
     */
    @SerializedName("returnValue")
    @Expose
    public ReturnValue returnValue;

    public String getResult() {
        return result;
    }

    public ReturnValue getReturnValue() {
        return returnValue;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setReturnValue(ReturnValue returnValue) {
        this.returnValue = returnValue;
    }

    /**
     * One bookable day: dateFree names the day and time lists the slot times offered on it, so a
     * day with three free slots arrives as one Appointment whose time list has three entries.
     */
    public class Appointment {

        /**
         * Date kept as unparsed text; no parsing or validation happens here, so any date
         * arithmetic needs the caller to parse it first.
         */
        @SerializedName("date_free")
        @Expose
        public String dateFree;
        /**
         * The null initializer matches what an absent or JSON-null time key leaves behind, so this
         * list can be null as well as empty and must be checked before iterating.
         */
        @SerializedName("time")
        @Expose
        public List<String> time = null;

        public String getDateFree() {
            return dateFree;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
         * every other holder of this Appointment.
         */
        public List<String> getTime() {
            return time;
        }

        public void setDateFree(String dateFree) {
            this.dateFree = dateFree;
        }

        /**
         * Stores the caller's list reference as is, so later edits to that list show through here.
         */
        public void setTime(List<String> time) {
            this.time = time;
        }

    }

    /**
     * Payload of one availability answer: the free slots together with the centre, professional,
     * speciality and locality they belong to, plus date strings for the request and for the first
     * and next appointment.
     */
    public class Data {

        /**
         * Same null rule as Appointment.time: a missing key leaves null rather than an empty list.
         */
        @SerializedName("appointment")
        @Expose
        public List<Appointment> appointment = null;
        /**
         * Like firstDateAppointment and nextDateAppointment, held as raw text with no parsing
         * here.
         */
        @SerializedName("date_petition")
        @Expose
        public String datePetition;
        @SerializedName("first_date_appointment")
        @Expose
        public String firstDateAppointment;
        /**
         * Decoded into the HealthCenter inner class below; null when the service omits the object.
         */
        @SerializedName("healthCenter")
        @Expose
        public HealthCenter healthCenter;
        @SerializedName("locality")
        @Expose
        public String locality;
        @SerializedName("next_date_appointment")
        @Expose
        public String nextDateAppointment;
        /**
         * Boxed Boolean, so it is null when the key is missing; unboxing it in a condition such as
         * if (data.getOnlineAppointment()) then throws NullPointerException, while
         * Boolean.TRUE.equals(data.getOnlineAppointment()) reads null as false.
         */
        @SerializedName("online_appointment")
        @Expose
        public Boolean onlineAppointment;
        @SerializedName("professional")
        @Expose
        public Professional professional;
        @SerializedName("speciality")
        @Expose
        public Speciality speciality;

        public List<Appointment> getAppointment() {
            return appointment;
        }

        public String getDatePetition() {
            return datePetition;
        }

        public String getFirstDateAppointment() {
            return firstDateAppointment;
        }

        public HealthCenter getHealthCenter() {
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

        public Professional getProfessional() {
            return professional;
        }

        public Speciality getSpeciality() {
            return speciality;
        }

        /**
         * Stores the given list reference, not a copy.
         */
        public void setAppointment(List<Appointment> appointment) {
            this.appointment = appointment;
        }

        public void setDatePetition(String datePetition) {
            this.datePetition = datePetition;
        }

        public void setFirstDateAppointment(String firstDateAppointment) {
            this.firstDateAppointment = firstDateAppointment;
        }

        public void setHealthCenter(HealthCenter healthCenter) {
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

        public void setProfessional(Professional professional) {
            this.professional = professional;
        }

        public void setSpeciality(Speciality speciality) {
            this.speciality = speciality;
        }

    }

    /**
     * Contact and location record for a centre. Paired values such as phone1/phone2,
     * email1/email2, fax1/fax2, schedule1/schedule2 and observations1/observations2 map to
     * separate numbered JSON keys, so a second value lives in its own field rather than in a list.
     */
    public class HealthCenter {

        @SerializedName("address_name")
        @Expose
        public String addressName;
        /**
         * Address parts arrive split into type, name, two number fields and a rest field, all as
         * text; nothing here joins them into one line.
         */
        @SerializedName("address_number_1")
        @Expose
        public String addressNumber1;
        @SerializedName("address_number_2")
        @Expose
        public String addressNumber2;
        @SerializedName("address_rest")
        @Expose
        public String addressRest;
        @SerializedName("address_type")
        @Expose
        public String addressType;
        @SerializedName("email_1")
        @Expose
        public String email1;
        @SerializedName("email_2")
        @Expose
        public String email2;
        @SerializedName("fax_1")
        @Expose
        public String fax1;
        @SerializedName("fax_2")
        @Expose
        public String fax2;
        /**
         * Numeric ids are boxed Integer so an absent key stays null instead of 0; compare them
         * with equals, since == on Integer compares references and only matches reliably inside
         * the cached range -128 to 127.
         */
        @SerializedName("id")
        @Expose
        public Integer id;
        @SerializedName("id_locality")
        @Expose
        public Integer idLocality;
        /**
         * Unlike the other ids this one is typed as String, so it is read as text and cannot be
         * compared directly with the Integer ids.
         */
        @SerializedName("id_point_service_dkv")
        @Expose
        public String idPointServiceDkv;
        @SerializedName("id_provider")
        @Expose
        public Integer idProvider;
        /**
         * Coordinates are boxed Double and each may be null on its own; check both before using
         * them.
         */
        @SerializedName("latitude")
        @Expose
        public Double latitude;
        @SerializedName("longitude")
        @Expose
        public Double longitude;
        @SerializedName("mobile_phone")
        @Expose
        public String mobilePhone;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("observations_1")
        @Expose
        public String observations1;
        @SerializedName("observations_2")
        @Expose
        public String observations2;
        /**
         * Phone numbers are kept as String, so characters such as leading zeros or a plus sign are
         * preserved as sent.
         */
        @SerializedName("phone_1")
        @Expose
        public String phone1;
        @SerializedName("phone_2")
        @Expose
        public String phone2;
        @SerializedName("postal_code")
        @Expose
        public String postalCode;
        @SerializedName("schedule_1")
        @Expose
        public String schedule1;
        @SerializedName("schedule_2")
        @Expose
        public String schedule2;
        /**
         * Same null rule as Data.onlineAppointment applies to both subscription flags.
         */
        @SerializedName("subscription_cole")
        @Expose
        public Boolean subscriptionCole;
        @SerializedName("subscription_tac")
        @Expose
        public Boolean subscriptionTac;
        @SerializedName("url_center")
        @Expose
        public String urlCenter;
        @SerializedName("web_page")
        @Expose
        public String webPage;

        public String getAddressName() {
            return addressName;
        }

        public String getAddressNumber1() {
            return addressNumber1;
        }

        public String getAddressNumber2() {
            return addressNumber2;
        }

        public String getAddressRest() {
            return addressRest;
        }

        public String getAddressType() {
            return addressType;
        }

        public String getEmail1() {
            return email1;
        }

        public String getEmail2() {
            return email2;
        }

        public String getFax1() {
            return fax1;
        }

        public String getFax2() {
            return fax2;
        }

        public Integer getId() {
            return id;
        }

        public Integer getIdLocality() {
            return idLocality;
        }

        public String getIdPointServiceDkv() {
            return idPointServiceDkv;
        }

        public Integer getIdProvider() {
            return idProvider;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getName() {
            return name;
        }

        public String getObservations1() {
            return observations1;
        }

        public String getObservations2() {
            return observations2;
        }

        public String getPhone1() {
            return phone1;
        }

        public String getPhone2() {
            return phone2;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public String getSchedule1() {
            return schedule1;
        }

        public String getSchedule2() {
            return schedule2;
        }

        public Boolean getSubscriptionCole() {
            return subscriptionCole;
        }

        public Boolean getSubscriptionTac() {
            return subscriptionTac;
        }

        public String getUrlCenter() {
            return urlCenter;
        }

        public String getWebPage() {
            return webPage;
        }

        public void setAddressName(String addressName) {
            this.addressName = addressName;
        }

        public void setAddressNumber1(String addressNumber1) {
            this.addressNumber1 = addressNumber1;
        }

        public void setAddressNumber2(String addressNumber2) {
            this.addressNumber2 = addressNumber2;
        }

        public void setAddressRest(String addressRest) {
            this.addressRest = addressRest;
        }

        public void setAddressType(String addressType) {
            this.addressType = addressType;
        }

        public void setEmail1(String email1) {
            this.email1 = email1;
        }

        public void setEmail2(String email2) {
            this.email2 = email2;
        }

        public void setFax1(String fax1) {
            this.fax1 = fax1;
        }

        public void setFax2(String fax2) {
            this.fax2 = fax2;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIdLocality(Integer idLocality) {
            this.idLocality = idLocality;
        }

        public void setIdPointServiceDkv(String idPointServiceDkv) {
            this.idPointServiceDkv = idPointServiceDkv;
        }

        public void setIdProvider(Integer idProvider) {
            this.idProvider = idProvider;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setObservations1(String observations1) {
            this.observations1 = observations1;
        }

        public void setObservations2(String observations2) {
            this.observations2 = observations2;
        }

        public void setPhone1(String phone1) {
            this.phone1 = phone1;
        }

        public void setPhone2(String phone2) {
            this.phone2 = phone2;
        }

        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        public void setSchedule1(String schedule1) {
            this.schedule1 = schedule1;
        }

        public void setSchedule2(String schedule2) {
            this.schedule2 = schedule2;
        }

        public void setSubscriptionCole(Boolean subscriptionCole) {
            this.subscriptionCole = subscriptionCole;
        }

        public void setSubscriptionTac(Boolean subscriptionTac) {
            this.subscriptionTac = subscriptionTac;
        }

        public void setUrlCenter(String urlCenter) {
            this.urlCenter = urlCenter;
        }

        public void setWebPage(String webPage) {
            this.webPage = webPage;
        }

    }

    /**
     * Professional held as a numeric id plus one combined name-and-surname string.
     */
    public class Professional {

        @SerializedName("id")
        @Expose
        public Integer id;
        @SerializedName("name_surname")
        @Expose
        public String nameSurname;

        public Integer getId() {
            return id;
        }

        public String getNameSurname() {
            return nameSurname;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setNameSurname(String nameSurname) {
            this.nameSurname = nameSurname;
        }

    }

    /**
     * Wraps the payload with a message string; nothing here ties message to result, so both are
     * read as sent.
     */
    public class ReturnValue {

        @SerializedName("data")
        @Expose
        public Data data;
        @SerializedName("message")
        @Expose
        public String message;

        public Data getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }

    }

    /**
     * Speciality descriptor: numeric id, name, abbreviation and an active flag.
     */
    public class Speciality {

        @SerializedName("abbreviation")
        @Expose
        public String abbreviation;
        /**
         * Boxed and nullable like the other flags; null means the key was absent, and unboxing it
         * directly would throw NullPointerException.
         */
        @SerializedName("active")
        @Expose
        public Boolean active;
        @SerializedName("id")
        @Expose
        public Integer id;
        @SerializedName("name")
        @Expose
        public String name;

        public String getAbbreviation() {
            return abbreviation;
        }

        public Boolean getActive() {
            return active;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public void setActive(Boolean active) {
            this.active = active;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

}
