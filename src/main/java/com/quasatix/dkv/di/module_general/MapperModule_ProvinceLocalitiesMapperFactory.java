/*
 * Supplies the mapper that converts a ProvincesLocalitiesResponse into a single
 * ProvinceLocalitiesDataEntity. It calls MapperModule.provideProvincesLocalitiesMapper on each
 * get() call and rejects null.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.ProvincesLocalitiesResponse;
import com.quasatix.dkv.entity.ProvinceLocalitiesDataEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvinceLocalitiesMapperFactory implements Factory<Mapper<ProvincesLocalitiesResponse, ProvinceLocalitiesDataEntity>> {
  public final MapperModule module;

  public MapperModule_ProvinceLocalitiesMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<ProvincesLocalitiesResponse, ProvinceLocalitiesDataEntity> get() {
    // The provider method name does not follow the factory's name, so this call is the only link
    // between them; a null result raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideProvincesLocalitiesMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Mapper<ProvincesLocalitiesResponse, ProvinceLocalitiesDataEntity>> create(MapperModule module) {
    return new MapperModule_ProvinceLocalitiesMapperFactory(module);
  }
}
