/*
 * Supplies a mapper whose output is a List of DocumentTypeDataEntity built from one
 * DocumentTypesResponse, obtained from the held MapperModule.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.DocumentTypesResponse;
import com.quasatix.dkv.entity.DocumentTypeDataEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MapperModule_ProvideDocumentTypeEntityMapperFactory implements Factory<Mapper<DocumentTypesResponse, List<DocumentTypeDataEntity>>> {
  public final MapperModule module;

  public MapperModule_ProvideDocumentTypeEntityMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<DocumentTypesResponse, List<DocumentTypeDataEntity>> get() {
    // The check applies to the mapper object, not to the list it later produces; a null mapper
    // throws NullPointerException here with this message.
    return Preconditions.checkNotNull(module.provideDocumentTypesMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Mapper<DocumentTypesResponse, List<DocumentTypeDataEntity>>> create(
      MapperModule module) {
    return new MapperModule_ProvideDocumentTypeEntityMapperFactory(module);
  }
}
