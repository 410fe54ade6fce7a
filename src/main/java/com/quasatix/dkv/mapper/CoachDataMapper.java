/*
 * Converts the open-cases response into a list entity. Each remote case becomes a case entity with
 * its ids, times, doctor, encounter, status and contact preferences copied over. Its patient, when
 * present, is rebuilt as a separate Patient object. The cases are then wrapped in the list entity
 * through setListReasons.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.OpenListCaseResponse;
import com.quasatix.dkv.entity.CoachListOpenCaseDataEntity;
import com.quasatix.dkv.entity.CoachOpenCaseDataEntity;
import com.quasatix.dkv.entity.Patient;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies the user's open coach cases, each with its patient.
 */
public class CoachDataMapper implements Mapper<OpenListCaseResponse, CoachListOpenCaseDataEntity> {

    @Override
    public CoachListOpenCaseDataEntity map(OpenListCaseResponse responseRemote) {
        // A null response gives null, while a response with no data gives a list entity holding an
        // empty list.
        if (responseRemote == null) {
            return null;
        }
        // Cases are added in the order the server returns them, so two remote cases give a
        // two-entry list in the same order.
        List<CoachOpenCaseDataEntity> cases = new ArrayList<>();
        if (responseRemote.getReturnValue().getData() != null) {
            for (OpenListCaseResponse.Case remote : responseRemote.getReturnValue().getData()) {
                CoachOpenCaseDataEntity entity = new CoachOpenCaseDataEntity();
                entity.setActId(remote.getActId());
                entity.setAppointmentDatetime(remote.getAppointmentDatetime());
                entity.setAppointmentId(remote.getAppointmentId());
                entity.setBrandId(remote.getBrandId());
                entity.setClosedTime(remote.getClosedTime());
                entity.setClosingReasonId(remote.getClosingReasonId());
                entity.setCreatedTime(remote.getCreatedTime());
                entity.setDoctorId(remote.getDoctorId());
                entity.setDoctorName(remote.getDoctorName());
                entity.setEncounterId(remote.getEncounterId());
                entity.setEncounterUrl(remote.getEncounterUrl());
                entity.setOpeningNotes(remote.getOpeningNotes());
                entity.setOpeningReasonId(remote.getOpeningReasonId());
                entity.setOriginUserId(remote.getOriginUserId());
                // Both the raw patient data and the separate patient fields built below are kept
                // on the entity.
                entity.setPatientData(remote.getPatientData());
                entity.setPatientId(remote.getPatientId());
                entity.setPreferredMediaType(remote.getPreferredMediaType());
                entity.setPreferredPhone(remote.getPreferredPhone());
                entity.setQueues(remote.getQueues());
                entity.setServiceId(remote.getServiceId());
                entity.setStatusDescription(remote.getStatusDescription());
                entity.setStatusId(remote.getStatusId());
                entity.setTerminalId(remote.getTerminalId());
                // Without a patient block the entity's patient stays unset, so readers must allow
                // for a null patient; only name, date of birth and gender are copied.
                if (remote.getPatient() != null) {
                    Patient patient = new Patient();
                    patient.setName(remote.getPatient().getName());
                    patient.setDob(remote.getPatient().getDob());
                    patient.setGender(remote.getPatient().getGender());
                    entity.setPatient(patient);
                }
                cases.add(entity);
            }
        }
        CoachListOpenCaseDataEntity list = new CoachListOpenCaseDataEntity();
        list.setListReasons(cases);
        return list;
    }
}
