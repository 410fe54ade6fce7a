/*
 * Wires up the machinery that runs use cases in the background: a UseCaseInvoker built on an
 * ExecutorService and a LogExceptionHandler, where the executor takes its threads from a
 * ThreadFactory and its waiting tasks from a priority queue. Dagger resolves these in dependency
 * order: the thread factory and queue first, then the executor, then the invoker. @Singleton means
 * a single executor and a single queue are shared by every consumer.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.module.invoker.LogExceptionHandler;
import com.ml.architecture.mvp.module.invoker.PriorityThreadPoolExecutor;
import com.ml.architecture.mvp.module.invoker.UseCaseInvokerImp;
import com.ml.architecture.mvp.module.invoker.UseCaseOutputThreadFactory;
import com.ml.architecture.mvp.module.invoker.UseCasePriorityBlockingQueue;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

@Module
public class DomainModule {

    @Provides
    @Singleton
    public UseCaseInvoker provideInteractorInvoker(ExecutorService useCaseExecutor, LogExceptionHandler logExceptionHandler) {
        return new UseCaseInvokerImp(useCaseExecutor, logExceptionHandler);
    }

    @Provides
    @Singleton
    public BlockingQueue<Runnable> provideBlockingQueue() {
        return new UseCasePriorityBlockingQueue(100);
    }

    @Provides
    @Singleton
    public ExecutorService provideExecutor(ThreadFactory threadFactory, BlockingQueue<Runnable> blockingQueue) {
        // Core and maximum sizes are equal at 3, giving a fixed set of three worker threads fed
        // from the shared queue.
        return new PriorityThreadPoolExecutor(3, 3, 0L, TimeUnit.MILLISECONDS,
                blockingQueue, threadFactory);
    }

    @Provides
    @Singleton
    public LogExceptionHandler provideLogExceptionHandler() {
        return new LogExceptionHandler();
    }

    @Provides
    @Singleton
    public ThreadFactory provideThreadFactory() {
        return new UseCaseOutputThreadFactory();
    }
}
