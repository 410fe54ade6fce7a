package com.ml.architecture.mvp.presenter;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;

public abstract class Presenter<V> {

    public final Class<V> typeView;

    public ViewInjector viewInjector;
    public V view;

    public Presenter(final ViewInjector viewInjector,
                     final Class<V> typeView) {
        this.viewInjector = viewInjector;
        this.typeView = typeView;
    }

    public void attachView(final V v) {
        // The presenter keeps whatever the injector returns, not v itself, and onViewAttached runs
        // only after view is set.
        view = viewInjector.injectView(v, typeView);
        onViewAttached();
    }

    public void detachView() {
        // The injector's return value replaces view, so the injector decides what view holds after
        // detaching.
        view = viewInjector.detachView(view, typeView);
    }

    /**
     * onViewAttached will be called when a view is assigned to the presenter.
     * It will be good moment to get the initial values for the view.
     */
    public abstract void onViewAttached();

    public V getView() {
        return view;
    }

}
