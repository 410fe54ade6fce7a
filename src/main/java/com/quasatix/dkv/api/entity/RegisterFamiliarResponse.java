/*
 * Models the response to registering a family member. It has a result string and a returnValue
 * whose single data object carries the stored familiar plus the gender and kindred option lists.
 * Gson fills the nested inner classes by JSON key, and each class exposes its public fields again
 * through getters and setters. Field names are camel case while the JSON keys use underscores,
 * such as last_name or msad_id, so the @SerializedName values, not the field names, must match the
 * server.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegisterFamiliarResponse {

    /**
     * result and returnValue form the same two-key envelope that ProvincesLocalitiesResponse and
     * SupportResponse use. The outcome text sits in result and the payload sits under returnValue.
     */
    @SerializedName("result")
    @Expose
    public String result;
    @SerializedName("returnValue")
    @Expose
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

    public class ReturnValue {

        /**
         * Here data is one object, not a list. It is null when the key is missing.
         */
        @SerializedName("data")
        @Expose
        public Data data;
        @SerializedName("message")
        @Expose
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

    public class Data {

        @SerializedName("familiar")
        @Expose
        public Familiar familiar;
        /**
         * These option lists come alongside the familiar. Both start as null and stay null if the
         * response omits them, so callers must check before iterating.
         */
        @SerializedName("type_gender")
        @Expose
        public List<TypeGender> typeGender = null;
        @SerializedName("type_kindred")
        @Expose
        public List<TypeKindred> typeKindred = null;

        public Familiar getFamiliar() {
            return familiar;
        }

        public void setFamiliar(Familiar familiar) {
            this.familiar = familiar;
        }

        public List<TypeGender> getTypeGender() {
            return typeGender;
        }

        public void setTypeGender(List<TypeGender> typeGender) {
            this.typeGender = typeGender;
        }

        public List<TypeKindred> getTypeKindred() {
            return typeKindred;
        }

        public void setTypeKindred(List<TypeKindred> typeKindred) {
            this.typeKindred = typeKindred;
        }
    }

    /**
     * Holds the registered person's details. Every value except kindred and msadId is a string,
     * including birthDate, so any date parsing is left to the caller.
     */
    public class Familiar {

        @SerializedName("gender")
        @Expose
        public String gender;
        @SerializedName("dni")
        @Expose
        public String dni;
        @SerializedName("last_name")
        @Expose
        public String lastName;
        @SerializedName("birth_date")
        @Expose
        public String birthDate;
        @SerializedName("policy")
        @Expose
        public String policy;
        /**
         * kindred and msadId are Integer rather than int, so a missing or null key leaves null
         * instead of 0. Unboxing either one without a check can throw NullPointerException.
         */
        @SerializedName("kindred")
        @Expose
        public Integer kindred;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("email")
        @Expose
        public String email;
        @SerializedName("networks")
        @Expose
        public String networks;
        @SerializedName("msad_id")
        @Expose
        public Integer msadId;

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getDni() {
            return dni;
        }

        public void setDni(String dni) {
            this.dni = dni;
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

        public String getPolicy() {
            return policy;
        }

        public void setPolicy(String policy) {
            this.policy = policy;
        }

        public Integer getKindred() {
            return kindred;
        }

        public void setKindred(Integer kindred) {
            this.kindred = kindred;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getNetworks() {
            return networks;
        }

        public void setNetworks(String networks) {
            this.networks = networks;
        }

        public Integer getMsadId() {
            return msadId;
        }

        public void setMsadId(Integer msadId) {
            this.msadId = msadId;
        }

    }

    /**
     * One entry in the gender options, pairing a code string with a name string.
     */
    public class TypeGender {

        @SerializedName("code")
        @Expose
        public String code;
        @SerializedName("name")
        @Expose
        public String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One entry in the kindred options. Its id is an Integer like Familiar.kindred, so a missing
     * id reads as null.
     */
    public class TypeKindred {

        @SerializedName("id")
        @Expose
        public Integer id;
        @SerializedName("name")
        @Expose
        public String name;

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
    }

}
