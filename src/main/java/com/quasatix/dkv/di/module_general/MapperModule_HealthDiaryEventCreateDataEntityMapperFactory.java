/*
 * Dagger Factory for the Mapper<HealthDiaryEventCreateResponse, HealthDiaryEventCreateDataEntity>
 * binding: get() delegates to provideHealthDiaryEventCreateMapper on the held MapperModule and
 * passes the result through a null check.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.HealthDiaryEventCreateResponse;
import com.quasatix.dkv.entity.HealthDiaryEventCreateDataEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_HealthDiaryEventCreateDataEntityMapperFactory implements Factory<Mapper<HealthDiaryEventCreateResponse, HealthDiaryEventCreateDataEntity>> {
  public final MapperModule module;

  public MapperModule_HealthDiaryEventCreateDataEntityMapperFactory(MapperModule module) {

    this.module = module;
  }

  /**
   * Static entry point equal to calling the constructor; both store the module for later get()
   * calls.
   */
  public static Factory<Mapper<HealthDiaryEventCreateResponse, HealthDiaryEventCreateDataEntity>> create(
      MapperModule module) {

    return new MapperModule_HealthDiaryEventCreateDataEntityMapperFactory(module);
  }

  @Override
  public Mapper<HealthDiaryEventCreateResponse, HealthDiaryEventCreateDataEntity> get() {
    // No caching here, so every get() yields a fresh HealthDiaryEventCreateMapper; the null check
    // passes because the module method returns a constructed object.
    Mapper<HealthDiaryEventCreateResponse, HealthDiaryEventCreateDataEntity> result =
        module.provideHealthDiaryEventCreateMapper();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
