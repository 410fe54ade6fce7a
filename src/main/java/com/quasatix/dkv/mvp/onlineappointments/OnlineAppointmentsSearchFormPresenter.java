/*
 * Presenter for the appointment search form. It relays UI refresh requests to the view, fills the
 * form with data from three sources and moves to the search results screen with the chosen family
 * member. Provinces and localities come from JSON cached in preferences. Family members,
 * specialities and client data come from use cases run on the shared invoker, and each result is
 * mapped to an entity before the view sees it. Only the client data call handles 401 responses: it
 * refreshes the token once and retries, then logs the user out on a later 401, using the
 * presenter's only mutable state, isFirstErrorOAuthToken.
 */
package com.quasatix.dkv.mvp.onlineappointments;

import android.app.Activity;
import android.content.Context;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.ml.preference.PreferenceJsonParseException;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.api.entity.ClientDataResponse;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.api.entity.ProvincesLocalitiesResponse;
import com.quasatix.dkv.api.entity.SpecialitiesResponse;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.ClientDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.ProvinceLocalitiesDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.SpecialitiesEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.usecase.get_client_data.ClientDataError;
import com.quasatix.dkv.usecase.get_client_data.ClientDataUseCase;
import com.quasatix.dkv.usecase.get_family.FamilyDataError;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;
import com.quasatix.dkv.usecase.get_specialities.SpecialitiesDataError;
import com.quasatix.dkv.usecase.get_specialities.SpecialitiesDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import java.util.List;

public class OnlineAppointmentsSearchFormPresenter extends
    Presenter<OnlineAppointmentsSearchFormView> {

  public final UseCaseInvoker mUseCaseInvoker;
  public final Mapper<ProvincesLocalitiesResponse, ProvinceLocalitiesDataEntity> mMapperProvincesLocalities;
  public final Mapper<UserInfoDataEntity, UserData> mMapperUserData;
  public final FamilyDataUseCase mFamilyDataUseCase;
  public final RefreshTokenUseCase mRefreshTokenUseCase;
  public final Mapper<FamilyResponse, FamilyDataEntity> mFamilyMapper;
  public final SpecialitiesDataUseCase mSpecialitiesDataUseCase;
  public final Mapper<SpecialitiesResponse, List<SpecialitiesEntity>> mSpecialitiesMapper;
  public final ClientDataUseCase mClientDataUseCase;
  public final Mapper<ClientDataResponse, ClientDataEntity> mClientDataMapper;

  /**
   * True until the first 401 from getClientData starts a token refresh. It is never reset here, so
   * each presenter instance allows only one refresh attempt.
   */
  public Boolean isFirstErrorOAuthToken = true;

  public OnlineAppointmentsSearchFormPresenter(ViewInjector viewInjector,
      UseCaseInvoker mUseCaseInvoker,
      Mapper<UserInfoDataEntity, UserData> mMapperUserData,
      Mapper<ProvincesLocalitiesResponse, ProvinceLocalitiesDataEntity> mapperProvincesLocalities,
      FamilyDataUseCase mFamilyDataUseCase, Mapper<FamilyResponse, FamilyDataEntity> mFamilyMapper,
      SpecialitiesDataUseCase mSpecialitiesDataUseCase,
      RefreshTokenUseCase mRefreshTokenUseCase,
      Mapper<SpecialitiesResponse, List<SpecialitiesEntity>> mSpecialitiesMapper,
      ClientDataUseCase mClientDataUseCase,
      Mapper<ClientDataResponse, ClientDataEntity> mClientDataMapper) {
    super(viewInjector, OnlineAppointmentsSearchFormView.class);
    this.mUseCaseInvoker = mUseCaseInvoker;
    this.mMapperUserData = mMapperUserData;
    this.mMapperProvincesLocalities = mapperProvincesLocalities;
    this.mFamilyDataUseCase = mFamilyDataUseCase;
    this.mRefreshTokenUseCase = mRefreshTokenUseCase;
    this.mFamilyMapper = mFamilyMapper;
    this.mSpecialitiesDataUseCase = mSpecialitiesDataUseCase;
    this.mSpecialitiesMapper = mSpecialitiesMapper;
    this.mClientDataUseCase = mClientDataUseCase;
    this.mClientDataMapper = mClientDataMapper;

  }

  @Override
  public void onViewAttached() {
    getView().initUi();
  }

  public void connectivityChanged(Boolean isConnected) {
    getView().updateUiConnectivity(isConnected);
  }

  public void getUserLoggedInfo(Context context) {
    new GetUserDataEntity(dbUser -> {
      // The stored user row is mapped with mMapperUserData before the view's updateUserLoggerInfo
      // receives it.
      UserInfoDataEntity data = dbUser;
      UserData userData = mMapperUserData.map(data);
      getView().updateUserLoggerInfo(userData);
    }).execute(context);
  }

  public void navigateToDoctorSearchView(RegisteredFamiliarDataEntity registeredFamiliarDataEntity) {
    // The results screen is requested first, and then the selected family member is handed to the
    // view.
    getView().navigateTo(ChildGenerator.FRAGMENT_ONLINE_APPOINTMENTS_SEARCH_RESULTS);
    getView().onOptionSelected(registeredFamiliarDataEntity);
  }

  public void getProvincesLocalitiesInfo() {

    try {
      // Reads the JSON stored under the preferences_provinces_localities key and parses it into a
      // ProvincesLocalitiesResponse before mapping.
      ProvincesLocalitiesResponse response = PreferenceManager.getInstance()
          .getJSON("preferences_provinces_localities",
              ProvincesLocalitiesResponse.class);
      ProvinceLocalitiesDataEntity dataEntity = mMapperProvincesLocalities
          .map(response);
      getView().updateProvincesLocalitiesInfo(dataEntity);
    } catch (PreferenceJsonParseException e) {
      // A parse failure is only printed. The view is not updated, so it keeps whatever province
      // and locality data it already had.
      e.printStackTrace();
    }

  }

  /**
   * This method and the following update methods carry no data. Each one only asks the view to
   * refresh one widget and leaves the logic to the view.
   */
  public void upadateDoctorTextView() {
    getView().updateDoctorTextView();
  }


  public void updateCenterTextView() {
    getView().updateCenterTextView();
  }

  public void updateSpecialityAutoCompleteTextView() {
    getView().updateSpecialityAutoCompleteTextView();
  }

  public void updateCityAutoCompleteTextView() {
    getView().updateCityAutoCompleteTextView();
  }

  public void updateFamilyCustomSelectTextView() {
    getView().updateFamilyCustomSelectTextView();
  }

  public void updateSwitch() {
    getView().updateSwitch();
  }

  public void updateSearchButton() {
    getView().updateSearchButton();
  }

  public void getFamily(Activity activity) {
    mFamilyDataUseCase.setActivity(activity);
    // Family data has no token refresh. Each FamilyDataError message is converted and shown as a
    // fetch error.
    new UseCaseExecution<>(mFamilyDataUseCase).result(
        result -> getView().updateFamilyInfo(
            mFamilyMapper.map(result))).error(FamilyDataError.class, e -> {
      getView().showFamilyDataFetchingError(Utils.convertError(e.getMessage()));
    }).execute(mUseCaseInvoker);
  }

  public void getSpecialities(Activity activity, int indProcedencia, int indCanal) {
    // indProcedencia and indCanal are passed unchanged to the use case together with the activity.
    // The mapped list of SpecialitiesEntity goes to onSpecialitiesRetrieved.
    mSpecialitiesDataUseCase.setParams(activity, indProcedencia, indCanal);
    new UseCaseExecution<>(mSpecialitiesDataUseCase)
        .result(result -> {
          List<SpecialitiesEntity> dataEntity = mSpecialitiesMapper
              .map(result);
          getView().onSpecialitiesRetrieved(dataEntity);
        })
        .error(SpecialitiesDataError.class, e -> {
          getView().onSpecialitiesFailed(Utils.convertError(e.getMessage()));
        }).execute(mUseCaseInvoker);

  }

  public void getClientData(Activity activity) {
    mClientDataUseCase.setActivity(activity);
    // On success the ClientDataResponse is mapped to a ClientDataEntity. On a 401 the retry calls
    // this method again, which sets the activity on the same use case once more.
    new UseCaseExecution<>(mClientDataUseCase).result(result -> {
      ClientDataEntity entity = mClientDataMapper.map(result);
      getView().onClientDataRetrieved(entity);
    }).error(ClientDataError.class, e -> {
      ClientDataError error = e;
      // On 401 refresh the token once and retry; a second 401 logs the user out
      if (error.getMessage().equalsIgnoreCase("401")) {
        if (isFirstErrorOAuthToken) {
          new UseCaseExecution<>(mRefreshTokenUseCase)
              .result(result -> getClientData(activity))
              .error(RefreshDataError.class,
                  refreshDataError -> getView().refreshError("Token Error"))
              .execute(mUseCaseInvoker);
          // Clearing the flag limits the scheme to a single refresh, so a 401 seen after this line
          // takes the logout branch through Utils.logoutToLogin.
          isFirstErrorOAuthToken = false;
        } else {
          Utils.logoutToLogin(activity);
        }
      }else {
        // Other error messages are converted with Utils.convertError and reported through
        // onClientDataFailed.
        getView().onClientDataFailed(Utils.convertError(error.getMessage()));

      }
    }).execute(mUseCaseInvoker);
  }



}
