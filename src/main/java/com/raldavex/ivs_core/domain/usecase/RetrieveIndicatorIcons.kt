/*
 * Reads the stored indicator icons from DbRepository and wraps the list in Right, so whenever the
 * read returns, the Either is a Right.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.raldavex.ivs_core.data.repository.DbRepository
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.model.IndicatorIcon

class RetrieveIndicatorIcons(private val dbRepository: DbRepository) :
        UseCase<List<IndicatorIcon>, String>() {

    /**
     * The String parameter is not used at all.
     */
    override fun execute(params: String?): Either<Failure, List<IndicatorIcon>> =
            dbRepository.getIndicatorIcons().right()
}
