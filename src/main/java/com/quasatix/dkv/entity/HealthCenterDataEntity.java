/*
 * Holds one record read from or written to JSON. Each public field is bound by @SerializedName to
 * a snake_case key such as address_name or id_point_service_dkv. The class only stores values. Its
 * getters and setters read and write the same public fields with no checks, conversions or shared
 * state, so direct field access and accessor access are interchangeable. Every field has a
 * reference type, so a key that is missing from the JSON, or sent as null, leaves the field null.
 */
package com.quasatix.dkv.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Each public field has a matching accessor pair. The field and its accessors touch the same
 * storage, so a caller may write the field directly and read it back through the getter, or the
 * other way round.
 */
public class HealthCenterDataEntity {

    @SerializedName("address_name")
    @Expose
    public String addressName;
    /**
     * Numbered pairs such as address_number_1 and address_number_2 map to independent fields. No
     * code here combines them, orders them or falls back from one to the other.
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
     * Identifiers are boxed Integer, so an absent id reads as null rather than 0. Unboxing it into
     * an int throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("id_locality")
    @Expose
    public Integer idLocality;
    /**
     * Unlike the numeric ids around it, this identifier is a String. The JSON value is stored as
     * text, and no numeric parsing happens here.
     */
    @SerializedName("id_point_service_dkv")
    @Expose
    public String idPointServiceDkv;
    @SerializedName("id_provider")
    @Expose
    public Integer idProvider;
    /**
     * Coordinates are Double here, while the diary entities keep latitude and longitude as String,
     * so code that copies between them has to convert. A null means the key was absent or null.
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
     * Boolean flags are boxed and may be null. Testing one directly in an if unboxes it and throws
     * on null, whereas Boolean.TRUE.equals(subscriptionCole) treats a missing flag as false.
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

    /**
     * Accessors return and store references directly. Every field type here (String, Integer,
     * Double, Boolean) is immutable, so sharing the reference cannot let a caller change this
     * object's state.
     */
    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddressNumber1() {
        return addressNumber1;
    }

    public void setAddressNumber1(String addressNumber1) {
        this.addressNumber1 = addressNumber1;
    }

    public String getAddressNumber2() {
        return addressNumber2;
    }

    public void setAddressNumber2(String addressNumber2) {
        this.addressNumber2 = addressNumber2;
    }

    public String getAddressRest() {
        return addressRest;
    }

    public void setAddressRest(String addressRest) {
        this.addressRest = addressRest;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getEmail1() {
        return email1;
    }

    public void setEmail1(String email1) {
        this.email1 = email1;
    }

    public String getEmail2() {
        return email2;
    }

    public void setEmail2(String email2) {
        this.email2 = email2;
    }

    public String getFax1() {
        return fax1;
    }

    public void setFax1(String fax1) {
        this.fax1 = fax1;
    }

    public String getFax2() {
        return fax2;
    }

    public void setFax2(String fax2) {
        this.fax2 = fax2;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIdLocality() {
        return idLocality;
    }

    public void setIdLocality(Integer idLocality) {
        this.idLocality = idLocality;
    }

    public String getIdPointServiceDkv() {
        return idPointServiceDkv;
    }

    public void setIdPointServiceDkv(String idPointServiceDkv) {
        this.idPointServiceDkv = idPointServiceDkv;
    }

    public Integer getIdProvider() {
        return idProvider;
    }

    public void setIdProvider(Integer idProvider) {
        this.idProvider = idProvider;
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

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getObservations1() {
        return observations1;
    }

    public void setObservations1(String observations1) {
        this.observations1 = observations1;
    }

    public String getObservations2() {
        return observations2;
    }

    public void setObservations2(String observations2) {
        this.observations2 = observations2;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getSchedule1() {
        return schedule1;
    }

    public void setSchedule1(String schedule1) {
        this.schedule1 = schedule1;
    }

    public String getSchedule2() {
        return schedule2;
    }

    public void setSchedule2(String schedule2) {
        this.schedule2 = schedule2;
    }

    public Boolean getSubscriptionCole() {
        return subscriptionCole;
    }

    public void setSubscriptionCole(Boolean subscriptionCole) {
        this.subscriptionCole = subscriptionCole;
    }

    public Boolean getSubscriptionTac() {
        return subscriptionTac;
    }

    public void setSubscriptionTac(Boolean subscriptionTac) {
        this.subscriptionTac = subscriptionTac;
    }

    public String getUrlCenter() {
        return urlCenter;
    }

    public void setUrlCenter(String urlCenter) {
        this.urlCenter = urlCenter;
    }

    public String getWebPage() {
        return webPage;
    }

    public void setWebPage(String webPage) {
        this.webPage = webPage;
    }

}
