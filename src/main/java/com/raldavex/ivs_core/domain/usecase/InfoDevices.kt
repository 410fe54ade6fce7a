/*
 * Fetches SyncInfo through IvsRepository.getSyncInfo using the String parameter.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.model.SyncInfo

class InfoDevices(private val ivsRepository: IvsRepository) :
        UseCase<SyncInfo, String>() {

    /**
     * A null parameter throws NullPointerException instead of returning a Left.
     */
    override fun execute(params: String?): Either<Failure, SyncInfo> =
            ivsRepository.getSyncInfo(params!!)
}
