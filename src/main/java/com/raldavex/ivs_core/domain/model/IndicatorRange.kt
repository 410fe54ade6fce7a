package com.raldavex.ivs_core.domain.model

/**
 * Nothing checks that rangeMin <= rangeMax. rangeName and rangeText may be null, but rangeDescription
 * may not.
 */
data class IndicatorRange(
    val codeIndicator:String,
    val rangeName:String?,
    val rangeDescription:String,
    val rangeMin:Float,
    val rangeMax:Float,
    val colour:String,
    val colourBar:String,
    val rangeText:String?
)
