/*
 * Exposes the personal-data-user module's @Provides method as a Dagger Factory. It holds the
 * module and eight Providers matching the presenter's constructor dependencies, including three
 * differently typed mappers. Each get() resolves every Provider, hands the values through the
 * static helper to the module, and returns the new presenter that the module builds. Nothing is
 * cached, so repeated calls yield separate presenters.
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

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PersonalDataUserModule_ProvidePersonalDataUserPresenterFactory implements Factory<PersonalDataUserPresenter> {

    /**
     * Required because the provision method belongs to the module instance rather than being
     * static.
     */
    private final PersonalDataUserModule module;
    private final Provider<ViewInjector> viewInjectorProvider;
    private final Provider<UseCaseInvoker> useCaseInvokerProvider;
    private final Provider<GetUserDataUseCase> getUserDataUseCaseProvider;
    private final Provider<GetUserPhotoUseCase> getUserPhotoUseCaseProvider;
    /**
     * The three mapper Providers differ only in generic type arguments: photo response to photo
     * entity, user info to user data, and final API user response to user info. Each is resolved
     * through its own binding.
     */
    private final Provider<Mapper<ApiPhotoResponse, PhotoDataEntity>> apiPhotoResponseMapperProvider;
    private final Provider<Mapper<UserInfoDataEntity, UserData>> userInfoDataEntityDataMapperProvider;
    private final Provider<Mapper<ApiUserFinalResponse, UserInfoDataEntity>> apiUserFinalResponseMapperProvider;
    private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

    /**
     * Stores references only. No dependency is resolved until get(), so creating the factory
     * cannot fail on a missing value.
     */
    public PersonalDataUserModule_ProvidePersonalDataUserPresenterFactory(PersonalDataUserModule module,
                                                                          Provider<ViewInjector> viewInjectorProvider,
                                                                          Provider<UseCaseInvoker> useCaseInvokerProvider,
                                                                          Provider<GetUserDataUseCase> getUserDataUseCaseProvider,
                                                                          Provider<GetUserPhotoUseCase> getUserPhotoUseCaseProvider,
                                                                          Provider<Mapper<ApiPhotoResponse, PhotoDataEntity>> apiPhotoResponseMapperProvider,
                                                                          Provider<Mapper<UserInfoDataEntity, UserData>> userInfoDataEntityDataMapperProvider,
                                                                          Provider<Mapper<ApiUserFinalResponse, UserInfoDataEntity>> apiUserFinalResponseMapperProvider,
                                                                          Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider)
    {
        this.module = module;
        this.viewInjectorProvider = viewInjectorProvider;
        this.useCaseInvokerProvider = useCaseInvokerProvider;
        this.getUserDataUseCaseProvider = getUserDataUseCaseProvider;
        this.getUserPhotoUseCaseProvider = getUserPhotoUseCaseProvider;
        this.apiPhotoResponseMapperProvider = apiPhotoResponseMapperProvider;
        this.userInfoDataEntityDataMapperProvider = userInfoDataEntityDataMapperProvider;
        this.apiUserFinalResponseMapperProvider = apiUserFinalResponseMapperProvider;
        this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    }

    /**
     * Providers are queried left to right in the module's parameter order before the module method
     * runs. If any one throws, no presenter is created and the error propagates to the caller.
     */
    @Override
    public PersonalDataUserPresenter get() {
        return providePersonalDataUserPresenter(module,
                viewInjectorProvider.get(), useCaseInvokerProvider.get(),
                getUserDataUseCaseProvider.get(), getUserPhotoUseCaseProvider.get(),
                apiPhotoResponseMapperProvider.get(), userInfoDataEntityDataMapperProvider.get(),
                apiUserFinalResponseMapperProvider.get(), refreshTokenUseCaseProvider.get());
    }

    /**
     * Static counterpart for callers holding already resolved values. It only forwards the eight
     * arguments, so its order has to track the module method and get() whenever either changes.
     */
    public static PersonalDataUserPresenter providePersonalDataUserPresenter(PersonalDataUserModule module,
                                                                             ViewInjector viewInjector,
                                                                             UseCaseInvoker useCaseInvoker,
                                                                             GetUserDataUseCase getUserDataUseCase,
                                                                             GetUserPhotoUseCase getUserPhotoUseCase,
                                                                             Mapper<ApiPhotoResponse, PhotoDataEntity> apiPhotoResponseMapper,
                                                                             Mapper<UserInfoDataEntity, UserData> userInfoDataEntityDataMapper,
                                                                             Mapper<ApiUserFinalResponse, UserInfoDataEntity> apiUserFinalResponseMapper,
                                                                             RefreshTokenUseCase refreshTokenUseCase)
    {
        return module.providePersonalDataUserPresenter(viewInjector,
                useCaseInvoker,
                getUserDataUseCase,
                getUserPhotoUseCase,
                apiPhotoResponseMapper,
                userInfoDataEntityDataMapper,
                apiUserFinalResponseMapper,
                refreshTokenUseCase);
    }
}
