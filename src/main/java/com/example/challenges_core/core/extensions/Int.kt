/*
 * Adds emptyInt to Int's companion, both as a function and as a property, returning 0.
 */
package com.example.challenges_core.core.extensions

fun Int.Companion.emptyInt(): Int = 0
val Int.Companion.emptyInt get() = emptyInt()
