/*
 * Gson request body with a no-argument constructor: callers create it empty and fill name, last
 * name, dni, gender and kindred through the setters before it is serialized under the keys named
 * in @SerializedName.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditFamiliarRequest {
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("last_name")
    public String lastName;
    @Expose
    @SerializedName("dni")
    public String dni;
    @Expose
    @SerializedName("gender")
    public String gender;
    /**
     * Boxed Integer, so an unset kindred stays null and, like any unset String here, is left out
     * of the JSON under Gson's default of skipping nulls.
     */
    @Expose
    @SerializedName("kindred")
    public Integer kindred;

    public EditFamiliarRequest() {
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
