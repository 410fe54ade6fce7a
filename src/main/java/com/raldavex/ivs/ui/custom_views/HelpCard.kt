/*
 * Wraps the custom_card layout in a LinearLayout so it can be used from XML; the constructor
 * inflates the layout straight into this view.
 */
package com.raldavex.ivs.ui.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raldavex.ivs.R

class HelpCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,

) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    init {
        LayoutInflater.from(context).inflate(R.layout.custom_card, this, true)
    }
}
