/*
 * Loads health diary events for the logged-in user and reports them to its view. retrieveEvents
 * first reads the stored user through GetUserDataEntity, updates the page counter and runs
 * GetEventsUseCase. A 401 error triggers one token refresh and then a retry of the same request; a
 * later 401 sends the user back to login. Other errors are turned into a message for the view.
 * Navigation to event creation and detail, connectivity and user display are forwarded to the
 * view.
 */
package com.quasatix.dkv.mvp.healhdiary;

import android.app.Activity;
import android.content.Context;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.HealthDiaryEventListResponse;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventListDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.usecase.get_diary_events.GetEventsError;
import com.quasatix.dkv.usecase.get_diary_events.GetEventsUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

public class HealthDiaryEventPresenter extends Presenter<HealthDiaryEventView> {

  /**
   * Page counter starting at 1; it is reset to 1 for a fresh load and advanced by one for each
   * lazy load.
   */
  public int mPage = 1;
  public final UseCaseInvoker mUseCaseInvoker;
  public final Mapper<UserInfoDataEntity, UserData> mMapperUserData;
  public final RefreshTokenUseCase mRefreshTokenUseCase;
  public final Mapper<HealthDiaryEventListResponse, HealthDiaryEventListDataEntity> mMapperEntity;
  public GetEventsUseCase mEventUseCase;
  /**
   * Allows a single token refresh; it turns false after the first 401 and nothing in this class
   * sets it back to true.
   */
  public Boolean isFirstErrorOAuthToken = true;

  public HealthDiaryEventPresenter(ViewInjector targetViewInjector,
      UseCaseInvoker useCaseInvoker, RefreshTokenUseCase tokenUseCase,
      GetEventsUseCase eventUseCase,
      Mapper<UserInfoDataEntity, UserData> mapperUserData,
      Mapper<HealthDiaryEventListResponse, HealthDiaryEventListDataEntity> mapperEntity) {
    super(targetViewInjector, HealthDiaryEventView.class);
    mUseCaseInvoker = useCaseInvoker;
    mMapperUserData = mapperUserData;
    mRefreshTokenUseCase = tokenUseCase;
    mMapperEntity = mapperEntity;
    mEventUseCase = eventUseCase;
  }

  @Override public void onViewAttached() {
    getView().initUi();
  }

  public void moveToEventCreate() {
    getView().navigateTo(ChildGenerator.FRAGMENT_EVENT_CREATE);
  }

  /**
   * With lazy loading, the request runs only while mPage is at most page. For mPage 1 and page 3
   * it proceeds and mPage becomes 2, while for mPage 4 and page 3 nothing is requested. Without
   * lazy loading the check passes and the counter restarts at 1.
   */
  public void retrieveEvents(Activity context, int expedient, String dateFrom, String dateTo, int pageSize, boolean isLazyLoading, Integer page) {
    new GetUserDataEntity(response -> {
      UserData user = mMapperUserData.map(response);

      if (!isLazyLoading || mPage <= page) {
        calculatePagination(isLazyLoading);

        // The user id goes through Utils.encryptIdBase64 before it reaches the use case, and the
        // updated mPage is passed as the page argument.
        callUseCase(context, Utils.encryptIdBase64(user.getBduId()), expedient, dateFrom, dateTo, mPage, pageSize, isLazyLoading);
      }
    }).execute(context);
  }

  public void connectivityChanged(Boolean isConnectionActive) {
    getView().updateUiConnectivity(isConnectionActive);
  }

  public void moveToEventInfoDelete(){
    getView().navigateTo(ChildGenerator.FRAGMENT_EVENT_DETAIL);
  }

  public void getLoggedUserInfo(Context context) {
    GetUserDataEntity task = new GetUserDataEntity(result -> {
      UserData user = mMapperUserData.map(result);
      getView().showUserLoggedInfo(user);
    });
    task.execute(context);
  }

  /**
   * Lazy loading advances to the next page; any other load restarts at page 1.
   */
  private void calculatePagination(boolean isLazyLoading) {
    if (isLazyLoading) {
      mPage = mPage + 1;
    } else {
      mPage = 1;
    }
  }

  /**
   * Configures GetEventsUseCase and runs it on mUseCaseInvoker. A result is mapped and passed to
   * the view with the lazy-loading flag, and errors go to the branches below.
   */
  private void callUseCase(final Activity context, String user, int expedient, String dateFrom, String dateTo, int page, int pageSize, final boolean isLazyLoading) {

    mEventUseCase.setParams(context, user, null, dateFrom, dateTo, 1, 1000, "date", "asc", pageSize);
    new UseCaseExecution<>(mEventUseCase).result(response ->
        getView().onSuccessEventList(mMapperEntity.map(response), isLazyLoading)
    ).error(GetEventsError.class, error -> {
      // An expired OAuth token is refreshed once and the request retried
      if (error.getMessage().equalsIgnoreCase("401")) {
        // The flag is cleared right after the refresh is started, so if the retried request fails
        // with 401 again it takes the else branch and calls Utils.logoutToLogin.
        if (isFirstErrorOAuthToken) {
          // On a successful refresh the same arguments are passed to callUseCase again; a failed
          // refresh sends the fixed message "Token Error" to the view.
          new UseCaseExecution<>(mRefreshTokenUseCase).result(response ->
              callUseCase(context, user, expedient, dateFrom, dateTo, page, pageSize, isLazyLoading)
          ).error(RefreshDataError.class, result ->
              getView().refreshError("Token Error")
          ).execute(mUseCaseInvoker);
          isFirstErrorOAuthToken = false;
        } else {
          Utils.logoutToLogin(context);
        }
      } else {

        // If Utils.convertError throws, a fixed generic message is shown instead, so the view
        // still gets an error message.
        try {
          getView().onErrorEventList(Utils.convertError(error.getMessage()));
        } catch (Exception e) {

          getView().onErrorEventList("Se ha producido un error");
        }
      }
    }).execute(mUseCaseInvoker);
  }
}
