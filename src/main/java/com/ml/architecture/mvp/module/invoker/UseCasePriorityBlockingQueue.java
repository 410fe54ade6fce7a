package com.ml.architecture.mvp.module.invoker;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * Work queue of the use-case pool: PriorityThreadPoolExecutor.PriorityTasks leave it by priority,
 * highest first, and in arrival order within one priority. Any other Runnable counts as priority
 * 0. The capacity is only the initial one; the queue grows as needed.
 */
public class UseCasePriorityBlockingQueue extends PriorityBlockingQueue<Runnable> {

    public UseCasePriorityBlockingQueue(final int initialCapacity) {
        super(initialCapacity, (left, right) -> {
            final int byPriority = Integer.compare(priorityOf(right), priorityOf(left));
            return byPriority != 0 ? byPriority : Long.compare(sequenceOf(left), sequenceOf(right));
        });
    }

    public static int priorityOf(final Runnable runnable) {
        return runnable instanceof PriorityThreadPoolExecutor.PriorityTask
                ? ((PriorityThreadPoolExecutor.PriorityTask<?>) runnable).priority : 0;
    }

    public static long sequenceOf(final Runnable runnable) {
        return runnable instanceof PriorityThreadPoolExecutor.PriorityTask
                ? ((PriorityThreadPoolExecutor.PriorityTask<?>) runnable).sequence : Long.MAX_VALUE;
    }
}
