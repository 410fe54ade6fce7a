/*
 * Hands out the mapper from a consent response to ConsentData by delegating to the MapperModule
 * passed in at construction.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.Api_ConsentResponse;
import com.quasatix.dkv.entity.ConsentData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvideConsentData_MapperFactory implements Factory<Mapper<Api_ConsentResponse, ConsentData>> {
  public final MapperModule module;

  public MapperModule_ProvideConsentData_MapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<Api_ConsentResponse, ConsentData> get() {
    // Runs the module method on each call and throws NullPointerException with this message if it
    // returns null, so callers never receive a null mapper.
    return Preconditions.checkNotNull(module.provideConsentDataMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Mapper<Api_ConsentResponse, ConsentData>> create(MapperModule module) {
    return new MapperModule_ProvideConsentData_MapperFactory(module);
  }
}
