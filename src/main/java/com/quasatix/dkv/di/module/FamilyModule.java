/*
 * Supplies the FamilyPresenter to the Dagger graph. One provider method passes a view injector, a
 * use-case invoker, a family-data use case and two mappers to the presenter constructor in the
 * order it receives them.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.family.FamilyPresenter;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * The module is stateless, so the result of each provider call depends only on the arguments
 * Dagger resolves.
 */
@Module
public class FamilyModule {
    /**
     * The two Mapper parameters are told apart only by their generic type pairs, so each pair
     * needs its own binding.
     */
    @Provides
    public FamilyPresenter provideFamilyPresenter(ViewInjector viewInjector,
                                                  UseCaseInvoker useCaseInvoker,
                                                  FamilyDataUseCase familyUseCase,
                                                  Mapper<FamilyResponse, FamilyDataEntity> familyMapper,
                                                  Mapper<UserInfoDataEntity, UserData> userMapper) {
        // Builds a new presenter on every call, since the method calls new and carries no scope
        // annotation.
        return new FamilyPresenter(viewInjector, useCaseInvoker,
                familyUseCase, familyMapper, userMapper);
    }
}
