/*
 * Drives the coach-reasons screen. It creates a new case and loads the open-case list for a
 * document, running each request as a use case on the shared invoker and passing results or errors
 * to the attached CoachReasonsView. Both requests treat a "401" error message the same way. On the
 * first one they run the token-refresh use case and, when it succeeds, repeat the original call
 * with the same arguments. While isFirstErrorOAuthToken is false, a 401 logs the user out instead.
 * Any other error message is converted by Utils.convertError and shown.
 */
package com.quasatix.dkv.mvp.coach_reasons;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.ml.comunication.ComunicatorManager;
import com.quasatix.dkv.api.entity.CoachReasonOpenCloseResponse;
import com.quasatix.dkv.api.entity.CreateCaseCoachRequest;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.entity.PatientData;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.MessageUtils;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.usecase.get_coach_reason_open.GetCoachReasonOpenError;
import com.quasatix.dkv.usecase.get_coach_reason_open.GetCoachReasonOpenUseCase;
import com.quasatix.dkv.usecase.get_create_coach.CreateCoachError;
import com.quasatix.dkv.usecase.get_create_coach.CreateCoachUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

public class CoachReasonsPresenter extends Presenter<CoachReasonsView> {

  public final Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity> mCoachMapper;
  public final Mapper<UserInfoDataEntity, UserData> mMapperUserData;
  public final CreateCoachUseCase mCreateCoachUseCase;
  public final RefreshTokenUseCase mRefreshTokenUseCase;
  public final UseCaseInvoker mUseCaseInvoker;
  public final GetCoachReasonOpenUseCase mCoachUseCase;
  /**
   * Shared by createOpenCase and getOpenCaseList, so a refresh used by one call counts for the
   * other too. It is a Boolean object, so it must stay non-null for the if checks to unbox.
   */
  public Boolean isFirstErrorOAuthToken = true;

  public CoachReasonsPresenter(ViewInjector viewInjector,
      UseCaseInvoker useCaseInvoker,
      Mapper<UserInfoDataEntity, UserData> mMapperUserData,
      GetCoachReasonOpenUseCase coachUseCase,
      CreateCoachUseCase createCoachUseCase, RefreshTokenUseCase refreshTokenUseCase,
      Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity> coachMapper) {
    super(viewInjector, CoachReasonsView.class);
    mUseCaseInvoker = useCaseInvoker;
    mCoachUseCase = coachUseCase;
    mCreateCoachUseCase = createCoachUseCase;
    mRefreshTokenUseCase = refreshTokenUseCase;
    mCoachMapper = coachMapper;
    this.mMapperUserData = mMapperUserData;
  }

  /**
   * Called by the base presenter when a view attaches; all it does is ask the view to build its
   * UI.
   */
  @Override
  public void onViewAttached() {
    getView().initUi();
  }

  public void connectivityChanged(Boolean isConnected) {
    getView().updateUiConnectivity(isConnected);
  }

  /**
   * Sets the patient data on the caller's request object before sending. A retry after a token
   * refresh passes that same request back in, so the patient data is set again on it.
   */
  public void createOpenCase(final UserData userData, final Activity activity,
      final CreateCaseCoachRequest request) {
    request.setPatientData(getPatientData(userData));
    mCreateCoachUseCase.setParams(activity, request);
    new UseCaseExecution<>(mCreateCoachUseCase)
        .result(createCoachResponse -> getView().createSuccess(createCoachResponse))
        .error(CreateCoachError.class, error -> {
          CreateCoachError createCoachError = error;
          // The status code arrives as the error message text. "401", in any letter case, takes
          // the token path; any other message goes to convertError.
          if (createCoachError.getMessage().equalsIgnoreCase("401")) {
            if (isFirstErrorOAuthToken) {
              // On a new token, createOpenCase runs again with the same userData, activity and
              // request. If the refresh itself fails, the view shows "Token Error" and no retry
              // happens.
              new UseCaseExecution<>(mRefreshTokenUseCase)
                  .result(accessToken -> createOpenCase(userData, activity, request))
                  .error(RefreshDataError.class, refreshError -> getView().refreshError("Token Error"))
                  .execute(mUseCaseInvoker);
              // Set to false once the refresh has been started, so a 401 on the retry leads to
              // logout rather than another refresh.
              isFirstErrorOAuthToken = false;
            } else {
              Utils.logoutToLogin(activity);
            }
          } else {
            getView().createError(Utils.convertError(createCoachError.getMessage()));
          }
        }).execute(mUseCaseInvoker);
  }

  // Serializes the user's patient data to JSON and encodes it for the request
  private String getPatientData(UserData userData) {
    PatientData patientData = new PatientData();
    // setId_bdu takes text, so the numeric id goes through String.valueOf; the other fields are
    // copied unchanged.
    patientData.setId_bdu(String.valueOf(userData.getBduId()));
    patientData.setName(userData.getName());
    patientData.setSurname(userData.getSurname());
    patientData.setDni(userData.getDni());
    patientData.setGender(userData.getGender());
    patientData.setBirth_date(userData.getBirth_date());
    patientData.setEmail(userData.getEmail());
    patientData.setMobile_phone(userData.getMobile_phone());
    patientData.setPostal_code(userData.getPostal_code());
    patientData.setInformed_acquiescence(userData.isInformed_acquiescence());
    // A Gson with default settings leaves null fields out of the JSON.
    Gson gson = new Gson();
    return Utils.encryptCbcBase64Alt(gson.toJson(patientData));
  }

  /**
   * Passes documentId and activity to the use case. The response is mapped with mCoachMapper
   * before it reaches the view. The 401 handling mirrors createOpenCase and uses the same single
   * refresh attempt.
   */
  public void getOpenCaseList(final Activity activity, final String documentId) {
    mCoachUseCase.setParams(documentId, activity);
    new UseCaseExecution<>(mCoachUseCase)
        .result(coachReasonOpenCloseResponse -> {
          getView().getOpenList(mCoachMapper.map(coachReasonOpenCloseResponse));
        })
        .error(GetCoachReasonOpenError.class, error -> {
          String errorCode = error.getMessage();
          if (errorCode.equalsIgnoreCase("401")) {
            if (isFirstErrorOAuthToken) {
              new UseCaseExecution<>(mRefreshTokenUseCase)
                  .result(accessToken -> getOpenCaseList(activity, documentId))
                  .error(RefreshDataError.class, refreshError -> getView().refreshError("Token Error"))
                  .execute(mUseCaseInvoker);
              isFirstErrorOAuthToken = false;
            } else {
              Utils.logoutToLogin(activity);
            }
          } else {
            getView().getOpenListError(Utils.convertError(errorCode));
          }
        }).execute(mUseCaseInvoker);
  }

  //-------------------- Navigation ---------------------------

  public void moveToMain() {
    getView().navigateTo(ChildGenerator.FRAGMENT_MAIN);
  }

  public void moveToClose() {
    getView().navigateTo(ChildGenerator.FRAGMENT_COACH_CLOSE);
  }

  /**
   * Sends the id under the "ServiceId" key through the shared communicator before navigating, so
   * the fragment that opens can pick it up.
   */
  public void moveToOpenCordova(FragmentActivity activity, String id) {
    MessageUtils.sendStringMessage(ComunicatorManager.getInstance(),
        2048, id, "ServiceId");
    getView().navigateTo(ChildGenerator.FRAGMENT_OPEN_CORDOVA);
  }

  /**
   * Loads the stored user entity through a GetUserDataEntity transaction run on the given context.
   * Its callback maps the entity to UserData for the view.
   */
  public void getLoggedUserInfo(Context context) {
    GetUserDataEntity mTransaction = new GetUserDataEntity(
        userDataEntity -> getView().showUserLoggedInfo(mMapperUserData.map(userDataEntity)));
    //noinspection unchecked
    mTransaction.execute(context);
  }
}
