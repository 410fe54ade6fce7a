/*
 * Supplies the mapper from ApiUserFinalResponse to UserInfoDataEntity. Its output then feeds the
 * UserInfoDataEntity-to-UserData mapper, which gives the two-step path response → entity →
 * UserData.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.ApiUserFinalResponse;
import com.quasatix.dkv.entity.UserInfoDataEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvideUserInfoMapperFactory implements Factory<Mapper<ApiUserFinalResponse, UserInfoDataEntity>> {
  public final MapperModule module;

  public MapperModule_ProvideUserInfoMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<ApiUserFinalResponse, UserInfoDataEntity> get() {
    // This calls provideUserDataMapper and not a method named after this factory, so renaming
    // either side must keep the two matched; a null return throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideUserDataMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Mapper<ApiUserFinalResponse, UserInfoDataEntity>> create(MapperModule module) {
    return new MapperModule_ProvideUserInfoMapperFactory(module);
  }
}
