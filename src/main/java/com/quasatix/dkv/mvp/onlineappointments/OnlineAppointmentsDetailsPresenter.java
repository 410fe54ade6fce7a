/*
 * Presenter for the detail screen of a single online appointment. It forwards screen events to the
 * view and runs the appointment confirmation request through the use-case invoker. A successful
 * confirmation is mapped to an AppointmentConfirmDataEntity before it reaches the view. A failure
 * whose message is "401" starts one token refresh and then repeats the same call, a later 401 logs
 * the user out, and any other failure is shown as converted text. The isErrosAuthToken flag is the
 * only mutable state, and every confirmation made through this instance shares it.
 */
package com.quasatix.dkv.mvp.onlineappointments;

import android.app.Activity;
import android.content.Context;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.AppointmentConfirmRequest;
import com.quasatix.dkv.api.entity.AppointmentConfirmResponse;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.AppointmentConfirmDataEntity;
import com.quasatix.dkv.entity.OnlineAppointmentInfo;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.usecase.confirm_appointment.ConfirmAppointmentError;
import com.quasatix.dkv.usecase.confirm_appointment.ConfirmAppointmentUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

public class OnlineAppointmentsDetailsPresenter extends Presenter<OnlineAppointmentsDetailsView> {


  public final UseCaseInvoker useCaseInvoker;
  public final ConfirmAppointmentUseCase confirmAppointmentUseCase;
  public final Mapper<AppointmentConfirmResponse, AppointmentConfirmDataEntity> confirmAppointmentMapper;
  public final RefreshTokenUseCase mRefresh;
  public final Mapper<UserInfoDataEntity, UserData> mMapperUserData;
  /**
   * Starts true and becomes false the first time a 401 starts a refresh. Nothing here sets it
   * back, so after one refresh attempt any later 401 on this presenter leads to logout.
   */
  public boolean isErrosAuthToken = true;


  public OnlineAppointmentsDetailsPresenter(ViewInjector viewInjector,
      UseCaseInvoker useCaseInvoker,
      ConfirmAppointmentUseCase confirmAppointmentUseCase,
      Mapper<AppointmentConfirmResponse, AppointmentConfirmDataEntity> confirmAppointmentMapper,
      RefreshTokenUseCase mRefresh,
      Mapper<UserInfoDataEntity, UserData> mMapperUserData) {
    super(viewInjector, OnlineAppointmentsDetailsView.class);
    this.useCaseInvoker = useCaseInvoker;
    this.confirmAppointmentUseCase = confirmAppointmentUseCase;
    this.confirmAppointmentMapper = confirmAppointmentMapper;
    this.mRefresh = mRefresh;
    this.mMapperUserData = mMapperUserData;
  }

  public void updateGeneralInfo(OnlineAppointmentInfo selectedAppointment) {
    getView().updateGeneralInfo(selectedAppointment);
  }


  public void confirmAppointment(Activity activity, int mId, AppointmentConfirmRequest request) {
    // The parameters live on the shared use-case instance, so they must be set before the
    // execution is built. The retry after a refresh calls this method again and sets the same
    // activity, id and request.
    confirmAppointmentUseCase.setParams(activity, mId, request);
    new UseCaseExecution<>(confirmAppointmentUseCase)
        .result(result -> {
          AppointmentConfirmDataEntity entity = confirmAppointmentMapper.map(result);
          getView().onConfirmAppointmentRetrieved(entity);
        })
        .error(ConfirmAppointmentError.class, e -> {
              ConfirmAppointmentError error = e;
              // On 401 refresh the token once and retry; a second 401 logs the user out
              if (error.getMessage().equalsIgnoreCase("401")){
                if (isErrosAuthToken) {
                  new UseCaseExecution<>(mRefresh)
                      .result(result -> confirmAppointment(activity,mId,request))
                      .error(RefreshDataError.class,
                          refreshDataError -> getView().refreshEror("Token error"))
                      .execute(useCaseInvoker);
                  // Clearing the flag here limits the scheme to a single refresh, because a 401
                  // seen after this point takes the logout branch.
                  isErrosAuthToken =false;
                } else {
                  Utils.logoutToLogin(activity);
                }

              } else {
                // A non-401 failure has its raw message passed through Utils.convertError, and the
                // resulting text goes to the view.
                getView().onConfirmAppointmentFailed(Utils.convertError(error.getMessage()));

              }
            }
        ).execute(useCaseInvoker);
  }



  @Override
  public void onViewAttached() {
    getView().initUi();
  }

  public void navigateToOnlineAppointmentsMainView() {
    getView().navigateTo(ChildGenerator.FRAGMENT_ONLINE_APPOINTMENTS);
  }

  public void connectivityChanged(Boolean isConnected) {
    getView().updateUiConnectivity(isConnected);
  }

  public void getLoggedUserInfo(Context context) {
    // Loads the stored user record through the GetUserDataEntity task, maps it to UserData in the
    // callback and hands it to the view.
    new GetUserDataEntity(dbUser -> {
      UserData userData = mMapperUserData.map(dbUser);
      getView().showUserLoggedInfo(userData);
    }).execute(context);
  }
}
