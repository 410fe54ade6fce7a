package com.raldavex.ivs_core.domain.model

/**
 * Only surveyCode, name and questions become properties; the other arguments are
 * constructor-only.
 */
class Questionary(val surveyCode: String, indicatorCode: String, val name: String, statement: String,
                  explication: String, explication2: String, explication3: String,
                  position: Int, extra: String?, val questions: List<Question>)
