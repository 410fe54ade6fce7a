/*
 * Adapts DataModule.provideEndpoint to Dagger's Factory interface, so the component can obtain the
 * @Endpoint URL when it is needed.
 */
package com.quasatix.dkv.di.module_general;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideEndpointFactory implements Factory<String> {
  public final DataModule module;

  public DataModule_ProvideEndpointFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Each call runs the module method again; a null result raises NullPointerException with the
    // message shown.
    return Preconditions.checkNotNull(
        module.provideEndpoint(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(DataModule module) {
    return new DataModule_ProvideEndpointFactory(module);
  }
}
