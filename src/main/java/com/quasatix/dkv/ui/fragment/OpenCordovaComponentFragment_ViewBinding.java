/*
 * Binds the fragment's views for ButterKnife. The constructor finds progress_coach in the source
 * view and stores it in mProgressBarCoach; it throws if the view is missing or is not a
 * ProgressBar. unbind clears the field and works once, and a second call throws.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class OpenCordovaComponentFragment_ViewBinding implements Unbinder {
    public OpenCordovaComponentFragment target;

    @UiThread
    public OpenCordovaComponentFragment_ViewBinding(OpenCordovaComponentFragment target, View source) {
        this.target = target;
        target.mProgressBarCoach = Utils.findRequiredViewAsType(source, R.id.progress_coach, "field 'mProgressBarCoach'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        OpenCordovaComponentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mProgressBarCoach = null;
    }
}
