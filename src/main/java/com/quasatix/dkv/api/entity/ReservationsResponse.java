/*
 * Models a reservations response with a code, a message and a data list of reservations. Each
 * reservation is a flat record of coupon, bond, price and service point details. Unlike the
 * result/returnValue responses in this package, the list sits directly under the top-level data
 * key. Every value, including price and expiration date, is read as a string, so Gson does no
 * number or date parsing and callers must convert. Both classes override toString to print all
 * their fields.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReservationsResponse {

    /**
     * code is a string, so a numeric code from the server arrives as its text, for example "200".
     * It must be compared as a string.
     */
    @SerializedName("code")
    public String code;

    /**
     * Stays null when the data key is missing, so getData can return null rather than an empty
     * list.
     */
    @SerializedName("data")
    public List<Reservation> data;

    @SerializedName("message")
    public String message;

    public String getCode() {
        return code;
    }

    public List<Reservation> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<Reservation> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The data part uses the list's own toString. For the standard lists Gson builds, that calls
     * each Reservation.toString in turn, giving for example [DataItem{...}, DataItem{...}]. A null
     * list prints as null.
     */
    @Override
    public String toString() {
        return
                "ReservationsResponse{" +
                        "code = '" + code + '\'' +
                        ",data = '" + data + '\'' +
                        ",message = '" + message + '\'' +
                        "}";
    }

    /**
     * One reservation, held as a flat set of seventeen string fields, each filled from its
     * underscore JSON key. There are no nested objects, so service point data is spread over the
     * servicePoint fields.
     */
    public class Reservation {

        @SerializedName("action_url")
        public String actionUrl;

        @SerializedName("beneficiary_titular")
        public String beneficiaryTitular;

        @SerializedName("bond_title")
        public String bondTitle;

        @SerializedName("coupon_code")
        public String couponCode;

        @SerializedName("coupon_id")
        public String couponId;

        @SerializedName("direct_to")
        public String directTo;

        /**
         * The expiration date stays a raw string, so any date parsing and format handling is left
         * to the caller.
         */
        @SerializedName("expiration_date")
        public String expirationDate;

        /**
         * price and priceType are kept apart, both as strings. A value like "12.50" must be parsed
         * by the caller, and no currency or format is enforced here.
         */
        @SerializedName("price")
        public String price;

        @SerializedName("price_type")
        public String priceType;

        @SerializedName("service_point_address")
        public String servicePointAddress;

        @SerializedName("service_point_email")
        public String servicePointEmail;

        /**
         * service_point_id is a string even if the server sends a number, because Gson reads a
         * JSON number into a String field as its text.
         */
        @SerializedName("service_point_id")
        public String servicePointId;

        @SerializedName("service_point_location")
        public String servicePointLocation;

        @SerializedName("service_point_name")
        public String servicePointName;

        @SerializedName("service_point_phone")
        public String servicePointPhone;

        @SerializedName("service_point_province")
        public String servicePointProvince;

        @SerializedName("service_point_zip")
        public String servicePointZip;

        /**
         * The getters and setters below just read and write the public fields. Gson also sets
         * those fields directly, so both paths see the same values.
         */
        public String getActionUrl() {
            return actionUrl;
        }

        public String getBeneficiaryTitular() {
            return beneficiaryTitular;
        }

        public String getBondTitle() {
            return bondTitle;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public String getCouponId() {
            return couponId;
        }

        public String getDirectTo() {
            return directTo;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceType() {
            return priceType;
        }

        public String getServicePointAddress() {
            return servicePointAddress;
        }

        public String getServicePointEmail() {
            return servicePointEmail;
        }

        public String getServicePointId() {
            return servicePointId;
        }

        public String getServicePointLocation() {
            return servicePointLocation;
        }

        public String getServicePointName() {
            return servicePointName;
        }

        public String getServicePointPhone() {
            return servicePointPhone;
        }

        public String getServicePointProvince() {
            return servicePointProvince;
        }

        public String getServicePointZip() {
            return servicePointZip;
        }

        public void setActionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
        }

        public void setBeneficiaryTitular(String beneficiaryTitular) {
            this.beneficiaryTitular = beneficiaryTitular;
        }

        public void setBondTitle(String bondTitle) {
            this.bondTitle = bondTitle;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setDirectTo(String directTo) {
            this.directTo = directTo;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public void setServicePointAddress(String servicePointAddress) {
            this.servicePointAddress = servicePointAddress;
        }

        public void setServicePointEmail(String servicePointEmail) {
            this.servicePointEmail = servicePointEmail;
        }

        public void setServicePointId(String servicePointId) {
            this.servicePointId = servicePointId;
        }

        public void setServicePointLocation(String servicePointLocation) {
            this.servicePointLocation = servicePointLocation;
        }

        public void setServicePointName(String servicePointName) {
            this.servicePointName = servicePointName;
        }

        public void setServicePointPhone(String servicePointPhone) {
            this.servicePointPhone = servicePointPhone;
        }

        public void setServicePointProvince(String servicePointProvince) {
            this.servicePointProvince = servicePointProvince;
        }

        public void setServicePointZip(String servicePointZip) {
            this.servicePointZip = servicePointZip;
        }

        /**
         * Labels its output DataItem, not Reservation. It prints JSON key names rather than field
         * names, in an order unlike the declarations, so the output reads with the server's keys.
         * Null fields print as null.
         */
        @Override
        public String toString() {
            return
                    "DataItem{" +
                            "action_url = '" + actionUrl + '\'' +
                            ",service_point_id = '" + servicePointId + '\'' +
                            ",coupon_code = '" + couponCode + '\'' +
                            ",service_point_email = '" + servicePointEmail + '\'' +
                            ",service_point_phone = '" + servicePointPhone + '\'' +
                            ",expiration_date = '" + expirationDate + '\'' +
                            ",direct_to = '" + directTo + '\'' +
                            ",coupon_id = '" + couponId + '\'' +
                            ",service_point_zip = '" + servicePointZip + '\'' +
                            ",service_point_location = '" + servicePointLocation + '\'' +
                            ",price = '" + price + '\'' +
                            ",bond_title = '" + bondTitle + '\'' +
                            ",beneficiary_titular = '" + beneficiaryTitular + '\'' +
                            ",service_point_name = '" + servicePointName + '\'' +
                            ",price_type = '" + priceType + '\'' +
                            ",service_point_province = '" + servicePointProvince + '\'' +
                            ",service_point_address = '" + servicePointAddress + '\'' +
                            "}";
        }
    }
}
