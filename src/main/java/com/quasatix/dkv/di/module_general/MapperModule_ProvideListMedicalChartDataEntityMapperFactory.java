/*
 * Exposes the mapper from a MedicalChartListResponse to a MedicalChartListDataEntity; get() reads
 * it from provideMedicalChartListMapper on the stored MapperModule.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.MedicalChartListResponse;
import com.quasatix.dkv.entity.MedicalChartListDataEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvideListMedicalChartDataEntityMapperFactory implements Factory<Mapper<MedicalChartListResponse, MedicalChartListDataEntity>> {
  public final MapperModule module;

  public MapperModule_ProvideListMedicalChartDataEntityMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<MedicalChartListResponse, MedicalChartListDataEntity> get() {
    // Each call reaches the module again, and a null mapper is turned into a NullPointerException
    // with this message before it can be used.
    return Preconditions.checkNotNull(module.provideMedicalChartListMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Mapper<MedicalChartListResponse, MedicalChartListDataEntity>> create(
      MapperModule module) {
    return new MapperModule_ProvideListMedicalChartDataEntityMapperFactory(module);
  }
}
