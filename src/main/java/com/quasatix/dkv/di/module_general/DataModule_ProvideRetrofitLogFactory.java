/*
 * Gives the component the @RetrofitLog flag by delegating to DataModule.provideRetrofitLog through
 * the Factory interface.
 */
package com.quasatix.dkv.di.module_general;

import dagger.internal.Factory;

public final class DataModule_ProvideRetrofitLogFactory implements Factory<Boolean> {
  public final DataModule module;

  public DataModule_ProvideRetrofitLogFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The primitive result is autoboxed to Boolean and can never be null, so no null check is
    // made.
    return module.provideRetrofitLog();
  }

  public static Factory<Boolean> create(DataModule module) {
    return new DataModule_ProvideRetrofitLogFactory(module);
  }
}
