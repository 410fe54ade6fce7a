package com.quasatix.dkv.general.utils;

import android.animation.ValueAnimator;
import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.ui.dialog.CustomSymptomDialog;

import java.util.ArrayList;

/**
 * View helpers shared by the home and virtual-visit screens.
 */
public class ViewUtils {

    /** Opens the "whose symptoms?" dialog with the user and the registered family members. */
    public static void showCustomSymptomDialog(UserData userData, ArrayList<RegisteredFamiliarDataEntity> familyList, Activity activity, Boolean isHome) {
        CustomSymptomDialog dialog = new CustomSymptomDialog.Builder()
                .setUserData(userData)
                .setMessage(familyList)
                .setIsHome(isHome)
                .build();
        dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), null);
    }

    /**
     * Scrolls the app bar to the given offset (negative collapses it) over a time that follows
     * the velocity in pixels per second.
     */
    public static void animateAppBarOffset(AppBarLayout appBarLayout, int velocity, int offset) {
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (!(behavior instanceof AppBarLayout.Behavior)) {
            return;
        }
        AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
        int start = appBarBehavior.getTopAndBottomOffset();
        long duration = velocity <= 0 ? 0 : Math.abs(offset - start) * 1000L / velocity;
        ValueAnimator animator = ValueAnimator.ofInt(start, offset);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            appBarBehavior.setTopAndBottomOffset((Integer) animation.getAnimatedValue());
            appBarLayout.requestLayout();
        });
        animator.start();
    }
}
