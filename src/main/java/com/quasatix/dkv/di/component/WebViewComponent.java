/*
 * Dagger component that fills WebViewFragment's injected fields from WebViewModule plus the
 * bindings AppComponent exposes, PerActivity scoped.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.WebViewModule;
import com.quasatix.dkv.ui.fragment.WebViewFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = WebViewModule.class)
public interface WebViewComponent {
    void inject(WebViewFragment webViewFragment);
}
