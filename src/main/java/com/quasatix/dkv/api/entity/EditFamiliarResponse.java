/*
 * Models a JSON reply as plain objects that Gson fills by key: the top level holds result and
 * returnValue, returnValue holds a message and a data block, and data carries one Familiar record
 * plus two option lists for gender and kindred. Data moves one way, from parsed JSON down to the
 * getters, and nothing here validates the values or links the pieces. The nested classes are inner
 * (non-static) classes, so code that builds one by hand needs an enclosing instance, as in
 * response.new Familiar().
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EditFamiliarResponse {

    /**
     * Read from the top-level "result" key. The allowed values are not checked here, so a caller
     * comparing it must handle any string or null.
     */
    @SerializedName("result")
    @Expose
    public String result;
    /**
     * Callers reach the record through getReturnValue().getData().getFamiliar(). If "returnValue"
     * is missing from the JSON this stays null and the chained call throws NullPointerException,
     * so check each level.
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
     * Pairs the payload with a message text. Several response classes in this package declare
     * their own nested ReturnValue, so instances from different responses are not interchangeable.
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
     * Here "familiar" is a single object. In FamilyResponse.Data the same key is a list.
     */
    public class Data {

        @SerializedName("familiar")
        @Expose
        public Familiar familiar;
        /**
         * Stays null when "type_gender" is absent, so the getter can return null instead of an
         * empty list. An empty JSON array gives a list of size 0.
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

        public List<TypeGender> getTypeGender() {
            return typeGender;
        }

        public List<TypeKindred> getTypeKindred() {
            return typeKindred;
        }

        public void setFamiliar(Familiar familiar) {
            this.familiar = familiar;
        }

        public void setTypeGender(List<TypeGender> typeGender) {
            this.typeGender = typeGender;
        }

        public void setTypeKindred(List<TypeKindred> typeKindred) {
            this.typeKindred = typeKindred;
        }

    }

    /**
     * A code and name pair. The code is a String, the same type as Familiar.gender, but nothing in
     * this class ties the two together.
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

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    /**
     * The id is an Integer, the same type as Familiar.kindred. No lookup between the two is done
     * here.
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

        public String getName() {
            return name;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    public class Familiar {

        @SerializedName("birth_date")
        @Expose
        public String birthDate;
        @SerializedName("dni")
        @Expose
        public String dni;
        @SerializedName("email")
        @Expose
        public String email;
        @SerializedName("gender")
        @Expose
        public String gender;
        /**
         * kindred and msadId are boxed Integers, so a missing key leaves them null. Unboxing
         * either to int without a check throws NullPointerException.
         */
        @SerializedName("kindred")
        @Expose
        public Integer kindred;
        @SerializedName("last_name")
        @Expose
        public String lastName;
        @SerializedName("msad_id")
        @Expose
        public Integer msadId;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("networks")
        @Expose
        public String networks;
        @SerializedName("policy")
        @Expose
        public String policy;

        public String getBirthDate() {
            return birthDate;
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

        public Integer getKindred() {
            return kindred;
        }

        public String getLastName() {
            return lastName;
        }

        public Integer getMsadId() {
            return msadId;
        }

        public String getName() {
            return name;
        }

        public String getNetworks() {
            return networks;
        }

        public String getPolicy() {
            return policy;
        }

        public void setBirthDate(String birthDate) {
            this.birthDate = birthDate;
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

        public void setKindred(Integer kindred) {
            this.kindred = kindred;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setMsadId(Integer msadId) {
            this.msadId = msadId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNetworks(String networks) {
            this.networks = networks;
        }

        public void setPolicy(String policy) {
            this.policy = policy;
        }

    }

}
