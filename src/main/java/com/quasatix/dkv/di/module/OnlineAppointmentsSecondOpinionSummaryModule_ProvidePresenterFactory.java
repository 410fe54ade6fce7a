/*
 * Wraps the summary module's @Provides method as a Dagger Factory. It keeps the module plus
 * Providers for the view injector and the use-case invoker. On each get() it resolves both and
 * forwards them through a static helper to the module, so every call yields a new presenter.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsSecondOpinionSummaryPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OnlineAppointmentsSecondOpinionSummaryModule_ProvidePresenterFactory implements Factory<OnlineAppointmentsSecondOpinionSummaryPresenter> {

    private final OnlineAppointmentsSecondOpinionSummaryModule module;
    private final Provider<ViewInjector> viewInjectorProvider;
    private final Provider<UseCaseInvoker> useCaseInvokerProvider;

    /**
     * Stores references only. Neither Provider is consulted until get() runs.
     */
    public OnlineAppointmentsSecondOpinionSummaryModule_ProvidePresenterFactory(OnlineAppointmentsSecondOpinionSummaryModule module,
                                                                                Provider<ViewInjector> viewInjectorProvider,
                                                                                Provider<UseCaseInvoker> useCaseInvokerProvider)
    {
        this.module = module;
        this.viewInjectorProvider = viewInjectorProvider;
        this.useCaseInvokerProvider = useCaseInvokerProvider;
    }

    @Override
    public OnlineAppointmentsSecondOpinionSummaryPresenter get() {
        // The view injector resolves first, then the invoker. An exception from either one stops
        // the call before the module method runs.
        return provideOnlineAppointmentsSecondOpinionSummaryPresenter(module, viewInjectorProvider.get(), useCaseInvokerProvider.get());
    }

    /**
     * Static form taking resolved values. It must stay in step with the module's parameter order.
     */
    public static OnlineAppointmentsSecondOpinionSummaryPresenter provideOnlineAppointmentsSecondOpinionSummaryPresenter(OnlineAppointmentsSecondOpinionSummaryModule module, ViewInjector viewInjector, UseCaseInvoker useCaseInvoker) {
        return module.provideOnlineAppointmentsSecondOpinionSummaryPresenter(viewInjector, useCaseInvoker);
    }
}
