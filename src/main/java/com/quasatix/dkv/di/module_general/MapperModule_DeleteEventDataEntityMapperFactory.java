/*
 * Dagger Factory for the Mapper<HealthEventDeleteResponse, DeleteEventDataEntity> binding: get()
 * delegates to provideDeleteEventMapper on the MapperModule it was built with and null-checks the
 * result before returning it.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.HealthEventDeleteResponse;
import com.quasatix.dkv.entity.DeleteEventDataEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_DeleteEventDataEntityMapperFactory implements Factory<Mapper<HealthEventDeleteResponse, DeleteEventDataEntity>> {
  public final MapperModule module;

  public MapperModule_DeleteEventDataEntityMapperFactory(MapperModule module) {

    this.module = module;
  }

  public static Factory<Mapper<HealthEventDeleteResponse, DeleteEventDataEntity>> create(
      MapperModule module) {

    return new MapperModule_DeleteEventDataEntityMapperFactory(module);
  }

  @Override
  public Mapper<HealthEventDeleteResponse, DeleteEventDataEntity> get() {
    // Keeps no cache: each get() calls the module method, which builds a new DeleteEventMapper.
    Mapper<HealthEventDeleteResponse, DeleteEventDataEntity> result =
        module.provideDeleteEventMapper();
    // Throws NullPointerException with this message on a null result; the module method always
    // returns a newly constructed object.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
