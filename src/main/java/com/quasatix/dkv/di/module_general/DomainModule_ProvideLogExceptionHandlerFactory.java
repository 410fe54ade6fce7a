/*
 * Exposes DomainModule.provideLogExceptionHandler through the Factory interface so
 * DomainModule_ProvideInteractorInvokerFactory can receive the handler via a Provider.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.module.invoker.LogExceptionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_ProvideLogExceptionHandlerFactory implements Factory<LogExceptionHandler> {
  public final DomainModule module;

  public DomainModule_ProvideLogExceptionHandlerFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public LogExceptionHandler get() {
    // Each get() constructs a fresh handler; sharing one across consumers relies on the @Singleton
    // scope of the binding.
    return Preconditions.checkNotNull(
        module.provideLogExceptionHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LogExceptionHandler> create(DomainModule module) {
    return new DomainModule_ProvideLogExceptionHandlerFactory(module);
  }
}
