/*
 * Gson-mapped pair of an id and nameSurname, read from the JSON keys "id" and "name_surname".
 */
package com.quasatix.dkv.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfessionalDataEntity {

    @SerializedName("id")
    @Expose
    public Integer id;

    @SerializedName("name_surname")
    @Expose
    public String nameSurname;

    public Integer getId() {
        return id;
    }

    public String getNameSurname() {
        return nameSurname;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNameSurname(String nameSurname) {
        this.nameSurname = nameSurname;
    }
}
