/*
 * Produces the UseCaseInvoker at the top of this module's chain: get() pulls the executor and the
 * exception handler from their Providers, which may in turn build the thread factory and queue,
 * and passes both into DomainModule.provideInteractorInvoker.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.module.invoker.LogExceptionHandler;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class DomainModule_ProvideInteractorInvokerFactory implements Factory<UseCaseInvoker> {
  public final DomainModule module;

  /**
   * Reading this provider the first time can set off construction of the whole executor chain.
   */
  public final Provider<ExecutorService> useCaseExecutorProvider;

  public final Provider<LogExceptionHandler> logExceptionHandlerProvider;

  public DomainModule_ProvideInteractorInvokerFactory(
      DomainModule module,
      Provider<ExecutorService> useCaseExecutorProvider,
      Provider<LogExceptionHandler> logExceptionHandlerProvider) {
    this.module = module;
    this.useCaseExecutorProvider = useCaseExecutorProvider;
    this.logExceptionHandlerProvider = logExceptionHandlerProvider;
  }

  @Override
  public UseCaseInvoker get() {
    // The executor is fetched before the exception handler; a null invoker from the module causes
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideInteractorInvoker(useCaseExecutorProvider.get(), logExceptionHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCaseInvoker> create(
      DomainModule module,
      Provider<ExecutorService> useCaseExecutorProvider,
      Provider<LogExceptionHandler> logExceptionHandlerProvider) {
    return new DomainModule_ProvideInteractorInvokerFactory(module, useCaseExecutorProvider, logExceptionHandlerProvider);
  }
}
