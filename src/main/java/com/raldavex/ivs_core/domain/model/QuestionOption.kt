/*
 * Option entry whose code is fixed, while option and value can be reassigned.
 */
package com.raldavex.ivs_core.domain.model

class QuestionOption(val code: String, var option: String, var value: String)
