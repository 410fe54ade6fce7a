/*
 * Wraps DomainModule.provideThreadFactory as a Factory, supplying the ThreadFactory that
 * DomainModule_ProvideExecutorFactory resolves before building the executor.
 */
package com.quasatix.dkv.di.module_general;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ThreadFactory;

public final class DomainModule_ProvideThreadFactoryFactory implements Factory<ThreadFactory> {
  public final DomainModule module;

  public DomainModule_ProvideThreadFactoryFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public ThreadFactory get() {
    // No caching happens here: the module method runs on every get(), and a null return throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideThreadFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThreadFactory> create(DomainModule module) {
    return new DomainModule_ProvideThreadFactoryFactory(module);
  }
}
