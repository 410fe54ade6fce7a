/*
 * Use case that passes a token and personal and history data to the repository's submit call and
 * returns its Either result unchanged.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either

import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.model.PersonalAndHistoryData

class SendPersonalAndHistoryData(private val repository: IvsRepository) : UseCase<Any, SendPersonalAndHistoryData.Params>() {

    /**
     * A null params throws NullPointerException at the !! before the repository is reached.
     */
    override fun execute(params: Params?): Either<Failure, Any> = repository.submitPersonalAndHistoryData(params!!.token, params.personalAndHistoryData)

    class Params(val token: String, val personalAndHistoryData: PersonalAndHistoryData)
}
