/*
 * Drives the new or edit appointment screen by running use cases through a shared UseCaseInvoker
 * and passing mapped results to the attached view. createEvent and putEvent send an event request.
 * If either gets a 401 error, it refreshes the token once and then calls itself again with the
 * same arguments. Both methods share one flag, so after the first refresh has been started, any
 * later 401 from either method logs the user out. Family data, the logged in user and the list of
 * family member names are loaded or built separately and passed to their own view callbacks.
 */
package com.quasatix.dkv.mvp.new_date;

import android.app.Activity;
import android.content.Context;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseError;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.ml.architecture.mvp.usecase.UseCaseResult;
import com.quasatix.dkv.api.entity.ApiRefreshTokenResponse;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.api.entity.HealthDiaryEventCreateRequest;
import com.quasatix.dkv.api.entity.HealthDiaryEventCreateResponse;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventCreateDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.usecase.create_event.CreateEventDataError;
import com.quasatix.dkv.usecase.create_event.CreateEventUseCase;
import com.quasatix.dkv.usecase.edit_event.PutEventDataError;
import com.quasatix.dkv.usecase.edit_event.PutEventUseCase;
import com.quasatix.dkv.usecase.get_family.FamilyDataError;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import java.util.ArrayList;
import java.util.List;

public class NewAppointmentPresenter extends Presenter<NewAppointmentVIew> {

  /**
   * One invoker runs every use case this presenter starts, including the token refresh.
   */
  public final UseCaseInvoker mUseCaseInvoker;
  /**
   * Turns create and edit responses into the entity that the view's success callbacks receive.
   */
  public final Mapper<HealthDiaryEventCreateResponse, HealthDiaryEventCreateDataEntity> mMapper;
  public final Mapper<UserInfoDataEntity, UserData> mMapperUserData;
  /**
   * The same use case instance is reused on every call, and setParams overwrites the previous
   * request before each run.
   */
  public CreateEventUseCase mCreateEventUseCase;
  public final FamilyDataUseCase mFamilyDataUseCase;
  public final Mapper<FamilyResponse, FamilyDataEntity> mFamilyMapper;
  public final RefreshTokenUseCase mRefreshTokenUseCase;
  public final PutEventUseCase mPutEventUseCase;
  /**
   * Starts true. It is set to false once a token refresh has been started and is not reset
   * anywhere in this class, so each presenter instance gets at most one refresh attempt across
   * both createEvent and putEvent.
   */
  public Boolean isFirstErrorOAuthToken = true;

  public NewAppointmentPresenter(ViewInjector viewInjector, UseCaseInvoker useCaseInvoker,
      CreateEventUseCase createEventUseCase, RefreshTokenUseCase refreshTokenUseCase, Mapper<UserInfoDataEntity, UserData> mapperUserData,
      Mapper<HealthDiaryEventCreateResponse, HealthDiaryEventCreateDataEntity> mapper, FamilyDataUseCase familyDataUseCase,
      Mapper<FamilyResponse, FamilyDataEntity> familyMapper, PutEventUseCase putEventUseCase) {
    // Passes the injector and the view interface class to the Presenter base, which supplies the
    // view returned by getView().
    super(viewInjector, NewAppointmentVIew.class);
    this.mUseCaseInvoker = useCaseInvoker;
    this.mCreateEventUseCase = createEventUseCase;
    this.mFamilyDataUseCase = familyDataUseCase;
    this.mRefreshTokenUseCase = refreshTokenUseCase;
    this.mPutEventUseCase = putEventUseCase;
    this.mFamilyMapper = familyMapper;
    this.mMapperUserData = mapperUserData;
    this.mMapper = mapper;
  }

  public void connectivityChanged(Boolean isConnected) {
    getView().updateUiConnectivity(isConnected);
  }

  /**
   * The user's BduId is encoded with Utils.encryptIdBase64 before it is set as a parameter, so
   * dataUser must not be null.
   */
  public void createEvent(final UserData dataUser, final Activity activity, HealthDiaryEventCreateRequest nCreateEvent) {
    mCreateEventUseCase.setParams(activity, Utils.encryptIdBase64(dataUser.getBduId()), nCreateEvent);
    new UseCaseExecution<HealthDiaryEventCreateResponse>(mCreateEventUseCase)
        .result(mEvent -> {
          getView().onSuccess(mMapper.map(mEvent));
        })
        .error(CreateEventDataError.class, error -> {
          CreateEventDataError e = error;
          // A 401 is detected only by comparing the error message text, ignoring case. Any other
          // message, including a null one, does not reach this branch cleanly: a null message
          // throws here.
          if (e.getMessage().equalsIgnoreCase("401")) {
            if (isFirstErrorOAuthToken) {
              new UseCaseExecution<ApiRefreshTokenResponse>(mRefreshTokenUseCase)
                  .result(mTokenResult -> {
                    // The retry reuses the original arguments. If it gets a 401 again after the
                    // flag has been cleared, it takes the logout branch instead of refreshing
                    // again.
                    createEvent(dataUser, activity, nCreateEvent);
                  })
                  .error(RefreshDataError.class, refreshError -> {
                    // A failed refresh is reported with the fixed text "Token Error", and no retry
                    // follows.
                    getView().refreshError("Token Error");
                  })
                  .execute(mUseCaseInvoker);
              isFirstErrorOAuthToken = false;
            } else {
              // A second 401 ends the session and sends the user back to login, without telling
              // the view through onError.
              Utils.logoutToLogin(activity);
            }
          } else {
            // Non-401 messages are turned into user-facing text by Utils.convertError before they
            // reach the view.
            getView().onError(Utils.convertError(e.getMessage()));
          }
        })
        .execute(mUseCaseInvoker);
  }

  /**
   * Any FamilyDataError is shown through showFamilyError, which takes no details, so the error
   * message is dropped.
   */
  public void getFamily(final Activity activity) {
    mFamilyDataUseCase.setActivity(activity);
    new UseCaseExecution<FamilyResponse>(mFamilyDataUseCase)
        .result(mEvent -> {
          getView().showFamilyInfo(mFamilyMapper.map(mEvent));
        })
        .error(FamilyDataError.class, error -> {
          getView().showFamilyError();
        })
        .execute(mUseCaseInvoker);
  }

  /**
   * The stored user entity is read with the given Context and mapped to UserData before it is
   * shown.
   */
  public void getLoggedUserInfo(Context mContext) {
    new GetUserDataEntity(mDataEntityResult -> {
      getView().showUserLoggedInfo(mMapperUserData.map(mDataEntityResult));
    }).execute(mContext);
  }

  /**
   * Runs initUi every time a view is attached, before any other call from this presenter reaches
   * that view.
   */
  @Override public void onViewAttached() {
    getView().initUi();
  }

  /**
   * Follows the same steps as createEvent, adding idEvent to the parameters and reporting success
   * through onSuccessEditEvent. It shares the same 401 flag, so a refresh already used by
   * createEvent means a 401 here logs out at once.
   */
  public void putEvent(final UserData dataUser, final Activity activity, int idEvent, HealthDiaryEventCreateRequest nCreateEvent) {
    mPutEventUseCase.setParams(activity, Utils.encryptIdBase64(dataUser.getBduId()), idEvent, nCreateEvent);
    new UseCaseExecution<HealthDiaryEventCreateResponse>(mPutEventUseCase)
        .result(mEvent -> {
          getView().onSuccessEditEvent(mMapper.map(mEvent));
        })
        .error(PutEventDataError.class, error -> {
          PutEventDataError e = error;
          if (e.getMessage().equalsIgnoreCase("401")) {
            if (isFirstErrorOAuthToken) {
              new UseCaseExecution<ApiRefreshTokenResponse>(mRefreshTokenUseCase)
                  .result(mTokenResult -> {
                    putEvent(dataUser, activity, idEvent, nCreateEvent);
                  })
                  .error(RefreshDataError.class, refreshError -> {
                    getView().refreshError("Token Error");
                  })
                  .execute(mUseCaseInvoker);
              isFirstErrorOAuthToken = false;
            } else {
              Utils.logoutToLogin(activity);
            }
          } else {
            getView().onError(Utils.convertError(e.getMessage()));
          }
        })
        .execute(mUseCaseInvoker);
  }

  /**
   * Builds one "name lastName" string for each family member, keeping the list order. For example,
   * a single entry with name A and last name B gives the array ["A B"]. A null list throws, and a
   * null name or last name appears as the text "null" in the result.
   */
  public void setSwitchFamiliar(List<RegisteredFamiliarDataEntity> familiarData) {
    if (!familiarData.isEmpty()) {
      List<String> familiarName = new ArrayList<String>();
      for (RegisteredFamiliarDataEntity item : familiarData) {
        familiarName.add(item.getName() + " " + item.getLastName());
      }
      // The array is sized to the list, so toArray fills it and returns that same array.
      String[] familiarArray = familiarName.toArray(new String[familiarName.size()]);
      getView().familiarNameList(familiarArray);
    } else {
      // An empty list still produces a callback, with a zero-length array, so the view can clear
      // its previous names.
      getView().familiarNameList(new String[0]);
    }
  }

  public void userClicked() {
    getView().userClicked();
  }
}
