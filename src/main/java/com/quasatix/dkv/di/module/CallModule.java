/*
 * Supplies OnCallNewPresenter to the injection graph, constructing a new presenter from the
 * ViewInjector each time it is requested.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.quasatix.dkv.mvp.oncallnew.OnCallNewPresenter;

import dagger.Provides;

@dagger.Module
public class CallModule {

    @Provides
    public OnCallNewPresenter provideCallPresenter(ViewInjector viewInjector) {
        return new OnCallNewPresenter(viewInjector);
    }
}
