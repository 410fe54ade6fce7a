/*
 * Supplies the ApiPhotoResponse-to-PhotoDataEntity mapper, which get() obtains from the module's
 * provideUserPhotoMapper method.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.ApiPhotoResponse;
import com.quasatix.dkv.entity.PhotoDataEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvidePhotoUpdateMapperFactory implements Factory<Mapper<ApiPhotoResponse, PhotoDataEntity>> {
  public final MapperModule module;

  public MapperModule_ProvidePhotoUpdateMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<ApiPhotoResponse, PhotoDataEntity> get() {
    // No caching occurs here; a null return throws NullPointerException with the text below.
    return Preconditions.checkNotNull(module.provideUserPhotoMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Mapper<ApiPhotoResponse, PhotoDataEntity>> create(MapperModule module) {
    return new MapperModule_ProvidePhotoUpdateMapperFactory(module);
  }
}
