package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.mvp.coach_reasons.CoachMatronaWelcomePresenter;

import dagger.internal.Factory;

public final class CoachModule_ProvideMatronaWelcomePresenterFactory
        implements Factory<CoachMatronaWelcomePresenter> {
    /**
     * Only two dependencies besides the module instance; a null instance throws
     * NullPointerException when provideMatronaWelcomePresenter is called.
     */
    public static com.quasatix.dkv.mvp.coach_reasons.CoachMatronaWelcomePresenter provideMatronaWelcomePresenter(com.quasatix.dkv.di.module.CoachModule instance, com.ml.architecture.mvp.presenter.view_injector.ViewInjector viewInjector, com.ml.architecture.mvp.usecase.UseCaseInvoker useCaseInvoker) {
        return instance.provideMatronaWelcomePresenter(viewInjector, useCaseInvoker);
    }
}
