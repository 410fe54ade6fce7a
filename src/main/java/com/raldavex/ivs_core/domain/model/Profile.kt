/*
 * Resource profile flags. reference, access, questionnaire and behaviourRegulation are untyped
 * Any? values, so readers must cast them.
 */
package com.raldavex.ivs_core.domain.model

data class Profile (
    val delete: Boolean,
    val resource: String,
    val resourceName: String,
    val visibility: String,
    val reference: Any?,
    val access: Any?,
    val questionnaire: Any?,
    val enabled: Boolean,
    val behaviourRegulation: Any?
)
