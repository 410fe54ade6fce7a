/*
 * Supplies the mapper that turns one MedicalChartSpecialitiesResponse into a list of
 * MedicalChartSpecialityDataEntity. It does this by calling
 * MapperModule.provideMedicalChartSpecialitiesMapper on every get() call.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.MedicalChartSpecialitiesResponse;
import com.quasatix.dkv.entity.MedicalChartSpecialityDataEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MapperModule_ProvideSpecialitiesDataEntityMapperFactory implements Factory<Mapper<MedicalChartSpecialitiesResponse, List<MedicalChartSpecialityDataEntity>>> {
  /**
   * The module must be non-null when get() runs, because its provider method is called without a
   * check.
   */
  public final MapperModule module;

  public MapperModule_ProvideSpecialitiesDataEntityMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<MedicalChartSpecialitiesResponse, List<MedicalChartSpecialityDataEntity>> get() {
    // A null result fails here with a NullPointerException instead of reaching the code that uses
    // the mapper.
    return Preconditions.checkNotNull(
        module.provideMedicalChartSpecialitiesMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static construction path, equivalent to calling the constructor directly with the same module.
   */
  public static Factory<Mapper<MedicalChartSpecialitiesResponse, List<MedicalChartSpecialityDataEntity>>> create(MapperModule module) {
    return new MapperModule_ProvideSpecialitiesDataEntityMapperFactory(module);
  }
}
