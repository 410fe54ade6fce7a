/*
 * Gives the Factory form of the FamilyResponse-to-FamilyDataEntity mapper: construct it or call
 * create with a MapperModule, then each get() asks that module for the mapper.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.entity.FamilyDataEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvideFamilyDataEntityMapperFactory implements Factory<Mapper<FamilyResponse, FamilyDataEntity>> {
  public final MapperModule module;

  public MapperModule_ProvideFamilyDataEntityMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<FamilyResponse, FamilyDataEntity> get() {
    // No result is retained, and null is refused with a NullPointerException carrying the text
    // below.
    return Preconditions.checkNotNull(module.provideFamilyMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Mapper<FamilyResponse, FamilyDataEntity>> create(MapperModule module) {
    return new MapperModule_ProvideFamilyDataEntityMapperFactory(module);
  }
}
