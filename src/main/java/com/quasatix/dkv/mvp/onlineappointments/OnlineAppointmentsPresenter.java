/*
 * Presenter for the online appointments entry screen, which routes the user to the virtual visit,
 * doctor search and second opinion screens. It also runs several remote operations through one
 * shared use-case invoker. Each operation first configures its use-case instance with the activity
 * or ids, then executes it and forwards either the result or a converted error message to the
 * view. A successful patient sign-in also writes the returned mdk id into the local Room database
 * for that patient. Coach availability is the only call with token handling: it refreshes and
 * retries once on a 401 and logs out on a later 401.
 */
package com.quasatix.dkv.mvp.onlineappointments;

import android.app.Activity;
import android.content.Context;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.ClientDataResponse;
import com.quasatix.dkv.api.entity.audit.request.AuditRequest;
import com.quasatix.dkv.bbdd.RoomDB;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.ClientDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.usecase.audit.AuditError;
import com.quasatix.dkv.usecase.audit.AuditUseCase;
import com.quasatix.dkv.usecase.get_availability_coach.AvailableCoachError;
import com.quasatix.dkv.usecase.get_availability_coach.AvailableCoachUseCase;
import com.quasatix.dkv.usecase.get_client_data.ClientDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.signinmediktor.SignInMediktorError;
import com.quasatix.dkv.usecase.signinmediktor.SignInMediktorUseCase;
import com.quasatix.dkv.usecase.signinmediktor.familiar.SignInFamiliarMediktorError;
import com.quasatix.dkv.usecase.signinmediktor.familiar.SignInFamiliarMediktorUseCase;

public class OnlineAppointmentsPresenter extends Presenter<OnlineAppointmentsView> {


  public final UseCaseInvoker mUseCaseInvoker;
  public final AvailableCoachUseCase mAvailableCoachUseCase;
  public final SignInMediktorUseCase mSignInMediktorUseCase;
  public final SignInFamiliarMediktorUseCase mSignInFamiliarMediktorUseCase;
  public final AuditUseCase mAuditUseCase;
  public final ClientDataUseCase mClientDataUseCase;
  public final Mapper<ClientDataResponse, ClientDataEntity> mClientDataMapper;
  /**
   * Boxed flag read only by getAvailabilityCoach. It is true until the first 401 starts a token
   * refresh and false for the rest of this presenter's life, so any later 401 from that call logs
   * the user out.
   */
  public Boolean isFirstErrorOAuthToken = true;
  public final RefreshTokenUseCase mRefreshTokenUseCase;
  public final Mapper<UserInfoDataEntity, UserData> mMapperUserData;


  public OnlineAppointmentsPresenter(ViewInjector viewInjector, UseCaseInvoker useCaseInvoker,
      SignInMediktorUseCase signInMediktorUseCase,
      SignInFamiliarMediktorUseCase signInFamiliarMediktorUseCase, AuditUseCase auditUseCase,
      ClientDataUseCase clientDataUseCase, AvailableCoachUseCase availableCoachUseCase,
      RefreshTokenUseCase mRefreshTokenUseCase,
      Mapper<ClientDataResponse, ClientDataEntity> mClientDataMapper,
      Mapper<UserInfoDataEntity, UserData> mapperUserData) {
    super(viewInjector, OnlineAppointmentsView.class);
    this.mUseCaseInvoker = useCaseInvoker;
    this.mMapperUserData = mapperUserData;
    this.mRefreshTokenUseCase = mRefreshTokenUseCase;
    this.mAvailableCoachUseCase = availableCoachUseCase;
    this.mSignInMediktorUseCase = signInMediktorUseCase;
    this.mAuditUseCase = auditUseCase;
    this.mSignInFamiliarMediktorUseCase = signInFamiliarMediktorUseCase;
    this.mClientDataUseCase = clientDataUseCase;
    this.mClientDataMapper = mClientDataMapper;
  }

  @Override
  public void onViewAttached() {
    getView().initUi();
  }

  public void navigateToVirtualVisitView() {
    getView().navigateTo(ChildGenerator.FRAGMENT_VIRTUAL_VISIT);
  }


  /**
   * Navigation happens before the flags are passed on, so the view receives onOptionSelected after
   * it has been asked to show the search form.
   */
  public void navigateToDoctorSearchView(Boolean daypass, Boolean newDoctor) {
    getView().navigateTo(ChildGenerator.FRAGMENT_ONLINE_APPOINTMENTS_SEARCH_FORM);
    getView().onOptionSelected(daypass, newDoctor);
  }

  public void navigateToSecondOpinionView() {
    getView().navigateTo(ChildGenerator.FRAGMENT_ONLINE_APPOINTMENTS_SECOND_OPINION);
  }

  public void signInMediktor(Activity context, Integer patientId) {
    mSignInMediktorUseCase.setActivity(
        context);
    // On success the view gets the full result first. Then the mdk id inside the result's return
    // value is saved against patientId in the user data table.
    new UseCaseExecution<>(mSignInMediktorUseCase).result(result -> {
      getView().signMediktor(result);
      Thread saveMijkId = new Thread(() -> RoomDB.getDatabase(context).getUserDataDao()
          .updateMsadId(result.getReturnValue().getData().getMdkId(), patientId));
      saveMijkId.run();
    }).error(SignInMediktorError.class, e -> getView()
        .signMediktorError(Utils.convertError(e.getMessage())))
        .execute(mUseCaseInvoker);

  }

  public void signInMediktorFamily(Activity context, String mdkId) {
    mSignInFamiliarMediktorUseCase.setActivityAndFamiliarId(context,
        mdkId);
    // Family sign-in uses the given mdkId as the familiar id. Unlike coach availability it has no
    // token refresh, so each SignInFamiliarMediktorError, a 401 included, is shown as converted
    // text.
    new UseCaseExecution<>(mSignInFamiliarMediktorUseCase).result(
        result -> getView().signFamilyMediktor(result)).error(
        SignInFamiliarMediktorError.class, e -> getView().signFamilyMediktorError(
            Utils.convertError(e.getMessage())))
        .execute(
            mUseCaseInvoker);

  }

  public void postAuditTokenLogin(Activity context, AuditRequest auditRequest) {
    mAuditUseCase.setup(context, auditRequest);
    new UseCaseExecution<>(mAuditUseCase).result(result -> {
      getView().onAuditSendSuccess(result);
    }).error(AuditError.class, e -> getView().onAuditSendFailed()).execute(mUseCaseInvoker);

  }


  public void connectivityChanged(Boolean isConnected) {
    getView().updateUiConnectivity(isConnected);
  }

  public void getAvailabilityCoach(Activity activity) {
    mAvailableCoachUseCase.setContext(activity);

    // The same mAvailableCoachUseCase is executed again on retry, after setContext is called again
    // with the same activity.
    new UseCaseExecution<>(mAvailableCoachUseCase).result(result -> {
      getView().coachAvailable(result);
    }).error(AvailableCoachError.class, e -> {
      AvailableCoachError error = e;
      // On 401 refresh the token once and retry; a second 401 logs the user out
      if (error.getMessage().equalsIgnoreCase("401")) {
        if (isFirstErrorOAuthToken) {
          new UseCaseExecution<>(mRefreshTokenUseCase)
              .result(result -> getAvailabilityCoach(activity))
              .error(RefreshDataError.class,
                  refreshDataError -> getView().refreshError("Token Error"))
              .execute(mUseCaseInvoker);
          // Cleared right after the refresh is launched. Whether the retried call later succeeds
          // or fails, a 401 seen after this point goes to logout rather than to another refresh.
          isFirstErrorOAuthToken = false;
        } else {
          Utils.logoutToLogin(activity);
        }
      } else {
        // Any message other than "401" (compared ignoring case) is converted for display and
        // reported as a coach error.
        getView().coachError(Utils.convertError(error.getMessage()));
      }
    }).execute(mUseCaseInvoker);
  }

  public void getLoggedUserInfo(Context context) {
    // Reads the stored user record through GetUserDataEntity, maps it with mMapperUserData and
    // passes it to the view's updateUserLoggerInfo.
    new GetUserDataEntity(dbUser -> {
      UserData userData = mMapperUserData.map(dbUser);
      getView().updateUserLoggerInfo(userData);
    }).execute(context);
  }


}
