/*
 * Carries the fields of a registration request, each under the JSON key in its annotation: policy,
 * name, last name, birth date, dni, gender and a numeric kindred code. Dates and codes are not
 * checked here.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterFamiliarRequest {
    @Expose
    @SerializedName("policy")
    public String policy;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("last_name")
    public String lastName;
    @Expose
    @SerializedName("birth_date")
    public String birthDate;
    @Expose
    @SerializedName("dni")
    public String dni;
    @Expose
    @SerializedName("gender")
    public String gender;
    /**
     * kindred is a boxed Integer, so it can stay null; Gson leaves null fields out of its output
     * unless serializeNulls is on.
     */
    @Expose
    @SerializedName("kindred")
    public Integer kindred;

    /**
     * The explicit no-argument constructor lets an empty request be built and then filled field by
     * field through the setters.
     */
    public RegisterFamiliarRequest() {
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getDni() {
        return dni;
    }

    public void setDni(String dni) {
        this.dni = dni;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Integer getKindred() {
        return kindred;
    }

    public void setKindred(Integer kindred) {
        this.kindred = kindred;
    }
}
