/*
 * Declares health diary operations for a user identified by token, user id and signup_date. They
 * cover creating and deleting events, creating an event for a date, and listing activities or
 * events.
 */
package com.quasatix.dkv.api.provider;

import com.quasatix.dkv.api.entity.HealthDiaryActivityListResponse;
import com.quasatix.dkv.api.entity.HealthDiaryEventCreateRequest;
import com.quasatix.dkv.api.entity.HealthDiaryEventCreateResponse;
import com.quasatix.dkv.api.entity.HealthDiaryEventDeleteRequest;
import com.quasatix.dkv.api.entity.HealthDiaryEventListResponse;
import com.quasatix.dkv.api.entity.HealthEventDeleteResponse;

import retrofit2.Response;

public interface HealthDiaryProvider {

    /**
     * createEvent takes an int type, while createEventByDate carries no type but shares the same
     * request and response types.
     */
    Response<HealthDiaryEventCreateResponse> createEvent(String gtoken, String userId, String signup_date, int type, HealthDiaryEventCreateRequest request);

    Response<HealthEventDeleteResponse> deleteEvent(String gtoken, String userId, String signup_date, int componentId, HealthDiaryEventDeleteRequest request);

    Response<HealthDiaryEventCreateResponse> createEventByDate(String gtoken, String userId, String signup_date, HealthDiaryEventCreateRequest diaryEventCreateRequest);
    /**
     * getActivityList and getEventList share one parameter list. order is boxed and may be null,
     * while direction, length and status are primitive ints.
     */
    Response<HealthDiaryActivityListResponse> getActivityList(String gtoken, String userId, String signup_date, Integer order, String from, String query, int direction, int length, String sortBy, String tags, int status);
    Response<HealthDiaryEventListResponse> getEventList(String gtoken, String userId, String signup_date, Integer order, String from, String query, int direction, int length, String sortBy, String tags, int status);

}
