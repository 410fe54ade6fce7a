/*
 * Supplies OnlineAppointmentsPresenter instances by delegating to OnlineAppointmentsModule. The
 * constructor stores the module and ten providers. get() resolves all ten in the module's
 * parameter order, calls the module and refuses a null result. create() builds the factory from
 * the same arguments. The static provideOnlineAppointmentsPresenter calls the module directly with
 * ready objects and skips the null check.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.ClientDataResponse;
import com.quasatix.dkv.entity.ClientDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsPresenter;
import com.quasatix.dkv.usecase.audit.AuditUseCase;
import com.quasatix.dkv.usecase.get_availability_coach.AvailableCoachUseCase;
import com.quasatix.dkv.usecase.get_client_data.ClientDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.signinmediktor.SignInMediktorUseCase;
import com.quasatix.dkv.usecase.signinmediktor.familiar.SignInFamiliarMediktorUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fields are final and assigned once in the constructor, so one factory always uses the same
 * module and providers.
 */
public final class OnlineAppointmentsModule_ProvidePresenterFactory implements Factory<OnlineAppointmentsPresenter> {
  private final OnlineAppointmentsModule module;

  private final Provider<ViewInjector> viewInjectorProvider;

  private final Provider<UseCaseInvoker> useCaseInvokerProvider;

  /**
   * The two sign-in providers come directly after the invoker, matching the third and fourth
   * parameters of the module method.
   */
  private final Provider<SignInMediktorUseCase> signInMediktorUseCaseProvider;

  private final Provider<SignInFamiliarMediktorUseCase> signInFamiliarMediktorUseCaseProvider;

  /**
   * The audit, available coach and token refresh use cases are also requested by the MainModule
   * factory in this package, so the same bindings serve both presenters.
   */
  private final Provider<AuditUseCase> auditUseCaseProvider;

  private final Provider<ClientDataUseCase> clientDataUseCaseProvider;

  private final Provider<AvailableCoachUseCase> availableCoachUseCaseProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  /**
   * The binding key is the full generic type, so only a mapper bound with exactly
   * ClientDataResponse and ClientDataEntity as type arguments satisfies this provider.
   */
  private final Provider<Mapper<ClientDataResponse,ClientDataEntity>> clientDataMapperProvider;

  private final Provider<Mapper<UserInfoDataEntity,UserData>> userDataMapperProvider;

  /**
   * This constructor, create(), get() and the module method must keep the same argument order,
   * since every call passes arguments by position.
   */
  public OnlineAppointmentsModule_ProvidePresenterFactory(
      OnlineAppointmentsModule module,
      Provider<ViewInjector> viewInjectorProvider,
      Provider<UseCaseInvoker> useCaseInvokerProvider,
      Provider<SignInMediktorUseCase> signInMediktorUseCaseProvider,
      Provider<SignInFamiliarMediktorUseCase> signInFamiliarMediktorUseCaseProvider,
      Provider<AuditUseCase> auditUseCaseProvider,
      Provider<ClientDataUseCase> clientDataUseCaseProvider,
      Provider<AvailableCoachUseCase> availableCoachUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<Mapper<ClientDataResponse,ClientDataEntity>> clientDataMapperProvider,
      Provider<Mapper<UserInfoDataEntity,UserData>> userDataMapperProvider) {
    // Asserts are evaluated only with assertions enabled. Without them, a null provider is stored
    // and fails later with a NullPointerException when get() calls it.
    assert module != null;
    this.module = module;
    assert viewInjectorProvider != null;
    this.viewInjectorProvider = viewInjectorProvider;
    assert useCaseInvokerProvider != null;
    this.useCaseInvokerProvider = useCaseInvokerProvider;
    assert signInMediktorUseCaseProvider != null;
    this.signInMediktorUseCaseProvider = signInMediktorUseCaseProvider;
    assert signInFamiliarMediktorUseCaseProvider != null;
    this.signInFamiliarMediktorUseCaseProvider = signInFamiliarMediktorUseCaseProvider;
    assert auditUseCaseProvider != null;
    this.auditUseCaseProvider = auditUseCaseProvider;
    assert clientDataUseCaseProvider != null;
    this.clientDataUseCaseProvider = clientDataUseCaseProvider;
    assert availableCoachUseCaseProvider != null;
    this.availableCoachUseCaseProvider = availableCoachUseCaseProvider;
    assert refreshTokenUseCaseProvider != null;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    assert clientDataMapperProvider != null;
    this.clientDataMapperProvider = clientDataMapperProvider;
    assert userDataMapperProvider != null;
    this.userDataMapperProvider = userDataMapperProvider;
  }

  /**
   * Each call resolves every provider again and runs the module method, so nothing is shared
   * between two results unless the providers themselves return shared objects.
   */
  @Override
  public OnlineAppointmentsPresenter get() {
    // Arguments are evaluated left to right, so a provider that throws stops the later providers
    // and the module call. A null presenter would make checkNotNull throw with the message below;
    // the shown module returns a newly constructed object.
    return
        Preconditions.checkNotNull(
            module.provideOnlineAppointmentsPresenter(
                viewInjectorProvider.get(),
                useCaseInvokerProvider.get(),
                signInMediktorUseCaseProvider.get(),
                signInFamiliarMediktorUseCaseProvider.get(),
                auditUseCaseProvider.get(),
                clientDataUseCaseProvider.get(),
                availableCoachUseCaseProvider.get(),
                refreshTokenUseCaseProvider.get(),
                clientDataMapperProvider.get(),
                userDataMapperProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to build the factory; it only forwards its arguments to the constructor.
   */
  public static Factory<OnlineAppointmentsPresenter> create(
      OnlineAppointmentsModule module,
      Provider<ViewInjector> viewInjectorProvider,
      Provider<UseCaseInvoker> useCaseInvokerProvider,
      Provider<SignInMediktorUseCase> signInMediktorUseCaseProvider,
      Provider<SignInFamiliarMediktorUseCase> signInFamiliarMediktorUseCaseProvider,
      Provider<AuditUseCase> auditUseCaseProvider,
      Provider<ClientDataUseCase> clientDataUseCaseProvider,
      Provider<AvailableCoachUseCase> availableCoachUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<Mapper<ClientDataResponse,ClientDataEntity>> clientDataMapperProvider,
      Provider<Mapper<UserInfoDataEntity,UserData>> userDataMapperProvider) {
    return new OnlineAppointmentsModule_ProvidePresenterFactory(
        module,
        viewInjectorProvider,
        useCaseInvokerProvider,
        signInMediktorUseCaseProvider,
        signInFamiliarMediktorUseCaseProvider,
        auditUseCaseProvider,
        clientDataUseCaseProvider,
        availableCoachUseCaseProvider,
        refreshTokenUseCaseProvider,
        clientDataMapperProvider,
        userDataMapperProvider);
  }

  /**
   * Direct module call for callers that already hold all ten objects; the result is returned
   * without the null check that get() applies.
   */
  public static OnlineAppointmentsPresenter provideOnlineAppointmentsPresenter(
      OnlineAppointmentsModule module,
      ViewInjector viewInjector,
      UseCaseInvoker useCaseInvoker,
      SignInMediktorUseCase signInMediktorUseCase,
      SignInFamiliarMediktorUseCase signInFamiliarMediktorUseCase,
      AuditUseCase auditUseCase,
      ClientDataUseCase clientDataUseCase,
      AvailableCoachUseCase availableCoachUseCase,
      RefreshTokenUseCase refreshTokenUseCase,
      Mapper<ClientDataResponse,ClientDataEntity> clientDataMapper,
      Mapper<UserInfoDataEntity,UserData> userDataMapper) {
    return module.provideOnlineAppointmentsPresenter(
        viewInjector,
        useCaseInvoker,
        signInMediktorUseCase,
        signInFamiliarMediktorUseCase,
        auditUseCase,
        clientDataUseCase,
        availableCoachUseCase,
        refreshTokenUseCase,
        clientDataMapper,
        userDataMapper);
  }
}
