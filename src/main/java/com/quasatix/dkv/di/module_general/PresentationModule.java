/*
 * Binds three ThreadSpec implementations (background, main and same-thread) under separate
 * qualifiers. Consumers pick one by annotating the injection point, as UiModule does with
 * @UiThread.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.module.outputs.BackThreadSpec;
import com.ml.architecture.mvp.module.outputs.MainThreadSpec;
import com.ml.architecture.mvp.module.outputs.SameThreadSpec;
import com.ml.architecture.mvp.module.qualifiers.BackThread;
import com.ml.architecture.mvp.module.qualifiers.SameThread;
import com.ml.architecture.mvp.module.qualifiers.UiThread;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

@Module
public class PresentationModule {
    /**
     * All three methods return ThreadSpec, so without these distinct qualifiers Dagger would see
     * duplicate bindings for one type and reject the graph.
     */
    @BackThread
    @Provides
    @Singleton
    public ThreadSpec provideBackThreadSpec() {
        return new BackThreadSpec();
    }

    @UiThread
    @Provides
    @Singleton
    public ThreadSpec provideMainThreadSpec() {
        return new MainThreadSpec();
    }

    @SameThread
    @Provides
    @Singleton
    public ThreadSpec provideSameThreadSpec() {
        return new SameThreadSpec();
    }

}
