/*
 * Gives every RecyclerView item the same offset on all four sides, so neighbouring items end up
 * separated by twice the margin; both margins default to 0.
 */
package com.raldavex.ivs.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalMarginItemDecoration(private  val horizontalMargin:Int = 0, private  val verticalMargin:Int = 0): RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // we set the margin
        outRect.right = horizontalMargin
        outRect.left = horizontalMargin
        outRect.bottom = verticalMargin
        outRect.top = verticalMargin
    }
}
