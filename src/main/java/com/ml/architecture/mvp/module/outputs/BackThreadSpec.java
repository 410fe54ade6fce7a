package com.ml.architecture.mvp.module.outputs;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

/**
 * Runs each runnable on a background thread. One thread serves all of them, in the order they
 * were handed in; it is a daemon, so it does not keep the process alive.
 */
public class BackThreadSpec implements ThreadSpec {

    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        final Thread thread = new Thread(runnable, "BackThreadSpec");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void execute(final Runnable runnable) {
        executor.execute(runnable);
    }
}
