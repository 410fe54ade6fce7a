/*
 * Converts the booking confirmation into the entity the app uses after confirming, reading the
 * data under the return value and copying five fields one to one.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.AppointmentConfirmResponse;
import com.quasatix.dkv.entity.AppointmentConfirmDataEntity;

/**
 * Copies the booked appointment: id, day, hour, locator and the external id.
 */
public class AppointmentConfirmMapper implements Mapper<AppointmentConfirmResponse, AppointmentConfirmDataEntity> {

    @Override
    public AppointmentConfirmDataEntity map(AppointmentConfirmResponse responseRemote) {
        // Only a null response is caught here; the return value and its data are expected to be
        // present.
        if (responseRemote == null) {
            return null;
        }
        AppointmentConfirmResponse.Data data = responseRemote.getReturnValue().getData();
        AppointmentConfirmDataEntity entity = new AppointmentConfirmDataEntity();
        entity.setId(data.getId());
        entity.setDate(data.getDate());
        entity.setHour(data.getHour());
        entity.setLocator(data.getLocator());
        entity.setIdExternal(data.getIdExternal());
        return entity;
    }
}
