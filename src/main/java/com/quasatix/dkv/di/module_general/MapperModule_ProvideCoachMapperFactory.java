/*
 * Dagger Factory for the Mapper<OpenListCaseResponse, CoachListOpenCaseDataEntity> binding: get()
 * calls provideCoachMapper on the stored MapperModule and null-checks the resulting
 * CoachDataMapper.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.OpenListCaseResponse;
import com.quasatix.dkv.entity.CoachListOpenCaseDataEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvideCoachMapperFactory implements Factory<Mapper<OpenListCaseResponse, CoachListOpenCaseDataEntity>> {
  /**
   * Module reference used by each get(); a null module makes get() throw NullPointerException.
   */
  public final MapperModule module;

  public MapperModule_ProvideCoachMapperFactory(MapperModule module) {

    this.module = module;
  }

  public static Factory<Mapper<OpenListCaseResponse, CoachListOpenCaseDataEntity>> create(
      MapperModule module) {

    return new MapperModule_ProvideCoachMapperFactory(module);
  }

  @Override
  public Mapper<OpenListCaseResponse, CoachListOpenCaseDataEntity> get() {
    // A new CoachDataMapper on every get(), because this class keeps no instance.
    Mapper<OpenListCaseResponse, CoachListOpenCaseDataEntity> result =
        module.provideCoachMapper();
    // Passes for the shown module method, since it always returns a constructed object.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
