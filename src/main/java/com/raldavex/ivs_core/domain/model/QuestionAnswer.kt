/*
 * Describes one answer slot whose value, options and enabled flag can be reassigned; enabled
 * defaults to false, and isEnabled is constructor-only.
 */
package com.raldavex.ivs_core.domain.model

class QuestionAnswer(val code: String, val type: String, val max: String, val min: String, val label: String?, var value: String?,
                     val unit: String?, var options: List<QuestionOption>?, isEnabled: Boolean, var enabled: Boolean = false )
