/*
 * Supplies the main presenter to a Dagger graph from a view injector, a use case invoker, eleven
 * use cases and six mappers, forwarding all nineteen to the presenter's constructor. Dagger
 * resolves each parameter from bindings elsewhere in the graph. Adding a dependency therefore
 * means adding the parameter here, the matching constructor argument, and a binding for its type.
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

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {

  /**
   * There is no scope annotation, so each injection calls this again and receives a new presenter.
   * The parameter list groups use cases before mappers, with getUserHomeDataUseCase ahead of
   * getCardsUseCase.
   */
  @Provides public MainPresenter provideMainPresenter(ViewInjector viewInjector,
      UseCaseInvoker useCaseInvoker, Get_UserHomeData_UseCase getUserHomeDataUseCase,
      GetCardsUseCase getCardsUseCase, RefreshTokenUseCase refreshTokenUseCase,
      AvailableCoachUseCase availableCoachUseCase, FamilyDataUseCase familyDataUseCase,
      SignInMediktorUseCase signInMediktorUseCase,
      SignInFamiliarMediktorUseCase signInFamiliarMediktorUseCase, AuditUseCase auditUseCase,
      GetCoachOpenCaseUseCase getCoachOpenCaseUseCase, GetEventsUseCase getEventsUseCase,
      UpdateUserDataUseCase updateUserDataUseCase,
      Mapper<OpenListCaseResponse, CoachListOpenCaseDataEntity> coachOpenCaseMapper,
      Mapper<FamilyResponse, FamilyDataEntity> familyMapper,
      Mapper<Api_UserHomeResponse, UserHomeData> userHomeMapper,
      Mapper<UserInfoDataEntity, UserData> userDataMapper,
      Mapper<ApiUserFinalResponse, UserInfoDataEntity> userInfoMapper,
      Mapper<HealthDiaryEventListResponse, HealthDiaryEventListDataEntity> diaryEventsMapper) {
    // The constructor wants refreshTokenUseCase third and getCardsUseCase before
    // getUserHomeDataUseCase, unlike the parameter order. Every use case has its own class, so a
    // misplaced use case fails to compile, and the mappers are also told apart by their generic
    // types.
    return new MainPresenter(viewInjector, useCaseInvoker, refreshTokenUseCase, getCardsUseCase,
        getUserHomeDataUseCase, availableCoachUseCase, familyDataUseCase, signInMediktorUseCase,
        signInFamiliarMediktorUseCase, auditUseCase, getCoachOpenCaseUseCase, getEventsUseCase,
        updateUserDataUseCase, coachOpenCaseMapper, familyMapper, userHomeMapper, userDataMapper,
        userInfoMapper, diaryEventsMapper);
  }

}
