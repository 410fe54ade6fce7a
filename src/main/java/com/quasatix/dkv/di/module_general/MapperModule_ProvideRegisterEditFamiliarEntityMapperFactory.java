/*
 * Provides the EditFamiliarResponse-to-EditFamiliarDataEntity mapper by calling
 * provideEditFamiliarMapper on the MapperModule given to the constructor or to create.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.EditFamiliarResponse;
import com.quasatix.dkv.entity.EditFamiliarDataEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvideRegisterEditFamiliarEntityMapperFactory implements Factory<Mapper<EditFamiliarResponse, EditFamiliarDataEntity>> {
  public final MapperModule module;

  public MapperModule_ProvideRegisterEditFamiliarEntityMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<EditFamiliarResponse, EditFamiliarDataEntity> get() {
    // The module is queried on each call, and a null result is refused with a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(module.provideEditFamiliarMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Mapper<EditFamiliarResponse, EditFamiliarDataEntity>> create(
      MapperModule module) {
    return new MapperModule_ProvideRegisterEditFamiliarEntityMapperFactory(module);
  }
}
