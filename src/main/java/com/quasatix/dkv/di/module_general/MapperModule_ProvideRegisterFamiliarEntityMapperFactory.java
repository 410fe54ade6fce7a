/*
 * Supplies the mapper from RegisterFamiliarResponse to RegisterFamiliarDataEntity. Each get() call
 * asks MapperModule.provideRegisterFamiliarMapper for it and rejects a null result.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.RegisterFamiliarResponse;
import com.quasatix.dkv.entity.RegisterFamiliarDataEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvideRegisterFamiliarEntityMapperFactory implements Factory<Mapper<RegisterFamiliarResponse, RegisterFamiliarDataEntity>> {
  /**
   * This is the only state the factory holds, and it caches nothing, so any reuse of one mapper
   * instance depends on the module or on whoever holds this factory.
   */
  public final MapperModule module;

  public MapperModule_ProvideRegisterFamiliarEntityMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<RegisterFamiliarResponse, RegisterFamiliarDataEntity> get() {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null, so callers never receive a null mapper.
    return Preconditions.checkNotNull(
        module.provideRegisterFamiliarMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Mapper<RegisterFamiliarResponse, RegisterFamiliarDataEntity>> create(MapperModule module) {
    return new MapperModule_ProvideRegisterFamiliarEntityMapperFactory(module);
  }
}
