/*
 * Exposes the personal-data-edit module's @Provides method as a Dagger Factory. The factory keeps
 * the module plus eight Providers, one for each constructor dependency of
 * PersonalDataEditPresenter. Each get() resolves all eight and forwards them through the static
 * helper to the module. Nothing is cached, so every call produces a new presenter.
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

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PersonalDataEditModule_ProvidePersonalDataEditPresenterFactory implements Factory<PersonalDataEditPresenter> {

    /**
     * The module instance on which the static helper invokes the non-static provision method.
     */
    private final PersonalDataEditModule module;
    private final Provider<ViewInjector> viewInjectorProvider;
    private final Provider<UseCaseInvoker> useCaseInvokerProvider;
    private final Provider<UpdateUserDataUseCase> updateUserDataUseCaseProvider;
    /**
     * This user-info mapper and the photo-response mapper below both have the raw type Mapper.
     * Their different type arguments keep them as separate Dagger bindings.
     */
    private final Provider<Mapper<UserInfoDataEntity, UserData>> userInfoDataEntityDataMapperProvider;
    private final Provider<GetUserPhotoUseCase> getUserPhotoUseCaseProvider;
    private final Provider<Mapper<ApiPhotoResponse, PhotoDataEntity>> apiPhotoResponsePhotoDataMapperProvider;
    /**
     * The two photo-related use cases are distinct types, one for fetching and one for updating,
     * so their Providers cannot be swapped without a compile error.
     */
    private final Provider<UpdateUserPhotoUseCase> updateUserPhotoUseCaseProvider;
    private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

    /**
     * Assignment only. No Provider is called here, so constructing the factory resolves nothing
     * and has no effect on the graph.
     */
    public PersonalDataEditModule_ProvidePersonalDataEditPresenterFactory(PersonalDataEditModule module,
                                                                          Provider<ViewInjector> viewInjectorProvider,
                                                                          Provider<UseCaseInvoker> useCaseInvokerProvider,
                                                                          Provider<UpdateUserDataUseCase> updateUserDataUseCaseProvider,
                                                                          Provider<Mapper<UserInfoDataEntity, UserData>> userInfoDataEntityDataMapperProvider,
                                                                          Provider<GetUserPhotoUseCase> getUserPhotoUseCaseProvider,
                                                                          Provider<Mapper<ApiPhotoResponse, PhotoDataEntity>> apiPhotoResponsePhotoDataMapperProvider,
                                                                          Provider<UpdateUserPhotoUseCase> updateUserPhotoUseCaseProvider,
                                                                          Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider)
    {
        this.module = module;
        this.viewInjectorProvider = viewInjectorProvider;
        this.useCaseInvokerProvider = useCaseInvokerProvider;
        this.updateUserDataUseCaseProvider = updateUserDataUseCaseProvider;
        this.userInfoDataEntityDataMapperProvider = userInfoDataEntityDataMapperProvider;
        this.getUserPhotoUseCaseProvider = getUserPhotoUseCaseProvider;
        this.apiPhotoResponsePhotoDataMapperProvider = apiPhotoResponsePhotoDataMapperProvider;
        this.updateUserPhotoUseCaseProvider = updateUserPhotoUseCaseProvider;
        this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    }

    /**
     * The eight Provider.get() calls run left to right in the module's parameter order before the
     * presenter is built. Whatever each Provider returns at that moment is used, and if any one
     * throws, the presenter is not constructed and the exception propagates.
     */
    @Override
    public PersonalDataEditPresenter get() {
        return providePersonalDataEditPresenter(module,
                viewInjectorProvider.get(), useCaseInvokerProvider.get(),
                updateUserDataUseCaseProvider.get(), userInfoDataEntityDataMapperProvider.get(),
                getUserPhotoUseCaseProvider.get(), apiPhotoResponsePhotoDataMapperProvider.get(),
                updateUserPhotoUseCaseProvider.get(), refreshTokenUseCaseProvider.get());
    }

    /**
     * Static form taking values that are already resolved. It forwards them unchanged and in
     * order, so any change to the module's parameter list must be made here and in get() too.
     */
    public static PersonalDataEditPresenter providePersonalDataEditPresenter(PersonalDataEditModule module,
                                                                             ViewInjector viewInjector,
                                                                             UseCaseInvoker useCaseInvoker,
                                                                             UpdateUserDataUseCase updateUserDataUseCase,
                                                                             Mapper<UserInfoDataEntity, UserData> userInfoDataEntityDataMapper,
                                                                             GetUserPhotoUseCase getUserPhotoUseCase,
                                                                             Mapper<ApiPhotoResponse, PhotoDataEntity> apiPhotoResponsePhotoDataMapper,
                                                                             UpdateUserPhotoUseCase updateUserPhotoUseCase,
                                                                             RefreshTokenUseCase refreshTokenUseCase)
    {
        return module.providePersonalDataEditPresenter(viewInjector,
                useCaseInvoker,
                updateUserDataUseCase,
                userInfoDataEntityDataMapper,
                getUserPhotoUseCase,
                apiPhotoResponsePhotoDataMapper,
                updateUserPhotoUseCase,
                refreshTokenUseCase);
    }
}
