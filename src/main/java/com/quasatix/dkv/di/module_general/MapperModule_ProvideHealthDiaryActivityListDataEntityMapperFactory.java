/*
 * Supplies the mapper from a HealthDiaryActivityListResponse to a
 * HealthDiaryActivityListDataEntity; the factory holds only the MapperModule and asks it for a
 * mapper on every get().
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.HealthDiaryActivityListResponse;
import com.quasatix.dkv.entity.HealthDiaryActivityListDataEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvideHealthDiaryActivityListDataEntityMapperFactory implements Factory<Mapper<HealthDiaryActivityListResponse, HealthDiaryActivityListDataEntity>> {
  /**
   * Public and final: assigned once by the constructor and read by each get().
   */
  public final MapperModule module;

  public MapperModule_ProvideHealthDiaryActivityListDataEntityMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<HealthDiaryActivityListResponse, HealthDiaryActivityListDataEntity> get() {
    // A null from provideHealthDiaryActivityListMapper throws NullPointerException with this
    // message, so a mapper that reaches the caller is never null.
    return Preconditions.checkNotNull(module.provideHealthDiaryActivityListMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Mapper<HealthDiaryActivityListResponse, HealthDiaryActivityListDataEntity>> create(
      MapperModule module) {
    return new MapperModule_ProvideHealthDiaryActivityListDataEntityMapperFactory(module);
  }
}
