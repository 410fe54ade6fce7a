/*
 * Wraps one MapperModule and returns, through get(), the mapper that turns a
 * CreateDocumentResponse into a CreateDocumentDataEntity.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.CreateDocumentResponse;
import com.quasatix.dkv.entity.CreateDocumentDataEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvideCreateDocumentFileEntityMapperFactory implements Factory<Mapper<CreateDocumentResponse, CreateDocumentDataEntity>> {
  public final MapperModule module;

  public MapperModule_ProvideCreateDocumentFileEntityMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<CreateDocumentResponse, CreateDocumentDataEntity> get() {
    // Nothing is stored between calls: every get() asks the module again, and a null from it fails
    // here as a NullPointerException rather than later in the mapping code.
    return Preconditions.checkNotNull(module.provideCreateDocumentMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Mapper<CreateDocumentResponse, CreateDocumentDataEntity>> create(
      MapperModule module) {
    // Does the same as the public constructor; a null module is accepted and only fails when get()
    // dereferences it.
    return new MapperModule_ProvideCreateDocumentFileEntityMapperFactory(module);
  }
}
