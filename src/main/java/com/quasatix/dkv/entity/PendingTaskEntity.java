/*
 * Data holder for a pending task, combining text fields, an int type and two optional nested
 * entities. Fields are public and the accessors pass values straight through. Nothing here links
 * type to which nested entity is filled, and both stay null until assigned.
 */
package com.quasatix.dkv.entity;

public class PendingTaskEntity {

    public String time;
    public String channel;
    /**
     * Null until setCoachOpenCaseDataEntity or a direct assignment fills it, so readers need a
     * null check before use.
     */
    public CoachOpenCaseDataEntity coachOpenCaseDataEntity;
    public String message;
    public String speciality;
    /**
     * Primitive int, so a task whose type was never set reads as 0.
     */
    public int type;
    public HealthDiaryEventDataEntity healthDiaryEventDataEntity;

    public String getChannel() {
        return channel;
    }

    public CoachOpenCaseDataEntity getCoachOpenCaseDataEntity() {
        return coachOpenCaseDataEntity;
    }

    public HealthDiaryEventDataEntity getHealthDiaryEventDataEntity() {
        return healthDiaryEventDataEntity;
    }

    public String getMessage() {
        return message;
    }

    public String getSpeciality() {
        return speciality;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCoachOpenCaseDataEntity(
        CoachOpenCaseDataEntity coachOpenCaseDataEntity) {
        this.coachOpenCaseDataEntity = coachOpenCaseDataEntity;
    }

    public void setHealthDiaryEventDataEntity(
        HealthDiaryEventDataEntity healthDiaryEventDataEntity) {
        this.healthDiaryEventDataEntity = healthDiaryEventDataEntity;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
