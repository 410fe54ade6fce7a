/*
 * Wraps the Room database for the rest of the app. Searches read equivalence rows and regroup them
 * into indicators, while the replace methods wipe a table, insert the mapped list and report
 * success through Either.
 */
package com.raldavex.ivs_core.data.datasource

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.raldavex.ivs_core.data.database.IvsDB
import com.raldavex.ivs_core.data.database.mappers.toDBIndicatorIconList
import com.raldavex.ivs_core.data.database.mappers.toDbEquivalenceList
import com.raldavex.ivs_core.data.database.mappers.toEquivalenceList
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.model.EquivalenceIndicator
import com.raldavex.ivs_core.domain.model.IndicatorIcon

class DbDatasource(
    private val ivsDB: IvsDB
) {

    /**
     * The query gets a trailing "%", so "ab" is passed to the DAO as "ab%".
     */
    fun findEquivalences(query: String) = ivsDB.equivalencesDao()
        .searchEquivalences("$query%")
        .toEquivalenceList()

    fun getIndicatorIcons() = ivsDB.indicatorIconDao().getAllIndicatorIcons()

    /**
     * Succeeds only when the DAO returns as many results as rows were built, which counts
     * equivalence strings, not indicators.
     */
    fun replaceEquivalences(equivalence: List<EquivalenceIndicator>): Either<Failure, Boolean> {
        ivsDB.equivalencesDao().deleteAllEquivalences()
        val dbEquivalenceList = equivalence.toDbEquivalenceList()
        return if (ivsDB.equivalencesDao().insertEquivalences(dbEquivalenceList).size == dbEquivalenceList.size) true.right(
        ) else Failure.GenericFailure().left()
    }

    fun replaceIndicatorIcons(icons: List<IndicatorIcon>): Either<Failure, Boolean> {
        ivsDB.indicatorIconDao().deleteAllIndicatorIcons()
        return if (ivsDB.indicatorIconDao().insertIndicatorIcons(icons.toDBIndicatorIconList()).size == icons.size) true.right() else Failure.GenericFailure().left()
    }

}
