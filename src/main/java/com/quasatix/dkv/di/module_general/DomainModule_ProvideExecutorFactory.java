/*
 * Builds the ExecutorService by first resolving its two inputs, the thread factory and the task
 * queue, through the Providers it was given, then passing them to DomainModule.provideExecutor.
 * Holding Providers rather than values puts off creating those inputs until get() runs.
 */
package com.quasatix.dkv.di.module_general;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

import javax.inject.Provider;

public final class DomainModule_ProvideExecutorFactory implements Factory<ExecutorService> {
  public final DomainModule module;

  public final Provider<ThreadFactory> threadFactoryProvider;

  public final Provider<BlockingQueue<Runnable>> blockingQueueProvider;

  public DomainModule_ProvideExecutorFactory(
      DomainModule module,
      Provider<ThreadFactory> threadFactoryProvider,
      Provider<BlockingQueue<Runnable>> blockingQueueProvider) {
    this.module = module;
    this.threadFactoryProvider = threadFactoryProvider;
    this.blockingQueueProvider = blockingQueueProvider;
  }

  @Override
  public ExecutorService get() {
    // Arguments evaluate left to right, so the thread factory is obtained before the queue; a null
    // executor from the module raises NullPointerException with the message given.
    return Preconditions.checkNotNull(
        module.provideExecutor(threadFactoryProvider.get(), blockingQueueProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExecutorService> create(
      DomainModule module,
      Provider<ThreadFactory> threadFactoryProvider,
      Provider<BlockingQueue<Runnable>> blockingQueueProvider) {
    return new DomainModule_ProvideExecutorFactory(module, threadFactoryProvider, blockingQueueProvider);
  }
}
