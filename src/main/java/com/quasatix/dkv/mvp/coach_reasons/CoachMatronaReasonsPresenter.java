/*
 * Drives the Matrona coach screen: it loads the open-case reasons for the Matrona service, creates
 * a new case that carries the logged-in user's encrypted patient data, and requests navigation to
 * the main, close and Cordova screens. Use cases are configured with setParams and run through the
 * shared UseCaseInvoker, and results are mapped before they reach CoachMatronaReasonsView. Only
 * the reason lookup has the "401" refresh-and-retry path, limited to one refresh per presenter by
 * isFirstErrorOAuthToken. Case creation reports every failure directly. The service id comes from
 * R.string.serviceIdMatrona.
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
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.ApiRefreshTokenResponse;
import com.quasatix.dkv.api.entity.CoachReasonOpenCloseResponse;
import com.quasatix.dkv.api.entity.CreateCaseCoachRequest;
import com.quasatix.dkv.api.entity.CreateCoachResponse;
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

public class CoachMatronaReasonsPresenter extends Presenter<CoachMatronaReasonsView> {

    public final UseCaseInvoker mUseCaseInvoker;
    public final GetCoachReasonOpenUseCase mCoachUseCase;
    public final CreateCoachUseCase mCreateCoachUseCase;
    public final RefreshTokenUseCase mRefreshTokenUseCase;
    public final Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity> mCoachMapper;
    public final Mapper<UserInfoDataEntity, UserData> mMapperUserData;

    /**
     * Works like the close screen's flag: it stays true until getOpenCaseList launches a refresh
     * and is never reset in this class.
     */
    public Boolean isFirstErrorOAuthToken = true;


    public CoachMatronaReasonsPresenter(final ViewInjector viewInjector,
                                        final UseCaseInvoker useCaseInvoker,
                                        final Mapper<UserInfoDataEntity, UserData> mapperUserData,
                                        final GetCoachReasonOpenUseCase getOpenCoachReasonUseCase,
                                        final CreateCoachUseCase createCoachUseCase,
                                        final RefreshTokenUseCase refreshTokenUseCase,
                                        final Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity> coachReasonsOpenMapper) {
        super(viewInjector, CoachMatronaReasonsView.class);
        mUseCaseInvoker = useCaseInvoker;
        mCoachUseCase = getOpenCoachReasonUseCase;
        mCreateCoachUseCase = createCoachUseCase;
        mRefreshTokenUseCase = refreshTokenUseCase;
        mCoachMapper = coachReasonsOpenMapper;
        mMapperUserData = mapperUserData;
    }

    /**
     * Copies the profile fields from UserData into a new PatientData, converting the bdu id with
     * String.valueOf. It then serializes the object to JSON with Gson and returns the result of
     * Utils.encryptCbcBase64Alt on that JSON.
     */
    private String getPatientData(final UserData userData) {
        final PatientData patientData = new PatientData();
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
        return Utils.encryptCbcBase64Alt(new Gson().toJson(patientData));
    }

    @Override
    public void onViewAttached() {
        getView().initUi();
    }

    public void connectivityChanged(final Boolean isOnline) {
        getView().updateUiConnectivity(isOnline);
    }

    /**
     * Changes the caller's request by setting its patient data before the use case is configured,
     * so the same object holds the encrypted profile afterwards. Any CreateCoachError, a "401"
     * included, is converted and shown through createError, with no token refresh.
     */
    public void createOpenCase(final UserData userData,
                               final Context context,
                               final CreateCaseCoachRequest createCaseCoachRequest) {
        createCaseCoachRequest.setPatientData(getPatientData(userData));
        mCreateCoachUseCase.setParams(context, createCaseCoachRequest);
        new UseCaseExecution<CreateCoachResponse>(mCreateCoachUseCase).
                result(response -> getView().createSuccess(response)).
                error(CreateCoachError.class, e -> {
                    getView().createError(Utils.convertError(e.getMessage()));
                }).
                execute(mUseCaseInvoker);
    }

    public void getOpenCaseList(final Activity activity) {
        // Passes the Matrona service id from resources together with the activity. The activity is
        // also what the logout on a repeated "401" uses.
        mCoachUseCase.setParams(activity.getString(R.string.serviceIdMatrona), activity);
        new UseCaseExecution<CoachReasonOpenCloseResponse>(mCoachUseCase).
                result(
                        response -> getView().getOpenList(mCoachMapper.map(response))).
                error(GetCoachReasonOpenError.class, e -> {
                    GetCoachReasonOpenError getCoachReasonOpenError = e;
                    // Only a message equal to "401", ignoring case, counts as an expired token.
                    // Other messages go to getOpenListError after Utils.convertError.
                    if(getCoachReasonOpenError.getMessage().equalsIgnoreCase("401")){
                        if (isFirstErrorOAuthToken) {
                            // A successful refresh calls getOpenCaseList again with the same
                            // activity. A failed refresh shows "Token Error".
                            new UseCaseExecution<ApiRefreshTokenResponse>(mRefreshTokenUseCase).
                                    result(
                                            response -> getOpenCaseList(activity)).
                                    error(RefreshDataError.class,
                                            error -> getView().refreshError("Token Error")).
                                    execute(mUseCaseInvoker);
                            // Cleared so that any "401" seen after this point logs out through
                            // Utils.logoutToLogin instead of refreshing again.
                            isFirstErrorOAuthToken = false;

                        } else {
                            Utils.logoutToLogin(activity);
                        }
                    }else{
                        getView().getOpenListError(Utils.convertError(getCoachReasonOpenError.getMessage()));
                    }
                }).
                execute(mUseCaseInvoker);
    }

    /**
     * Loads the stored user entity through GetUserDataEntity, maps it to UserData and hands it to
     * showUserLoggedInfo.
     */
    public void getLoggedUserInfo(final Context context) {
        new GetUserDataEntity(
                userInfoDataEntity -> getView().showUserLoggedInfo(
                        mMapperUserData.map(userInfoDataEntity))).
                execute(context);
    }

    public void moveToMain() {
        getView().navigateTo(ChildGenerator.FRAGMENT_MAIN);
    }

    public void moveToClose() {
        getView().navigateTo(ChildGenerator.FRAGMENT_COACH_CLOSE);
    }

    /**
     * Hands MessageUtils.sendStringMessage the ComunicatorManager singleton, the number 2048, the
     * Matrona service id and the label "ServiceId". This message is sent first, and only then is
     * navigation to the Cordova screen requested.
     */
    public void moveToOpenCordova(final FragmentActivity activity) {
        MessageUtils.sendStringMessage(ComunicatorManager.getInstance(),
                2048,
                activity.getString(R.string.serviceIdMatrona),
                "ServiceId");
        getView().navigateTo(ChildGenerator.FRAGMENT_OPEN_CORDOVA);
    }

}
