/*
 * Supplies OnlineAppointmentsSearchResultsPresenter instances by delegating to
 * OnlineAppointmentsSearchResultsModule. The constructor stores the module and five providers.
 * get() resolves them in the module's parameter order, calls the module and rejects a null result.
 * create() and the static helper are the other entry points: one builds the factory, the other
 * calls the module with ready objects and skips the null check.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.MedicalChartListResponse;
import com.quasatix.dkv.entity.MedicalChartListDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsSearchResultsPresenter;
import com.quasatix.dkv.usecase.get_medial_chart_list.MedicalChartListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnlineAppointmentsSearchResultsModule_ProvidePresenterFactory implements Factory<OnlineAppointmentsSearchResultsPresenter> {
  private final OnlineAppointmentsSearchResultsModule module;

  private final Provider<ViewInjector> viewInjectorProvider;

  private final Provider<UseCaseInvoker> useCaseInvokerProvider;

  private final Provider<MedicalChartListUseCase> medicalChartListUseCaseProvider;

  /**
   * The binding key is the full generic type, so only a mapper bound with MedicalChartListResponse
   * and MedicalChartListDataEntity as type arguments fits.
   */
  private final Provider<Mapper<MedicalChartListResponse,MedicalChartListDataEntity>> medicalChartListMapperProvider;

  private final Provider<Mapper<UserInfoDataEntity,UserData>> userDataMapperProvider;

  /**
   * The argument order must match create(), get() and the module method, since each call passes
   * arguments by position.
   */
  public OnlineAppointmentsSearchResultsModule_ProvidePresenterFactory(
      OnlineAppointmentsSearchResultsModule module,
      Provider<ViewInjector> viewInjectorProvider,
      Provider<UseCaseInvoker> useCaseInvokerProvider,
      Provider<MedicalChartListUseCase> medicalChartListUseCaseProvider,
      Provider<Mapper<MedicalChartListResponse,MedicalChartListDataEntity>> medicalChartListMapperProvider,
      Provider<Mapper<UserInfoDataEntity,UserData>> userDataMapperProvider) {
    // Asserts run only with assertions enabled; without them a null is stored here and surfaces as
    // a NullPointerException when get() uses it.
    assert module != null;
    this.module = module;
    assert viewInjectorProvider != null;
    this.viewInjectorProvider = viewInjectorProvider;
    assert useCaseInvokerProvider != null;
    this.useCaseInvokerProvider = useCaseInvokerProvider;
    assert medicalChartListUseCaseProvider != null;
    this.medicalChartListUseCaseProvider = medicalChartListUseCaseProvider;
    assert medicalChartListMapperProvider != null;
    this.medicalChartListMapperProvider = medicalChartListMapperProvider;
    assert userDataMapperProvider != null;
    this.userDataMapperProvider = userDataMapperProvider;
  }

  /**
   * Each call resolves all five providers again and, with the shown module, returns a newly
   * constructed presenter.
   */
  @Override
  public OnlineAppointmentsSearchResultsPresenter get() {
    // A null module result would make checkNotNull throw a NullPointerException with the message
    // below instead of returning null to the graph.
    return
        Preconditions.checkNotNull(
            module.provideOnlineAppointmentsSearchResultsPresenter(
                viewInjectorProvider.get(),
                useCaseInvokerProvider.get(),
                medicalChartListUseCaseProvider.get(),
                medicalChartListMapperProvider.get(),
                userDataMapperProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to build the factory; it only forwards to the constructor.
   */
  public static Factory<OnlineAppointmentsSearchResultsPresenter> create(
      OnlineAppointmentsSearchResultsModule module,
      Provider<ViewInjector> viewInjectorProvider,
      Provider<UseCaseInvoker> useCaseInvokerProvider,
      Provider<MedicalChartListUseCase> medicalChartListUseCaseProvider,
      Provider<Mapper<MedicalChartListResponse,MedicalChartListDataEntity>> medicalChartListMapperProvider,
      Provider<Mapper<UserInfoDataEntity,UserData>> userDataMapperProvider) {
    return new OnlineAppointmentsSearchResultsModule_ProvidePresenterFactory(
        module,
        viewInjectorProvider,
        useCaseInvokerProvider,
        medicalChartListUseCaseProvider,
        medicalChartListMapperProvider,
        userDataMapperProvider);
  }

  /**
   * Direct module call with ready objects; unlike get(), no null check is applied to the result.
   */
  public static OnlineAppointmentsSearchResultsPresenter provideOnlineAppointmentsSearchResultsPresenter(
      OnlineAppointmentsSearchResultsModule module,
      ViewInjector viewInjector,
      UseCaseInvoker useCaseInvoker,
      MedicalChartListUseCase medicalChartListUseCase,
      Mapper<MedicalChartListResponse,MedicalChartListDataEntity> medicalChartListMapper,
      Mapper<UserInfoDataEntity,UserData> userDataMapper) {
    return module.provideOnlineAppointmentsSearchResultsPresenter(
        viewInjector,
        useCaseInvoker,
        medicalChartListUseCase,
        medicalChartListMapper,
        userDataMapper);
  }
}
