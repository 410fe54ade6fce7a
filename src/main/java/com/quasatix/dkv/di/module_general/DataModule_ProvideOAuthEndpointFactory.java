/*
 * Turns DataModule.provideOAuthEndpoint into a Factory, giving the component the String bound
 * under the name oauthEndpoint.
 */
package com.quasatix.dkv.di.module_general;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideOAuthEndpointFactory implements Factory<String> {
  public final DataModule module;

  public DataModule_ProvideOAuthEndpointFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // The module is consulted on each get(), and a null result stops with NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(
        module.provideOAuthEndpoint(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(DataModule module) {
    return new DataModule_ProvideOAuthEndpointFactory(module);
  }
}
