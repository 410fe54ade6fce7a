/*
 * Supplies the mapper from UserInfoDataEntity to UserData through
 * MapperModule.provideUserDataFinalMapper. Its input type is the output type of the mapper
 * supplied for ApiUserFinalResponse, so the two can be applied one after the other.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvideUserDataFinalMapperFactory implements Factory<Mapper<UserInfoDataEntity, UserData>> {
  public final MapperModule module;

  public MapperModule_ProvideUserDataFinalMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<UserInfoDataEntity, UserData> get() {
    // The module is called again on each get(), and a null return is turned into a
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideUserDataFinalMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Mapper<UserInfoDataEntity, UserData>> create(MapperModule module) {
    return new MapperModule_ProvideUserDataFinalMapperFactory(module);
  }
}
