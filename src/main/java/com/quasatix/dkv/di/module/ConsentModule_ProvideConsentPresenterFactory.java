package com.quasatix.dkv.di.module;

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
     * Module instance first, then the dependencies in provideConsentPresenter's order, which also
     * matches the constructor call there. The get and accept use cases have distinct types, so
     * reordering them here without changing the module method fails to compile.
     */
    public static com.quasatix.dkv.mvp.consent.ConsentPresenter provideConsentPresenter(com.quasatix.dkv.di.module.ConsentModule instance, com.ml.architecture.mvp.presenter.view_injector.ViewInjector viewInjector, com.ml.architecture.mvp.usecase.UseCaseInvoker useCaseInvoker, com.quasatix.dkv.usecase.get_consent.GetConsentUseCase getConsentUseCase, com.quasatix.dkv.usecase.accept_consent.AcceptConsentUseCase acceptConsentUseCase, com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase refreshTokenUseCase, com.ml.architecture.mvp.mapper.Mapper<com.quasatix.dkv.api.entity.Api_ConsentResponse, com.quasatix.dkv.entity.ConsentData> consentMapper) {
        return instance.provideConsentPresenter(viewInjector, useCaseInvoker, getConsentUseCase, acceptConsentUseCase, refreshTokenUseCase, consentMapper);
    }
}
