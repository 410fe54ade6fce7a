/*
 * One dated entry with average, maximum and minimum as Float values, while date stays a String.
 */
package com.raldavex.ivs_core.domain.model

class Value(val date: String, val average: Float, val maximum: Float, val minimum: Float)
