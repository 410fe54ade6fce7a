/*
 * Snaps a scrolled list so that the chosen item's leading edge lines up with the list's start
 * padding, instead of its centre. findSnapView picks that item through findStartView.
 * calculateDistanceToFinalSnap returns the x and y scroll needed to bring the item's edge to the
 * start. The orientation helpers are created on first use and kept in fields.
 */
package com.quasatix.dkv.general;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class StartSnapHelper extends LinearSnapHelper {

    /**
     * Created the first time they are needed and reused after that, even if a different layout
     * manager is passed later.
     */
    public OrientationHelper verticalHelper;
    public OrientationHelper horizontalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] target = new int[2];

        // Any axis the layout manager cannot scroll gets 0, so a horizontal list moves only along
        // x.
        if (layoutManager.canScrollHorizontally()) {
            target[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
        } else {
            target[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            target[1] = distanceToStart(targetView, getVerticalHelper(layoutManager));
        } else {
            target[1] = 0;
        }

        return target;
    }

    public final int distanceToStart(View targetView, OrientationHelper helper) {
        // For example, an item starting at 40 px with 16 px start padding gives 24, and scrolling
        // 24 px aligns it. The result is negative when the item is partly scrolled off the start.
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Only LinearLayoutManager lists use the start-aligned choice; other layout managers keep
        // LinearSnapHelper's centre-based choice.
        if (layoutManager instanceof LinearLayoutManager) {
            OrientationHelper helper;
            if (layoutManager.canScrollHorizontally()) {
                helper = getHorizontalHelper(layoutManager);
            } else {
                helper = getVerticalHelper(layoutManager);
            }
            return findStartView(layoutManager, helper);
        }

        return super.findSnapView(layoutManager);
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    public final View findStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {

        if (layoutManager instanceof LinearLayoutManager) {
            int firstChild = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();

            // When the last item is fully visible, no snap view is returned, so the end of the
            // list is not pulled back to align an earlier item.
            boolean isLastItem = ((LinearLayoutManager)layoutManager)
                    .findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() -1;
            if (firstChild == RecyclerView.NO_POSITION || isLastItem) {
                return null;
            }

            View child = layoutManager.findViewByPosition(firstChild);
            // Keeps the first visible item if its end edge is still at least half its size into
            // the view. For example, a 200 px item whose end is at 120 px is kept, but at 80 px
            // the next item is chosen.
            if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2
                    && helper.getDecoratedEnd(child) > 0) {
                return child;
            } else {

                if (((LinearLayoutManager)layoutManager)
                        .findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() -1) {
                    return null;
                } else {
                    // Otherwise snaps to the next item, which shows more of itself than the first
                    // one.
                    return layoutManager.findViewByPosition(firstChild + 1);
                }
            }
        }
        return super.findSnapView(layoutManager);
    }
}
