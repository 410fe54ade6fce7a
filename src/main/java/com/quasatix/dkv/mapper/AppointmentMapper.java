/*
 * Converts a single appointment response into its app entity by reading the data block under the
 * return value and copying each field unchanged. The fields cover the centre's address parts and
 * phones, the appointment state and locator, the professional and speciality ids and names, and
 * the patient's name and surnames.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.AppointmentResponse;
import com.quasatix.dkv.entity.AppointmentDataEntity;

/**
 * Copies one appointment field by field.
 */
public class AppointmentMapper implements Mapper<AppointmentResponse, AppointmentDataEntity> {

    @Override
    public AppointmentDataEntity map(AppointmentResponse responseRemote) {
        // A null response returns null; nothing else is checked, so the return value and the data
        // inside it are assumed present.
        if (responseRemote == null) {
            return null;
        }
        AppointmentResponse.Data data = responseRemote.getReturnValue().getData();
        AppointmentDataEntity entity = new AppointmentDataEntity();
        // Values pass through as they come, with no formatting or defaults, so a field the server
        // leaves out stays empty in the entity.
        entity.setActCode(data.getActCode());
        entity.setAddressCenterName(data.getAddressCenterName());
        entity.setAddressCenterNumber1(data.getAddressCenterNumber1());
        entity.setAddressCenterNumber2(data.getAddressCenterNumber2());
        entity.setAddressCenterRest(data.getAddressCenterRest());
        entity.setAddressType(data.getAddressType());
        entity.setAppointmentId(data.getAppointmentId());
        entity.setAppointmentLocator(data.getAppointmentLocator());
        entity.setAppointmentState(data.getAppointmentState());
        entity.setCenterId(data.getCenterId());
        entity.setCenterPostalCode(data.getCenterPostalCode());
        entity.setCenterTelephone1(data.getCenterTelephone1());
        entity.setCenterTelephone2(data.getCenterTelephone2());
        entity.setDate(data.getDate());
        entity.setHour(data.getHour());
        entity.setIdProfessional(data.getIdProfessional());
        entity.setIdSpeciality(data.getIdSpeciality());
        entity.setLocality(data.getLocality());
        entity.setNameAppointment(data.getNameAppointment());
        entity.setNameCenter(data.getNameCenter());
        entity.setNameSpeciality(data.getNameSpeciality());
        entity.setProfessionalName(data.getProfessionalName());
        entity.setSecondSurnameAppointment(data.getSecondSurnameAppointment());
        entity.setSurnameAppointment(data.getSurnameAppointment());
        return entity;
    }
}
