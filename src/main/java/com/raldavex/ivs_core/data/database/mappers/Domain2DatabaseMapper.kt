/*
 * Flattens domain objects into database entities. An icon maps one-to-one, while an indicator
 * spreads into one row per equivalence string, each row repeating its code and name.
 */
package com.raldavex.ivs_core.data.database.mappers

import com.raldavex.ivs_core.data.database.model.DBIndicatorIcon
import com.raldavex.ivs_core.data.database.model.DbEquivalence
import com.raldavex.ivs_core.domain.model.EquivalenceIndicator
import com.raldavex.ivs_core.domain.model.IndicatorIcon

internal fun IndicatorIcon.toDbIndicatorIcon() = DBIndicatorIcon(
    code = indicatorCode,
    name = indicatorName,
    image64 = indicatorImage64
)
/**
 * Indicator A with equivalences [x, y] yields rows (A,x) and (A,y) with null ids for Room to
 * assign; an indicator with no equivalences yields no rows.
 */
internal fun EquivalenceIndicator.toDbEquivalenceList(): List<DbEquivalence> {
    val dbEquivalenceList = mutableListOf<DbEquivalence>()
    equivalences.map { equivalence ->
        dbEquivalenceList.add(
            DbEquivalence(
                code = code,
                name = name,
                equivalence = equivalence
            )
        )
    }
    return dbEquivalenceList
}

internal fun List<IndicatorIcon>.toDBIndicatorIconList(): List<DBIndicatorIcon> = this.map { it.toDbIndicatorIcon() }
/**
 * Concatenates each indicator's rows in list order.
 */
internal fun List<EquivalenceIndicator>.toDbEquivalenceList(): List<DbEquivalence> {
    val dbEquivalenceList = mutableListOf<DbEquivalence>()
    this.map { equivalenceIndicator ->
        dbEquivalenceList.addAll(equivalenceIndicator.toDbEquivalenceList())
    }
    return dbEquivalenceList
}
