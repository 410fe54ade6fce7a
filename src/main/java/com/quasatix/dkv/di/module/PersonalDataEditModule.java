/*
 * Supplies the personal-data-edit presenter to Dagger. It passes a view injector, a use-case
 * invoker, a user-data update use case, a user-info mapper, a photo fetch use case, a photo
 * response mapper, a photo update use case and a token refresh use case into a new
 * PersonalDataEditPresenter. With no scope annotation, each request gets a fresh presenter built
 * from whatever the graph currently binds for these eight types.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.ApiPhotoResponse;
import com.quasatix.dkv.entity.PhotoDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.personaldataedit.PersonalDataEditPresenter;
import com.quasatix.dkv.usecase.get_user_photo.GetUserPhotoUseCase;
import com.quasatix.dkv.usecase.patch_user_photo.UpdateUserPhotoUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.update_userdata.UpdateUserDataUseCase;

import dagger.Provides;

@dagger.Module
public class PersonalDataEditModule {

    /**
     * Argument order in the constructor call below follows this parameter list exactly. The two
     * Mapper parameters are told apart only by their type arguments, which Dagger uses as part of
     * each binding key.
     */
    @Provides
    public PersonalDataEditPresenter providePersonalDataEditPresenter(ViewInjector viewInjector,
                                                                      UseCaseInvoker useCaseInvoker,
                                                                      UpdateUserDataUseCase updateUserDataUseCase,
                                                                      Mapper<UserInfoDataEntity, UserData> userInfoDataEntityDataMapper,
                                                                      GetUserPhotoUseCase getUserPhotoUseCase,
                                                                      Mapper<ApiPhotoResponse, PhotoDataEntity> apiPhotoResponsePhotoDataMapper,
                                                                      UpdateUserPhotoUseCase updateUserPhotoUseCase,
                                                                      RefreshTokenUseCase refreshTokenUseCase) {
        return new PersonalDataEditPresenter(viewInjector,useCaseInvoker,updateUserDataUseCase,userInfoDataEntityDataMapper,getUserPhotoUseCase,apiPhotoResponsePhotoDataMapper,updateUserPhotoUseCase,refreshTokenUseCase);
    }

}
