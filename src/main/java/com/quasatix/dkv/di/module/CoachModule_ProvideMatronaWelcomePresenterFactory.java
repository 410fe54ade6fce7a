/*
 * Wraps CoachModule.provideMatronaWelcomePresenter as a Factory. The module and providers for the
 * view injector and use case invoker are stored once, and each get() resolves both and lets the
 * module build a new CoachMatronaWelcomePresenter.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.mvp.coach_reasons.CoachMatronaWelcomePresenter;

import dagger.internal.Factory;

public final class CoachModule_ProvideMatronaWelcomePresenterFactory
        implements Factory<CoachMatronaWelcomePresenter> {
    private final com.quasatix.dkv.di.module.CoachModule module;
    /**
     * Dependencies stay as providers and are looked up on each get() call, never at construction.
     */
    private final javax.inject.Provider<ViewInjector> viewInjectorProvider;
    private final javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider;

    public CoachModule_ProvideMatronaWelcomePresenterFactory(com.quasatix.dkv.di.module.CoachModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider) {
        this.module = module;
        this.viewInjectorProvider = viewInjectorProvider;
        this.useCaseInvokerProvider = useCaseInvokerProvider;
    }

    @Override
    public CoachMatronaWelcomePresenter get() {
        // The injector is resolved before the invoker, matching the module method's parameter
        // order, and both are resolved again on every call.
        return provideMatronaWelcomePresenter(module, viewInjectorProvider.get(), useCaseInvokerProvider.get());
    }

    /**
     * Static form of the constructor, taking the same three arguments.
     */
    public static CoachModule_ProvideMatronaWelcomePresenterFactory create(com.quasatix.dkv.di.module.CoachModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider) {
        return new CoachModule_ProvideMatronaWelcomePresenterFactory(module, viewInjectorProvider, useCaseInvokerProvider);
    }

    /**
     * Delegates straight to the module; get() uses this same path, so construction happens only in
     * the module method.
     */
    public static com.quasatix.dkv.mvp.coach_reasons.CoachMatronaWelcomePresenter provideMatronaWelcomePresenter(com.quasatix.dkv.di.module.CoachModule instance, com.ml.architecture.mvp.presenter.view_injector.ViewInjector viewInjector, com.ml.architecture.mvp.usecase.UseCaseInvoker useCaseInvoker) {
        return instance.provideMatronaWelcomePresenter(viewInjector, useCaseInvoker);
    }
}
