package com.ml.architecture.mvp.module.outputs;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

/**
 * Runs each runnable at once on the calling thread.
 */
public class SameThreadSpec implements ThreadSpec {

    @Override
    public void execute(final Runnable runnable) {
        runnable.run();
    }
}
