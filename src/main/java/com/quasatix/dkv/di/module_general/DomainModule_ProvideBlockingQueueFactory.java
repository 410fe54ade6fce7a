/*
 * Lets the component fetch the Runnable queue from DomainModule.provideBlockingQueue;
 * DomainModule_ProvideExecutorFactory receives it through a Provider and hands it to the executor.
 */
package com.quasatix.dkv.di.module_general;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.BlockingQueue;

public final class DomainModule_ProvideBlockingQueueFactory implements Factory<BlockingQueue<Runnable>> {
  public final DomainModule module;

  public DomainModule_ProvideBlockingQueueFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public BlockingQueue<Runnable> get() {
    // Unscoped, every call would build a new queue; the @Singleton binding is what keeps a single
    // one.
    return Preconditions.checkNotNull(
        module.provideBlockingQueue(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlockingQueue<Runnable>> create(DomainModule module) {
    return new DomainModule_ProvideBlockingQueueFactory(module);
  }
}
