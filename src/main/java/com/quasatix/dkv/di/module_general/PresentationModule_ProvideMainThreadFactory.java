/*
 * Supplies the ThreadSpec that PresentationModule.provideMainThreadSpec returns (a
 * MainThreadSpec). Each get() call delegates to the module and rejects null.
 */
package com.quasatix.dkv.di.module_general;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public final class PresentationModule_ProvideMainThreadFactory implements Factory<ThreadSpec> {
  public final PresentationModule module;

  public PresentationModule_ProvideMainThreadFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public ThreadSpec get() {
    // Because this calls the module on every get(), a single shared MainThreadSpec depends on how
    // the factory is wrapped.
    return Preconditions.checkNotNull(
        module.provideMainThreadSpec(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThreadSpec> create(PresentationModule module) {
    return new PresentationModule_ProvideMainThreadFactory(module);
  }
}
