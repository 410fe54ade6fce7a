/*
 * Provides, as a Factory, the mapper that converts a HealthDiaryEventListResponse into a
 * HealthDiaryEventListDataEntity, obtained from the MapperModule supplied at construction.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.HealthDiaryEventListResponse;
import com.quasatix.dkv.entity.HealthDiaryEventListDataEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvideHealthDiaryEventListDataEntityMapperFactory implements Factory<Mapper<HealthDiaryEventListResponse, HealthDiaryEventListDataEntity>> {
  public final MapperModule module;

  public MapperModule_ProvideHealthDiaryEventListDataEntityMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<HealthDiaryEventListResponse, HealthDiaryEventListDataEntity> get() {
    // Delegates every call to provideHealthDiaryEventListMapper without storing the result; a null
    // fails fast as a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(module.provideHealthDiaryEventListMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Mapper<HealthDiaryEventListResponse, HealthDiaryEventListDataEntity>> create(
      MapperModule module) {
    // A null module is not rejected here; the failure appears on the first get().
    return new MapperModule_ProvideHealthDiaryEventListDataEntityMapperFactory(module);
  }
}
