/*
 * Builds a MainPresenter on demand for the dependency graph. The constructor captures one
 * MainModule and nineteen providers. get() resolves every provider in a fixed order, hands the
 * values to MainModule.provideMainPresenter and rejects a null result. create() is the static way
 * to wire the same arguments into a new factory. The static provideMainPresenter skips both the
 * providers and the null check, taking objects that are already built. The factory keeps no
 * presenter between calls, so whether two get() calls share instances is decided by MainModule and
 * the providers it is given.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.ApiUserFinalResponse;
import com.quasatix.dkv.api.entity.Api_UserHomeResponse;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.api.entity.HealthDiaryEventListResponse;
import com.quasatix.dkv.api.entity.OpenListCaseResponse;
import com.quasatix.dkv.entity.CoachListOpenCaseDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventListDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserHomeData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.main.MainPresenter;
import com.quasatix.dkv.usecase.audit.AuditUseCase;
import com.quasatix.dkv.usecase.get_availability_coach.AvailableCoachUseCase;
import com.quasatix.dkv.usecase.get_coach_open_case.GetCoachOpenCaseUseCase;
import com.quasatix.dkv.usecase.get_diary_events.GetEventsUseCase;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;
import com.quasatix.dkv.usecase.get_userhomedata.Get_UserHomeData_UseCase;
import com.quasatix.dkv.usecase.getlistcards.GetCardsUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.signinmediktor.SignInMediktorUseCase;
import com.quasatix.dkv.usecase.signinmediktor.familiar.SignInFamiliarMediktorUseCase;
import com.quasatix.dkv.usecase.update_userdata.UpdateUserDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementing Factory lets the graph treat this object as a Provider of MainPresenter. Every
 * field is final and set once in the constructor, so the references it holds cannot change
 * afterwards.
 */
public final class MainModule_ProvideMainPresenterFactory implements Factory<MainPresenter> {
  /**
   * Module whose provideMainPresenter does the real construction; the same instance is reused on
   * every get().
   */
  private final MainModule module;

  /**
   * Asked again on every get(); its value becomes the first argument of the module call.
   */
  private final Provider<ViewInjector> viewInjectorProvider;

  /**
   * Supplies the UseCaseInvoker, the second argument of the module call.
   */
  private final Provider<UseCaseInvoker> useCaseInvokerProvider;

  /**
   * First of eleven use-case providers. They are declared in the same order as the matching
   * parameters of provideMainPresenter, and get() must keep that order.
   */
  private final Provider<Get_UserHomeData_UseCase> get_userHomeData_useCaseProvider;

  private final Provider<GetCardsUseCase> getCardsUseCaseProvider;

  /**
   * Refresh, availability, family, sign-in and audit use cases are also requested by the online
   * appointment factories in this package, so those bindings must exist in any graph that uses
   * both.
   */
  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<AvailableCoachUseCase> availableCoachUseCaseProvider;

  private final Provider<FamilyDataUseCase> familyDataUseCaseProvider;

  private final Provider<SignInMediktorUseCase> signInMediktorUseCaseProvider;

  private final Provider<SignInFamiliarMediktorUseCase> signInFamiliarMediktorUseCaseProvider;

  private final Provider<AuditUseCase> auditUseCaseProvider;

  private final Provider<GetCoachOpenCaseUseCase> getCoachOpenCaseUseCaseProvider;

  private final Provider<GetEventsUseCase> getEventsUseCaseProvider;

  private final Provider<UpdateUserDataUseCase> updateUserDataUseCaseProvider;

  /**
   * First of six mapper providers. The complete generic type, with both type arguments, forms the
   * binding key, so a mapper bound with other type arguments cannot satisfy this field.
   */
  private final Provider<Mapper<OpenListCaseResponse,CoachListOpenCaseDataEntity>> coachListMapperProvider;

  private final Provider<Mapper<FamilyResponse,FamilyDataEntity>> familyMapperProvider;

  private final Provider<Mapper<Api_UserHomeResponse,UserHomeData>> userHomeMapperProvider;

  /**
   * This mapper type, UserInfoDataEntity to UserData by its type arguments, is also requested by
   * every online appointment module in this package.
   */
  private final Provider<Mapper<UserInfoDataEntity,UserData>> userDataMapperProvider;

  /**
   * Its second type argument, UserInfoDataEntity, is the first type argument of the mapper behind
   * userDataMapperProvider, so the two mapper types line up end to end.
   */
  private final Provider<Mapper<ApiUserFinalResponse,UserInfoDataEntity>> userInfoDataMapperProvider;

  private final Provider<Mapper<HealthDiaryEventListResponse,HealthDiaryEventListDataEntity>> healthDiaryMapperProvider;

  /**
   * Takes the module first and then the providers in the exact order provideMainPresenter expects.
   * create() forwards here in that same order, so adding a dependency means changing the fields,
   * this constructor, get(), create() and the static helper together.
   */
  public MainModule_ProvideMainPresenterFactory(
      MainModule module,
      Provider<ViewInjector> viewInjectorProvider,
      Provider<UseCaseInvoker> useCaseInvokerProvider,
      Provider<Get_UserHomeData_UseCase> get_userHomeData_useCaseProvider,
      Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<AvailableCoachUseCase> availableCoachUseCaseProvider,
      Provider<FamilyDataUseCase> familyDataUseCaseProvider,
      Provider<SignInMediktorUseCase> signInMediktorUseCaseProvider,
      Provider<SignInFamiliarMediktorUseCase> signInFamiliarMediktorUseCaseProvider,
      Provider<AuditUseCase> auditUseCaseProvider,
      Provider<GetCoachOpenCaseUseCase> getCoachOpenCaseUseCaseProvider,
      Provider<GetEventsUseCase> getEventsUseCaseProvider,
      Provider<UpdateUserDataUseCase> updateUserDataUseCaseProvider,
      Provider<Mapper<OpenListCaseResponse,CoachListOpenCaseDataEntity>> coachListMapperProvider,
      Provider<Mapper<FamilyResponse,FamilyDataEntity>> familyMapperProvider,
      Provider<Mapper<Api_UserHomeResponse,UserHomeData>> userHomeMapperProvider,
      Provider<Mapper<UserInfoDataEntity,UserData>> userDataMapperProvider,
      Provider<Mapper<ApiUserFinalResponse,UserInfoDataEntity>> userInfoDataMapperProvider,
      Provider<Mapper<HealthDiaryEventListResponse,HealthDiaryEventListDataEntity>> healthDiaryMapperProvider) {
    // Java evaluates assert statements only when assertions are enabled, for example with -ea.
    // Without them, a null argument is stored silently and the failure shows up later as a
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert viewInjectorProvider != null;
    this.viewInjectorProvider = viewInjectorProvider;
    assert useCaseInvokerProvider != null;
    this.useCaseInvokerProvider = useCaseInvokerProvider;
    assert get_userHomeData_useCaseProvider != null;
    this.get_userHomeData_useCaseProvider = get_userHomeData_useCaseProvider;
    assert getCardsUseCaseProvider != null;
    this.getCardsUseCaseProvider = getCardsUseCaseProvider;
    assert refreshTokenUseCaseProvider != null;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    assert availableCoachUseCaseProvider != null;
    this.availableCoachUseCaseProvider = availableCoachUseCaseProvider;
    assert familyDataUseCaseProvider != null;
    this.familyDataUseCaseProvider = familyDataUseCaseProvider;
    assert signInMediktorUseCaseProvider != null;
    this.signInMediktorUseCaseProvider = signInMediktorUseCaseProvider;
    assert signInFamiliarMediktorUseCaseProvider != null;
    this.signInFamiliarMediktorUseCaseProvider = signInFamiliarMediktorUseCaseProvider;
    assert auditUseCaseProvider != null;
    this.auditUseCaseProvider = auditUseCaseProvider;
    assert getCoachOpenCaseUseCaseProvider != null;
    this.getCoachOpenCaseUseCaseProvider = getCoachOpenCaseUseCaseProvider;
    assert getEventsUseCaseProvider != null;
    this.getEventsUseCaseProvider = getEventsUseCaseProvider;
    assert updateUserDataUseCaseProvider != null;
    this.updateUserDataUseCaseProvider = updateUserDataUseCaseProvider;
    assert coachListMapperProvider != null;
    this.coachListMapperProvider = coachListMapperProvider;
    assert familyMapperProvider != null;
    this.familyMapperProvider = familyMapperProvider;
    assert userHomeMapperProvider != null;
    this.userHomeMapperProvider = userHomeMapperProvider;
    assert userDataMapperProvider != null;
    this.userDataMapperProvider = userDataMapperProvider;
    assert userInfoDataMapperProvider != null;
    this.userInfoDataMapperProvider = userInfoDataMapperProvider;
    // Last check-and-store pair. After it, all twenty final fields are assigned, which Java
    // requires before the constructor returns.
    assert healthDiaryMapperProvider != null;
    this.healthDiaryMapperProvider = healthDiaryMapperProvider;
  }

  /**
   * The graph calls this each time a MainPresenter is needed. Nothing is cached here, so every
   * call resolves all providers and runs the module method again.
   */
  @Override
  public MainPresenter get() {
    // Arguments are evaluated left to right, so the providers are resolved in declaration order
    // before the module runs; if any provider throws, the module is never called. If the module
    // returns null, checkNotNull throws a NullPointerException with the message below, so null
    // never reaches an injection site.
    return
        Preconditions.checkNotNull(
            module.provideMainPresenter(
                viewInjectorProvider.get(),
                useCaseInvokerProvider.get(),
                get_userHomeData_useCaseProvider.get(),
                getCardsUseCaseProvider.get(),
                refreshTokenUseCaseProvider.get(),
                availableCoachUseCaseProvider.get(),
                familyDataUseCaseProvider.get(),
                signInMediktorUseCaseProvider.get(),
                signInFamiliarMediktorUseCaseProvider.get(),
                auditUseCaseProvider.get(),
                getCoachOpenCaseUseCaseProvider.get(),
                getEventsUseCaseProvider.get(),
                updateUserDataUseCaseProvider.get(),
                coachListMapperProvider.get(),
                familyMapperProvider.get(),
                userHomeMapperProvider.get(),
                userDataMapperProvider.get(),
                userInfoDataMapperProvider.get(),
                healthDiaryMapperProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to obtain this factory. It only forwards to the constructor, so the same assertion
   * behaviour applies.
   */
  public static Factory<MainPresenter> create(
      MainModule module,
      Provider<ViewInjector> viewInjectorProvider,
      Provider<UseCaseInvoker> useCaseInvokerProvider,
      Provider<Get_UserHomeData_UseCase> get_userHomeData_useCaseProvider,
      Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<AvailableCoachUseCase> availableCoachUseCaseProvider,
      Provider<FamilyDataUseCase> familyDataUseCaseProvider,
      Provider<SignInMediktorUseCase> signInMediktorUseCaseProvider,
      Provider<SignInFamiliarMediktorUseCase> signInFamiliarMediktorUseCaseProvider,
      Provider<AuditUseCase> auditUseCaseProvider,
      Provider<GetCoachOpenCaseUseCase> getCoachOpenCaseUseCaseProvider,
      Provider<GetEventsUseCase> getEventsUseCaseProvider,
      Provider<UpdateUserDataUseCase> updateUserDataUseCaseProvider,
      Provider<Mapper<OpenListCaseResponse,CoachListOpenCaseDataEntity>> coachListMapperProvider,
      Provider<Mapper<FamilyResponse,FamilyDataEntity>> familyMapperProvider,
      Provider<Mapper<Api_UserHomeResponse,UserHomeData>> userHomeMapperProvider,
      Provider<Mapper<UserInfoDataEntity,UserData>> userDataMapperProvider,
      Provider<Mapper<ApiUserFinalResponse,UserInfoDataEntity>> userInfoDataMapperProvider,
      Provider<Mapper<HealthDiaryEventListResponse,HealthDiaryEventListDataEntity>> healthDiaryMapperProvider) {
    // The declared return type is Factory<MainPresenter>, so callers see only get() and not the
    // concrete class.
    return new MainModule_ProvideMainPresenterFactory(
        module,
        viewInjectorProvider,
        useCaseInvokerProvider,
        get_userHomeData_useCaseProvider,
        getCardsUseCaseProvider,
        refreshTokenUseCaseProvider,
        availableCoachUseCaseProvider,
        familyDataUseCaseProvider,
        signInMediktorUseCaseProvider,
        signInFamiliarMediktorUseCaseProvider,
        auditUseCaseProvider,
        getCoachOpenCaseUseCaseProvider,
        getEventsUseCaseProvider,
        updateUserDataUseCaseProvider,
        coachListMapperProvider,
        familyMapperProvider,
        userHomeMapperProvider,
        userDataMapperProvider,
        userInfoDataMapperProvider,
        healthDiaryMapperProvider);
  }

  /**
   * Calls the module directly with already resolved objects, for callers that hold instances
   * instead of providers. Unlike get(), it does not check the result, so a null from the module is
   * returned as is.
   */
  public static MainPresenter provideMainPresenter(
      MainModule module,
      ViewInjector viewInjector,
      UseCaseInvoker useCaseInvoker,
      Get_UserHomeData_UseCase getUserHomeDataUseCase,
      GetCardsUseCase getCardsUseCase,
      RefreshTokenUseCase refreshTokenUseCase,
      AvailableCoachUseCase availableCoachUseCase,
      FamilyDataUseCase familyDataUseCase,
      SignInMediktorUseCase signInMediktorUseCase,
      SignInFamiliarMediktorUseCase signInFamiliarMediktorUseCase,
      AuditUseCase auditUseCase,
      GetCoachOpenCaseUseCase getCoachOpenCaseUseCase,
      GetEventsUseCase getEventsUseCase,
      UpdateUserDataUseCase updateUserDataUseCase,
      Mapper<OpenListCaseResponse,CoachListOpenCaseDataEntity> coachListMapper,
      Mapper<FamilyResponse,FamilyDataEntity> familyMapper,
      Mapper<Api_UserHomeResponse,UserHomeData> userHomeMapper,
      Mapper<UserInfoDataEntity,UserData> userDataMapper,
      Mapper<ApiUserFinalResponse,UserInfoDataEntity> userInfoDataMapper,
      Mapper<HealthDiaryEventListResponse,HealthDiaryEventListDataEntity> healthDiaryMapper) {
    // Only the position of each argument matters when forwarding. For example,
    // getUserHomeDataUseCase here fills the slot that get_userHomeData_useCaseProvider fills in
    // get().
    return module.provideMainPresenter(
        viewInjector,
        useCaseInvoker,
        getUserHomeDataUseCase,
        getCardsUseCase,
        refreshTokenUseCase,
        availableCoachUseCase,
        familyDataUseCase,
        signInMediktorUseCase,
        signInFamiliarMediktorUseCase,
        auditUseCase,
        getCoachOpenCaseUseCase,
        getEventsUseCase,
        updateUserDataUseCase,
        coachListMapper,
        familyMapper,
        userHomeMapper,
        userDataMapper,
        userInfoDataMapper,
        healthDiaryMapper);
  }
}
