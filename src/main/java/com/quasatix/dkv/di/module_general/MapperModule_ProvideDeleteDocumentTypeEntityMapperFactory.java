/*
 * Provides the mapper from the generic API response to a delete-document data entity, fetched from
 * the held MapperModule each time get() is called.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.ApiGenericResponse;
import com.quasatix.dkv.entity.DeleteDocumentDataEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvideDeleteDocumentTypeEntityMapperFactory implements Factory<Mapper<ApiGenericResponse, DeleteDocumentDataEntity>> {
  /**
   * Set once by the constructor and never null-checked, so a null module surfaces as a
   * NullPointerException on the first get().
   */
  public final MapperModule module;

  public MapperModule_ProvideDeleteDocumentTypeEntityMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<ApiGenericResponse, DeleteDocumentDataEntity> get() {
    // The null check turns a null mapper into an immediate NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideDeleteDocumentMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Mapper<ApiGenericResponse, DeleteDocumentDataEntity>> create(
      MapperModule module) {
    return new MapperModule_ProvideDeleteDocumentTypeEntityMapperFactory(module);
  }
}
