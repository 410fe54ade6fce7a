/*
 * Holds one province with its id, description and a nested list of MedicalChartLocalityDataEntity
 * values read from the localities key. Each locality also carries idProvince, but nothing here
 * checks that it matches this province's id.
 */
package com.quasatix.dkv.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicalChartProvinceDataEntity {

    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("localities")
    @Expose
    public List<MedicalChartLocalityDataEntity> localities = null;

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public List<MedicalChartLocalityDataEntity> getLocalities() {
        return localities;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLocalities(List<MedicalChartLocalityDataEntity> localities) {
        this.localities = localities;
    }
}
