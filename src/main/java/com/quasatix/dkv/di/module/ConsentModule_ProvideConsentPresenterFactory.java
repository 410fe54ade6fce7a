/*
 * Adapts ConsentModule.provideConsentPresenter to a Factory for ConsentPresenter. The module and
 * six dependency providers are stored at construction, directly or through create(). Every get()
 * resolves each provider once, in the module method's parameter order, and passes the values with
 * the module to the static helper, which invokes the module method. Because that method uses new,
 * each call returns a different presenter, while whether the collaborators are shared depends only
 * on the providers supplied.
 */
package com.quasatix.dkv.di.module;

import javax.inject.Provider;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.Api_ConsentResponse;
import com.quasatix.dkv.entity.ConsentData;
import com.quasatix.dkv.mvp.consent.ConsentPresenter;
import com.quasatix.dkv.usecase.accept_consent.AcceptConsentUseCase;
import com.quasatix.dkv.usecase.get_consent.GetConsentUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.internal.Factory;

public final class ConsentModule_ProvideConsentPresenterFactory
        implements Factory<ConsentPresenter> {
  /**
   * Module instance whose provideConsentPresenter the static helper invokes to do the actual
   * construction.
   */
  private final com.quasatix.dkv.di.module.ConsentModule instance;
  /**
   * Dependencies are kept as providers and resolved only during get(), so building the factory
   * creates none of them. Each get() may receive fresh or shared objects depending on each
   * provider.
   */
  private final Provider<com.ml.architecture.mvp.presenter.view_injector.ViewInjector> viewInjectorProvider;
  private final Provider<com.ml.architecture.mvp.usecase.UseCaseInvoker> useCaseInvokerProvider;
  private final Provider<com.quasatix.dkv.usecase.get_consent.GetConsentUseCase> getConsentUseCaseProvider;
  private final Provider<com.quasatix.dkv.usecase.accept_consent.AcceptConsentUseCase> acceptConsentUseCaseProvider;
  private final Provider<com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase> refreshTokenUseCaseProvider;
  private final Provider<com.ml.architecture.mvp.mapper.Mapper<com.quasatix.dkv.api.entity.Api_ConsentResponse, com.quasatix.dkv.entity.ConsentData>> consentMapperProvider;

  /**
   * Pure field assignment; no provider is called here.
   */
  public ConsentModule_ProvideConsentPresenterFactory(com.quasatix.dkv.di.module.ConsentModule instance, Provider<com.ml.architecture.mvp.presenter.view_injector.ViewInjector> viewInjectorProvider, Provider<com.ml.architecture.mvp.usecase.UseCaseInvoker> useCaseInvokerProvider, Provider<com.quasatix.dkv.usecase.get_consent.GetConsentUseCase> getConsentUseCaseProvider, Provider<com.quasatix.dkv.usecase.accept_consent.AcceptConsentUseCase> acceptConsentUseCaseProvider, Provider<com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase> refreshTokenUseCaseProvider, Provider<com.ml.architecture.mvp.mapper.Mapper<com.quasatix.dkv.api.entity.Api_ConsentResponse, com.quasatix.dkv.entity.ConsentData>> consentMapperProvider) {
    this.instance = instance;
    this.viewInjectorProvider = viewInjectorProvider;
    this.useCaseInvokerProvider = useCaseInvokerProvider;
    this.getConsentUseCaseProvider = getConsentUseCaseProvider;
    this.acceptConsentUseCaseProvider = acceptConsentUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.consentMapperProvider = consentMapperProvider;
  }

  @Override
  public ConsentPresenter get() {
    // Resolution order is injector, invoker, get-consent use case, accept-consent use case,
    // refresh use case, mapper, matching the module signature. All six providers are asked again
    // on every call, so nothing resolved is cached in the factory.
    return provideConsentPresenter(instance, viewInjectorProvider.get(), useCaseInvokerProvider.get(), getConsentUseCaseProvider.get(), acceptConsentUseCaseProvider.get(), refreshTokenUseCaseProvider.get(), consentMapperProvider.get());
  }

  /**
   * Static form of the constructor, with identical arguments and order, returning a new factory.
   */
  public static ConsentModule_ProvideConsentPresenterFactory create(com.quasatix.dkv.di.module.ConsentModule instance, Provider<com.ml.architecture.mvp.presenter.view_injector.ViewInjector> viewInjectorProvider, Provider<com.ml.architecture.mvp.usecase.UseCaseInvoker> useCaseInvokerProvider, Provider<com.quasatix.dkv.usecase.get_consent.GetConsentUseCase> getConsentUseCaseProvider, Provider<com.quasatix.dkv.usecase.accept_consent.AcceptConsentUseCase> acceptConsentUseCaseProvider, Provider<com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase> refreshTokenUseCaseProvider, Provider<com.ml.architecture.mvp.mapper.Mapper<com.quasatix.dkv.api.entity.Api_ConsentResponse, com.quasatix.dkv.entity.ConsentData>> consentMapperProvider) {
    return new ConsentModule_ProvideConsentPresenterFactory(instance, viewInjectorProvider, useCaseInvokerProvider, getConsentUseCaseProvider, acceptConsentUseCaseProvider, refreshTokenUseCaseProvider, consentMapperProvider);
  }

    /**
     * Builds the presenter from resolved dependencies through the module. get() uses this too, so
     * the module method is the one place construction happens.
     */
    public static com.quasatix.dkv.mvp.consent.ConsentPresenter provideConsentPresenter(com.quasatix.dkv.di.module.ConsentModule instance, com.ml.architecture.mvp.presenter.view_injector.ViewInjector viewInjector, com.ml.architecture.mvp.usecase.UseCaseInvoker useCaseInvoker, com.quasatix.dkv.usecase.get_consent.GetConsentUseCase getConsentUseCase, com.quasatix.dkv.usecase.accept_consent.AcceptConsentUseCase acceptConsentUseCase, com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase refreshTokenUseCase, com.ml.architecture.mvp.mapper.Mapper<com.quasatix.dkv.api.entity.Api_ConsentResponse, com.quasatix.dkv.entity.ConsentData> consentMapper) {
        return instance.provideConsentPresenter(viewInjector, useCaseInvoker, getConsentUseCase, acceptConsentUseCase, refreshTokenUseCase, consentMapper);
    }
}
