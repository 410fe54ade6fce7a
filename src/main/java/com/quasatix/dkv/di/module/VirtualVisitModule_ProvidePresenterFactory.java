/*
 * Exposes VirtualVisitModule's presenter method to the injection graph as a Factory. The
 * constructor records the module and thirteen providers. get() resolves each of them once per call
 * and routes the values through the static provideVirtualVisitPresenter to the module, which
 * constructs the presenter. Nothing is cached, so every get() resolves all thirteen providers and
 * builds again. Code that already has the resolved values can call the static method directly and
 * skip the providers.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.ClientDataResponse;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.api.entity.MedicalChartListResponse;
import com.quasatix.dkv.entity.ClientDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.MedicalChartListDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.virtual_visit.VirtualVisitPresenter;
import com.quasatix.dkv.usecase.audit.AuditUseCase;
import com.quasatix.dkv.usecase.get_client_data.ClientDataUseCase;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;
import com.quasatix.dkv.usecase.get_medical_chart.MedicalChartDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.signinmediktor.SignInMediktorUseCase;
import com.quasatix.dkv.usecase.signinmediktor.familiar.SignInFamiliarMediktorUseCase;

import dagger.internal.Factory;

public final class VirtualVisitModule_ProvidePresenterFactory implements Factory<VirtualVisitPresenter> {
    /**
     * Receiver of each presenter build. A null module passes construction and then fails with a
     * NullPointerException in get(), after all thirteen providers have been asked.
     */
    private final VirtualVisitModule module;
    private final javax.inject.Provider<ViewInjector> injectorProvider;
    private final javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider;
    /**
     * Placed before refreshTokenUseCaseProvider to follow the module method's parameter order. The
     * swap that puts refresh token first happens only when the module calls the presenter
     * constructor.
     */
    private final javax.inject.Provider<FamilyDataUseCase> familyDataUseCaseProvider;
    private final javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;
    private final javax.inject.Provider<MedicalChartDataUseCase> medicalChartUseCaseProvider;
    private final javax.inject.Provider<ClientDataUseCase> clientDataUseCaseProvider;
    /**
     * SignInFamiliarMediktorUseCase stays before SignInMediktorUseCase in every signature of this
     * file, as it does in the module method and the presenter constructor.
     */
    private final javax.inject.Provider<SignInFamiliarMediktorUseCase> signInFamiliarMediktorUseCaseProvider;
    private final javax.inject.Provider<SignInMediktorUseCase> signInMediktorUseCaseProvider;
    private final javax.inject.Provider<AuditUseCase> auditUseCaseProvider;
    /**
     * The four mapper providers run client, medical chart, family, user info, the same order the
     * module and the constructor use. All are Mapper with different type arguments, so a misplaced
     * one is a compile error.
     */
    private final javax.inject.Provider<Mapper<ClientDataResponse, ClientDataEntity>> clientMapperProvider;
    private final javax.inject.Provider<Mapper<MedicalChartListResponse, MedicalChartListDataEntity>> medicalChartEntityMapperProvider;
    private final javax.inject.Provider<Mapper<FamilyResponse, FamilyDataEntity>> familyEntityMapperProvider;
    private final javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> userInfoMapperProvider;

    /**
     * Assigns fields only, with no provider calls and no null checks, so constructing the factory
     * is cheap and failures are deferred to get().
     */
    public VirtualVisitModule_ProvidePresenterFactory(VirtualVisitModule module, javax.inject.Provider<ViewInjector> injectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider, javax.inject.Provider<FamilyDataUseCase> familyDataUseCaseProvider, javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider, javax.inject.Provider<MedicalChartDataUseCase> medicalChartUseCaseProvider, javax.inject.Provider<ClientDataUseCase> clientDataUseCaseProvider, javax.inject.Provider<SignInFamiliarMediktorUseCase> signInFamiliarMediktorUseCaseProvider, javax.inject.Provider<SignInMediktorUseCase> signInMediktorUseCaseProvider, javax.inject.Provider<AuditUseCase> auditUseCaseProvider, javax.inject.Provider<Mapper<ClientDataResponse, ClientDataEntity>> clientMapperProvider, javax.inject.Provider<Mapper<MedicalChartListResponse, MedicalChartListDataEntity>> medicalChartEntityMapperProvider, javax.inject.Provider<Mapper<FamilyResponse, FamilyDataEntity>> familyEntityMapperProvider, javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> userInfoMapperProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
        this.useCaseInvokerProvider = useCaseInvokerProvider;
        this.familyDataUseCaseProvider = familyDataUseCaseProvider;
        this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
        this.medicalChartUseCaseProvider = medicalChartUseCaseProvider;
        this.clientDataUseCaseProvider = clientDataUseCaseProvider;
        this.signInFamiliarMediktorUseCaseProvider = signInFamiliarMediktorUseCaseProvider;
        this.signInMediktorUseCaseProvider = signInMediktorUseCaseProvider;
        this.auditUseCaseProvider = auditUseCaseProvider;
        this.clientMapperProvider = clientMapperProvider;
        this.medicalChartEntityMapperProvider = medicalChartEntityMapperProvider;
        this.familyEntityMapperProvider = familyEntityMapperProvider;
        this.userInfoMapperProvider = userInfoMapperProvider;
    }

    /**
     * Returns the module method's result. Since VirtualVisitModule builds with new, two get()
     * calls give two distinct presenters even if the providers hand back shared objects.
     */
    @Override
    public VirtualVisitPresenter get() {
        // Arguments are evaluated left to right, so the providers are called in field order from
        // injectorProvider to userInfoMapperProvider. If one throws, the later ones are not called
        // and no presenter is created.
        return provideVirtualVisitPresenter(module, injectorProvider.get(), useCaseInvokerProvider.get(), familyDataUseCaseProvider.get(), refreshTokenUseCaseProvider.get(), medicalChartUseCaseProvider.get(), clientDataUseCaseProvider.get(), signInFamiliarMediktorUseCaseProvider.get(), signInMediktorUseCaseProvider.get(), auditUseCaseProvider.get(), clientMapperProvider.get(), medicalChartEntityMapperProvider.get(), familyEntityMapperProvider.get(), userInfoMapperProvider.get());
    }

    /**
     * Same parameter list and order as the constructor; returns a fresh factory on each call.
     */
    public static VirtualVisitModule_ProvidePresenterFactory create(VirtualVisitModule module, javax.inject.Provider<ViewInjector> injectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider, javax.inject.Provider<FamilyDataUseCase> familyDataUseCaseProvider, javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider, javax.inject.Provider<MedicalChartDataUseCase> medicalChartUseCaseProvider, javax.inject.Provider<ClientDataUseCase> clientDataUseCaseProvider, javax.inject.Provider<SignInFamiliarMediktorUseCase> signInFamiliarMediktorUseCaseProvider, javax.inject.Provider<SignInMediktorUseCase> signInMediktorUseCaseProvider, javax.inject.Provider<AuditUseCase> auditUseCaseProvider, javax.inject.Provider<Mapper<ClientDataResponse, ClientDataEntity>> clientMapperProvider, javax.inject.Provider<Mapper<MedicalChartListResponse, MedicalChartListDataEntity>> medicalChartEntityMapperProvider, javax.inject.Provider<Mapper<FamilyResponse, FamilyDataEntity>> familyEntityMapperProvider, javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> userInfoMapperProvider) {
        return new VirtualVisitModule_ProvidePresenterFactory(module, injectorProvider, useCaseInvokerProvider, familyDataUseCaseProvider, refreshTokenUseCaseProvider, medicalChartUseCaseProvider, clientDataUseCaseProvider, signInFamiliarMediktorUseCaseProvider, signInMediktorUseCaseProvider, auditUseCaseProvider, clientMapperProvider, medicalChartEntityMapperProvider, familyEntityMapperProvider, userInfoMapperProvider);
    }

  /**
   * Forwards its thirteen values to the module unchanged and in the same order, so this list must
   * match VirtualVisitModule.provideVirtualVisitPresenter position for position.
   */
  public static VirtualVisitPresenter provideVirtualVisitPresenter(VirtualVisitModule module, ViewInjector injector, UseCaseInvoker useCaseInvoker, FamilyDataUseCase familyDataUseCase, RefreshTokenUseCase refreshTokenUseCase, MedicalChartDataUseCase medicalChartUseCase, ClientDataUseCase clientDataUseCase, SignInFamiliarMediktorUseCase signInFamiliarMediktorUseCase, SignInMediktorUseCase signInMediktorUseCase, AuditUseCase auditUseCase, Mapper<ClientDataResponse, ClientDataEntity> clientMapper, Mapper<MedicalChartListResponse, MedicalChartListDataEntity> medicalChartEntityMapper, Mapper<FamilyResponse, FamilyDataEntity> familyEntityMapper, Mapper<UserInfoDataEntity, UserData> userInfoMapper) {
    return module.provideVirtualVisitPresenter(injector, useCaseInvoker, familyDataUseCase, refreshTokenUseCase, medicalChartUseCase, clientDataUseCase, signInFamiliarMediktorUseCase, signInMediktorUseCase, auditUseCase, clientMapper, medicalChartEntityMapper, familyEntityMapper, userInfoMapper);
  }
}
