/*
 * Binds ConsentPresenter, combining the view injector and use case invoker with use cases that
 * fetch and accept consent, the token refresh use case and a mapper from Api_ConsentResponse to
 * ConsentData.
 */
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

import dagger.Provides;

@dagger.Module
public class ConsentModule {

    /**
     * Each request constructs a separate presenter. The six arguments go to the constructor
     * unchanged and in declaration order, so a change to the presenter constructor must be
     * mirrored here and in its factory.
     */
    @Provides
    public ConsentPresenter provideConsentPresenter(ViewInjector viewInjector, UseCaseInvoker useCaseInvoker,
                                                    GetConsentUseCase getConsentUseCase,
                                                    AcceptConsentUseCase acceptConsentUseCase,
                                                    RefreshTokenUseCase refreshTokenUseCase,
                                                    Mapper<Api_ConsentResponse, ConsentData> consentMapper) {
        return new ConsentPresenter(viewInjector, useCaseInvoker,
                getConsentUseCase, acceptConsentUseCase, refreshTokenUseCase, consentMapper);
    }
}
