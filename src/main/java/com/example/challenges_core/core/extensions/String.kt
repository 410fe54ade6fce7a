/*
 * Adds companion helpers returning an empty string and the "--" placeholder.
 */
package com.example.challenges_core.core.extensions

fun String.Companion.emptyString(): String = ""
val String.Companion.emptyString get() = emptyString()
fun String.Companion.nullFieldString(): String = "--"
val String.Companion.nullFieldString get() = nullFieldString()
