/*
 * Type string with a mutable ArrayList of Dictionary pairs; mutating the list changes hashCode.
 */
package com.raldavex.ivs_core.domain.model

import java.util.ArrayList

data class PersonalAndHistoryData (
    val type: String,
    val dictionary: ArrayList<Dictionary>
)
