/*
 * Draws a row of page-indicator dots under a horizontally paging RecyclerView. getItemOffsets
 * reserves a strip below each item, and onDrawOver centres the dots in that strip. It draws every
 * inactive dot in grey, then one active dot on top whose position slides between pages as the
 * first visible item scrolls. Sizes are pixels scaled by the system display density.
 */
package com.raldavex.ivs.utils

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

class PagerIndicatorDecoration: RecyclerView.ItemDecoration() {

    private val density = Resources.getSystem().displayMetrics.density

    private val bottomMargin = (12 * density).toInt() //The space reserved below the items for the indicator

    private val dotWidth:Float = 4 * density

    private val dotSpacing:Float = 24 * density

    private val interpolator = AccelerateDecelerateInterpolator()

    private val paint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = bottomMargin

    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // Requires an attached adapter and a LinearLayoutManager; either missing throws. With
        // density 2 and 3 items, the row is 3*8 + 2*48 = 120 px wide, so in a 1080 px parent it
        // starts at x 480 and the dots sit at 480, 536 and 592.
        val adapterItemCount = parent.adapter!!.itemCount

        val totalLength = dotWidth * adapterItemCount
        val paddingBetween = dotSpacing * max(0, adapterItemCount - 1)
        val indicatorLength = totalLength + paddingBetween

        val indicatorStartX = (parent.width - indicatorLength) / 2F
        val indicatorPosY = parent.height - bottomMargin / 2F

        drawInactiveDots(c, indicatorStartX, indicatorPosY, adapterItemCount)

        val layoutManager = (parent.layoutManager as LinearLayoutManager?)!!

        //Find active page (which should be highlighted)
        val currentItemIndex = layoutManager.findFirstVisibleItemPosition()
        if (currentItemIndex == -1)
            return

        //Find offset of active page (if the user is scrolling)
        val currentItemView = layoutManager.findViewByPosition(currentItemIndex)

        // Suppose the first visible view has scrolled halfway out (left -540, width 1080). That
        // gives 0.5, which the ease curve keeps at 0.5, placing the active dot at 480 + 56 * 0.5 =
        // 508.
        val offset = (currentItemView!!.left * -1).toFloat()

        drawActiveDot(
            c,
            indicatorStartX,
            indicatorPosY,
            currentItemIndex,
            interpolator.getInterpolation(offset / currentItemView.width),
            adapterItemCount
        )

    }

    private fun drawInactiveDots(c: Canvas, indicatorStartX: Float, indicatorPosY: Float, itemCount: Int) {

        paint.color = Color.parseColor("#8D8D8D")

        val itemWidth = dotWidth + dotSpacing

        var start = indicatorStartX

        for (i in 0 until itemCount){
            c.drawCircle(start, indicatorPosY, 5F * density, paint)
            start += itemWidth
        }
    }

    private fun drawActiveDot(c: Canvas, indicatorStartX: Float, indicatorPosY: Float, highlightPosition: Int, highlightOffset: Float, totalDots: Int){
        paint.color = Color.parseColor("#86A315")

        val itemWidth = dotWidth + dotSpacing

        val highlightStart = indicatorStartX + itemWidth * (highlightPosition + highlightOffset)

        // The active dot's radius is 15 raw pixels, not multiplied by density like the grey dots.
        c.drawCircle(highlightStart, indicatorPosY, 15F, paint)

    }

}
