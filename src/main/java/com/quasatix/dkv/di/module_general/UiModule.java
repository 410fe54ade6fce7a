/*
 * Provides a ViewInjector backed by ViewInjectorImp, which is built with the @UiThread ThreadSpec.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.module.qualifiers.UiThread;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjectorImp;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

@Module
public class UiModule {

    /**
     * The same ViewInjectorImp object is returned as the interface, so requests for ViewInjector
     * and for ViewInjectorImp see one instance.
     */
    @Provides
    @Singleton
    public ViewInjector provideViewInjector(ViewInjectorImp viewInjectorImp) {
        return viewInjectorImp;
    }

    @Provides
    @Singleton
    public ViewInjectorImp provideViewInjectorImp(@UiThread ThreadSpec threadSpec) {
        return new ViewInjectorImp(threadSpec);
    }

}
