/*
 * Holds a user's personal data as a plain mutable object. Every field is public and also has a
 * getter and setter pair, and each accessor reads or writes its field directly, with no checks or
 * conversion. Reading a field and calling its getter therefore always give the same value.
 */
package com.quasatix.dkv.entity;

import com.quasatix.dkv.api.entity.Profile;

import java.util.List;

public class UserInfoDataEntity {

    /**
     * This is a primitive int, so it reads as 0 until it is set; it can never be null, unlike
     * msad_id.
     */
    public int bdu_id;
    public String mdk_id;
    public String name;
    public String name_image;
    public String surname;
    public String second_surname;
    public String dni;
    public String postal_code;
    public String gender;
    public String mobile_phone;
    /**
     * The date is kept as text exactly as it was set, and nothing in this class parses or
     * validates it.
     */
    public String birth_date;
    /**
     * Stays null until setProfile is called, so any caller that reads it must handle a null list.
     */
    public List<Profile> profile = null;
    public String email;
    /**
     * This is a boxed Integer, so an unset or absent value stays null rather than 0.
     */
    public Integer msad_id;
    /**
     * A primitive boolean, so it defaults to false until it is set.
     */
    public boolean informed_acquiescence;

    public int getBdu_id() {
        return bdu_id;
    }

    public void setBdu_id(int bdu_id) {
        this.bdu_id = bdu_id;
    }

    public String getMdk_id() {
        return mdk_id;
    }

    public void setMdk_id(String mdk_id) {
        this.mdk_id = mdk_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_image() {
        return name_image;
    }

    public void setName_image(String name_image) {
        this.name_image = name_image;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getSecond_surname() {
        return second_surname;
    }

    public void setSecond_surname(String second_surname) {
        this.second_surname = second_surname;
    }

    public String getDni() {
        return dni;
    }

    public void setDni(String dni) {
        this.dni = dni;
    }

    public String getPostal_code() {
        return postal_code;
    }

    public void setPostal_code(String postal_code) {
        this.postal_code = postal_code;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public List<Profile> getProfile() {
        return profile;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getProfile.
     */
    public void setProfile(List<Profile> profile) {
        this.profile = profile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getMsad_id() {
        return msad_id;
    }

    public void setMsad_id(Integer msad_id) {
        this.msad_id = msad_id;
    }

    public boolean isInformed_acquiescence() {
        return informed_acquiescence;
    }

    public void setInformed_acquiescence(boolean informed_acquiescence) {
        this.informed_acquiescence = informed_acquiescence;
    }
}
