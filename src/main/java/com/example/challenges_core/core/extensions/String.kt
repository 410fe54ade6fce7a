package com.example.challenges_core.core.extensions

fun String.Companion.emptyString(): String = ""
/**
 * Placeholder for absent field values, unlike emptyString.
 */
fun String.Companion.nullFieldString(): String = "--"
