/*
 * Declares the Retrofit endpoints of the qcmas backend used by the IVS core. Each method builds a
 * Call for one HTTP request under a /qcmas path, carrying the caller's Authorization value and,
 * where present, a JSON body or path and query values. Retrofit generates the implementation from
 * these annotations, and nothing is sent until the returned Call is executed or enqueued. A Call
 * runs only once and must be cloned to retry. Every response is parsed into a BaseApiResponse
 * wrapping the model named in its type parameter, with Object where the payload is not modelled.
 */
package com.raldavex.ivs_core.data.network.service;

import com.raldavex.ivs_core.data.network.model.ApiActivities;
import com.raldavex.ivs_core.data.network.model.ApiAddActivityRequest;
import com.raldavex.ivs_core.data.network.model.ApiCheckInitialQuestionary;
import com.raldavex.ivs_core.data.network.model.ApiDimensions;
import com.raldavex.ivs_core.data.network.model.ApiDocumentDetail;
import com.raldavex.ivs_core.data.network.model.ApiEquivalenceIndicators;
import com.raldavex.ivs_core.data.network.model.ApiFavIndicators;
import com.raldavex.ivs_core.data.network.model.ApiIconsIndicators;
import com.raldavex.ivs_core.data.network.model.ApiIndicatorDetail;
import com.raldavex.ivs_core.data.network.model.ApiIndicatorRequest;
import com.raldavex.ivs_core.data.network.model.ApiIndicatorsDimension;
import com.raldavex.ivs_core.data.network.model.ApiIvs;
import com.raldavex.ivs_core.data.network.model.ApiMedicalHistoryRequest;
import com.raldavex.ivs_core.data.network.model.ApiPersonalDataAndBackground;
import com.raldavex.ivs_core.data.network.model.ApiPersonalDataIndicatorRequest;
import com.raldavex.ivs_core.data.network.model.ApiQuestionary;
import com.raldavex.ivs_core.data.network.model.ApiSyncItem;
import com.raldavex.ivs_core.data.network.model.ApiSyncRequest;
import com.raldavex.ivs_core.data.network.model.ApiUserData;
import com.raldavex.ivs_core.data.network.model.ApiUserImage;
import com.raldavex.ivs_core.data.network.model.BaseApiResponse;
import com.raldavex.ivs_core.data.network.model.IndicatorAnswer;
import com.raldavex.ivs_core.data.network.model.QuestionaryResponse;
import com.raldavex.ivs_core.domain.model.PersonalAndHistoryData;
import com.raldavex.ivs_core.domain.model.QuestionaryResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL itself has; the Authorization value is sent exactly as the
 * caller passes it, with no prefix added here.
 */
public interface IndicatorsApiService {

    /**
     * Sends a fixed DATA-TIMESTAMP header value instead of a caller-supplied one, as
     * getQuestionary and getDimensions also do. The dimension argument becomes the dimension query
     * parameter, and Retrofit leaves it out when it is null.
     */
    @GET("/qcmas/indicators/api/v2/indicatorsDimensions?")
    @Headers("DATA-TIMESTAMP: -1000000000000000000")
    Call<BaseApiResponse<ApiIndicatorsDimension>> getIndicatorsDimension(
            @Header("Authorization") String tokenBearer,
            @Query("dimension") String dimension
    );

    /**
     * The updatePA=true query is fixed in the path string, and Retrofit keeps it in the URL; the
     * response payload stays an untyped Object.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/qcmas/devices/api/v1/sync?updatePA=true")
    Call<BaseApiResponse<Object>> syncDevice (
            @Header("Authorization") String tokenBearer,
            @Body ApiSyncRequest syncRequest
    );

    /**
     * Takes the same ApiSyncRequest type as syncDevice but posts it to the disconnect path.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/qcmas/devices/api/v1/disconnect")
    Call<BaseApiResponse<Object>> disconnectDevice (
            @Header("Authorization") String tokenBearer,
            @Body ApiSyncRequest disconnectRequest
    );

    /**
     * The initial and regular questionnaires share the QuestionaryResponse body and the
     * QuestionaryResult payload and differ only in path; postIndicatorAnswer also answers with
     * QuestionaryResult.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/qcmas/surveys/api/v1/initialQuestionary")
    Call<BaseApiResponse<QuestionaryResult>> submitInitialQuestionary (
            @Header("Authorization") String tokenBearer,
            @Body QuestionaryResponse post
    );

    @Headers({"Content-Type: application/json"})
    @POST("/qcmas/indicators/api/v1/favorite")
    Call<BaseApiResponse<Object>> addFavorite (
            @Header("Authorization") String tokenBearer,
            @Body ApiIndicatorRequest request
    );

    /**
     * The favorite code is substituted into the URL path and URL-encoded by Retrofit; a null code
     * makes Retrofit throw while building the request instead of sending it.
     */
    @DELETE("/qcmas/indicators/api/v1/favorite/{code_favorite}")
    @Headers({"Content-Type: application/json"})
    Call<BaseApiResponse<Object>> deleteFavorite (
            @Header("Authorization") String tokenBearer,
            @Path("code_favorite") String code_favorite
    );

    @Headers({"Content-Type: application/json"})
    @POST("/qcmas/surveys/api/v1/Questionary")
    Call<BaseApiResponse<QuestionaryResult>> submitQuestionary (
            @Header("Authorization") String tokenBearer,
            @Body QuestionaryResponse post
    );

    @Headers({"Content-Type: application/json"})
    @POST("/qcmas/indicators/api/v1/indicators")
    Call<BaseApiResponse<QuestionaryResult>> postIndicatorAnswer (
            @Header("Authorization") String tokenBearer,
            @Body IndicatorAnswer post
    );

    @GET("/qcmas/indicators/api/v1/myself")
    Call<BaseApiResponse<ApiPersonalDataAndBackground>> getPersonalDataAndBackground (
            @Header("Authorization") String tokenBearer
    );

    @GET("/qcmas/users/api/v1/users")
    Call<BaseApiResponse<ApiUserData>> getUserData(
            @Header("Authorization") String tokenBearer
    );

    @GET("/qcmas/indicators/api/v1/indicator/{code_indicator}")
    Call<BaseApiResponse<ApiIndicatorDetail>> getIndicatorDetail (
            @Header("Authorization") String tokenBearer,
            @Path("code_indicator") String code_indicator
    );

    /**
     * Both ids fill separate path segments, and the answer goes through the same converter as the
     * other endpoints into ApiDocumentDetail rather than being handed back as a raw stream.
     */
    @GET("/qcmas/health_folder/api/v1/documents/{msad_id}/document/{id_documento}/download")
    @Headers({"Content-Type: application/json"})
    Call<BaseApiResponse<ApiDocumentDetail>> downloadDocument (
            @Header("Authorization") String tokenBearer,
            @Path("msad_id") String msad_id,
            @Path("id_documento") String id_documento
    );

    /**
     * Posts to the same medicalHistory path as submitPersonalAndHistoryData, but with an
     * ApiMedicalHistoryRequest body.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/qcmas/indicators/api/v1/medicalHistory")
    Call<BaseApiResponse<Object>> addMedicalHistory(
            @Header("Authorization") String tokenBearer,
            @Body ApiMedicalHistoryRequest request
    );

    /**
     * Retrofit turns the int id into its string form for the path segment, so 42 becomes
     * /medicalHistory/42.
     */
    @DELETE("/qcmas/indicators/api/v1/medicalHistory/{id_history}")
    @Headers({"Content-Type: application/json"})
    Call<BaseApiResponse<Object>> deleteMedicalHistory (
            @Header("Authorization") String tokenBearer,
            @Path("id_history") int id_history
    );

    /**
     * Shares its URL with addMedicalHistory; here the body is the domain PersonalAndHistoryData
     * serialized directly instead of a network request model.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/qcmas/indicators/api/v1/medicalHistory")
    Call<BaseApiResponse<Object>> submitPersonalAndHistoryData(
            @Header("Authorization") String tokenBearer,
            @Body PersonalAndHistoryData post
    );

    /**
     * Uses PUT on the same myself path that getPersonalDataAndBackground reads with GET.
     */
    @Headers({"Content-Type: application/json"})
    @PUT("/qcmas/indicators/api/v1/myself")
    Call<BaseApiResponse<Object>> updatePersonalDataIndicator(
            @Header("Authorization") String tokenBearer,
            @Body ApiPersonalDataIndicatorRequest put
    );

    /**
     * Unlike the endpoints with a fixed header, this one takes its DATA-TIMESTAMP value from the
     * caller, and Retrofit omits the header when that value is null.
     */
    @GET("/qcmas/indicators/api/v1/equivalence")
    @Headers({"Content-Type: application/json"})
    Call<BaseApiResponse<ApiEquivalenceIndicators>> getEquivalenceIndicators(
            @Header("Authorization") String tokenBearer,
            @Header("DATA-TIMESTAMP") String timeStamp
    );

    @GET("/qcmas/surveys/api/v2/Activities")
    Call<BaseApiResponse<ApiActivities>> getActivities(
            @Header("Authorization") String tokenBearer
    );

    @GET("/qcmas/indicators/api/v1/favorite")
    Call<BaseApiResponse<ApiFavIndicators>> getFavIndicators(
            @Header("Authorization") String tokenBearer
    );

    /**
     * Takes a caller-supplied DATA-TIMESTAMP in the same way as getEquivalenceIndicators.
     */
    @GET("/qcmas/indicators/api/v1/icons")
    Call<BaseApiResponse<ApiIconsIndicators>> getIndicatorIcons(
            @Header("Authorization") String tokenBearer,
            @Header("DATA-TIMESTAMP") String timeStamp
    );

    /**
     * The only endpoint whose payload is a list, parsed as a List of ApiSyncItem instead of a
     * single model object.
     */
    @GET("/qcmas/devices/api/v1/info")
    Call<BaseApiResponse<List<ApiSyncItem>>> getSyncInfo(
            @Header("Authorization") String tokenBearer
    );

    /**
     * Carries the same fixed DATA-TIMESTAMP header as getIndicatorsDimension, with the survey code
     * as a path segment.
     */
    @GET("/qcmas/surveys/api/v1/questionary/{code_survey}")
    @Headers("DATA-TIMESTAMP: -1000000000000000000")
    Call<BaseApiResponse<ApiQuestionary>> getQuestionary(@Header("Authorization") String tokenBearer,
                                                         @Path("code_survey") String code_survey);

    @GET("/qcmas/surveys/api/v1/InitialQuestionary")
    Call<BaseApiResponse<ApiQuestionary>> getInitialQuestionary(
            @Header("Authorization") String tokenBearer);

    @GET("/qcmas/surveys/api/v1/InitialQuestionaryCompleted")
    Call<BaseApiResponse<ApiCheckInitialQuestionary>> getInitialQuestionaryCompleted(
            @Header("Authorization") String tokenBearer
    );

    @GET("/qcmas/users/api/v1/image/download")
    Call<BaseApiResponse<ApiUserImage>> getUserImage(
            @Header("Authorization") String tokenBearer);

    @Headers({"Content-Type: application/json"})
    @POST("/qcmas/surveys/api/v1/Activities")
    Call<BaseApiResponse<Object>> addActivity (
            @Header("Authorization") String tokenBearer,
            @Body ApiAddActivityRequest request
    );

    @DELETE("/qcmas/surveys/api/v1/Activities/{id_activity_user}")
    @Headers({"Content-Type: application/json"})
    Call<BaseApiResponse<Object>> deleteActivity (
            @Header("Authorization") String tokenBearer,
            @Path("id_activity_user") String id_activity_user
    );

    /**
     * A GET whose only input is the token, and whose result payload is left untyped.
     */
    @GET("/qcmas/surveys/api/v1/Activities/calculate")
    Call<BaseApiResponse<Object>> calculateActivities (
            @Header("Authorization") String tokenBearer
    );

    @GET("/qcmas/indicators/api/v1/ivs")
    Call<BaseApiResponse<ApiIvs>> getIvs (
            @Header("Authorization") String tokenBearer
    );

    @GET("/qcmas/indicators/api/v1/dimensions")
    @Headers("DATA-TIMESTAMP: -1000000000000000000")
    Call<BaseApiResponse<ApiDimensions>> getDimensions (
            @Header("Authorization") String tokenBearer
    );

    /**
     * Members of an interface are implicitly public and static, so Companion is a static nested
     * class whose single instance is created when the class is initialized.
     */
    final class Companion {
        public final static Companion instance = new Companion();
    }

    /**
     * Fields of an interface are implicitly public static final; this one reads
     * Companion.instance, which is assigned eagerly during Companion's initialization, so the
     * value is true.
     */
    boolean initialized = Companion.instance != null;
}
