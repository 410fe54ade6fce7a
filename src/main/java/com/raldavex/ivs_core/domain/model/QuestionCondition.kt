/*
 * Immutable set of three strings: typeCondition, valueDepends and fatherId.
 */
package com.raldavex.ivs_core.domain.model

class QuestionCondition(val typeCondition: String, val valueDepends: String, val fatherId: String)
