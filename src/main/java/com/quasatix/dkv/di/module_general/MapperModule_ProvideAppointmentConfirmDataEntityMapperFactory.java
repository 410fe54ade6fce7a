/*
 * Dagger Factory for the Mapper<AppointmentConfirmResponse, AppointmentConfirmDataEntity> binding:
 * get() delegates to provideAppointmentConfirmMapper on the stored MapperModule and null-checks
 * the result.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.AppointmentConfirmResponse;
import com.quasatix.dkv.entity.AppointmentConfirmDataEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvideAppointmentConfirmDataEntityMapperFactory implements Factory<Mapper<AppointmentConfirmResponse, AppointmentConfirmDataEntity>> {
  public final MapperModule module;

  public MapperModule_ProvideAppointmentConfirmDataEntityMapperFactory(MapperModule module) {

    this.module = module;
  }

  /**
   * Same effect as the constructor: returns a factory bound to the given module.
   */
  public static Factory<Mapper<AppointmentConfirmResponse, AppointmentConfirmDataEntity>> create(
      MapperModule module) {

    return new MapperModule_ProvideAppointmentConfirmDataEntityMapperFactory(module);
  }

  @Override
  public Mapper<AppointmentConfirmResponse, AppointmentConfirmDataEntity> get() {
    // Builds a new AppointmentConfirmMapper on each get(); nothing is cached in this class.
    Mapper<AppointmentConfirmResponse, AppointmentConfirmDataEntity> result =
        module.provideAppointmentConfirmMapper();
    // A null result raises NullPointerException with this message; the module always returns a
    // constructed mapper.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
