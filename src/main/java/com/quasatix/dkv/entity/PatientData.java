/*
 * Plain container of one patient's details, with public snake_case fields whose getter and setter
 * names keep the underscore, such as getBirth_date for birth_date. Getters and setters read and
 * write the field directly with no validation. Every String can therefore be null or empty, and
 * birth_date and postal_code are held as text in whatever format the caller supplies.
 */
package com.quasatix.dkv.entity;

public class PatientData {

    public String name;
    public String surname;
    public String dni;
    public String email;
    public String birth_date;
    public String mobile_phone;
    public String postal_code;
    /**
     * A primitive boolean, so it reads false until set and cannot express an unknown state the way
     * a null String field can.
     */
    public boolean informed_acquiescence;
    public String id_bdu;
    public String gender;

    public String getBirth_date() {
        return birth_date;
    }

    public String getDni() {
        return dni;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getId_bdu() {
        return id_bdu;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public String getName() {
        return name;
    }

    public String getPostal_code() {
        return postal_code;
    }

    public String getSurname() {
        return surname;
    }

    public boolean isInformed_acquiescence() {
        return informed_acquiescence;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public void setDni(String dni) {
        this.dni = dni;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId_bdu(String id_bdu) {
        this.id_bdu = id_bdu;
    }

    public void setInformed_acquiescence(boolean informed_acquiescence) {
        this.informed_acquiescence = informed_acquiescence;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPostal_code(String postal_code) {
        this.postal_code = postal_code;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }
}
