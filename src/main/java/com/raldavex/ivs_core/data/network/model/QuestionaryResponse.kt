/*
 * Holds a survey code, an optional answers value and a mutable list of answers for questionary
 * submission.
 */
package com.raldavex.ivs_core.data.network.model

import java.util.ArrayList

class QuestionaryResponse(var surveyCode: String,
                          val answersValue: String?,
                          var answers: ArrayList<ApiQuestionayResponse>)
