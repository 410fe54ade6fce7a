/*
 * Inflates layouts against a parent and switches a view's visibility.
 */
package com.example.challenges_core.core.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * The parent supplies layout params; false leaves attaching to the caller.
 */
fun ViewGroup.inflate2(layoutRes: Int): View =
    LayoutInflater.from(context)
        .inflate(layoutRes, this, false)

/**
 * Sets GONE rather than INVISIBLE, so the view frees its layout space.
 */
fun View.makeInvisible() {
    visibility = View.GONE
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}
