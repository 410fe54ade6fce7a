package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.changepassword.ChangePasswordPresenter;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.update_userdata.UpdateUserDataUseCase;

import dagger.internal.Factory;

public final class ChangePasswordModule_ProvideChangePasswordPresenterFactory
        implements Factory<ChangePasswordPresenter> {
    /**
     * Takes the module instance first, then the dependencies in the order
     * provideChangePasswordPresenter declares them. Adding, removing or reordering a parameter
     * there must be mirrored here, or this call no longer compiles.
     */
    public static com.quasatix.dkv.mvp.changepassword.ChangePasswordPresenter provideChangePasswordPresenter(com.quasatix.dkv.di.module.ChangePasswordModule instance, com.ml.architecture.mvp.presenter.view_injector.ViewInjector viewInjector, com.ml.architecture.mvp.usecase.UseCaseInvoker useCaseInvoker, com.quasatix.dkv.usecase.update_userdata.UpdateUserDataUseCase updateUserDataUseCase, com.ml.architecture.mvp.mapper.Mapper<com.quasatix.dkv.entity.UserInfoDataEntity, com.quasatix.dkv.entity.UserData> userDataMapper, com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase refreshTokenUseCase) {
        return instance.provideChangePasswordPresenter(viewInjector, useCaseInvoker, updateUserDataUseCase, userDataMapper, refreshTokenUseCase);
    }
}
