/*
 * Supplies a mapper from one FaqResponse to FaqDataEntity items, where the declared output is the
 * concrete ArrayList type rather than List, so that exact type is what gets bound.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.FaqResponse;
import com.quasatix.dkv.entity.FaqDataEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class MapperModule_ProvideFaqDataEntityMapperFactory implements Factory<Mapper<FaqResponse, ArrayList<FaqDataEntity>>> {
  public final MapperModule module;

  public MapperModule_ProvideFaqDataEntityMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<FaqResponse, ArrayList<FaqDataEntity>> get() {
    // Each call goes back to provideFaqMapper; only a null mapper is checked, and it throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideFaqMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Mapper<FaqResponse, ArrayList<FaqDataEntity>>> create(MapperModule module) {
    return new MapperModule_ProvideFaqDataEntityMapperFactory(module);
  }
}
