package com.ml.architecture.mvp.module.outputs;

import android.os.Handler;
import android.os.Looper;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

/**
 * Posts each runnable to the main looper, so view calls run on the UI thread. It always posts,
 * even from the main thread, so the runnable runs after the current call returns.
 */
public class MainThreadSpec implements ThreadSpec {

    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(final Runnable runnable) {
        handler.post(runnable);
    }
}
