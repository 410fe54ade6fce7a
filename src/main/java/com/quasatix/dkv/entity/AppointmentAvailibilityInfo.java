/*
 * Plain holder for the values of one availability request: an act code, a provider flag, a request
 * date string, centre, professional and speciality ids, and a day count. It carries no Gson
 * annotations, so any JSON mapping uses the field names as written.
 */
package com.quasatix.dkv.entity;

public class AppointmentAvailibilityInfo {
    public String actCode;
    /**
     * A primitive boolean, so an unset flag reads as false, not null.
     */
    public boolean requestAppointmentsProvider;
    public String  dateRequest;
    /**
     * The ids are primitive ints, so an id that was never set reads as 0 and can't be told apart
     * from a real id of 0.
     */
    public int idCenter;
    public int idProfessional;
    public int idSpeciality;
    /**
     * Defaults to 0 until setNumDays is called; nothing here limits its range.
     */
    public int numDays;

    public String getActCode() {
        return actCode;
    }

    public String getDateRequest() {
        return dateRequest;
    }

    public int getIdCenter() {
        return idCenter;
    }

    public int getIdProfessional() {
        return idProfessional;
    }

    public int getIdSpeciality() {
        return idSpeciality;
    }

    public int getNumDays() {
        return numDays;
    }

    public boolean isRequestAppointmentsProvider() {
        return requestAppointmentsProvider;
    }

    public void setActCode(String actCode) {
        this.actCode = actCode;
    }

    public void setDateRequest(String dateRequest) {
        this.dateRequest = dateRequest;
    }

    public void setIdCenter(int idCenter) {
        this.idCenter = idCenter;
    }

    public void setIdProfessional(int idProfessional) {
        this.idProfessional = idProfessional;
    }

    public void setIdSpeciality(int idSpeciality) {
        this.idSpeciality = idSpeciality;
    }

    public void setNumDays(int numDays) {
        this.numDays = numDays;
    }

    public void setRequestAppointmentsProvider(boolean requestAppointmentsProvider) {
        this.requestAppointmentsProvider = requestAppointmentsProvider;
    }
}
