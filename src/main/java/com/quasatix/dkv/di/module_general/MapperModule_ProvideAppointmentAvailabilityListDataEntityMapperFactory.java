/*
 * Dagger Factory for the Mapper<AppointmentGetAvailabilityResponse,
 * AppointmentAvailabilityListDataEntity> binding: get() calls
 * provideAppointmentAvailabilityListMapper on the held MapperModule and null-checks the returned
 * AppointmentAvailibilityListMapper.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.AppointmentGetAvailabilityResponse;
import com.quasatix.dkv.entity.AppointmentAvailabilityListDataEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvideAppointmentAvailabilityListDataEntityMapperFactory implements Factory<Mapper<AppointmentGetAvailabilityResponse, AppointmentAvailabilityListDataEntity>> {
  /**
   * Set once by the constructor; get() dereferences it, so it must be non-null by then.
   */
  public final MapperModule module;

  public MapperModule_ProvideAppointmentAvailabilityListDataEntityMapperFactory(
      MapperModule module) {

    this.module = module;
  }

  public static Factory<Mapper<AppointmentGetAvailabilityResponse, AppointmentAvailabilityListDataEntity>> create(
      MapperModule module) {

    return new MapperModule_ProvideAppointmentAvailabilityListDataEntityMapperFactory(module);
  }

  @Override
  public Mapper<AppointmentGetAvailabilityResponse, AppointmentAvailabilityListDataEntity> get() {
    // A new mapper per get(), since this class keeps no reference to earlier results.
    Mapper<AppointmentGetAvailabilityResponse, AppointmentAvailabilityListDataEntity> result =
        module.provideAppointmentAvailabilityListMapper();
    // Throws NullPointerException if the provider returned null, which cannot happen with the
    // shown module method.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
