package com.ml.architecture.mvp.module.invoker;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Thread pool whose waiting tasks can carry a priority. Given a UseCasePriorityBlockingQueue,
 * a PriorityTask of higher priority leaves the queue first.
 */
public class PriorityThreadPoolExecutor extends ThreadPoolExecutor {

    public PriorityThreadPoolExecutor(final int corePoolSize,
                                      final int maximumPoolSize,
                                      final long keepAliveTime,
                                      final TimeUnit unit,
                                      final BlockingQueue<Runnable> workQueue,
                                      final ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    /**
     * A FutureTask with a priority (higher runs first) and a sequence number, which keeps tasks of
     * equal priority in the order they were made.
     */
    public static class PriorityTask<T> extends FutureTask<T> {

        public static final AtomicLong SEQUENCE = new AtomicLong();

        public final int priority;
        public final long sequence = SEQUENCE.getAndIncrement();

        public PriorityTask(final Callable<T> callable, final int priority) {
            super(callable);
            this.priority = priority;
        }
    }
}
