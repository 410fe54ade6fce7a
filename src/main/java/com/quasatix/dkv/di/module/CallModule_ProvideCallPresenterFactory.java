/*
 * Wraps CallModule.provideCallPresenter as a Factory. create() or the constructor captures the
 * module and a ViewInjector provider, and get() resolves the injector and passes it through the
 * static helper to the module, which yields a new OnCallNewPresenter on each call.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.quasatix.dkv.mvp.oncallnew.OnCallNewPresenter;

import dagger.internal.Factory;

public final class CallModule_ProvideCallPresenterFactory
        implements Factory<OnCallNewPresenter> {
    private final CallModule module;
    private final javax.inject.Provider<ViewInjector> viewInjectorProvider;

    public CallModule_ProvideCallPresenterFactory(CallModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider) {
        this.module = module;
        this.viewInjectorProvider = viewInjectorProvider;
    }

    @Override
    public OnCallNewPresenter get() {
        return provideCallPresenter(module, viewInjectorProvider.get());
    }

    public static CallModule_ProvideCallPresenterFactory create(CallModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider) {
        return new CallModule_ProvideCallPresenterFactory(module, viewInjectorProvider);
    }

    /**
     * Static entry point that builds the presenter from an already-resolved ViewInjector without
     * needing a factory object; get() uses it as well.
     */
    public static OnCallNewPresenter provideCallPresenter(
            CallModule instance,
            ViewInjector viewInjector) {
        return instance.provideCallPresenter(viewInjector);
    }
}
