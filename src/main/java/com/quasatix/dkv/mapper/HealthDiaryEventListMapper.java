/*
 * Maps a paged health-diary event-list response into a HealthDiaryEventListDataEntity holding the
 * event types, the events, and the element count and page. map guards against null, converts types
 * with toTypeEventList and events with toEventList, then copies the paging values. The converters
 * work independently and keep source order.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.HealthDiaryEventListResponse;
import com.quasatix.dkv.entity.HealthDiaryEventDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventListDataEntity;
import com.quasatix.dkv.entity.HealthDiaryTypeEventDataEntity;

import java.util.ArrayList;
import java.util.List;

public class HealthDiaryEventListMapper implements Mapper<HealthDiaryEventListResponse, HealthDiaryEventListDataEntity> {

    /**
     * Walks the events in the response data and copies fifteen fields per event, among them
     * idExternal and where. The activity mapper copies location in place of where.
     */
    public final List<HealthDiaryEventDataEntity> toEventList(HealthDiaryEventListResponse responseRemote) {
        List<HealthDiaryEventDataEntity> events = new ArrayList<>();
        for (HealthDiaryEventListResponse.Event eventDataRemote : responseRemote.getReturnValue().getData().getEvents()) {
            HealthDiaryEventDataEntity healthDiaryEventDataEntity = new HealthDiaryEventDataEntity();
            healthDiaryEventDataEntity.setDate(eventDataRemote.getDate());
            healthDiaryEventDataEntity.setDescription(eventDataRemote.getDescription());
            healthDiaryEventDataEntity.setForWho(eventDataRemote.getForWho());
            healthDiaryEventDataEntity.setId(eventDataRemote.getId());
            healthDiaryEventDataEntity.setIdExternal(eventDataRemote.getIdExternal());
            healthDiaryEventDataEntity.setInsertedDate(eventDataRemote.getInsertedDate());
            healthDiaryEventDataEntity.setLatitude(eventDataRemote.getLatitude());
            healthDiaryEventDataEntity.setLongitude(eventDataRemote.getLongitude());
            healthDiaryEventDataEntity.setModifiedDate(eventDataRemote.getModifiedDate());
            healthDiaryEventDataEntity.setSpeciality(eventDataRemote.getSpeciality());
            healthDiaryEventDataEntity.setTypeEvent(eventDataRemote.getTypeEvent());
            healthDiaryEventDataEntity.setUrlApp(eventDataRemote.getUrlApp());
            healthDiaryEventDataEntity.setUrlWeb(eventDataRemote.getUrlWeb());
            healthDiaryEventDataEntity.setWhere(eventDataRemote.getWhere());
            healthDiaryEventDataEntity.setWho(eventDataRemote.getWho());
            events.add(healthDiaryEventDataEntity);
        }
        return events;
    }

    /**
     * Copies icon, id and name for each event type. The list must be non-null, and empty input
     * gives an empty list.
     */
    public final List<HealthDiaryTypeEventDataEntity> toTypeEventList(List<HealthDiaryEventListResponse.TypeEvent> listRemote) {
        List<HealthDiaryTypeEventDataEntity> listLocal = new ArrayList<>();
        for (HealthDiaryEventListResponse.TypeEvent typeEventDataRemote : listRemote) {
            HealthDiaryTypeEventDataEntity healthDiaryTypeEventDataEntity = new HealthDiaryTypeEventDataEntity();
            healthDiaryTypeEventDataEntity.setIcon(typeEventDataRemote.getIcon());
            healthDiaryTypeEventDataEntity.setId(typeEventDataRemote.getId());
            healthDiaryTypeEventDataEntity.setName(typeEventDataRemote.getName());
            listLocal.add(healthDiaryTypeEventDataEntity);
        }
        return listLocal;
    }

    @Override
    public HealthDiaryEventListDataEntity map(HealthDiaryEventListResponse responseRemote) {
        if (responseRemote == null) {
            return null;
        }

        HealthDiaryEventListDataEntity healthDiaryEventListDataEntity = new HealthDiaryEventListDataEntity();
        // Types are mapped before events, but neither depends on the other, so swapping these two
        // calls changes nothing.
        healthDiaryEventListDataEntity.setTypeEvents(toTypeEventList(responseRemote.getReturnValue().getData().getTypeEvents()));
        healthDiaryEventListDataEntity.setEvents(toEventList(responseRemote));
        // Elements and page are copied as-is, and nothing here is derived from the size of the
        // mapped event list.
        healthDiaryEventListDataEntity.setElements(responseRemote.getReturnValue().getData().getElements());
        healthDiaryEventListDataEntity.setPage(responseRemote.getReturnValue().getData().getPage());
        return healthDiaryEventListDataEntity;
    }
}
