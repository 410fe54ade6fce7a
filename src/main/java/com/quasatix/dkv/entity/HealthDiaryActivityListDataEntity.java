/*
 * Carries one page of diary activities together with a list of activity types, bound to the JSON
 * keys page, elements, activities and type_activities. The paging object is the nested Page type
 * of HealthDiaryActivityListResponse, so this entity depends on that response class. Getters and
 * setters pass the same references through without copying.
 */
package com.quasatix.dkv.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quasatix.dkv.api.entity.HealthDiaryActivityListResponse;

import java.util.List;

public class HealthDiaryActivityListDataEntity {

    @SerializedName("page")
    @Expose
    public HealthDiaryActivityListResponse.Page page;
    @SerializedName("elements")
    @Expose
    public Integer elements;
    @SerializedName("activities")
    @Expose
    public List<HealthDiaryActivityDataEntity> activities = null;
    @SerializedName("type_activities")
    @Expose
    public List<HealthDiaryTypeActivityDataEntity> typeActivities = null;

    public List<HealthDiaryActivityDataEntity> getActivities() {
        return activities;
    }

    public Integer getElements() {
        return elements;
    }

    public HealthDiaryActivityListResponse.Page getPage() {
        return page;
    }

    public List<HealthDiaryTypeActivityDataEntity> getTypeActivities() {
        return typeActivities;
    }

    public void setActivities(List<HealthDiaryActivityDataEntity> activities) {
        this.activities = activities;
    }

    public void setElements(Integer elements) {
        this.elements = elements;
    }

    public void setPage(HealthDiaryActivityListResponse.Page page) {
        this.page = page;
    }

    public void setTypeActivities(List<HealthDiaryTypeActivityDataEntity> typeActivities) {
        this.typeActivities = typeActivities;
    }
}
