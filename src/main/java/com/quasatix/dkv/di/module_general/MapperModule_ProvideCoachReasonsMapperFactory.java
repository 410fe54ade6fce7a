/*
 * Supplies the coach open/close reason mapper, which turns a CoachReasonOpenCloseResponse into a
 * CoachReasonsOpenCloseDataEntity, by asking the held MapperModule for it on every get() call.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.CoachReasonOpenCloseResponse;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvideCoachReasonsMapperFactory implements Factory<Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity>> {
  public final MapperModule module;

  public MapperModule_ProvideCoachReasonsMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity> get() {
    // Nothing is cached here, so each call runs the module method again; a null result becomes a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(module.provideCoachReasonMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity>> create(
      MapperModule module) {
    return new MapperModule_ProvideCoachReasonsMapperFactory(module);
  }
}
