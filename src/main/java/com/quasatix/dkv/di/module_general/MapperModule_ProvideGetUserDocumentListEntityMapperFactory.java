/*
 * Turns a MapperModule into a Factory for the mapper from UserDocumentListResponse to
 * UserDocumentListDataEntity, fetching it through provideUserDocumentListMapper whenever get()
 * runs.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.UserDocumentListResponse;
import com.quasatix.dkv.entity.UserDocumentListDataEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvideGetUserDocumentListEntityMapperFactory implements Factory<Mapper<UserDocumentListResponse, UserDocumentListDataEntity>> {
  public final MapperModule module;

  public MapperModule_ProvideGetUserDocumentListEntityMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<UserDocumentListResponse, UserDocumentListDataEntity> get() {
    // Repeated calls repeat the module call, so any caching belongs to the module; a null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(module.provideUserDocumentListMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Mapper<UserDocumentListResponse, UserDocumentListDataEntity>> create(
      MapperModule module) {
    // Same as calling the constructor; the module is stored without a null check.
    return new MapperModule_ProvideGetUserDocumentListEntityMapperFactory(module);
  }
}
