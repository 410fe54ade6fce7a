/*
 * Exposes CreateEventModule.provideNewAppointmentPresenter as a Factory for
 * NewAppointmentPresenter. Construction, directly or via create(), stores the module and nine
 * dependency providers without resolving any of them. Each get() resolves all nine, in the module
 * method's parameter order, and passes them with the module to the static helper, which calls the
 * module method. Because that method builds the presenter with new, each get() returns a distinct
 * instance. The static helper can also be called on its own when the dependencies are already in
 * hand.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.api.entity.HealthDiaryEventCreateResponse;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventCreateDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.new_date.NewAppointmentPresenter;
import com.quasatix.dkv.usecase.create_event.CreateEventUseCase;
import com.quasatix.dkv.usecase.edit_event.PutEventUseCase;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.internal.Factory;

public final class CreateEventModule_ProvidePresenterFactory
        implements Factory<NewAppointmentPresenter> {
    /**
     * Module instance the static helper calls into; its provideNewAppointmentPresenter holds the
     * actual constructor call.
     */
    private final com.quasatix.dkv.di.module.CreateEventModule module;
    /**
     * Every collaborator is stored as a provider, so resolution is deferred until get() and
     * repeated on each call. Whether two presenters share a collaborator depends only on what the
     * provider returns.
     */
    private final javax.inject.Provider<com.ml.architecture.mvp.presenter.view_injector.ViewInjector> viewInjectorProvider;
    private final javax.inject.Provider<com.ml.architecture.mvp.usecase.UseCaseInvoker> useCaseInvokerProvider;
    private final javax.inject.Provider<com.quasatix.dkv.usecase.create_event.CreateEventUseCase> createEventUseCaseProvider;
    private final javax.inject.Provider<com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase> refreshTokenUseCaseProvider;
    /**
     * Three separate Mapper providers are held. They share a raw type but have different type
     * arguments, which keeps them distinct both as injection keys and as field types.
     */
    private final javax.inject.Provider<com.ml.architecture.mvp.mapper.Mapper<com.quasatix.dkv.entity.UserInfoDataEntity, com.quasatix.dkv.entity.UserData>> userInfoDataEntityUserDataMapperProvider;
    private final javax.inject.Provider<com.ml.architecture.mvp.mapper.Mapper<com.quasatix.dkv.api.entity.HealthDiaryEventCreateResponse, com.quasatix.dkv.entity.HealthDiaryEventCreateDataEntity>> healthDiaryEventMapperProvider;
    /**
     * The family data use case and its mapper arrive as separate providers even though the
     * presenter receives both; get() resolves them independently.
     */
    private final javax.inject.Provider<com.quasatix.dkv.usecase.get_family.FamilyDataUseCase> familyDataUseCaseProvider;
    private final javax.inject.Provider<com.ml.architecture.mvp.mapper.Mapper<com.quasatix.dkv.api.entity.FamilyResponse, com.quasatix.dkv.entity.FamilyDataEntity>> familyMapperProvider;
    private final javax.inject.Provider<com.quasatix.dkv.usecase.edit_event.PutEventUseCase> putEventUseCaseProvider;

    /**
     * Assigns the ten arguments to fields and calls no provider, so creating the factory creates
     * none of the dependencies.
     */
    public CreateEventModule_ProvidePresenterFactory(com.quasatix.dkv.di.module.CreateEventModule module, javax.inject.Provider<com.ml.architecture.mvp.presenter.view_injector.ViewInjector> viewInjectorProvider, javax.inject.Provider<com.ml.architecture.mvp.usecase.UseCaseInvoker> useCaseInvokerProvider, javax.inject.Provider<com.quasatix.dkv.usecase.create_event.CreateEventUseCase> createEventUseCaseProvider, javax.inject.Provider<com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase> refreshTokenUseCaseProvider, javax.inject.Provider<com.ml.architecture.mvp.mapper.Mapper<com.quasatix.dkv.entity.UserInfoDataEntity, com.quasatix.dkv.entity.UserData>> userInfoDataEntityUserDataMapperProvider, javax.inject.Provider<com.ml.architecture.mvp.mapper.Mapper<com.quasatix.dkv.api.entity.HealthDiaryEventCreateResponse, com.quasatix.dkv.entity.HealthDiaryEventCreateDataEntity>> healthDiaryEventMapperProvider, javax.inject.Provider<com.quasatix.dkv.usecase.get_family.FamilyDataUseCase> familyDataUseCaseProvider, javax.inject.Provider<com.ml.architecture.mvp.mapper.Mapper<com.quasatix.dkv.api.entity.FamilyResponse, com.quasatix.dkv.entity.FamilyDataEntity>> familyMapperProvider, javax.inject.Provider<com.quasatix.dkv.usecase.edit_event.PutEventUseCase> putEventUseCaseProvider) {
        this.module = module;
        this.viewInjectorProvider = viewInjectorProvider;
        this.useCaseInvokerProvider = useCaseInvokerProvider;
        this.createEventUseCaseProvider = createEventUseCaseProvider;
        this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
        this.userInfoDataEntityUserDataMapperProvider = userInfoDataEntityUserDataMapperProvider;
        this.healthDiaryEventMapperProvider = healthDiaryEventMapperProvider;
        this.familyDataUseCaseProvider = familyDataUseCaseProvider;
        this.familyMapperProvider = familyMapperProvider;
        this.putEventUseCaseProvider = putEventUseCaseProvider;
    }

    @Override
    public NewAppointmentPresenter get() {
        // All nine providers are queried on every call, in this order: injector, invoker,
        // create-event use case, refresh use case, user-data mapper, health diary event mapper,
        // family data use case, family mapper, put-event use case. The sequence must follow the
        // module method's parameters; swapping two mappers would not compile because their type
        // arguments differ.
        return provideNewAppointmentPresenter(module, viewInjectorProvider.get(), useCaseInvokerProvider.get(), createEventUseCaseProvider.get(), refreshTokenUseCaseProvider.get(), userInfoDataEntityUserDataMapperProvider.get(), healthDiaryEventMapperProvider.get(), familyDataUseCaseProvider.get(), familyMapperProvider.get(), putEventUseCaseProvider.get());
    }

    /**
     * Static counterpart of the constructor, with the same ten arguments in the same order,
     * producing a new factory on every call.
     */
    public static CreateEventModule_ProvidePresenterFactory create(com.quasatix.dkv.di.module.CreateEventModule module, javax.inject.Provider<com.ml.architecture.mvp.presenter.view_injector.ViewInjector> viewInjectorProvider, javax.inject.Provider<com.ml.architecture.mvp.usecase.UseCaseInvoker> useCaseInvokerProvider, javax.inject.Provider<com.quasatix.dkv.usecase.create_event.CreateEventUseCase> createEventUseCaseProvider, javax.inject.Provider<com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase> refreshTokenUseCaseProvider, javax.inject.Provider<com.ml.architecture.mvp.mapper.Mapper<com.quasatix.dkv.entity.UserInfoDataEntity, com.quasatix.dkv.entity.UserData>> userInfoDataEntityUserDataMapperProvider, javax.inject.Provider<com.ml.architecture.mvp.mapper.Mapper<com.quasatix.dkv.api.entity.HealthDiaryEventCreateResponse, com.quasatix.dkv.entity.HealthDiaryEventCreateDataEntity>> healthDiaryEventMapperProvider, javax.inject.Provider<com.quasatix.dkv.usecase.get_family.FamilyDataUseCase> familyDataUseCaseProvider, javax.inject.Provider<com.ml.architecture.mvp.mapper.Mapper<com.quasatix.dkv.api.entity.FamilyResponse, com.quasatix.dkv.entity.FamilyDataEntity>> familyMapperProvider, javax.inject.Provider<com.quasatix.dkv.usecase.edit_event.PutEventUseCase> putEventUseCaseProvider) {
        return new CreateEventModule_ProvidePresenterFactory(module, viewInjectorProvider, useCaseInvokerProvider, createEventUseCaseProvider, refreshTokenUseCaseProvider, userInfoDataEntityUserDataMapperProvider, healthDiaryEventMapperProvider, familyDataUseCaseProvider, familyMapperProvider, putEventUseCaseProvider);
    }

    /**
     * Builds the presenter from resolved dependencies by delegating to the module. get() routes
     * through here, so adding a dependency means extending the fields, constructor, create(),
     * get() and this method together with the module signature.
     */
    public static com.quasatix.dkv.mvp.new_date.NewAppointmentPresenter provideNewAppointmentPresenter(com.quasatix.dkv.di.module.CreateEventModule instance, com.ml.architecture.mvp.presenter.view_injector.ViewInjector viewInjector, com.ml.architecture.mvp.usecase.UseCaseInvoker useCaseInvoker, com.quasatix.dkv.usecase.create_event.CreateEventUseCase createEventUseCase, com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase refreshTokenUseCase, com.ml.architecture.mvp.mapper.Mapper<com.quasatix.dkv.entity.UserInfoDataEntity, com.quasatix.dkv.entity.UserData> userInfoDataEntityUserDataMapper, com.ml.architecture.mvp.mapper.Mapper<com.quasatix.dkv.api.entity.HealthDiaryEventCreateResponse, com.quasatix.dkv.entity.HealthDiaryEventCreateDataEntity> healthDiaryEventMapper, com.quasatix.dkv.usecase.get_family.FamilyDataUseCase familyDataUseCase, com.ml.architecture.mvp.mapper.Mapper<com.quasatix.dkv.api.entity.FamilyResponse, com.quasatix.dkv.entity.FamilyDataEntity> familyMapper, com.quasatix.dkv.usecase.edit_event.PutEventUseCase putEventUseCase) {
        return instance.provideNewAppointmentPresenter(viewInjector, useCaseInvoker, createEventUseCase, refreshTokenUseCase, userInfoDataEntityUserDataMapper, healthDiaryEventMapper, familyDataUseCase, familyMapper, putEventUseCase);
    }
}
