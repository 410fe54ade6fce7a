/*
 * Draws a row of page-indicator dots over a RecyclerView and adds space below each item.
 * onDrawOver centres the row near the bottom edge, paints one inactive dot per adapter item, and
 * then repaints the dot at the first visible position in the active colour. Sizes come from the
 * system display density when the class loads, and the constructor reads the colours from
 * resources.
 */
package com.quasatix.dkv.general;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasatix.dkv.R;

public class ItemRecyclerDecorations extends RecyclerView.ItemDecoration {

    /**
     * Read once from the system resources when the class loads; at a density of 2.0, each 8-unit
     * size below becomes 16 px.
     */
    public static final float displayDensity = Resources.getSystem().getDisplayMetrics().density;

    /**
     * Has the same size as dotDiameter cut to an int, and is used only to place the row
     * vertically.
     */
    public final int dotSize = (int) (displayDensity * 8);
    public final float strokeWidth = 2 * displayDensity;
    public final float dotDiameter = 8 * displayDensity;
    public final float dotSpacing = 8 * displayDensity;

    public final Paint paint;
    public final Interpolator interpolator;
    public int activeColor, inactiveColor;

    public ItemRecyclerDecorations(Context context) {
        this.interpolator = new AccelerateDecelerateInterpolator();

        this.paint = new Paint();
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeWidth(strokeWidth);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);

        this.activeColor = ContextCompat.getColor(context, R.color.primaryGreen);
        this.inactiveColor = ContextCompat.getColor(context, R.color.darkgrey);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Leaves 4 density units below each item; for example, 8 px at a density of 2.0.
        outRect.bottom = (int) (4 * displayDensity);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        // Counts adapter items rather than attached child views, so each item gets a dot even when
        // it is off screen; an adapter must be set.
        int childCount = parent.getAdapter().getItemCount();
        // With 3 items at a density of 2.0, the width is 3*16 + 2*16 = 80 px. The max(0, ...)
        // stops an empty adapter from producing a negative spacing term.
        float totalWidth = (childCount * dotDiameter) + (Math.max(0, (childCount - 1)) * dotSpacing);
        // x is where the first dot's centre is drawn; for example, a 1080 px wide list with an 80
        // px row gives x = 500.
        float x = (parent.getWidth() - totalWidth) / 2.0f;
        // Puts each dot's centre half a dot size above the bottom edge.
        float y = parent.getHeight() - (dotSize / 2.0f);

        drawInactiveDots(canvas, x, y, childCount);

        // The cast requires the list to use a LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int activePosition = linearLayoutManager.findFirstVisibleItemPosition();
        // When no item is visible, as with an empty list, only the inactive dots are drawn.
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        final View activeChild = linearLayoutManager.findViewByPosition(activePosition);
        final int left = activeChild.getLeft();
        final int width = activeChild.getWidth();

        // AccelerateDecelerateInterpolator maps 0 to 0, so drawActiveDots takes its single-dot
        // branch here.
        float progress = interpolator.getInterpolation(0.0f);
        drawActiveDots(canvas, x, y, activePosition, progress, childCount);
    }

    public final void drawInactiveDots(Canvas canvas, float x, float y, int count) {
        paint.setColor(inactiveColor);
        // The step between dot centres is one diameter plus one gap; for example, 32 px at a
        // density of 2.0.
        float itemWidth = dotDiameter + dotSpacing;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x, y, dotDiameter / 2.0f, paint);
            x += itemWidth;
        }
    }

    public final void drawActiveDots(Canvas canvas, float x, float y, int activePosition, float progress, int dotCount) {
        paint.setColor(activeColor);

        float itemWidth = dotDiameter + dotSpacing;

        if (progress == 0.0f) {
            // With activePosition 2 and a 32 px step, the active dot is centred 64 px right of the
            // first dot.
            x = x + (itemWidth * activePosition);
            canvas.drawCircle(x, y, dotDiameter / 2.0f, paint);
        } else {
            x = x + (itemWidth * activePosition);

            // For a non-zero progress, the active dot moves right by that fraction of a diameter.
            // The following dot is also painted active, except when the active dot is the last
            // one.
            float distanceToMove = progress * dotDiameter;

            canvas.drawCircle(x + distanceToMove, y, dotDiameter / 2.0f, paint);

            if (activePosition < dotCount - 1) {
                canvas.drawCircle(x + itemWidth, y, dotDiameter / 2.0f, paint);
            }
        }
    }
}
