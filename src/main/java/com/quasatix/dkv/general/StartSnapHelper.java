package com.quasatix.dkv.general;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class StartSnapHelper extends LinearSnapHelper {

    public OrientationHelper verticalHelper;
    public OrientationHelper horizontalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] target = new int[2];

        if (layoutManager.a()) {
            target[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
        } else {
            target[0] = 0;
        }

        if (layoutManager.b()) {
            target[1] = distanceToStart(targetView, getVerticalHelper(layoutManager));
        } else {
            target[1] = 0;
        }

        return target;
    }

    public final int distanceToStart(View targetView, OrientationHelper helper) {
        return helper.d(targetView) - helper.f();
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            OrientationHelper helper;
            if (layoutManager.a()) {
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
            verticalHelper = OrientationHelper.b(layoutManager);
        }
        return verticalHelper;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.a(layoutManager);
        }
        return horizontalHelper;
    }

    public final View findStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {

        if (layoutManager instanceof LinearLayoutManager) {
            int firstChild = ((LinearLayoutManager)layoutManager).I();

            boolean isLastItem = ((LinearLayoutManager)layoutManager)
                    .J() == layoutManager.j() -1;
            if (firstChild == RecyclerView.NO_POSITION || isLastItem) {
                return null;
            }

            View child = layoutManager.c(firstChild);
            if (helper.a(child) >= helper.b(child) / 2
                    && helper.a(child) > 0) {
                return child;
            } else {

                if (((LinearLayoutManager)layoutManager)
                        .J() == layoutManager.j() -1) {
                    return null;
                } else {
                    return layoutManager.c(firstChild + 1);
                }
            }
        }
        return super.findSnapView(layoutManager);
    }
}
