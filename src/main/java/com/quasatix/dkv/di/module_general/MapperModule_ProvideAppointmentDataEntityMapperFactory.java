/*
 * Dagger Factory for the Mapper<AppointmentResponse, AppointmentDataEntity> binding: get() calls
 * provideAppointmentMapper on its MapperModule and null-checks the result.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.AppointmentResponse;
import com.quasatix.dkv.entity.AppointmentDataEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvideAppointmentDataEntityMapperFactory implements Factory<Mapper<AppointmentResponse, AppointmentDataEntity>> {
  /**
   * Module used by every get(); a null module makes get() throw NullPointerException.
   */
  public final MapperModule module;

  public MapperModule_ProvideAppointmentDataEntityMapperFactory(MapperModule module) {

    this.module = module;
  }

  public static Factory<Mapper<AppointmentResponse, AppointmentDataEntity>> create(
      MapperModule module) {

    return new MapperModule_ProvideAppointmentDataEntityMapperFactory(module);
  }

  @Override
  public Mapper<AppointmentResponse, AppointmentDataEntity> get() {
    // Each get() returns a new AppointmentMapper, since no instance is kept here.
    Mapper<AppointmentResponse, AppointmentDataEntity> result =
        module.provideAppointmentMapper();
    // Passes for the shown module method, which always returns a constructed object.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
