/*
 * Wraps a list of medical-chart entries together with an element count. The list is bound to the
 * camelCase key medicalChartDataEntities, unlike the snake_case keys elsewhere. The count is a
 * separate field that nothing here derives from the list or checks against its size.
 */
package com.quasatix.dkv.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicalChartListDataEntity {

    @SerializedName("medicalChartDataEntities")
    @Expose
    public List<MedicalChartDataEntity> medicalChartDataEntities = null;
    @SerializedName("elements")
    @Expose
    public Integer elements;

    public Integer getElements() {
        return elements;
    }

    public List<MedicalChartDataEntity> getMedicalChartDataEntities() {
        return medicalChartDataEntities;
    }

    public void setElements(Integer elements) {
        this.elements = elements;
    }

    public void setMedicalChartDataEntities(List<MedicalChartDataEntity> medicalChartDataEntities) {
        this.medicalChartDataEntities = medicalChartDataEntities;
    }
}
