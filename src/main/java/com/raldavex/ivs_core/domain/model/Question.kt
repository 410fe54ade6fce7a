/*
 * Holds one question's statement, optional conditions and a reassignable answers list; order and
 * extra are constructor-only and are not stored.
 */
package com.raldavex.ivs_core.domain.model

class Question(val id: String, val code: String, order: String, val statement: String, val hasDependency: String, val conditions: List<QuestionCondition>?,
               var required: String, extra: String?, var answers: List<QuestionAnswer> )
