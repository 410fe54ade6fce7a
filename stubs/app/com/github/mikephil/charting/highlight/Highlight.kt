// Stand-in for MPAndroidChart's Highlight (no registry serves MPAndroidChart): the selected x and y.
package com.github.mikephil.charting.highlight

class Highlight(val x: Float, val y: Float)
