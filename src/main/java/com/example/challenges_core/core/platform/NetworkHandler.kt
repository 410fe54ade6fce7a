/*
 * Reports connectivity from the context's network info; isConnected is null whenever that info is
 * null.
 */
package com.example.challenges_core.core.platform

import android.content.Context
import com.example.challenges_core.core.extensions.getNetworkInfo

class NetworkHandler(private val context: Context) {
    val isConnected get() = context.getNetworkInfo()?.isConnected
}
