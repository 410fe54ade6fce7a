/*
 * Fetches Activities for a token from repository.getActivities, returning Either<Failure,
 * Activities>.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.model.Activities

class GetActivities(private val repository: IvsRepository) :
    UseCase<Activities, GetActivities.Params>() {

    class Params(val token:String)

    override fun execute(params: Params?): Either<Failure, Activities> {
        /**
         * params!! makes Params mandatory; a null argument throws NullPointerException rather than
         * reaching the repository.
         */
        return  repository.getActivities(params!!.token)
    }
}
