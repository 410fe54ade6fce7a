/*
 * Dagger Factory for the Mapper<ClientDataResponse, ClientDataEntity> binding: get() calls
 * provideClientDataMapper on the held MapperModule and null-checks what it returns.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.ClientDataResponse;
import com.quasatix.dkv.entity.ClientDataEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvideClientDataMapperFactory implements Factory<Mapper<ClientDataResponse, ClientDataEntity>> {
  public final MapperModule module;

  public MapperModule_ProvideClientDataMapperFactory(MapperModule module) {

    this.module = module;
  }

  /**
   * Equivalent to the constructor; the module is stored for later get() calls.
   */
  public static Factory<Mapper<ClientDataResponse, ClientDataEntity>> create(MapperModule module) {

    return new MapperModule_ProvideClientDataMapperFactory(module);
  }

  @Override
  public Mapper<ClientDataResponse, ClientDataEntity> get() {
    // No cache: every get() builds a new ClientDataMapper through the module.
    Mapper<ClientDataResponse, ClientDataEntity> result =
        module.provideClientDataMapper();
    // Throws NullPointerException on a null provider result, which the shown module method never
    // returns.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
