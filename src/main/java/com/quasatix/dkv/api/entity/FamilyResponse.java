/*
 * Models a reply whose data carries two lists of people, registeredFamiliar and familiar, plus
 * option lists for gender and kindred. Callers reach them through getReturnValue().getData(), and
 * each level can be null. Familiar has every field of RegisteredFamiliar plus policy. Both keep
 * mdk_id under its snake_case name. All nested types are inner classes, so building one by hand
 * needs an enclosing FamilyResponse instance.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FamilyResponse {

    @SerializedName("result")
    @Expose
    public String result;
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
     * Has the same keys as EditFamiliarResponse.TypeGender but is a separate type. A list of one
     * cannot be passed where the other is expected, so moving data between them means copying
     * field by field.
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
     * Also a separate type from EditFamiliarResponse.TypeKindred. Its Integer id has the same type
     * as the kindred field of both person classes below, but they are not linked here.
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

    /**
     * Uses the same keys as Familiar except "policy". Gson skips JSON keys that have no matching
     * field, so a "policy" value inside a registered_familiar element is dropped.
     */
    public class RegisteredFamiliar {

        @SerializedName("birth_date")
        @Expose
        public String birthDate;
        @SerializedName("dni")
        @Expose
        public String dni;
        @SerializedName("gender")
        @Expose
        public String gender;
        @SerializedName("kindred")
        @Expose
        public Integer kindred;
        @SerializedName("last_name")
        @Expose
        public String lastName;
        /**
         * The Java name keeps the JSON key's underscore, so the accessors are getMdk_id and
         * setMdk_id rather than camelCase. mdk_id is a String while msadId is an Integer, so
         * comparing the two needs a conversion.
         */
        @SerializedName("mdk_id")
        @Expose
        public String mdk_id;
        @SerializedName("msad_id")
        @Expose
        public Integer msadId;
        @SerializedName("name")
        @Expose
        public String name;

        public String getBirthDate() {
            return birthDate;
        }

        public String getDni() {
            return dni;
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

        public String getMdk_id() {
            return mdk_id;
        }

        public Integer getMsadId() {
            return msadId;
        }

        public String getName() {
            return name;
        }

        public void setBirthDate(String birthDate) {
            this.birthDate = birthDate;
        }

        public void setDni(String dni) {
            this.dni = dni;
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

        public void setMdk_id(String mdk_id) {
            this.mdk_id = mdk_id;
        }

        public void setMsadId(Integer msadId) {
            this.msadId = msadId;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    /**
     * Compared with EditFamiliarResponse.Familiar, it has mdk_id but no email or networks. Those
     * keys are ignored if present, and mdk_id stays null when the other reply shape is parsed into
     * it.
     */
    public class Familiar {

        @SerializedName("birth_date")
        @Expose
        public String birthDate;
        @SerializedName("dni")
        @Expose
        public String dni;
        @SerializedName("gender")
        @Expose
        public String gender;
        @SerializedName("kindred")
        @Expose
        public Integer kindred;
        @SerializedName("last_name")
        @Expose
        public String lastName;
        @SerializedName("mdk_id")
        @Expose
        public String mdk_id;
        @SerializedName("msad_id")
        @Expose
        public Integer msadId;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("policy")
        @Expose
        public String policy;

        public String getBirthDate() {
            return birthDate;
        }

        public String getDni() {
            return dni;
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

        public String getMdk_id() {
            return mdk_id;
        }

        public Integer getMsadId() {
            return msadId;
        }

        public String getName() {
            return name;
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

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setKindred(Integer kindred) {
            this.kindred = kindred;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setMdk_id(String mdk_id) {
            this.mdk_id = mdk_id;
        }

        public void setMsadId(Integer msadId) {
            this.msadId = msadId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPolicy(String policy) {
            this.policy = policy;
        }

    }


    /**
     * Each list is null when its key is absent. For example,
     * {"registered_familiar":[],"familiar":[{"name":"a"}]} gives registeredFamiliar a size of 0,
     * familiar a size of 1, and leaves typeGender and typeKindred null.
     */
    public class Data {

        @SerializedName("registered_familiar")
        @Expose
        public List<RegisteredFamiliar> registeredFamiliar = null;
        /**
         * A list here, while EditFamiliarResponse.Data maps the same key to a single object. If
         * the JSON sends an object where an array is expected, Gson throws JsonSyntaxException
         * instead of wrapping it.
         */
        @SerializedName("familiar")
        @Expose
        public List<Familiar> familiar = null;
        @SerializedName("type_gender")
        @Expose
        public List<TypeGender> typeGender = null;
        @SerializedName("type_kindred")
        @Expose
        public List<TypeKindred> typeKindred = null;

        public List<Familiar> getFamiliar() {
            return familiar;
        }

        public List<RegisteredFamiliar> getRegisteredFamiliar() {
            return registeredFamiliar;
        }

        public List<TypeGender> getTypeGender() {
            return typeGender;
        }

        public List<TypeKindred> getTypeKindred() {
            return typeKindred;
        }

        public void setFamiliar(List<Familiar> familiar) {
            this.familiar = familiar;
        }

        public void setRegisteredFamiliar(List<RegisteredFamiliar> registeredFamiliar) {
            this.registeredFamiliar = registeredFamiliar;
        }

        public void setTypeGender(List<TypeGender> typeGender) {
            this.typeGender = typeGender;
        }

        public void setTypeKindred(List<TypeKindred> typeKindred) {
            this.typeKindred = typeKindred;
        }

    }


    /**
     * Holds the payload and message for this response. It is distinct from the ReturnValue types
     * of the other response classes.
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


}
