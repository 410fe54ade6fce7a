/*
 * Dagger Factory for the Mapper<DownloadFileResponse, DownloadFileDataEntity> binding: get() calls
 * provideDownloadFileMapper on the MapperModule passed to the constructor or to create, then
 * null-checks the result.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.DownloadFileResponse;
import com.quasatix.dkv.entity.DownloadFileDataEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_DownloadFileDataEntityMapperFactory implements Factory<Mapper<DownloadFileResponse, DownloadFileDataEntity>> {
  /**
   * The module every get() call goes through; a null module here makes get() throw
   * NullPointerException.
   */
  public final MapperModule module;

  public MapperModule_DownloadFileDataEntityMapperFactory(MapperModule module) {

    this.module = module;
  }

  public static Factory<Mapper<DownloadFileResponse, DownloadFileDataEntity>> create(
      MapperModule module) {

    return new MapperModule_DownloadFileDataEntityMapperFactory(module);
  }

  @Override
  public Mapper<DownloadFileResponse, DownloadFileDataEntity> get() {
    // Each call builds a new DownloadFileMapper, because get() itself stores no instance.
    Mapper<DownloadFileResponse, DownloadFileDataEntity> result =
        module.provideDownloadFileMapper();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
