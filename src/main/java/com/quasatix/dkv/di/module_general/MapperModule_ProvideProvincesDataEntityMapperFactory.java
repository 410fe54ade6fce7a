/*
 * Supplies a mapper from one MedicalChartProvincesResponse to a List of
 * MedicalChartProvinceDataEntity, fetched from the held MapperModule whenever get() is called.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.MedicalChartProvincesResponse;
import com.quasatix.dkv.entity.MedicalChartProvinceDataEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MapperModule_ProvideProvincesDataEntityMapperFactory implements Factory<Mapper<MedicalChartProvincesResponse, List<MedicalChartProvinceDataEntity>>> {
  public final MapperModule module;

  public MapperModule_ProvideProvincesDataEntityMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<MedicalChartProvincesResponse, List<MedicalChartProvinceDataEntity>> get() {
    // Only the mapper itself is checked for null, not the list it returns later; a null mapper
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMedicalChartProvincesMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Mapper<MedicalChartProvincesResponse, List<MedicalChartProvinceDataEntity>>> create(
      MapperModule module) {
    return new MapperModule_ProvideProvincesDataEntityMapperFactory(module);
  }
}
