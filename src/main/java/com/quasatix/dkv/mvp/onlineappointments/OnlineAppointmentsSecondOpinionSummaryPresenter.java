/*
 * Presenter for the second opinion summary screen that sets up the view, mirrors connectivity
 * changes and returns the user to the main fragment, running no use case.
 */
package com.quasatix.dkv.mvp.onlineappointments;

import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.ui.generator.ChildGenerator;

/**
 * Presenter view to OnlineAppointmentsSecondOpinionSummaryView
 */
public class OnlineAppointmentsSecondOpinionSummaryPresenter extends Presenter<OnlineAppointmentsSecondOpinionSummaryView> {

//--------------------------------------------------------------------------
// ATTRIBUTES
//--------------------------------------------------------------------------

    public final UseCaseInvoker useCaseInvoker;

//--------------------------------------------------------------------------
// CONSTRUCTOR
//--------------------------------------------------------------------------

    public OnlineAppointmentsSecondOpinionSummaryPresenter(ViewInjector viewInjector, UseCaseInvoker useCaseInvoker) {
        super(viewInjector, OnlineAppointmentsSecondOpinionSummaryView.class);
        this.useCaseInvoker = useCaseInvoker;
    }

//--------------------------------------------------------------------------
// OVERRIDE METHODS
//--------------------------------------------------------------------------

    @Override
    public void onViewAttached() {
        getView().initUi();
    }

//--------------------------------------------------------------------------
// PUBLIC METHODS
//--------------------------------------------------------------------------
    public void connectivityChanged(Boolean connected) {
        // A null Boolean fails on unboxing here, since the view method takes a primitive boolean.
        getView().updateUiConnectivity(connected);
    }

    public void navigateToHome(){
        // Uses the single-argument navigateTo, so no position or option code goes with the move to
        // FRAGMENT_MAIN.
        getView().navigateTo(ChildGenerator.FRAGMENT_MAIN);
    }

}
