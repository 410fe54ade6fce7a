/*
 * Implements IvsRepository by forwarding each call to IvsDatasource and returning its
 * Either<Failure, T> exactly as received. The token and every argument, including nullable request
 * bodies, pass through unchecked. This layer adds no caching, retries or mapping, and it keeps no
 * state beyond the datasource reference, so all network behaviour and Failure handling happen in
 * the datasource or the caller. Several methods are renamed on the way through, for example submit
 * to send, add to create, and getSyncInfo to infoDevices. A maintainer who changes a datasource
 * signature must therefore find the match by its call, not by its name.
 */
package com.raldavex.ivs_core.data.repository

import arrow.core.Either

import com.raldavex.ivs_core.data.datasource.IvsDatasource
import com.raldavex.ivs_core.data.network.model.ApiAddActivityRequest
import com.raldavex.ivs_core.data.network.model.ApiIndicatorRequest
import com.raldavex.ivs_core.data.network.model.ApiMedicalHistoryRequest
import com.raldavex.ivs_core.data.network.model.ApiPersonalDataIndicatorRequest
import com.raldavex.ivs_core.data.network.model.ApiSyncRequest
import com.raldavex.ivs_core.data.network.model.IndicatorAnswer
import com.raldavex.ivs_core.data.network.model.QuestionaryResponse
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.IvsRepository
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

class IvsDataRepository(private val ivsDatasource: IvsDatasource) : IvsRepository {

    override fun getActivities(token: String): Either<Failure, Activities> {
        return ivsDatasource.getActivities(token)
    }

    /**
     * Forwards to calculateActivity, singular. The result is typed Any, so callers get no typed
     * payload and should test only Left versus Right.
     */
    override fun calculateActivities(token: String): Either<Failure, Any> {
        return ivsDatasource.calculateActivity(token)
    }

    override fun getDimensions(token: String): Either<Failure, List<Dimension>> {
        return ivsDatasource.getDimensions(token)
    }

    override fun getIvs(token: String): Either<Failure, Ivs> {
        return ivsDatasource.getIvs(token)
    }

    override fun getIndicatorsDimension(
        token: String,
        idDimension: String
    ): Either<Failure, IndicatorsDimension> {
        return ivsDatasource.getIndicatorsByDimension(token, idDimension)
    }

    /**
     * Returns Any like the other write calls; success carries no typed data.
     */
    override fun addActivity(token: String, request: ApiAddActivityRequest): Either<Failure, Any> {
        return ivsDatasource.addActivity(token, request)
    }

    override fun deleteMedicalHistoryById(token: String, id: Int): Either<Failure, Any> {
        return ivsDatasource.deleteActivity(token, id)
    }

    /**
     * A null request is passed as it is; this method neither rejects nor replaces it.
     */
    override fun addFavorite(token: String, request: ApiIndicatorRequest?): Either<Failure, Any> {
        return ivsDatasource.createFavIndicator(token, request)
    }

    /**
     * The favourite id stays a String on this path, while the medical history deletes take an Int
     * id.
     */
    override fun deleteFavorite(token: String, idFavorite: String): Either<Failure, Any> {
        return ivsDatasource.deleteFavIndicator(token, idFavorite)
    }

    override fun getUserData(token: String): Either<Failure, UserData> {
        return ivsDatasource.getUserData(token)
    }

    override fun getFavIndicators(token: String): Either<Failure, FavIndicators> {
        return ivsDatasource.getFavIndicators(token)
    }

    override fun getIndicatorDetail(token: String, idIndicator: String): Either<Failure, IndicatorDetail> {
        return ivsDatasource.getIndicatorDetail(token, idIndicator)
    }

    override fun getPersonalDataAndBackground(token: String): Either<Failure, PersonalDataAndBackground> {
        return ivsDatasource.getPersonalDataAndBackground(token)
    }

    /**
     * Token and timestamp are forwarded unchanged; this layer neither parses nor validates the
     * timestamp.
     */
    override fun getEquivalenceIndicators(token: String, timestamp: String): Either<Failure, EquivalenceIndicators> {
        return ivsDatasource.getEquivalenceIndicators(token, timestamp)
    }

    /**
     * Same shape as getEquivalenceIndicators, but the datasource method is named
     * getIconsIndicators.
     */
    override fun getIndicatorIcons(token: String, timestamp: String): Either<Failure, IndicatorIcons> {
        return ivsDatasource.getIconsIndicators(token, timestamp)
    }

    /**
     * Served by the datasource's infoDevices call.
     */
    override fun getSyncInfo(token: String): Either<Failure, SyncInfo> {
        return ivsDatasource.infoDevices(token)
    }

    override fun getQuestionary(token: String, questionCode: String): Either<Failure, Questionary> {
        return ivsDatasource.getQuestionary(token, questionCode)
    }

    /**
     * Fetches the initial questionary with no question code, unlike getQuestionary, which needs
     * one.
     */
    override fun getInitialQuestionary(token: String): Either<Failure, Questionary> {
        return ivsDatasource.getInitialQuestionary(token)
    }

    /**
     * Reports completion as Right(Boolean) from checkInitialQuestionaryCompleted, so a Left means
     * the check itself failed, not that the questionary is incomplete.
     */
    override fun getInitialQuestionaryCompleted(token: String): Either<Failure, Boolean> {
        return ivsDatasource.checkInitialQuestionaryCompleted(token)
    }

    override fun getUserImage(token: String): Either<Failure, UserImage> {
        return ivsDatasource.getUserImage(token)
    }

    /**
     * Initial and regular submissions take the same nullable QuestionaryResponse but go to
     * separate datasource calls, sendInitialQuestionary and sendQuestionary.
     */
    override fun submitInitialQuestionary(token: String, response: QuestionaryResponse?): Either<Failure, QuestionaryResult> {
        return ivsDatasource.sendInitialQuestionary(token, response)
    }

    override fun submitQuestionary(token: String, response: QuestionaryResponse?): Either<Failure, QuestionaryResult> {
        return ivsDatasource.sendQuestionary(token, response)
    }

    /**
     * Hands the whole Document object to getDocument and returns its DocumentDetail.
     */
    override fun downloadDocument(token: String, document: Document): Either<Failure, DocumentDetail> {
        return ivsDatasource.getDocument(token, document)
    }

    override fun submitPersonalAndHistoryData(token: String, personalAndHistoryData: PersonalAndHistoryData): Either<Failure, Any> {
        return ivsDatasource.sendPersonalAndHistoryData(token, personalAndHistoryData)
    }

    /**
     * Written as an expression body, yet it behaves like the block-bodied forwards above.
     */
    override fun updatePersonalDataIndicator(token: String, request: ApiPersonalDataIndicatorRequest?):
            Either<Failure, Any> =
            ivsDatasource.updatePersonalData(token, request)

    override fun deleteMedicalHistory(token: String, id: Int): Either<Failure, Any> = ivsDatasource.deleteMedicalHistory(token, id)
    /**
     * Creation goes through createMedicalHistory, and the nullable request is forwarded unchecked.
     */
    override fun addMedicalHistory(
        token: String,
        request: ApiMedicalHistoryRequest?
    ): Either<Failure, Any> = ivsDatasource.createMedicalHistory(token, request)

    /**
     * Sync and disconnect both send an ApiSyncRequest holding only the device code; they differ
     * only in which datasource call they use.
     */
    override fun syncDevice(token: String, body: ApiSyncRequest): Either<Failure, Any> = ivsDatasource.syncDevices(token, body)
    override fun disconnectDevice(token: String, body: ApiSyncRequest): Either<Failure, Any> = ivsDatasource.disconnectDevice(token, body)
    /**
     * Returns QuestionaryResult, the same type the questionary submissions return, so callers can
     * treat indicator answers like questionary answers.
     */
    override fun postIndicatorAnswer(token: String, answerResponse: IndicatorAnswer): Either<Failure, QuestionaryResult> {
        return ivsDatasource.sendIndicatorAnswer(token, answerResponse)
    }
}
