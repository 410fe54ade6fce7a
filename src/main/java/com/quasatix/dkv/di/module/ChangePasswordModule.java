/*
 * Binds ChangePasswordPresenter, assembling it from the view injector, the use case invoker, the
 * user-data update and token refresh use cases, and a mapper from UserInfoDataEntity to UserData.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.changepassword.ChangePasswordPresenter;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.update_userdata.UpdateUserDataUseCase;

import dagger.Provides;

@dagger.Module
public class ChangePasswordModule {

    /**
     * Arguments reach the constructor in the order they are declared here, and each call creates a
     * new presenter, so no instance is shared between requests.
     */
    @Provides
    public ChangePasswordPresenter provideChangePasswordPresenter(ViewInjector viewInjector, UseCaseInvoker useCaseInvoker,
                                                                  UpdateUserDataUseCase updateUserDataUseCase,
                                                                  Mapper<UserInfoDataEntity, UserData> userDataMapper, RefreshTokenUseCase refreshTokenUseCase) {
        return new ChangePasswordPresenter(viewInjector, useCaseInvoker, updateUserDataUseCase, userDataMapper, refreshTokenUseCase);
    }
}
