/*
 * Thin layer over DbDatasource for indicator icons and equivalence indicators. Reads return the
 * datasource results unchanged. Saves delegate to the datasource's replace operations and pass
 * back its Either of Failure or Boolean.
 */
package com.raldavex.ivs_core.data.repository

import arrow.core.Either

import com.raldavex.ivs_core.data.datasource.DbDatasource
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.model.EquivalenceIndicator
import com.raldavex.ivs_core.domain.model.IndicatorIcon

class DbRepository(private val dbDatasource: DbDatasource) {

    fun getIndicatorIcons() = dbDatasource.getIndicatorIcons()

    /**
     * The query string reaches findEquivalences unchanged; this layer does no trimming or
     * filtering.
     */
    fun findEquivalenceIndicators(query: String) = dbDatasource.findEquivalences(query)

    fun saveEquivalenceIndicators(
        equivalence: List<EquivalenceIndicator>
    ): Either<Failure, Boolean> {
        return dbDatasource.replaceEquivalences(equivalence)
    }

    fun saveIndicatorIcons(
        icons: List<IndicatorIcon>
    ): Either<Failure, Boolean> {
       return dbDatasource.replaceIndicatorIcons(icons)
    }
}
