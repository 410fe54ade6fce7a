/*
 * Wraps the medical-chart entries of a response in a MedicalChartListDataEntity.
 * toMedicalChartList converts each entry into a MedicalChartDataEntity carrying its evisit,
 * health-center, locality, online-appointment, priority, professional and speciality fields.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.MedicalChartListResponse;
import com.quasatix.dkv.entity.MedicalChartDataEntity;
import com.quasatix.dkv.entity.MedicalChartListDataEntity;

import java.util.ArrayList;
import java.util.List;

public class MedicalChartListMapper implements Mapper<MedicalChartListResponse, MedicalChartListDataEntity> {

    /**
     * Receives the full response and reads its chart list itself, so that list and its parents
     * must be non-null. Result order follows the response, and an empty list gives an entity
     * holding an empty list.
     */
    public final List<MedicalChartDataEntity> toMedicalChartList(MedicalChartListResponse responseRemote) {
        List<MedicalChartDataEntity> files = new ArrayList<>();
        for (MedicalChartListResponse.MedicalChart medicalChartDataRemote : responseRemote.getReturnValue().getData().getMedicalChart()) {
            MedicalChartDataEntity medicalChartDataEntity = new MedicalChartDataEntity();
            medicalChartDataEntity.setEvisit(medicalChartDataRemote.getEvisit());
            medicalChartDataEntity.setHealthCenter(medicalChartDataRemote.getHealthCenter());
            medicalChartDataEntity.setLocality(medicalChartDataRemote.getLocality());
            medicalChartDataEntity.setOnlineAppointment(medicalChartDataRemote.getOnlineAppointment());
            medicalChartDataEntity.setPriority(medicalChartDataRemote.getPriority());
            medicalChartDataEntity.setProfessional(medicalChartDataRemote.getProfessional());
            medicalChartDataEntity.setSpeciality(medicalChartDataRemote.getSpeciality());
            files.add(medicalChartDataEntity);
        }
        return files;
    }

    @Override
    public MedicalChartListDataEntity map(MedicalChartListResponse responseRemote) {
        // A null response gives null rather than an entity with an empty list, so callers must
        // handle both cases.
        if (responseRemote == null) {
            return null;
        }

        MedicalChartListDataEntity medicalChartListDataEntity = new MedicalChartListDataEntity();
        medicalChartListDataEntity.setMedicalChartDataEntities(toMedicalChartList(responseRemote));
        return medicalChartListDataEntity;
    }
}
