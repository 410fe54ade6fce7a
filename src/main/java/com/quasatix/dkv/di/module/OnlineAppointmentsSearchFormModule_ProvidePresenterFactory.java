/*
 * Supplies OnlineAppointmentsSearchFormPresenter instances by delegating to
 * OnlineAppointmentsSearchFormModule. The constructor stores the module and eleven providers.
 * get() resolves them in the module's parameter order, not in the presenter constructor's order,
 * and rejects a null result. create() builds the factory from the same arguments. The static
 * helper calls the module with ready objects and performs no null check.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.ClientDataResponse;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.api.entity.ProvincesLocalitiesResponse;
import com.quasatix.dkv.api.entity.SpecialitiesResponse;
import com.quasatix.dkv.entity.ClientDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.ProvinceLocalitiesDataEntity;
import com.quasatix.dkv.entity.SpecialitiesEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsSearchFormPresenter;
import com.quasatix.dkv.usecase.get_client_data.ClientDataUseCase;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;
import com.quasatix.dkv.usecase.get_specialities.SpecialitiesDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * All fields are final and set once, so a factory instance always delegates to the same module and
 * providers.
 */
public final class OnlineAppointmentsSearchFormModule_ProvidePresenterFactory implements Factory<OnlineAppointmentsSearchFormPresenter> {
  private final OnlineAppointmentsSearchFormModule module;

  private final Provider<ViewInjector> viewInjectorProvider;

  private final Provider<UseCaseInvoker> useCaseInvokerProvider;

  /**
   * Third in the module's parameter list, although the module passes this use case eighth to the
   * presenter constructor.
   */
  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<Mapper<UserInfoDataEntity,UserData>> userDataMapperProvider;

  /**
   * Mapper keyed by ProvincesLocalitiesResponse and ProvinceLocalitiesDataEntity; no matching use
   * case appears among these providers, only the mapper.
   */
  private final Provider<Mapper<ProvincesLocalitiesResponse,ProvinceLocalitiesDataEntity>> provincesLocalitiesMapperProvider;

  private final Provider<FamilyDataUseCase> familyDataUseCaseProvider;

  private final Provider<Mapper<FamilyResponse,FamilyDataEntity>> familyMapperProvider;

  private final Provider<SpecialitiesDataUseCase> specialitiesDataUseCaseProvider;

  /**
   * The nested generic List<SpecialitiesEntity> is part of the binding key, so the graph must hold
   * a mapper bound with exactly this type.
   */
  private final Provider<Mapper<SpecialitiesResponse,List<SpecialitiesEntity>>> specialitiesMapperProvider;

  private final Provider<ClientDataUseCase> clientDataUseCaseProvider;

  private final Provider<Mapper<ClientDataResponse,ClientDataEntity>> clientDataMapperProvider;

  /**
   * The argument order here must match create(), get() and the module method, since all calls pass
   * arguments by position.
   */
  public OnlineAppointmentsSearchFormModule_ProvidePresenterFactory(
      OnlineAppointmentsSearchFormModule module,
      Provider<ViewInjector> viewInjectorProvider,
      Provider<UseCaseInvoker> useCaseInvokerProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<Mapper<UserInfoDataEntity,UserData>> userDataMapperProvider,
      Provider<Mapper<ProvincesLocalitiesResponse,ProvinceLocalitiesDataEntity>> provincesLocalitiesMapperProvider,
      Provider<FamilyDataUseCase> familyDataUseCaseProvider,
      Provider<Mapper<FamilyResponse,FamilyDataEntity>> familyMapperProvider,
      Provider<SpecialitiesDataUseCase> specialitiesDataUseCaseProvider,
      Provider<Mapper<SpecialitiesResponse,List<SpecialitiesEntity>>> specialitiesMapperProvider,
      Provider<ClientDataUseCase> clientDataUseCaseProvider,
      Provider<Mapper<ClientDataResponse,ClientDataEntity>> clientDataMapperProvider) {
    // Asserts run only with assertions enabled; otherwise a null provider is stored and fails with
    // a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert viewInjectorProvider != null;
    this.viewInjectorProvider = viewInjectorProvider;
    assert useCaseInvokerProvider != null;
    this.useCaseInvokerProvider = useCaseInvokerProvider;
    assert refreshTokenUseCaseProvider != null;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    assert userDataMapperProvider != null;
    this.userDataMapperProvider = userDataMapperProvider;
    assert provincesLocalitiesMapperProvider != null;
    this.provincesLocalitiesMapperProvider = provincesLocalitiesMapperProvider;
    assert familyDataUseCaseProvider != null;
    this.familyDataUseCaseProvider = familyDataUseCaseProvider;
    assert familyMapperProvider != null;
    this.familyMapperProvider = familyMapperProvider;
    assert specialitiesDataUseCaseProvider != null;
    this.specialitiesDataUseCaseProvider = specialitiesDataUseCaseProvider;
    assert specialitiesMapperProvider != null;
    this.specialitiesMapperProvider = specialitiesMapperProvider;
    assert clientDataUseCaseProvider != null;
    this.clientDataUseCaseProvider = clientDataUseCaseProvider;
    assert clientDataMapperProvider != null;
    this.clientDataMapperProvider = clientDataMapperProvider;
  }

  /**
   * Nothing is cached; each call resolves all eleven providers again and constructs a new
   * presenter through the module.
   */
  @Override
  public OnlineAppointmentsSearchFormPresenter get() {
    // Providers are resolved left to right, so a throwing provider prevents the remaining lookups
    // and the module call. checkNotNull would throw with the message below on a null result, which
    // the shown module never returns since it returns a constructor result.
    return
        Preconditions.checkNotNull(
            module.provideOnlineAppointmentsSearchFormPresenter(
                viewInjectorProvider.get(),
                useCaseInvokerProvider.get(),
                refreshTokenUseCaseProvider.get(),
                userDataMapperProvider.get(),
                provincesLocalitiesMapperProvider.get(),
                familyDataUseCaseProvider.get(),
                familyMapperProvider.get(),
                specialitiesDataUseCaseProvider.get(),
                specialitiesMapperProvider.get(),
                clientDataUseCaseProvider.get(),
                clientDataMapperProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to build the factory; it forwards its twelve arguments unchanged to the
   * constructor.
   */
  public static Factory<OnlineAppointmentsSearchFormPresenter> create(
      OnlineAppointmentsSearchFormModule module,
      Provider<ViewInjector> viewInjectorProvider,
      Provider<UseCaseInvoker> useCaseInvokerProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<Mapper<UserInfoDataEntity,UserData>> userDataMapperProvider,
      Provider<Mapper<ProvincesLocalitiesResponse,ProvinceLocalitiesDataEntity>> provincesLocalitiesMapperProvider,
      Provider<FamilyDataUseCase> familyDataUseCaseProvider,
      Provider<Mapper<FamilyResponse,FamilyDataEntity>> familyMapperProvider,
      Provider<SpecialitiesDataUseCase> specialitiesDataUseCaseProvider,
      Provider<Mapper<SpecialitiesResponse,List<SpecialitiesEntity>>> specialitiesMapperProvider,
      Provider<ClientDataUseCase> clientDataUseCaseProvider,
      Provider<Mapper<ClientDataResponse,ClientDataEntity>> clientDataMapperProvider) {
    return new OnlineAppointmentsSearchFormModule_ProvidePresenterFactory(
        module,
        viewInjectorProvider,
        useCaseInvokerProvider,
        refreshTokenUseCaseProvider,
        userDataMapperProvider,
        provincesLocalitiesMapperProvider,
        familyDataUseCaseProvider,
        familyMapperProvider,
        specialitiesDataUseCaseProvider,
        specialitiesMapperProvider,
        clientDataUseCaseProvider,
        clientDataMapperProvider);
  }

  /**
   * Direct module call for callers that already hold every object; it returns whatever the module
   * returns without checking for null.
   */
  public static OnlineAppointmentsSearchFormPresenter provideOnlineAppointmentsSearchFormPresenter(
      OnlineAppointmentsSearchFormModule module,
      ViewInjector viewInjector,
      UseCaseInvoker useCaseInvoker,
      RefreshTokenUseCase refreshTokenUseCase,
      Mapper<UserInfoDataEntity,UserData> userDataMapper,
      Mapper<ProvincesLocalitiesResponse,ProvinceLocalitiesDataEntity> provincesLocalitiesMapper,
      FamilyDataUseCase familyDataUseCase,
      Mapper<FamilyResponse,FamilyDataEntity> familyMapper,
      SpecialitiesDataUseCase specialitiesDataUseCase,
      Mapper<SpecialitiesResponse,List<SpecialitiesEntity>> specialitiesMapper,
      ClientDataUseCase clientDataUseCase,
      Mapper<ClientDataResponse,ClientDataEntity> clientDataMapper) {
    return module.provideOnlineAppointmentsSearchFormPresenter(
        viewInjector,
        useCaseInvoker,
        refreshTokenUseCase,
        userDataMapper,
        provincesLocalitiesMapper,
        familyDataUseCase,
        familyMapper,
        specialitiesDataUseCase,
        specialitiesMapper,
        clientDataUseCase,
        clientDataMapper);
  }
}
