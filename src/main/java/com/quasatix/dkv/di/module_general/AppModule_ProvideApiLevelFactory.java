/*
 * Adapts AppModule.provideApiLevel to Dagger's Factory<Integer>, calling the module on every
 * get().
 */
package com.quasatix.dkv.di.module_general;

import dagger.internal.Factory;

public final class AppModule_ProvideApiLevelFactory implements Factory<Integer> {
  public final AppModule module;

  public AppModule_ProvideApiLevelFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // The int result is autoboxed to Integer. No null check is needed, because a primitive return
    // cannot be null.
    return module.provideApiLevel();
  }

  public static Factory<Integer> create(AppModule module) {
    return new AppModule_ProvideApiLevelFactory(module);
  }
}
