/*
 * Unwraps each entry of IndicatorIcons into its IndicatorIcon and saves the flattened list through
 * DbRepository.saveIndicatorIcons, returning the repository's Either.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either
import com.raldavex.ivs_core.data.repository.DbRepository
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.model.IndicatorIcon
import com.raldavex.ivs_core.domain.model.IndicatorIcons

class SaveIndicatorsIcons(private val dbRepository: DbRepository) :
        UseCase<Boolean, IndicatorIcons>() {

    override fun execute(params: IndicatorIcons?): Either<Failure, Boolean> {
        // The list follows the order of params.icons, so three wrapped entries become a
        // three-element list and zero entries give an empty one.
        val list = ArrayList<IndicatorIcon>()
        // A null params throws NullPointerException before anything is saved.
        for (iconObject in params!!.icons) {
            list.add(iconObject.icon)
        }
        return dbRepository.saveIndicatorIcons(list)
    }
}
