/*
 * Pairs one diary event with the list of event types bound to type_events, both read from or
 * written to JSON. Accessors hand out the stored list and event references directly, so a caller's
 * changes to them are visible through this object too.
 */
package com.quasatix.dkv.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HealthDiaryEventCreateDataEntity {

    @SerializedName("type_events")
    @Expose
    public List<HealthDiaryTypeEventDataEntity> typeEvents = null;
    @SerializedName("event")
    @Expose
    public HealthDiaryEventDataEntity event;

    public HealthDiaryEventDataEntity getEvent() {
        return event;
    }

    public List<HealthDiaryTypeEventDataEntity> getTypeEvents() {
        return typeEvents;
    }

    public void setEvent(HealthDiaryEventDataEntity event) {
        this.event = event;
    }

    public void setTypeEvents(List<HealthDiaryTypeEventDataEntity> typeEvents) {
        this.typeEvents = typeEvents;
    }
}
