/*
 * Maps a paged activity-list response into a HealthDiaryActivityListDataEntity holding three
 * things: the catalog of activity types, the activities themselves, and the element count and page
 * number. map guards against a null response. It then converts the type list through
 * toTypeActivityList and the activities through toActivityList, and copies the two paging values
 * directly. The two converters are independent, and each returns a new list in source order.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.HealthDiaryActivityListResponse;
import com.quasatix.dkv.entity.HealthDiaryActivityDataEntity;
import com.quasatix.dkv.entity.HealthDiaryActivityListDataEntity;
import com.quasatix.dkv.entity.HealthDiaryTypeActivityDataEntity;

import java.util.ArrayList;
import java.util.List;

public class HealthDiaryActivityListMapper implements Mapper<HealthDiaryActivityListResponse, HealthDiaryActivityListDataEntity> {

    /**
     * Takes the whole response rather than a list, so it reaches into the return value and data
     * itself. Fifteen fields are copied per activity, including location, coordinates and the app
     * and web URLs.
     */
    public final List<HealthDiaryActivityDataEntity> toActivityList(HealthDiaryActivityListResponse responseRemote) {
        List<HealthDiaryActivityDataEntity> activities = new ArrayList<>();
        for (HealthDiaryActivityListResponse.Activity activityDataRemote : responseRemote.getReturnValue().getData().getActivities()) {
            HealthDiaryActivityDataEntity healthDiaryEventDataEntity = new HealthDiaryActivityDataEntity();
            healthDiaryEventDataEntity.setDate(activityDataRemote.getDate());
            healthDiaryEventDataEntity.setDescription(activityDataRemote.getDescription());
            healthDiaryEventDataEntity.setForWho(activityDataRemote.getForWho());
            healthDiaryEventDataEntity.setId(activityDataRemote.getId());
            healthDiaryEventDataEntity.setIdExternal(activityDataRemote.getIdExternal());
            healthDiaryEventDataEntity.setInsertedDate(activityDataRemote.getInsertedDate());
            healthDiaryEventDataEntity.setLatitude(activityDataRemote.getLatitude());
            healthDiaryEventDataEntity.setLocation(activityDataRemote.getLocation());
            healthDiaryEventDataEntity.setLongitude(activityDataRemote.getLongitude());
            healthDiaryEventDataEntity.setModifiedDate(activityDataRemote.getModifiedDate());
            healthDiaryEventDataEntity.setSpeciality(activityDataRemote.getSpeciality());
            // The activity's type value is copied as given and is not resolved against the type
            // list mapped in map.
            healthDiaryEventDataEntity.setTypeActivity(activityDataRemote.getTypeActivity());
            healthDiaryEventDataEntity.setUrlApp(activityDataRemote.getUrlApp());
            healthDiaryEventDataEntity.setUrlWeb(activityDataRemote.getUrlWeb());
            healthDiaryEventDataEntity.setWho(activityDataRemote.getWho());
            activities.add(healthDiaryEventDataEntity);
        }
        return activities;
    }

    /**
     * Copies icon, id and name for each activity type. A null list makes the loop throw, and an
     * empty one gives an empty list.
     */
    public final List<HealthDiaryTypeActivityDataEntity> toTypeActivityList(List<HealthDiaryActivityListResponse.TypeActivity> listRemote) {
        List<HealthDiaryTypeActivityDataEntity> listLocal = new ArrayList<>();
        for (HealthDiaryActivityListResponse.TypeActivity typeActivityDataRemote : listRemote) {
            HealthDiaryTypeActivityDataEntity healthDiaryTypeActivityDataEntity = new HealthDiaryTypeActivityDataEntity();
            healthDiaryTypeActivityDataEntity.setIcon(typeActivityDataRemote.getIcon());
            healthDiaryTypeActivityDataEntity.setId(typeActivityDataRemote.getId());
            healthDiaryTypeActivityDataEntity.setName(typeActivityDataRemote.getName());
            listLocal.add(healthDiaryTypeActivityDataEntity);
        }
        return listLocal;
    }

    @Override
    public HealthDiaryActivityListDataEntity map(HealthDiaryActivityListResponse responseRemote) {
        if (responseRemote == null) {
            return null;
        }

        HealthDiaryActivityListDataEntity healthDiaryActivityListDataEntity = new HealthDiaryActivityListDataEntity();
        healthDiaryActivityListDataEntity.setTypeActivities(toTypeActivityList(responseRemote.getReturnValue().getData().getTypeActivities()));
        healthDiaryActivityListDataEntity.setActivities(toActivityList(responseRemote));
        // Elements and page pass straight through, with no check against the size of the mapped
        // activity list.
        healthDiaryActivityListDataEntity.setElements(responseRemote.getReturnValue().getData().getElements());
        healthDiaryActivityListDataEntity.setPage(responseRemote.getReturnValue().getData().getPage());
        return healthDiaryActivityListDataEntity;
    }
}
