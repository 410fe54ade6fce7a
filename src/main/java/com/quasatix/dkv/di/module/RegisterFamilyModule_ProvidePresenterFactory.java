/*
 * Exposes the family-registration module's @Provides method as a Dagger Factory. The factory
 * stores the module and six Providers, one per presenter dependency. Each get() resolves them all
 * and forwards the values through the static helper to the module, which builds a new
 * RegisterFamiliarPresenter. Nothing is reused between calls, so each get() returns a separate
 * presenter.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.RegisterFamiliarResponse;
import com.quasatix.dkv.entity.RegisterFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.registerfamily.RegisterFamiliarPresenter;
import com.quasatix.dkv.usecase.postcreatefamiliar.RegisterFamiliarUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RegisterFamilyModule_ProvidePresenterFactory implements Factory<RegisterFamiliarPresenter> {

    /**
     * Held so the static helper can call the module's non-static provision method.
     */
    private final RegisterFamilyModule module;
    private final Provider<ViewInjector> viewInjectorProvider;
    private final Provider<UseCaseInvoker> useCaseInvokerProvider;
    private final Provider<RegisterFamiliarUseCase> registerFamiliarUseCaseProvider;
    /**
     * This Provider supplies the module's mapper parameter. The registration mapper and the
     * user-info mapper below are distinguished only by their generic type arguments.
     */
    private final Provider<Mapper<RegisterFamiliarResponse, RegisterFamiliarDataEntity>> registerMapperProvider;
    private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;
    private final Provider<Mapper<UserInfoDataEntity, UserData>> userInfoDataEntityMapperProvider;

    /**
     * Assignment only. No Provider is called, so building the factory resolves no dependency.
     */
    public RegisterFamilyModule_ProvidePresenterFactory(RegisterFamilyModule module,
                                                        Provider<ViewInjector> viewInjectorProvider,
                                                        Provider<UseCaseInvoker> useCaseInvokerProvider,
                                                        Provider<RegisterFamiliarUseCase> registerFamiliarUseCaseProvider,
                                                        Provider<Mapper<RegisterFamiliarResponse, RegisterFamiliarDataEntity>> registerMapperProvider,
                                                        Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
                                                        Provider<Mapper<UserInfoDataEntity, UserData>> userInfoDataEntityMapperProvider)
    {
        this.module = module;
        this.viewInjectorProvider = viewInjectorProvider;
        this.useCaseInvokerProvider = useCaseInvokerProvider;
        this.registerFamiliarUseCaseProvider = registerFamiliarUseCaseProvider;
        this.registerMapperProvider = registerMapperProvider;
        this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
        this.userInfoDataEntityMapperProvider = userInfoDataEntityMapperProvider;
    }

    /**
     * Dependencies are resolved left to right in the module's parameter order. Any exception from
     * a Provider propagates before the module method is reached, so no presenter is produced.
     */
    @Override
    public RegisterFamiliarPresenter get() {
        return provideRegisterFamiliarPresenter(module,
                viewInjectorProvider.get(), useCaseInvokerProvider.get(),
                registerFamiliarUseCaseProvider.get(), registerMapperProvider.get(),
                refreshTokenUseCaseProvider.get(), userInfoDataEntityMapperProvider.get());
    }

    /**
     * Static form for callers with resolved values. It only forwards, so its order must match the
     * module method and get() whenever either changes.
     */
    public static RegisterFamiliarPresenter provideRegisterFamiliarPresenter(RegisterFamilyModule module,
                                                                             ViewInjector viewInjector,
                                                                             UseCaseInvoker useCaseInvoker,
                                                                             RegisterFamiliarUseCase registerFamiliarUseCase,
                                                                             Mapper<RegisterFamiliarResponse, RegisterFamiliarDataEntity> registerMapper,
                                                                             RefreshTokenUseCase refreshTokenUseCase,
                                                                             Mapper<UserInfoDataEntity, UserData> userInfoDataEntityMapper)
    {
        return module.provideRegisterFamiliarPresenter(viewInjector,
                useCaseInvoker,
                registerFamiliarUseCase,
                registerMapper,
                refreshTokenUseCase,
                userInfoDataEntityMapper);
    }
}
