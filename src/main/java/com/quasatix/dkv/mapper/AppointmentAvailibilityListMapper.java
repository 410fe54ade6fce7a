/*
 * Turns the availability response into the app's list entity. The free slots become a new list of
 * day entries. The request date, first and next appointment dates, centre, locality, online flag,
 * professional and speciality are copied across unchanged. Each call maps one response and keeps
 * no state between calls.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.AppointmentGetAvailabilityResponse;
import com.quasatix.dkv.entity.AppointmentAvailabilityDataEntity;
import com.quasatix.dkv.entity.AppointmentAvailabilityListDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies the free days and hours of a centre, with the centre, professional and speciality they belong to.
 */
public class AppointmentAvailibilityListMapper implements Mapper<AppointmentGetAvailabilityResponse, AppointmentAvailabilityListDataEntity> {

    @Override
    public AppointmentAvailabilityListDataEntity map(AppointmentGetAvailabilityResponse responseRemote) {
        // A null response gives null rather than an empty entity, so callers must check for null.
        if (responseRemote == null) {
            return null;
        }
        AppointmentGetAvailabilityResponse.Data data = responseRemote.getReturnValue().getData();
        AppointmentAvailabilityListDataEntity entity = new AppointmentAvailabilityListDataEntity();
        List<AppointmentAvailabilityDataEntity> days = new ArrayList<>();
        // When the server sends no appointment list, the entity still gets an empty list rather
        // than null, so screens can loop over it without a check.
        if (data.getAppointment() != null) {
            for (AppointmentGetAvailabilityResponse.Appointment appointment : data.getAppointment()) {
                // Each slot keeps only its free date and time, and slots keep the server's order;
                // for example, three remote slots become three entries in the same order.
                AppointmentAvailabilityDataEntity day = new AppointmentAvailabilityDataEntity();
                day.setDateFree(appointment.getDateFree());
                day.setTime(appointment.getTime());
                days.add(day);
            }
        }
        entity.setAppointment(days);
        entity.setDatePetition(data.getDatePetition());
        entity.setFirstDateAppointment(data.getFirstDateAppointment());
        entity.setNextDateAppointment(data.getNextDateAppointment());
        entity.setHealthCenter(data.getHealthCenter());
        entity.setLocality(data.getLocality());
        entity.setOnlineAppointment(data.getOnlineAppointment());
        entity.setProfessional(data.getProfessional());
        entity.setSpeciality(data.getSpeciality());
        return entity;
    }
}
