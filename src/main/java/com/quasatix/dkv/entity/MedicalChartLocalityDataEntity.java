/*
 * Holds one locality with its id, description and the id of its province, bound to the keys id,
 * description and idProvince. Accessors read and write the public fields without checks.
 */
package com.quasatix.dkv.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MedicalChartLocalityDataEntity {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("description")
    @Expose
    public String description;
    /**
     * The JSON key idProvince is camelCase and must match exactly, so a key spelled id_province
     * would not bind to this field.
     */
    @SerializedName("idProvince")
    @Expose
    public Integer idProvince;

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIdProvince() {
        return idProvince;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdProvince(Integer idProvince) {
        this.idProvince = idProvince;
    }
}
