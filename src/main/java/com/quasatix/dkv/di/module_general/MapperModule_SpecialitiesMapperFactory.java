/*
 * Supplies the mapper that turns a SpecialitiesResponse into a list of SpecialitiesEntity. It
 * delegates to MapperModule.provideSpecialitiesMapper on every get() call, keeps no cached
 * instance and never returns null.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.SpecialitiesResponse;
import com.quasatix.dkv.entity.SpecialitiesEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MapperModule_SpecialitiesMapperFactory implements Factory<Mapper<SpecialitiesResponse, List<SpecialitiesEntity>>> {
  public final MapperModule module;

  public MapperModule_SpecialitiesMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<SpecialitiesResponse, List<SpecialitiesEntity>> get() {
    // If the module yields null, the caller gets a NullPointerException with the message below
    // rather than a null mapper.
    return Preconditions.checkNotNull(
        module.provideSpecialitiesMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Mapper<SpecialitiesResponse, List<SpecialitiesEntity>>> create(MapperModule module) {
    return new MapperModule_SpecialitiesMapperFactory(module);
  }
}
