/*
 * Provides the mapper that converts an ErrorResponse into an ErrorsDataEntity, delegating each
 * request to the MapperModule held in the module field.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.ErrorResponse;
import com.quasatix.dkv.entity.ErrorsDataEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvideErrorsEntityMapperFactory implements Factory<Mapper<ErrorResponse, ErrorsDataEntity>> {
  public final MapperModule module;

  public MapperModule_ProvideErrorsEntityMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<ErrorResponse, ErrorsDataEntity> get() {
    // Calls the module afresh every time; a null mapper ends in a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideErrorsMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Mapper<ErrorResponse, ErrorsDataEntity>> create(
      MapperModule module) {
    return new MapperModule_ProvideErrorsEntityMapperFactory(module);
  }
}
