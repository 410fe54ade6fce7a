/*
 * Builds the JSON body for a user profile update that also carries a password change, with
 * old_password and password alongside the personal fields. The constructor fills every field
 * except gender, which a caller adds afterwards with setGender. The getters and setters only read
 * or replace single fields before Gson serializes the object.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiUserRequest {

    @SerializedName("old_password")
    @Expose
    public String old_password;
    @SerializedName("password")
    @Expose
    public String password;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("surname")
    @Expose
    public String surname;
    @SerializedName("second_surname")
    @Expose
    public String second_surname;
    @SerializedName("mobile_phone")
    @Expose
    public String mobile_phone;
    @SerializedName("postal_code")
    @Expose
    public String postal_code;
    @SerializedName("gender")
    @Expose
    public String gender;

    /**
     * Gender is not a parameter, so it stays null until setGender is called; with Gson's default
     * settings a null field is left out of the JSON entirely rather than sent as null.
     */
    public ApiUserRequest(String old_password, String password, String name, String surname, String second_surname, String mobile_phone, String postal_code) {
        this.old_password = old_password;
        this.password = password;
        this.name = name;
        this.surname = surname;
        this.second_surname = second_surname;
        this.mobile_phone = mobile_phone;
        this.postal_code = postal_code;
    }

    public String getGender() {
        return gender;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public String getName() {
        return name;
    }

    public String getOld_password() {
        return old_password;
    }

    public String getPassword() {
        return password;
    }

    public String getPostal_code() {
        return postal_code;
    }

    public String getSecond_surname() {
        return second_surname;
    }

    public String getSurname() {
        return surname;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOld_password(String old_password) {
        this.old_password = old_password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPostal_code(String postal_code) {
        this.postal_code = postal_code;
    }

    public void setSecond_surname(String second_surname) {
        this.second_surname = second_surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }
}
