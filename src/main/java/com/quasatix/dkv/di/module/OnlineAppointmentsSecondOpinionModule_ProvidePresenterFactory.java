/*
 * Adapts the second-opinion module's @Provides method to Dagger's Factory interface. The
 * constructor only stores the module and one Provider per dependency. get() asks every Provider
 * for a value and passes the results through the static helper to the module, which builds the
 * presenter. Nothing is cached between calls, so each get() resolves all seven dependencies again
 * and returns a new presenter.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsSecondOpinionPresenter;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.send_emaildata.SendEmailDataUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OnlineAppointmentsSecondOpinionModule_ProvidePresenterFactory implements Factory<OnlineAppointmentsSecondOpinionPresenter> {

    /**
     * Needed because the module's provision method is an instance method: the static helper below
     * calls it on this object instead of building the presenter itself.
     */
    private final OnlineAppointmentsSecondOpinionModule module;
    /**
     * Each Provider field stands for one parameter of the module method, in the same order as that
     * parameter list. It is read only when get() runs, not when the factory is built.
     */
    private final Provider<ViewInjector> viewInjectorProvider;
    private final Provider<UseCaseInvoker> useCaseInvokerProvider;
    private final Provider<Mapper<UserInfoDataEntity, UserData>> userInfoDataEntityMapperProvider;
    private final Provider<FamilyDataUseCase> familyDataUseCaseProvider;
    private final Provider<Mapper<FamilyResponse, FamilyDataEntity>> familyDataEntityMapperProvider;
    private final Provider<SendEmailDataUseCase> sendEmailDataUseCaseProvider;
    private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

    /**
     * Stores references only. No Provider is queried here, so building the factory resolves no
     * dependency and cannot fail on one.
     */
    public OnlineAppointmentsSecondOpinionModule_ProvidePresenterFactory(OnlineAppointmentsSecondOpinionModule module,
                                                                         Provider<ViewInjector> viewInjectorProvider,
                                                                         Provider<UseCaseInvoker> useCaseInvokerProvider,
                                                                         Provider<Mapper<UserInfoDataEntity, UserData>> userInfoDataEntityMapperProvider,
                                                                         Provider<FamilyDataUseCase> familyDataUseCaseProvider,
                                                                         Provider<Mapper<FamilyResponse, FamilyDataEntity>> familyDataEntityMapperProvider,
                                                                         Provider<SendEmailDataUseCase> sendEmailDataUseCaseProvider,
                                                                         Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider)
    {
        this.module = module;
        this.viewInjectorProvider = viewInjectorProvider;
        this.useCaseInvokerProvider = useCaseInvokerProvider;
        this.userInfoDataEntityMapperProvider = userInfoDataEntityMapperProvider;
        this.familyDataUseCaseProvider = familyDataUseCaseProvider;
        this.familyDataEntityMapperProvider = familyDataEntityMapperProvider;
        this.sendEmailDataUseCaseProvider = sendEmailDataUseCaseProvider;
        this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    }

    /**
     * Java evaluates the seven Provider.get() calls left to right, from the view injector to the
     * refresh use case, before the module method runs. If any of them throws, no presenter is
     * created and the exception reaches the caller.
     */
    @Override
    public OnlineAppointmentsSecondOpinionPresenter get() {
        return provideOnlineAppointmentsSecondOpinionPresenter(module,
                viewInjectorProvider.get(), useCaseInvokerProvider.get(),
                userInfoDataEntityMapperProvider.get(), familyDataUseCaseProvider.get(),
                familyDataEntityMapperProvider.get(), sendEmailDataUseCaseProvider.get(),
                refreshTokenUseCaseProvider.get());
    }

    /**
     * Static entry point for callers that already hold resolved values rather than Providers. It
     * forwards the seven arguments to the module in their declared order, so a change to the
     * module's parameter list must be made here and in get() as well.
     */
    public static OnlineAppointmentsSecondOpinionPresenter provideOnlineAppointmentsSecondOpinionPresenter(
            OnlineAppointmentsSecondOpinionModule module,
            ViewInjector viewInjector,
            UseCaseInvoker useCaseInvoker,
            Mapper<UserInfoDataEntity, UserData> userInfoDataEntityMapper,
            FamilyDataUseCase familyDataUseCase,
            Mapper<FamilyResponse, FamilyDataEntity> familyDataEntityMapper,
            SendEmailDataUseCase sendEmailDataUseCase,
            RefreshTokenUseCase refreshTokenUseCase)
    {
        return module.provideOnlineAppointmentsSecondOpinionPresenter(viewInjector,
                useCaseInvoker,
                userInfoDataEntityMapper,
                familyDataUseCase,
                familyDataEntityMapper,
                sendEmailDataUseCase,
                refreshTokenUseCase);
    }
}
