package com.ml.architecture.mvp.module.invoker;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the threads that run use cases: named UseCase-1, UseCase-2... and daemons, so an idle pool
 * does not keep the process alive.
 */
public class UseCaseOutputThreadFactory implements ThreadFactory {

    public final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(final Runnable runnable) {
        final Thread thread = new Thread(runnable, "UseCase-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
