/*
 * Provides PersonalDataUserPresenter to Dagger. A view injector, a use-case invoker, a user-data
 * fetch use case, a photo fetch use case, three mappers and a token refresh use case from the
 * graph go directly into its constructor. The method carries no scope, so each injection builds a
 * separate presenter.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.ApiPhotoResponse;
import com.quasatix.dkv.api.entity.ApiUserFinalResponse;
import com.quasatix.dkv.entity.PhotoDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.personaldatauser.PersonalDataUserPresenter;
import com.quasatix.dkv.usecase.get_user_photo.GetUserPhotoUseCase;
import com.quasatix.dkv.usecase.get_userdata.GetUserDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.Provides;

@dagger.Module
public class PersonalDataUserModule {

    /**
     * Two of the three mappers both mention UserInfoDataEntity but with the type arguments in
     * opposite positions, so they are distinct bindings and the graph must supply both. The
     * constructor call keeps this parameter order.
     */
    @Provides
    public PersonalDataUserPresenter providePersonalDataUserPresenter(ViewInjector viewInjector,
                                                                      UseCaseInvoker useCaseInvoker,
                                                                      GetUserDataUseCase getUserDataUseCase,
                                                                      GetUserPhotoUseCase getUserPhotoUseCase,
                                                                      Mapper<ApiPhotoResponse, PhotoDataEntity> apiPhotoResponseMapper,
                                                                      Mapper<UserInfoDataEntity, UserData> userInfoDataEntityDataMapper,
                                                                      Mapper<ApiUserFinalResponse, UserInfoDataEntity> apiUserFinalResponseMapper,
                                                                      RefreshTokenUseCase refreshTokenUseCase) {
        return new PersonalDataUserPresenter(viewInjector,useCaseInvoker,getUserDataUseCase,getUserPhotoUseCase,apiPhotoResponseMapper,userInfoDataEntityDataMapper,apiUserFinalResponseMapper,refreshTokenUseCase);
    }

}
