/*
 * Declares the domain-side contract for IVS data. Each method takes the caller's token plus any
 * ids or request bodies and returns an arrow Either whose left side is a Failure and whose right
 * side is the result. All methods except deleteMedicalHistoryById share a name with a method of
 * IndicatorsApiService. They return the outcome directly instead of a Call to be executed, and
 * domain models instead of BaseApiResponse wrappers. Some still take network request models from
 * the data layer as input.
 */
package com.raldavex.ivs_core.domain;

import arrow.core.Either;

import com.raldavex.ivs_core.data.network.model.ApiAddActivityRequest;
import com.raldavex.ivs_core.data.network.model.ApiIndicatorRequest;
import com.raldavex.ivs_core.data.network.model.ApiMedicalHistoryRequest;
import com.raldavex.ivs_core.data.network.model.ApiPersonalDataIndicatorRequest;
import com.raldavex.ivs_core.data.network.model.ApiSyncRequest;
import com.raldavex.ivs_core.data.network.model.IndicatorAnswer;
import com.raldavex.ivs_core.data.network.model.QuestionaryResponse;
import com.raldavex.ivs_core.domain.model.Activities;
import com.raldavex.ivs_core.domain.model.Dimension;
import com.raldavex.ivs_core.domain.model.Document;
import com.raldavex.ivs_core.domain.model.DocumentDetail;
import com.raldavex.ivs_core.domain.model.EquivalenceIndicators;
import com.raldavex.ivs_core.domain.model.FavIndicators;
import com.raldavex.ivs_core.domain.model.IndicatorDetail;
import com.raldavex.ivs_core.domain.model.IndicatorIcons;
import com.raldavex.ivs_core.domain.model.IndicatorsDimension;
import com.raldavex.ivs_core.domain.model.Ivs;
import com.raldavex.ivs_core.domain.model.PersonalAndHistoryData;
import com.raldavex.ivs_core.domain.model.PersonalDataAndBackground;
import com.raldavex.ivs_core.domain.model.Questionary;
import com.raldavex.ivs_core.domain.model.QuestionaryResult;
import com.raldavex.ivs_core.domain.model.SyncInfo;
import com.raldavex.ivs_core.domain.model.UserData;
import com.raldavex.ivs_core.domain.model.UserImage;

import java.util.List;

/**
 * Repository for IVS data
 */
public interface IvsRepository {

    /**
     * The right side carries the domain model named in the type. Where it is Object, the result
     * content is not modelled, and callers can only tell success from Failure.
     */
    public Either<Failure, Activities> getActivities(
            String tokenBearer
    );

    /**
     * Has the same parameters and result type as deleteMedicalHistory below. The service exposes
     * one medicalHistory delete endpoint, and it takes an int id of this kind.
     */
    public Either<Failure, Object> deleteMedicalHistoryById(String tokenBearer,
                                                            int id_history);

    public Either<Failure, Object> addActivity(String tokenBearer,
                                               ApiAddActivityRequest request);

    public Either<Failure, Object> addFavorite(String tokenBearer,
                                               ApiIndicatorRequest request);

    public Either<Failure, Object> addMedicalHistory(String tokenBearer,
                                                     ApiMedicalHistoryRequest request);

    public Either<Failure, Object> updatePersonalDataIndicator(String tokenBearer,
                                                               ApiPersonalDataIndicatorRequest request);

    public Either<Failure, Object> disconnectDevice(String tokenBearer,
                                                    ApiSyncRequest request);

    public Either<Failure, QuestionaryResult> postIndicatorAnswer(String tokenBearer,
                                                                  IndicatorAnswer indicatorAnswer);

    public Either<Failure, QuestionaryResult> submitQuestionary(String tokenBearer,
                                                                QuestionaryResponse questionaryResponse);

    /**
     * Takes a whole Document, while the service's downloadDocument needs two separate path ids.
     */
    public Either<Failure, DocumentDetail> downloadDocument(String tokenBearer,
                                                            Document document);

    /**
     * Accepts the domain PersonalAndHistoryData, the same type the service posts as its request
     * body.
     */
    public Either<Failure, Object> submitPersonalAndHistoryData(String tokenBearer,
                                                                PersonalAndHistoryData personalAndHistoryData);

    public Either<Failure, IndicatorsDimension> getIndicatorsDimension(String tokenBearer,
                                                                       String dimension);

    public Either<Failure, Object> calculateActivities(String tokenBearer);

    public Either<Failure, Object> deleteMedicalHistory(String tokenBearer,
                                                        int id_history);

    public Either<Failure, Object> syncDevice(String tokenBearer,
                                              ApiSyncRequest request);

    public Either<Failure, QuestionaryResult> submitInitialQuestionary(String tokenBearer,
                                                                       QuestionaryResponse questionaryResponse);

    public Either<Failure, Object> deleteFavorite(String tokenBearer,
                                                  String code_favorite);

    public Either<Failure, UserData> getUserData (
            String tokenBearer
    );

    public Either<Failure, IndicatorDetail> getIndicatorDetail (
            String tokenBearer,
            String id_indicator
    );

    public Either<Failure, PersonalDataAndBackground> getPersonalDataAndBackground (
            String tokenBearer
    );

    public Either<Failure, EquivalenceIndicators> getEquivalenceIndicators (
            String tokenBearer,
            String timeStamp
    );

    public Either<Failure, FavIndicators> getFavIndicators (
            String tokenBearer
    );

    public Either<Failure, IndicatorIcons> getIndicatorIcons (
            String tokenBearer,
            String timeStamp
    );

    /**
     * Promises a single SyncInfo, whereas the service's getSyncInfo parses a List of ApiSyncItem.
     */
    public Either<Failure, SyncInfo> getSyncInfo (
            String tokenBearer
    );

    /**
     * Declared without public, but interface methods are public regardless, so callers see no
     * difference from the methods above.
     */
    Either<Failure, Questionary> getQuestionary(
            String tokenBearer,
            String code_survey
    );

    Either<Failure, Questionary> getInitialQuestionary(
            String tokenBearer
    );

    /**
     * Yields a plain Boolean, whereas the service answers with an ApiCheckInitialQuestionary
     * model.
     */
    Either<Failure, Boolean> getInitialQuestionaryCompleted(String tokenBearer);

    public Either<Failure, UserImage> getUserImage (
            String tokenBearer
    );

    public Either<Failure, Ivs> getIvs (
            String tokenBearer
    );

    /**
     * Yields a List of Dimension, whereas the service parses a single ApiDimensions object.
     */
    public Either<Failure, List<Dimension>> getDimensions (
            String tokenBearer
    );
}
