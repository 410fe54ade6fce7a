// Stand-in for MPAndroidChart's Easing (no registry serves MPAndroidChart).
package com.github.mikephil.charting.animation

object Easing {
    fun interface EasingFunction { fun getInterpolation(input: Float): Float }
    @JvmField val EaseInCirc = EasingFunction { -(Math.sqrt((1 - it * it).toDouble()).toFloat() - 1) }
}
