/*
 * Hands a presenter its view on attach and returns what replaces it on detach.
 */
package com.ml.architecture.mvp.presenter.view_injector;

public interface ViewInjector {

    <V> V injectView(V v, Class<?> typeView);

    <V> V detachView(V v, Class<?> typeView);
}
