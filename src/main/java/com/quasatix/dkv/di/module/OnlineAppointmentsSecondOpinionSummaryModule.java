/*
 * Supplies the second-opinion summary presenter to Dagger, building a new
 * OnlineAppointmentsSecondOpinionSummaryPresenter from the graph's ViewInjector and
 * UseCaseInvoker. The method is unscoped, so this happens on every request.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsSecondOpinionSummaryPresenter;

import dagger.Provides;

@dagger.Module
public class OnlineAppointmentsSecondOpinionSummaryModule {

    /**
     * Only two dependencies are needed here, and both are passed through unchanged.
     */
    @Provides
    public OnlineAppointmentsSecondOpinionSummaryPresenter provideOnlineAppointmentsSecondOpinionSummaryPresenter(ViewInjector viewInjector,
                                                                                                                   UseCaseInvoker useCaseInvoker) {
        return new OnlineAppointmentsSecondOpinionSummaryPresenter(viewInjector,useCaseInvoker);
    }
}
