// Stand-in for MPAndroidChart (com.github.mikephil.charting; no registry serves it).
@file:Suppress("unused")
package com.github.mikephil.charting.formatter

open class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()
}
