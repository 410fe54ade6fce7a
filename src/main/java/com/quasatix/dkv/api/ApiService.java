/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit generates the implementation
 * at runtime from the annotations, and each method builds a Call for a single request. Most
 * methods take the client key and an Authorization value as per-call headers. The fixed JSON
 * content type, charset and, in all but one case, the BRAND header come from each method's own
 * @Headers list. Callers get an unexecuted Call, run it with execute or enqueue, and receive the
 * body converted into the named response entity by whatever converter the Retrofit instance was
 * built with. No state lives here.
 */
package com.quasatix.dkv.api;

import com.quasatix.dkv.api.entity.ApiConsentRequest;
import com.quasatix.dkv.api.entity.ApiGenericResponse;
import com.quasatix.dkv.api.entity.ApiPhotoResponse;
import com.quasatix.dkv.api.entity.ApiUserFinalResponse;
import com.quasatix.dkv.api.entity.ApiUserRequest;
import com.quasatix.dkv.api.entity.Api_ConsentResponse;
import com.quasatix.dkv.api.entity.Api_UserHomeResponse;
import com.quasatix.dkv.api.entity.AppointmentConfirmRequest;
import com.quasatix.dkv.api.entity.AppointmentConfirmResponse;
import com.quasatix.dkv.api.entity.AppointmentDeleteRequest;
import com.quasatix.dkv.api.entity.AppointmentGetAvailabilityResponse;
import com.quasatix.dkv.api.entity.AppointmentResponse;
import com.quasatix.dkv.api.entity.CheckInitialQuestionaryResponse;
import com.quasatix.dkv.api.entity.CheckVersionResponse;
import com.quasatix.dkv.api.entity.ClientDataResponse;
import com.quasatix.dkv.api.entity.CreateDocumentRequest;
import com.quasatix.dkv.api.entity.CreateDocumentResponse;
import com.quasatix.dkv.api.entity.DocumentTypesResponse;
import com.quasatix.dkv.api.entity.DownloadFileResponse;
import com.quasatix.dkv.api.entity.EditFamiliarRequest;
import com.quasatix.dkv.api.entity.EditFamiliarResponse;
import com.quasatix.dkv.api.entity.EditFileRequest;
import com.quasatix.dkv.api.entity.EditFileResponse;
import com.quasatix.dkv.api.entity.EmailRequest;
import com.quasatix.dkv.api.entity.EmailResponse;
import com.quasatix.dkv.api.entity.ErrorResponse;
import com.quasatix.dkv.api.entity.FamiliarDeleteResponse;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.api.entity.FaqResponse;
import com.quasatix.dkv.api.entity.HealthDiaryActivityListResponse;
import com.quasatix.dkv.api.entity.HealthDiaryEventCreateRequest;
import com.quasatix.dkv.api.entity.HealthDiaryEventCreateResponse;
import com.quasatix.dkv.api.entity.HealthDiaryEventDeleteRequest;
import com.quasatix.dkv.api.entity.HealthDiaryEventListResponse;
import com.quasatix.dkv.api.entity.HealthEventDeleteResponse;
import com.quasatix.dkv.api.entity.MedicalChartListResponse;
import com.quasatix.dkv.api.entity.MediktorResponse;
import com.quasatix.dkv.api.entity.ProvincesLocalitiesResponse;
import com.quasatix.dkv.api.entity.RegisterFamiliarRequest;
import com.quasatix.dkv.api.entity.RegisterFamiliarResponse;
import com.quasatix.dkv.api.entity.SpecialitiesResponse;
import com.quasatix.dkv.api.entity.SupportResponse;
import com.quasatix.dkv.api.entity.UpdateUserPhotoRequest;
import com.quasatix.dkv.api.entity.UserDocumentListResponse;
import com.quasatix.dkv.api.entity.audit.request.AuditRequest;
import com.quasatix.dkv.api.entity.audit.response.AuditResponse;
import com.quasatix.dkv.api.entity.cards.CardsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * No user id is sent, so the server can tell whose home data to return only from the CLIENT_ID
     * and Authorization headers.
     */
    @GET("/qcmas/users/api/v1/home")
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    Call<Api_UserHomeResponse> getUserHome(@Header("CLIENT_ID") String apiKey,
                                           @Header("Authorization") String token);

    /**
     * Shares its URL with updateUser; only the verb differs. This GET reads the profile into
     * ApiUserFinalResponse, while the PUT sends ApiUserRequest.
     */
    @GET("/qcmas/users/api/v1/users")
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    Call<ApiUserFinalResponse> getUser(@Header("CLIENT_ID") String apiKey,
                                       @Header("Authorization") String token);

    /**
     * Reads the latest consent record from the informed_acquiescence service. signAcquiescence
     * posts a signature to a sibling path of the same service.
     */
    @GET("/qcmas/informed_acquiescence/api/v1/last_acquiescence")
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    Call<Api_ConsentResponse> getLastConsent(@Header("CLIENT_ID") String apiKey,
                                             @Header("Authorization") String token);

    @Headers({"Content-Type: application/json", "Accept-Charset: utf-8", "BRAND: COVID"})
    @POST("/qcmas/informed_acquiescence/api/v1/sign_acquiescence")
    Call<ApiGenericResponse> signAcquiescence(@Header("CLIENT_ID") String apiKey,
                                              @Header("Authorization") String token,
                                              @Body ApiConsentRequest request);



    /**
     * Sends the profile fields as a PUT to the same users path that getUser reads, and returns
     * only the generic status entity rather than the updated user.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    @PUT("/qcmas/users/api/v1/users")
    Call<ApiGenericResponse> updateUser(@Header("CLIENT_ID") String apiKey,
                                        @Header("Authorization") String token,
                                        @Body ApiUserRequest userRequest);


    /**
     * This path has no leading slash, so it resolves under the base URL's own path segment. Paths
     * with a leading slash replace that segment from the host root, and the two forms reach the
     * same place only when the base URL has no path. The FAQ and version endpoints below behave
     * the same way.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    @POST("qcmas/support/api/v1/help")
    Call<EmailResponse> sendSupportEmail(@Header("CLIENT_ID") String apiKey,
                                         @Header("Authorization") String token,
                                         @Body EmailRequest request);

    /**
     * Creates a family member with a POST to the familiars collection. getFamiliars reads the same
     * path, while deleteFamiliar and editFamiliar append the member id.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    @POST("/qcmas/family/api/v1/familiars")
    Call<RegisterFamiliarResponse> registerFamiliar(@Header("CLIENT_ID") String apiKey,
                                                    @Header("Authorization") String token,
                                                    @Body RegisterFamiliarRequest body);

    /**
     * Lists the signed-in user's family members. Integer ids from this list are what the
     * familiarid path parameters elsewhere in this interface expect.
     */
    @GET("/qcmas/family/api/v1/familiars")
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    Call<FamilyResponse> getFamiliars(@Header("CLIENT_ID") String apiKey,
                                      @Header("Authorization") String token);

    /**
     * Uploads the photo with PATCH on the image path. getUserPhoto reads it back from
     * image/download, and both calls return ApiPhotoResponse.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    @PATCH("/qcmas/users/api/v1/image")
    Call<ApiPhotoResponse> updateUserPhoto(@Header("CLIENT_ID") String apiKey,
                                           @Header("Authorization") String token,
                                           @Body UpdateUserPhotoRequest body);

    /**
     * postAudit is the only method here whose static headers omit BRAND, so audit requests carry
     * just the content type, charset and the two per-call headers.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8"
    })
    @POST("/qcmas/audit/api/v1/audit")
    Call<AuditResponse> postAudit(@Header("CLIENT_ID") String apiKey,
                                  @Header("Authorization") String token,
                                  @Body AuditRequest body
    );

    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    @DELETE("/qcmas/family/api/v1/familiars/{familiarid}")
    Call<FamiliarDeleteResponse> deleteFamiliar(@Header("CLIENT_ID") String apiKey,
                                                @Header("Authorization") String token,
                                                @Path("familiarid") Integer familiarid);

    /**
     * Confirmation is a POST to the specific appointment, carrying both the id in the path and
     * AppointmentConfirmRequest as the JSON body.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    @POST("/qcmas/appointment/api/v1/appointment/{appointment_id}")
    Call<AppointmentConfirmResponse> confirmAppointment(@Header("CLIENT_ID") String apiKey,
                                                        @Header("Authorization") String token,
                                                        @Path("appointment_id") Integer appointment_id,
                                                        @Body AppointmentConfirmRequest request);

    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    @HTTP(method = "DELETE", path = "/qcmas/appointment/api/v1/appointment/{appointment_id}", hasBody = true)
    Call<ApiGenericResponse> cancelAppointment(@Header("CLIENT_ID") String apiKey,
                                               @Header("Authorization") String token,
                                               @Path("appointment_id") Integer appointment_id,
                                               @Body AppointmentDeleteRequest request);

    /**
     * MEDICAL CHART
     *
     * @param recommendedEvisit Parámetro required para parametrizar la búsqueda teniendo en cuenta del usuario
     */
    @GET("/qcmas/medical_chart/api/v1/medical_chart")
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    Call<MedicalChartListResponse> getMedicalCharts(@Header("CLIENT_ID") String apiKey,
                                                    @Header("Authorization") String token,
                                                    @Query("page") Integer page,
                                                    @Query("size") Integer size,
                                                    @Query("networks") String insurances,
                                                    @Query("province") Integer province,
                                                    @Query("locality") Integer locality,
                                                    @Query("online_appointment") Integer active_appointment,
                                                    @Query("evisit") Integer evisit,
                                                    @Query("postal_code") Integer postal_code,
                                                    @Query("especiality") Integer especiality,
                                                    @Query("professional_name") String userName,
                                                    @Query("center_name") String centerName,
                                                    @Query("recommendedEvisit") boolean recommendedEvisit
    );

    /**
     * Sends no Authorization header, only the client key. Null province or locality drops that
     * query parameter. In getMedicalCharts above, every boxed filter left null is omitted, but the
     * primitive recommendedEvisit is always sent. For example, page 0, size 20 and all other
     * filters null with false gives ?page=0&size=20&recommendedEvisit=false, in parameter order.
     */
    @GET("/qcmas/medical_chart/api/v1/medical_specialties")
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    Call<SpecialitiesResponse> getMedicalSpecialties(@Header("CLIENT_ID") String apiKey,
                                                     @Query("province") Integer province,
                                                     @Query("locality") Integer locality);

    /**
     * Takes only the client key, so it can run before sign-in. The province and locality ids it
     * returns are the Integer values the specialty and chart filters take.
     */
    @GET("/qcmas/medical_chart/api/v1/province_locality")
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    Call<ProvincesLocalitiesResponse> getProvincesLocalities(@Header("CLIENT_ID") String apiKey);

    /**
     * Looks the appointment up by an external id string passed as the id_external query value.
     * Retrofit URL-encodes the value, so callers pass it unencoded.
     */
    @GET("/qcmas/appointment/api/v1/appointment")
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    Call<AppointmentResponse> getAppointmentByExternalId(@Header("CLIENT_ID") String apiKey,
                                                         @Header("Authorization") String token,
                                                         @Query("id_external") String appointment_id);

    /**
     * Every filter is boxed, so null ones are dropped. For example, centerId 12, specialityId 3,
     * providerCall true and all others null yields
     * ?id_center=12&id_speciality=3&request_appointments_provider=true. date_request is sent
     * exactly as the caller formats it, after URL encoding.
     */
    @GET("/qcmas/appointment/api/v1/appointments")
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    Call<AppointmentGetAvailabilityResponse> getAppointmentAvailability(@Header("CLIENT_ID") String apiKey,
                                                                        @Header("Authorization") String token,
                                                                        @Query("id_center") Integer centerId,
                                                                        @Query("id_professional") Integer professionalId,
                                                                        @Query("id_speciality") Integer specialityId,
                                                                        @Query("request_appointments_provider") Boolean providerCall,
                                                                        @Query("date_request") String date,
                                                                        @Query("act_code") String act_code,
                                                                        @Query("num_days") Integer num_days
    );


    /**
     * Creates a document in the given member's health folder. getUserDocuments uses the same path
     * with GET, and the download, delete and edit calls append a document id to it.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    @POST("/qcmas/health_folder/api/v1/documents/{familiarid}/document")
    Call<CreateDocumentResponse> createDocument(@Header("CLIENT_ID") String apiKey,
                                                @Header("Authorization") String token,
                                                @Path("familiarid") Integer familiarId,
                                                @Body CreateDocumentRequest body);

    /**
     * Replaces a family member's data with a PUT on that member's path, using the same Integer id
     * that deleteFamiliar takes.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    @PUT("/qcmas/family/api/v1/familiars/{familiarid}")
    Call<EditFamiliarResponse> editFamiliar(@Header("CLIENT_ID") String apiKey,
                                            @Header("Authorization") String token,
                                            @Path("familiarid") Integer familiarId,
                                            @Body EditFamiliarRequest body);

    /**
     * Because the return type is an entity class, the download response goes through the converter
     * into DownloadFileResponse rather than arriving as a raw byte stream. The document id here is
     * a String, unlike the Integer member id.
     */
    @GET("/qcmas/health_folder/api/v1/documents/{familiarid}/document/{document_id}/download")
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    Call<DownloadFileResponse> downloadDocument(@Header("CLIENT_ID") String apiKey,
                                                @Header("Authorization") String token,
                                                @Path("familiarid") Integer familiarId,
                                                @Path("document_id") String document_id);

    /**
     * Paged, filtered listing of one member's documents. Each null argument drops its query
     * parameter. For example, page 0, size 10, sort and direction given and the date, text and
     * type filters null sends only those four. document_type takes an id from getDocumentTypes.
     */
    @GET("/qcmas/health_folder/api/v1/documents/{familiarid}/document")
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    Call<UserDocumentListResponse> getUserDocuments(@Header("CLIENT_ID") String apiKey,
                                                    @Header("Authorization") String token,
                                                    @Path("familiarid") Integer familiarId,
                                                    @Query("sort") String sort,
                                                    @Query("direction") String direction,
                                                    @Query("page") Integer page,
                                                    @Query("size") Integer size,
                                                    @Query("from") String date_from,
                                                    @Query("to") String date_to,
                                                    @Query("q") String search_text,
                                                    @Query("document_type") Integer document_type_id);

    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    @DELETE("/qcmas/health_folder/api/v1/documents/{familiarid}/document/{document_id}")
    Call<ApiGenericResponse> deleteDocument(@Header("CLIENT_ID") String apiKey,
                                            @Header("Authorization") String token,
                                            @Path("familiarid") Integer familiarId,
                                            @Path("document_id") String document_id);

    /**
     * Applies a partial update to a document's metadata with PATCH, sending EditFileRequest and
     * receiving EditFileResponse.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    @PATCH("/qcmas/health_folder/api/v1/documents/{familiarid}/document/{document_id}")
    Call<EditFileResponse> editDocument(@Header("CLIENT_ID") String apiKey,
                                        @Header("Authorization") String token,
                                        @Path("familiarid") Integer familiarId,
                                        @Path("document_id") String document_id,
                                        @Body EditFileRequest body);

    /**
     * FAQ uses version v3 and a path with no leading slash. The timestamp is a boxed Long, so
     * passing null omits the DATA-TIMESTAMP header entirely.
     */
    @GET("qcmas/support/api/v3/faq")
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    Call<FaqResponse> getFaq(@Header("CLIENT_ID") String apiKey,
                             @Header("Authorization") String token,
                             @Header("DATA-TIMESTAMP") Long timeStamp);

    /**
     * Here DATA-TIMESTAMP is a primitive long, so it is always sent. A caller with no stored value
     * still sends a number, for example 0 is sent as "0".
     */
    @GET("/qcmas/support/api/v1/support")
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    Call<SupportResponse> getSupport(@Header("CLIENT_ID") String apiKey,
                                     @Header("Authorization") String token,
                                     @Header("DATA-TIMESTAMP") long dataTimestamp);

    /**
     * A POST with no body. The user is identified only by the headers, and the result arrives as
     * MediktorResponse.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    @POST("/qcmas/users/api/v1/signin-mediktor")
    Call<MediktorResponse> signInMediktor(@Header("CLIENT_ID") String apiKey,
                                          @Header("Authorization") String token);

    /**
     * Same sign-in for a family member, whose id goes into the path as a String. Retrofit
     * URL-encodes it, and a null value fails the request.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    @POST("/qcmas/users/api/v1/signin-mediktor/{idmsad_family}")
    Call<MediktorResponse> signInMediktorFamiliar(@Header("CLIENT_ID") String apiKey,
                                                  @Header("Authorization") String token,
                                                  @Path("idmsad_family") String familyId);


    /**
     * Creating, updating and deleting diary events use API version v2, while listing events and
     * activities uses v1. The bdu_id path value is a String.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    @POST("/qcmas/health_diary/api/v2/{bdu_id}/events")
    Call<HealthDiaryEventCreateResponse> createHealthEvent(@Header("CLIENT_ID") String apiKey,
                                                           @Header("Authorization") String token,
                                                           @Path("bdu_id") String bduId,
                                                           @Body HealthDiaryEventCreateRequest request);

    /**
     * Update reuses the create request and response types and addresses the event by bdu_id plus
     * the Integer eventId.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    @PUT("/qcmas/health_diary/api/v2/{bdu_id}/events/{event_id}")
    Call<HealthDiaryEventCreateResponse> updateHealthEvent(@Header("CLIENT_ID") String apiKey,
                                                           @Header("Authorization") String token,
                                                           @Path("bdu_id") String bduId,
                                                           @Path("event_id") Integer eventId,
                                                           @Body HealthDiaryEventCreateRequest request);

    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    @HTTP(method = "DELETE", path = "/qcmas/health_diary/api/v2/{bdu_id}/events/{event_id}", hasBody = true)
    Call<HealthEventDeleteResponse> deleteHealthEvent(@Header("CLIENT_ID") String apiKey,
                                                      @Header("Authorization") String token,
                                                      @Path("bdu_id") String bduId,
                                                      @Path("event_id") Integer eventId,
                                                      @Body HealthDiaryEventDeleteRequest request);

    /**
     * Paged diary events with optional filters; each null argument is left out of the query.
     * msad_id is a separate Integer filter sent alongside the bdu_id path value.
     */
    @GET("/qcmas/health_diary/api/v1/{bdu_id}/events")
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    Call<HealthDiaryEventListResponse> getHealthEvents(@Header("CLIENT_ID") String apiKey,
                                                       @Header("Authorization") String token,
                                                       @Path("bdu_id") String bdu_id,
                                                       @Query("type_event") Integer type_event,
                                                       @Query("from") String date_from,
                                                       @Query("to") String date_to,
                                                       @Query("page") Integer page,
                                                       @Query("size") Integer size,
                                                       @Query("sort") String sort,
                                                       @Query("direction") String direction,
                                                       @Query("msad_id") Integer msad_id
    );

    /**
     * Needs only the client key, so a version check can run before any token exists. Its path also
     * has no leading slash and resolves under the base URL's path.
     */
    @GET("qcmas/support/api/v1/version")
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    Call<CheckVersionResponse> getAppVersion(@Header("CLIENT_ID") String apiKey);

    /**
     * Paged cards. The blog flag is a boxed Boolean, so null omits the blog parameter, while true
     * or false sends blog=true or blog=false.
     */
    @GET("/qcmas/cards/api/v1/card")
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    Call<CardsResponse> getCards(@Header("CLIENT_ID") String apiKey,
                                 @Header("Authorization") String token,
                                 @Query("page") Integer page,
                                 @Query("size") Integer size,
                                 @Query("blog") Boolean is_blog);

    /**
     * Reads the photo stored by updateUserPhoto, returning the same ApiPhotoResponse type.
     */
    @GET("/qcmas/users/api/v1/image/download")
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    Call<ApiPhotoResponse> getUserPhoto(@Header("CLIENT_ID") String apiKey,
                                        @Header("Authorization") String token);
    
    /**
     * Reads account data for the signed-in user into ClientDataResponse, again identified only by
     * the headers.
     */
    @GET("/qcmas/users/api/v1/account")
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    Call<ClientDataResponse> getAccount(@Header("CLIENT_ID") String apiKey,
                                        @Header("Authorization") String token);

    /**
     * Like getSupport, this takes a primitive long DATA-TIMESTAMP, so the header is present on
     * every call.
     */
    @GET("/qcmas/errors/api/v1/code_error")
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    Call<ErrorResponse> getErrorCodes(@Header("CLIENT_ID") String apiKey,
                                      @Header("Authorization") String token,
                                      @Header("DATA-TIMESTAMP") long dataTimestamp);

    /**
     * Returns the document type catalogue, whose ids fill the document_type filter of
     * getUserDocuments.
     */
    @GET("/qcmas/health_folder/api/v1/type_documents")
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    Call<DocumentTypesResponse> getDocumentTypes(@Header("CLIENT_ID") String apiKey,
                                                 @Header("Authorization") String token);

    /**
     * Activity listing mirrors getHealthEvents but filters on type_activity instead of type_event.
     * The remaining query filters and the v1 path form are the same.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    @GET("/qcmas/health_diary/api/v1/{bdu_id}/activities")
    Call<HealthDiaryActivityListResponse> getHealthActivities(@Header("CLIENT_ID") String apiKey,
                                                              @Header("Authorization") String token,
                                                              @Path("bdu_id") String bdu_id,
                                                              @Query("type_activity") Integer type_activity,
                                                              @Query("from") String date_from,
                                                              @Query("to") String date_to,
                                                              @Query("page") Integer page,
                                                              @Query("size") Integer size,
                                                              @Query("sort") String sort,
                                                              @Query("direction") String direction,
                                                              @Query("msad_id") Integer msad_id
    );

    /**
     * This is the only method whose Authorization parameter comes before CLIENT_ID. Headers are
     * bound by name, so swapping the two arguments at a call site would send each value under the
     * wrong header without any compile error.
     */
    @GET("/qcmas/surveys/api/v1/InitialQuestionaryCompleted")
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    Call<CheckInitialQuestionaryResponse> checkInitialQuestionary(@Header("Authorization") String token,
                                                                  @Header("CLIENT_ID") String apiKey);

}
