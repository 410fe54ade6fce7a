/*
 * Lets injection sites receive the mapper from a HealthFolderComponentFileResponse to a
 * SendFileToDoctorDataEntity, taken from the module's provideSendFileToDoctorMapper on each get().
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.HealthFolderComponentFileResponse;
import com.quasatix.dkv.entity.SendFileToDoctorDataEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvideDoctorDocumentMapperFactory implements Factory<Mapper<HealthFolderComponentFileResponse, SendFileToDoctorDataEntity>> {
  public final MapperModule module;

  public MapperModule_ProvideDoctorDocumentMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<HealthFolderComponentFileResponse, SendFileToDoctorDataEntity> get() {
    // Whether repeated calls yield the same mapper instance depends entirely on the module method,
    // since nothing is cached here; a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideSendFileToDoctorMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Mapper<HealthFolderComponentFileResponse, SendFileToDoctorDataEntity>> create(
      MapperModule module) {
    return new MapperModule_ProvideDoctorDocumentMapperFactory(module);
  }
}
