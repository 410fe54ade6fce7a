/*
 * Wraps the indicators API service so that each call returns an Either of Failure or a value. Each
 * method forwards the caller's token and arguments to one IndicatorsApiService call. It then
 * passes that call's result, with a lambda, to the inherited execute. The lambda either hands the
 * result on unchanged, drops it by returning Unit, or maps it with an extension from the network
 * mappers package. The only state is the injected service, and no method calls another, so call
 * order does not matter here.
 */
package com.raldavex.ivs_core.data.datasource

import arrow.core.Either
import com.raldavex.ivs_core.data.network.IvsNetworkDatasource
import com.raldavex.ivs_core.data.network.mappers.toActivities
import com.raldavex.ivs_core.data.network.mappers.toDimensions
import com.raldavex.ivs_core.data.network.mappers.toDocumentDetail
import com.raldavex.ivs_core.data.network.mappers.toEquivalenceIndicators
import com.raldavex.ivs_core.data.network.mappers.toFavIndicators
import com.raldavex.ivs_core.data.network.mappers.toIndicatorDetail
import com.raldavex.ivs_core.data.network.mappers.toIndicatorIcons
import com.raldavex.ivs_core.data.network.mappers.toIndicatorsDimension
import com.raldavex.ivs_core.data.network.mappers.toIvs
import com.raldavex.ivs_core.data.network.mappers.toPersonalDataAndBackground
import com.raldavex.ivs_core.data.network.mappers.toQuestionary
import com.raldavex.ivs_core.data.network.mappers.toSyncItem
import com.raldavex.ivs_core.data.network.mappers.toUserData
import com.raldavex.ivs_core.data.network.mappers.toUserImage
import com.raldavex.ivs_core.data.network.model.ApiAddActivityRequest
import com.raldavex.ivs_core.data.network.model.ApiIndicatorRequest
import com.raldavex.ivs_core.data.network.model.ApiMedicalHistoryRequest
import com.raldavex.ivs_core.data.network.model.ApiPersonalDataIndicatorRequest
import com.raldavex.ivs_core.data.network.model.ApiSyncRequest
import com.raldavex.ivs_core.data.network.model.IndicatorAnswer
import com.raldavex.ivs_core.data.network.model.QuestionaryResponse
import com.raldavex.ivs_core.data.network.service.IndicatorsApiService
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.model.Activities
import com.raldavex.ivs_core.domain.model.Dimension
import com.raldavex.ivs_core.domain.model.Document
import com.raldavex.ivs_core.domain.model.DocumentDetail
import com.raldavex.ivs_core.domain.model.EquivalenceIndicators
import com.raldavex.ivs_core.domain.model.FavIndicators
import com.raldavex.ivs_core.domain.model.IndicatorDetail
import com.raldavex.ivs_core.domain.model.IndicatorIcons
import com.raldavex.ivs_core.domain.model.IndicatorsDimension
import com.raldavex.ivs_core.domain.model.Ivs
import com.raldavex.ivs_core.domain.model.PersonalAndHistoryData
import com.raldavex.ivs_core.domain.model.PersonalDataAndBackground
import com.raldavex.ivs_core.domain.model.Questionary
import com.raldavex.ivs_core.domain.model.QuestionaryResult
import com.raldavex.ivs_core.domain.model.SyncInfo
import com.raldavex.ivs_core.domain.model.UserData
import com.raldavex.ivs_core.domain.model.UserImage

/**
 * Holds only the injected service; the Either returned by every method is produced by execute from
 * IvsNetworkDatasource.
 */
class IvsDatasource(private val indicatorsApiService: IndicatorsApiService) :
    IvsNetworkDatasource() {

    /**
     * The service takes the id as text, so the Int is converted with toString, e.g. 42 is sent as
     * "42"; the result is returned unchanged, typed only as Any.
     */
    fun deleteActivity(
        token: String,
        activityId: Int
    ): Either<Failure, Any> =
        execute(indicatorsApiService.deleteActivity(token, activityId.toString())) { it }

    /**
     * The identity lambda passes on whatever the add call yields, so callers get it typed as Any
     * with no mapping.
     */
    fun addActivity(
        token: String,
        request: ApiAddActivityRequest
    ): Either<Failure, Any> =
        execute(
            indicatorsApiService.addActivity(
                token,
                request
            )
        ) { it }

    fun createFavIndicator(
        token: String,
        request: ApiIndicatorRequest?
    ): Either<Failure, Any> {
        // The empty lambda returns Unit, so a success carries no data; request may be null and is
        // forwarded without a check.
        return execute(indicatorsApiService.addFavorite(token, request)) {}
    }

    fun createMedicalHistory(
        token: String,
        request: ApiMedicalHistoryRequest?
    ): Either<Failure, Any> {
        // As in createFavIndicator, a nullable request is forwarded unchecked and success is
        // reduced to Unit.
        return execute(indicatorsApiService.addMedicalHistory(token, request)) {}
    }

    fun updatePersonalData(
        token: String,
        request: ApiPersonalDataIndicatorRequest?
    ): Either<Failure, Any> {
        // Success yields Unit; the nullable request reaches the service without a null check.
        return execute(
            indicatorsApiService.updatePersonalDataIndicator(
                token,
                request
            )
        ) {}
    }

    /**
     * Uses the same ApiSyncRequest body type as syncDevices, but calls disconnectDevice; the
     * result is reduced to Unit.
     */
    fun disconnectDevice(token: String, body: ApiSyncRequest): Either<Failure, Any> =
        execute(indicatorsApiService.disconnectDevice(token, body)) { }

    fun sendIndicatorAnswer(
        token: String,
        answerResponse: IndicatorAnswer
    ): Either<Failure, QuestionaryResult> {
        // The identity lambda works because the service result already has the QuestionaryResult
        // type, so no mapper is applied.
        return execute(indicatorsApiService.postIndicatorAnswer(token, answerResponse)) { res ->
            res
        }
    }

    fun sendInitialQuestionary(
        token: String,
        response: QuestionaryResponse?
    ): Either<Failure, QuestionaryResult> {
        // Same pass-through as sendIndicatorAnswer, against the initial-questionary submit call; a
        // null response is forwarded as is.
        return execute(indicatorsApiService.submitInitialQuestionary(token, response)) { res ->
            res
        }
    }

    fun getDocument(
        token: String,
        document: Document
    ): Either<Failure, DocumentDetail> {
        // The document's expiry and number are passed in that order.
        return execute(
            indicatorsApiService.downloadDocument(
                token,
                document.expiry,
                document.number
            )
        ) { documentDetail ->
            documentDetail.toDocumentDetail()
        }
    }

    /**
     * Sends the domain PersonalAndHistoryData object straight to the service with no request
     * mapping, and discards the result.
     */
    fun sendPersonalAndHistoryData(
        token: String,
        personalAndHistoryData: PersonalAndHistoryData
    ): Either<Failure, Any> =
        execute(
            indicatorsApiService.submitPersonalAndHistoryData(
                token,
                personalAndHistoryData
            )
        ) { }


    fun deleteFavIndicator(
        token: String,
        idFavorite: String
    ): Either<Failure, Any> {
        // The favourite id is already a String here, whereas deleteMedicalHistory passes an Int
        // straight through and deleteActivity converts its Int to text.
        return execute(indicatorsApiService.deleteFavorite(token, idFavorite)) {}
    }

    fun deleteMedicalHistory(
        token: String,
        medicalHistoryId: Int
    ): Either<Failure, Any> {
        return execute(indicatorsApiService.deleteMedicalHistory(token, medicalHistoryId)) {}
    }

    /**
     * Same body type as disconnectDevice but calls syncDevice; success becomes Unit.
     */
    fun syncDevices(token: String, body: ApiSyncRequest): Either<Failure, Any> =
        execute(indicatorsApiService.syncDevice(token, body)) { }

    fun sendQuestionary(
        token: String,
        response: QuestionaryResponse?
    ): Either<Failure, QuestionaryResult> {
        // The identity lambda returns the service result as QuestionaryResult without mapping.
        return execute(indicatorsApiService.submitQuestionary(token, response)) { result -> result }
    }

    fun getEquivalenceIndicators(
        token: String,
        timestamp: String
    ): Either<Failure, EquivalenceIndicators> {
        // The timestamp is forwarded as given; the body goes through toEquivalenceIndicators.
        return execute(
            indicatorsApiService.getEquivalenceIndicators(
                token,
                timestamp
            )
        ) { it.toEquivalenceIndicators() }
    }

    /**
     * Takes only the token; the result is dropped, so callers can tell only success from Failure.
     */
    fun calculateActivity(token: String): Either<Failure, Any> =
        execute(indicatorsApiService.calculateActivities(token)) { }

    fun getIconsIndicators(
        token: String,
        timestamp: String
    ): Either<Failure, IndicatorIcons> {
        // Like getEquivalenceIndicators, forwards a timestamp string unchanged and maps the result
        // with toIndicatorIcons.
        return execute(indicatorsApiService.getIndicatorIcons(token, timestamp)) { it.toIndicatorIcons() }
    }

    /**
     * Collapses the result to a Boolean that is true only when it is non-null and informed equals
     * true; a null result or any other informed value, e.g. null or false, yields false.
     */
    fun checkInitialQuestionaryCompleted(token: String): Either<Failure, Boolean> =
        execute(indicatorsApiService.getInitialQuestionaryCompleted(token)) { questionary -> questionary?.informed == true }

    fun getIndicatorDetail(
        token: String,
        idIndicator: String
    ): Either<Failure, IndicatorDetail> {
        // idIndicator is forwarded as given, and the result is mapped with toIndicatorDetail.
        return execute(indicatorsApiService.getIndicatorDetail(token, idIndicator)) { response ->
            response.toIndicatorDetail()
        }
    }

    fun getActivities(token: String): Either<Failure, Activities> {
        // toActivities turns the service result into the domain Activities.
        return execute(indicatorsApiService.getActivities(token)) { res -> res.toActivities() }
    }

    fun getIndicatorsByDimension(
        token: String,
        idDimension: String
    ): Either<Failure, IndicatorsDimension> {
        // idDimension is forwarded unchanged, and the result is mapped with toIndicatorsDimension.
        return execute(
            indicatorsApiService.getIndicatorsDimension(
                token,
                idDimension
            )
        ) { it.toIndicatorsDimension() }
    }

    fun getDimensions(token: String): Either<Failure, List<Dimension>> {
        // Returns a plain List of Dimension rather than a wrapper type; toDimensions does the
        // conversion.
        return execute(indicatorsApiService.getDimensions(token)) {
            it.toDimensions()
        }
    }

    fun getQuestionary(
        token: String,
        questionCode: String
    ): Either<Failure, Questionary> {
        // Uses the same toQuestionary mapper as getInitialQuestionary, so both yield the same
        // domain Questionary shape.
        return execute(indicatorsApiService.getQuestionary(token, questionCode)) { response ->
            response.toQuestionary()
        }
    }

    fun getFavIndicators(token: String): Either<Failure, FavIndicators> {
        // toFavIndicators converts the result into the domain FavIndicators.
        return execute(indicatorsApiService.getFavIndicators(token)) { response ->
            response.toFavIndicators()
        }
    }

    fun getInitialQuestionary(token: String): Either<Failure, Questionary> {
        // Unlike checkInitialQuestionaryCompleted, which reduces the initial questionary to a
        // Boolean, this maps the full questionary.
        return execute(indicatorsApiService.getInitialQuestionary(token)) { questionary ->
            questionary.toQuestionary()
        }
    }

    fun getIvs(token: String): Either<Failure, Ivs> {
        // toIvs converts the service result into the domain Ivs.
        return execute(indicatorsApiService.getIvs(token)) { ivs ->
            ivs.toIvs()
        }
    }

    fun getPersonalDataAndBackground(token: String): Either<Failure, PersonalDataAndBackground> {
        // The result is mapped with toPersonalDataAndBackground; the matching writes go through
        // updatePersonalData and the medical history methods.
        return execute(indicatorsApiService.getPersonalDataAndBackground(token)) { response ->
            response.toPersonalDataAndBackground()
        }
    }

    fun getUserData(token: String): Either<Failure, UserData> {
        // toUserData converts the result into the domain UserData.
        return execute(indicatorsApiService.getUserData(token)) { response ->
            response.toUserData()
        }
    }

    fun getUserImage(token: String): Either<Failure, UserImage> {
        // toUserImage converts the result into the domain UserImage; only the token is sent.
        return execute(indicatorsApiService.getUserImage(token)) { response ->
            response.toUserImage()
        }
    }

    /**
     * A null list becomes an empty `syncInfoArray` list rather than null, so callers of SyncInfo never see
     * null items; entries are mapped one by one in response order.
     */
    fun infoDevices(token: String): Either<Failure, SyncInfo> =
        execute(indicatorsApiService.getSyncInfo(token)) { info ->
            SyncInfo(
                syncInfoArray = info?.map { it.toSyncItem() } ?: emptyList()
            )
        }

}
