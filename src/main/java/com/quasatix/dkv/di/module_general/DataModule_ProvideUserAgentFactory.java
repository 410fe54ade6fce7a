/*
 * Exposes DataModule.provideUserAgent as a Factory so the @UserAgent String can be injected.
 */
package com.quasatix.dkv.di.module_general;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideUserAgentFactory implements Factory<String> {
  public final DataModule module;

  public DataModule_ProvideUserAgentFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // When http.agent is unset the module returns null, and this call then throws
    // NullPointerException rather than returning.
    return Preconditions.checkNotNull(
        module.provideUserAgent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(DataModule module) {
    return new DataModule_ProvideUserAgentFactory(module);
  }
}
