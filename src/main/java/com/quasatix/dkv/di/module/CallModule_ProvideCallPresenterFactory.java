package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.quasatix.dkv.mvp.oncallnew.OnCallNewPresenter;

import dagger.internal.Factory;

public final class CallModule_ProvideCallPresenterFactory
        implements Factory<OnCallNewPresenter> {
    /**
     * Delegates to the module; a null instance throws NullPointerException before any presenter is
     * built.
     */
    public static OnCallNewPresenter provideCallPresenter(
            CallModule instance,
            ViewInjector viewInjector) {
        return instance.provideCallPresenter(viewInjector);
    }
}
