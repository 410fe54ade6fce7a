/*
 * Supplies the mapper from Api_UserHomeResponse to UserHomeData by delegating to
 * MapperModule.provideUserHomeDataMapper each time get() is called, and refuses to return null.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.Api_UserHomeResponse;
import com.quasatix.dkv.entity.UserHomeData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvideUserHomeData_MapperFactory implements Factory<Mapper<Api_UserHomeResponse, UserHomeData>> {
  public final MapperModule module;

  public MapperModule_ProvideUserHomeData_MapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<Api_UserHomeResponse, UserHomeData> get() {
    // Nothing is stored between calls, so two get() calls give whatever the module returns on each
    // call, which may be two different mappers.
    return Preconditions.checkNotNull(
        module.provideUserHomeDataMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Mapper<Api_UserHomeResponse, UserHomeData>> create(MapperModule module) {
    return new MapperModule_ProvideUserHomeData_MapperFactory(module);
  }
}
