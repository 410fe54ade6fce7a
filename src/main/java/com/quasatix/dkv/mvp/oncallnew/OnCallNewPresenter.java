/*
 * Presenter for the on-call screen. Its only behaviour is to ask the attached view, obtained
 * through the base Presenter's getView, to build its UI when onViewAttached fires.
 */
package com.quasatix.dkv.mvp.oncallnew;

import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;

public class OnCallNewPresenter extends Presenter<OnCallView> {

    public int actualPage = 0;


    public OnCallNewPresenter(ViewInjector viewInjector) {
        super(viewInjector, OnCallView.class);
    }

    @Override
    public void onViewAttached() {
        getView().initUi();
    }

}
