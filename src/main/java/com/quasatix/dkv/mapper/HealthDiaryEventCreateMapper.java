/*
 * Maps the response to creating a health-diary event into a HealthDiaryEventCreateDataEntity that
 * pairs the one created event with the list of event types. map checks for null, then fills the
 * type list through toTypeEventList and the event through toEvent. Both read from the same
 * return-value data and share no other state, so the order of the two calls has no effect.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.HealthDiaryEventCreateResponse;
import com.quasatix.dkv.entity.HealthDiaryEventCreateDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventDataEntity;
import com.quasatix.dkv.entity.HealthDiaryTypeEventDataEntity;

import java.util.ArrayList;
import java.util.List;

public class HealthDiaryEventCreateMapper implements Mapper<HealthDiaryEventCreateResponse, HealthDiaryEventCreateDataEntity> {

    /**
     * Reads the single event from the response data once into a local, then copies thirteen fields
     * from it. Unlike HealthDiaryEventListMapper, this method sets neither idExternal nor where,
     * so those stay at the entity's defaults.
     */
    public final HealthDiaryEventDataEntity toEvent(HealthDiaryEventCreateResponse responseRemote) {
        HealthDiaryEventDataEntity healthDiaryEventDataEntity = new HealthDiaryEventDataEntity();
        HealthDiaryEventCreateResponse.Event event = responseRemote.getReturnValue().getData().getEvent();
        healthDiaryEventDataEntity.setDate(event.getDate());
        healthDiaryEventDataEntity.setDescription(event.getDescription());
        healthDiaryEventDataEntity.setForWho(event.getForWho());
        healthDiaryEventDataEntity.setId(event.getId());
        healthDiaryEventDataEntity.setInsertedDate(event.getInsertedDate());
        healthDiaryEventDataEntity.setLatitude(event.getLatitude());
        healthDiaryEventDataEntity.setLongitude(event.getLongitude());
        healthDiaryEventDataEntity.setModifiedDate(event.getModifiedDate());
        healthDiaryEventDataEntity.setSpeciality(event.getSpeciality());
        healthDiaryEventDataEntity.setTypeEvent(event.getTypeEvent());
        healthDiaryEventDataEntity.setUrlApp(event.getUrlApp());
        healthDiaryEventDataEntity.setUrlWeb(event.getUrlWeb());
        healthDiaryEventDataEntity.setWho(event.getWho());
        return healthDiaryEventDataEntity;
    }

    /**
     * Performs the same per-type copy of icon, id and name as the list mapper, but over this
     * response's own TypeEvent class. The list must be non-null, and empty input gives an empty
     * list.
     */
    public final List<HealthDiaryTypeEventDataEntity> toTypeEventList(List<HealthDiaryEventCreateResponse.TypeEvent> listRemote) {
        List<HealthDiaryTypeEventDataEntity> listLocal = new ArrayList<>();
        for (HealthDiaryEventCreateResponse.TypeEvent typeEventDataRemote : listRemote) {
            HealthDiaryTypeEventDataEntity healthDiaryTypeEventDataEntity = new HealthDiaryTypeEventDataEntity();
            healthDiaryTypeEventDataEntity.setIcon(typeEventDataRemote.getIcon());
            healthDiaryTypeEventDataEntity.setId(typeEventDataRemote.getId());
            healthDiaryTypeEventDataEntity.setName(typeEventDataRemote.getName());
            listLocal.add(healthDiaryTypeEventDataEntity);
        }
        return listLocal;
    }

    @Override
    public HealthDiaryEventCreateDataEntity map(HealthDiaryEventCreateResponse responseRemote) {
        // A null response returns null. Otherwise the return value, its data and the event must
        // all exist, or toEvent throws.
        if (responseRemote == null) {
            return null;
        }

        HealthDiaryEventCreateDataEntity healthDiaryEventListDataEntity = new HealthDiaryEventCreateDataEntity();
        healthDiaryEventListDataEntity.setTypeEvents(toTypeEventList(responseRemote.getReturnValue().getData().getTypeEvents()));
        healthDiaryEventListDataEntity.setEvent(toEvent(responseRemote));
        return healthDiaryEventListDataEntity;
    }
}
