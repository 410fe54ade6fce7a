/*
 * Returns, on each get(), the mapper from an EditFileResponse to an EditDocumentDataEntity by
 * calling provideEditFileMapper on the stored MapperModule.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.EditFileResponse;
import com.quasatix.dkv.entity.EditDocumentDataEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvideEditDocumentFileEntityMapperFactory implements Factory<Mapper<EditFileResponse, EditDocumentDataEntity>> {
  public final MapperModule module;

  public MapperModule_ProvideEditDocumentFileEntityMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<EditFileResponse, EditDocumentDataEntity> get() {
    // A null from the module is rejected at once with NullPointerException and the message below,
    // instead of reaching code that would call the mapper.
    return Preconditions.checkNotNull(module.provideEditFileMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Mapper<EditFileResponse, EditDocumentDataEntity>> create(
      MapperModule module) {
    return new MapperModule_ProvideEditDocumentFileEntityMapperFactory(module);
  }
}
