/*
 * Accepts a Context at construction without storing it or declaring members.
 */
package com.example.challenges_core.core.platform

import android.content.Context

class ContextHandler(context: Context)
