/*
 * Carries one page of diary events together with a list of event types, bound to the JSON keys
 * page, elements, events and type_events. The paging object is the nested Page type of
 * HealthDiaryEventListResponse, which is separate from the Page type used by the activity list
 * entity. Accessors pass the stored references through without copying.
 */
package com.quasatix.dkv.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quasatix.dkv.api.entity.HealthDiaryEventListResponse;

import java.util.List;

public class HealthDiaryEventListDataEntity {

    @SerializedName("page")
    @Expose
    public HealthDiaryEventListResponse.Page page;
    @SerializedName("elements")
    @Expose
    public Integer elements;
    @SerializedName("events")
    @Expose
    public List<HealthDiaryEventDataEntity> events = null;
    @SerializedName("type_events")
    @Expose
    public List<HealthDiaryTypeEventDataEntity> typeEvents = null;

    public Integer getElements() {
        return elements;
    }

    public List<HealthDiaryEventDataEntity> getEvents() {
        return events;
    }

    public HealthDiaryEventListResponse.Page getPage() {
        return page;
    }

    public List<HealthDiaryTypeEventDataEntity> getTypeEvents() {
        return typeEvents;
    }

    public void setElements(Integer elements) {
        this.elements = elements;
    }

    public void setEvents(List<HealthDiaryEventDataEntity> events) {
        this.events = events;
    }

    public void setPage(HealthDiaryEventListResponse.Page page) {
        this.page = page;
    }

    public void setTypeEvents(List<HealthDiaryTypeEventDataEntity> typeEvents) {
        this.typeEvents = typeEvents;
    }
}
