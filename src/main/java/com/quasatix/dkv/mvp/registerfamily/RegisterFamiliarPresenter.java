/*
 * Drives the familiar registration screen. It runs the registration use case through the shared
 * UseCaseInvoker, maps the response to a RegisterFamiliarDataEntity and passes it to the view. On
 * a 401 error it refreshes the token once and repeats the same request. It also loads the logged
 * user's data locally and maps it for display, and forwards connectivity changes to the view. The
 * isFirstErrorOAuthToken flag is shared across all calls on the instance, so only the first 401 it
 * ever sees triggers a refresh.
 */
package com.quasatix.dkv.mvp.registerfamily;

import android.app.Activity;
import android.content.Context;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.RegisterFamiliarRequest;
import com.quasatix.dkv.api.entity.RegisterFamiliarResponse;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.RegisterFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.usecase.postcreatefamiliar.RegisterFamiliarDataError;
import com.quasatix.dkv.usecase.postcreatefamiliar.RegisterFamiliarUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

/**
 * RegisterFamiliarPresenter has the responsibility of updating the view with the information
 * of the usecase
 */
public class RegisterFamiliarPresenter extends Presenter<RegisterFamiliarView> {

  public final UseCaseInvoker useCaseInvoker;
  public final RegisterFamiliarUseCase registerFamiliarUseCase;
  public RefreshTokenUseCase mRefreshTokenUseCase;
  public final Mapper<RegisterFamiliarResponse, RegisterFamiliarDataEntity> familiarDataEntityMapper;
  public final Mapper<UserInfoDataEntity, UserData> mMapperUserData;
  /**
   * Set to true only here; once the first 401 clears it, nothing shown sets it back, so every
   * later 401 leads to logout.
   */
  public boolean isFirstErrorOAuthToken = true;


  public RegisterFamiliarPresenter(ViewInjector viewInjector, UseCaseInvoker useCaseInvoker,
      RegisterFamiliarUseCase registerFamiliarUseCase, Mapper<RegisterFamiliarResponse,
      RegisterFamiliarDataEntity> familiarDataEntityMapper, RefreshTokenUseCase mRefreshTokenUseCase,
      Mapper<UserInfoDataEntity, UserData> mapperUserData) {
    super(viewInjector, RegisterFamiliarView.class);
    this.useCaseInvoker = useCaseInvoker;
    this.registerFamiliarUseCase = registerFamiliarUseCase;
    this.familiarDataEntityMapper = familiarDataEntityMapper;
    this.mRefreshTokenUseCase = mRefreshTokenUseCase;
    this.mMapperUserData = mapperUserData;
  }

  /**
   * Connectivity has changed.
   */
  public void connectivityChanged(Boolean isOffline) {
    // isOffline is unboxed to boolean here, so a null value throws NullPointerException.
    getView().updateUIConnectivity(isOffline);
  }

  /**
   * Registers a familiar; on a 401 error the token is refreshed once and the request retried.
   */
  public void createRegisteredFamiliar(final Activity activity, final RegisterFamiliarRequest registerFamiliarRequest) {

    // The use case keeps these params, so they must be set before execute; a retry sets them again
    // with the same activity and request.
    registerFamiliarUseCase.setRequestParams(activity, registerFamiliarRequest);
    new UseCaseExecution<RegisterFamiliarResponse>(registerFamiliarUseCase).result(response -> {
      RegisterFamiliarDataEntity familiar = familiarDataEntityMapper.map(response);
      getView().onSuccess(familiar);
    }).error(RegisterFamiliarDataError.class, exception -> {
      RegisterFamiliarDataError familiarDataError = exception;

      // The error message is compared as text, case-insensitively, against "401"; any other
      // message is converted by Utils.convertError and shown through onError.
      if (familiarDataError.getMessage()
          .equalsIgnoreCase("401")) {
        if (isFirstErrorOAuthToken) {
          // If the refresh succeeds, the whole method is called again with the same arguments; if
          // it fails with a RegisterFamiliarDataError, the view gets refreshError("Token Error").
          new UseCaseExecution<>(mRefreshTokenUseCase).result(response -> createRegisteredFamiliar(activity, registerFamiliarRequest)).error(RegisterFamiliarDataError.class, error -> getView().refreshError("Token Error"))
              .execute(useCaseInvoker);
          isFirstErrorOAuthToken = false;
        } else {
          Utils.logoutToLogin(activity);
        }
      } else {
        getView().onError(Utils.convertError(familiarDataError.getMessage()));
      }
    }).execute(useCaseInvoker);
  }


  /**
   * Method to get user info from local database
   *
   * @param context
   */
  public void getLoggedUserInfo(Context context) {
    new GetUserDataEntity(entities -> {
      UserData userData = mMapperUserData.map(entities);

      // Show to view User info
      getView().showUserLoggedInfo(userData);
    }).execute(context);
  }

  @Override public void onViewAttached() {
    RegisterFamiliarView view = getView();
    view.initUI();
  }
}
