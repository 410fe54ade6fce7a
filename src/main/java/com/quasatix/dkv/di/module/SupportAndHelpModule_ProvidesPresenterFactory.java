/*
 * Lets the injection graph obtain SupportAndHelpPresenter instances by delegating to
 * SupportAndHelpModule. An instance holds the module plus six providers. Each get() resolves all
 * six before calling the static provideSupportAndHelpPresenter, which forwards to the module. No
 * result is stored, so each get() runs the module method anew.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.supportandhelp.SupportAndHelpPresenter;
import com.quasatix.dkv.usecase.get_phone_mail_support.PhoneMailSupportDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.send_emaildata.SendEmailDataUseCase;

import dagger.internal.Factory;

public final class SupportAndHelpModule_ProvidesPresenterFactory implements Factory<SupportAndHelpPresenter> {
    /**
     * Receiver for every provideSupportAndHelpPresenter call. If it is null, get() fails with a
     * NullPointerException only after all six providers have already been asked.
     */
    private final SupportAndHelpModule module;
    private final javax.inject.Provider<ViewInjector> viewInjectorProvider;
    private final javax.inject.Provider<UseCaseInvoker> invokerProvider;
    private final javax.inject.Provider<SendEmailDataUseCase> sendEmailDataUseCaseProvider;
    private final javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> userDataMapperProvider;
    private final javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;
    private final javax.inject.Provider<PhoneMailSupportDataUseCase> phoneMailUseCaseProvider;

    /**
     * Stores references only. No provider is called and no argument is null-checked, so problems
     * show up at the first get().
     */
    public SupportAndHelpModule_ProvidesPresenterFactory(SupportAndHelpModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider, javax.inject.Provider<UseCaseInvoker> invokerProvider, javax.inject.Provider<SendEmailDataUseCase> sendEmailDataUseCaseProvider, javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> userDataMapperProvider, javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider, javax.inject.Provider<PhoneMailSupportDataUseCase> phoneMailUseCaseProvider) {
        this.module = module;
        this.viewInjectorProvider = viewInjectorProvider;
        this.invokerProvider = invokerProvider;
        this.sendEmailDataUseCaseProvider = sendEmailDataUseCaseProvider;
        this.userDataMapperProvider = userDataMapperProvider;
        this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
        this.phoneMailUseCaseProvider = phoneMailUseCaseProvider;
    }

    @Override
    public SupportAndHelpPresenter get() {
        // Providers are asked left to right in field order, viewInjector first and phoneMail last.
        // An exception from any of them aborts the call before the module runs.
        return provideSupportAndHelpPresenter(module, viewInjectorProvider.get(), invokerProvider.get(), sendEmailDataUseCaseProvider.get(), userDataMapperProvider.get(), refreshTokenUseCaseProvider.get(), phoneMailUseCaseProvider.get());
    }

    /**
     * Same parameters and order as the constructor; each call makes a fresh factory.
     */
    public static SupportAndHelpModule_ProvidesPresenterFactory create(SupportAndHelpModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider, javax.inject.Provider<UseCaseInvoker> invokerProvider, javax.inject.Provider<SendEmailDataUseCase> sendEmailDataUseCaseProvider, javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> userDataMapperProvider, javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider, javax.inject.Provider<PhoneMailSupportDataUseCase> phoneMailUseCaseProvider) {
        return new SupportAndHelpModule_ProvidesPresenterFactory(module, viewInjectorProvider, invokerProvider, sendEmailDataUseCaseProvider, userDataMapperProvider, refreshTokenUseCaseProvider, phoneMailUseCaseProvider);
    }

  /**
   * Usable without providers when the values are already resolved. It passes all six straight
   * through to the module in unchanged order.
   */
  public static SupportAndHelpPresenter provideSupportAndHelpPresenter(SupportAndHelpModule module, ViewInjector viewInjector, UseCaseInvoker invoker, SendEmailDataUseCase sendEmailDataUseCase, Mapper<UserInfoDataEntity, UserData> userDataMapper, RefreshTokenUseCase refreshTokenUseCase, PhoneMailSupportDataUseCase phoneMailUseCase) {
    return module.provideSupportAndHelpPresenter(viewInjector, invoker, sendEmailDataUseCase, userDataMapper, refreshTokenUseCase, phoneMailUseCase);
  }
}
