/*
 * Exposes, as a Factory, the mapper that converts a FamiliarDeleteResponse into a
 * DeleteFamiliarDataEntity; get() obtains it from the MapperModule given to the constructor or to
 * create.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.FamiliarDeleteResponse;
import com.quasatix.dkv.entity.DeleteFamiliarDataEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvideDeleteFamiliarEntityMapperFactory implements Factory<Mapper<FamiliarDeleteResponse, DeleteFamiliarDataEntity>> {
  public final MapperModule module;

  public MapperModule_ProvideDeleteFamiliarEntityMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<FamiliarDeleteResponse, DeleteFamiliarDataEntity> get() {
    // Delegates on each call without keeping the result; a null return throws NullPointerException
    // with the message shown.
    return Preconditions.checkNotNull(module.provideDeleteFamiliarMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Mapper<FamiliarDeleteResponse, DeleteFamiliarDataEntity>> create(
      MapperModule module) {
    return new MapperModule_ProvideDeleteFamiliarEntityMapperFactory(module);
  }
}
