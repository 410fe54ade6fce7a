/*
 * Help entry with a title, a description and an optional Android Bitmap.
 */
package com.raldavex.ivs_core.domain.model

import android.graphics.Bitmap

data class HelpData (
    val title: String,
    val description: String,
    val bitmap: Bitmap?
)
