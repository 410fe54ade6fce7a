/*
 * Turns stored equivalence rows back into domain indicators, merging every row that shares a code
 * into one indicator.
 */
package com.raldavex.ivs_core.data.database.mappers

import com.raldavex.ivs_core.data.database.model.DbEquivalence
import com.raldavex.ivs_core.domain.model.EquivalenceIndicator

internal fun DbEquivalence.toEquivalence() = EquivalenceIndicator(
    code = code,
    name = name,
    equivalences = arrayListOf(equivalence)
)

/**
 * Rows (A,x), (A,y) and (B,z) give A[x,y] and B[z]. The name comes from each code's first row, and
 * output order follows the hash map, not the input order.
 */
internal fun List<DbEquivalence>.toEquivalenceList(): List<EquivalenceIndicator> {
    val result = mutableListOf<EquivalenceIndicator>()
    val byCode = hashMapOf<String, EquivalenceIndicator>()
    this.forEach {
        if (!byCode.containsKey(it.code)) byCode[it.code] = it.toEquivalence()
        else (byCode[it.code]?.equivalences as ArrayList<String>).add(it.equivalence)
    }
    result.addAll(byCode.values)
    return result
}
