/*
 * Presenter for a second opinion query form that loads the logged user and the family list and
 * sends the typed query as an email request through a use case. Every use case runs on the shared
 * invoker and reports back only through view callbacks, with errors passed through
 * Utils.convertError. An authorisation failure on sending starts a token refresh, and a successful
 * refresh calls sendQuery again with the same inputs. The isFirstErrorOAuthToken flag lets that
 * refresh-and-retry happen only once per presenter.
 */
package com.quasatix.dkv.mvp.onlineappointments;

import android.app.Activity;
import android.content.Context;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.ApiRefreshTokenResponse;
import com.quasatix.dkv.api.entity.EmailRequest;
import com.quasatix.dkv.api.entity.EmailResponse;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.usecase.get_coach_reason_open.GetCoachReasonOpenError;
import com.quasatix.dkv.usecase.get_family.FamilyDataError;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.send_emaildata.SendEmailDataError;
import com.quasatix.dkv.usecase.send_emaildata.SendEmailDataUseCase;

/**
 * Presenter view to OnlineAppointmentsSecondOpinionView
 */
public class OnlineAppointmentsSecondOpinionPresenter extends Presenter<OnlineAppointmentsSecondOpinionView> {

//--------------------------------------------------------------------------
// ATTRIBUTES
//--------------------------------------------------------------------------

    public final UseCaseInvoker useCaseInvoker;
    public final FamilyDataUseCase familyDataUseCase;
    public final SendEmailDataUseCase sendEmailDataUseCase;
    public final Mapper<FamilyResponse, FamilyDataEntity> familyMapper;
    public final Mapper<UserInfoDataEntity, UserData> mapperUserData;
    public RefreshTokenUseCase mRefreshTokenUseCase;
    /**
     * Starts true and is only ever set to false in this class, so the refresh-and-retry path is
     * available for a single 401 across all sends made by this presenter.
     */
    public boolean isFirstErrorOAuthToken = true;

//--------------------------------------------------------------------------
// CONSTRUCTOR
//--------------------------------------------------------------------------

    public OnlineAppointmentsSecondOpinionPresenter(ViewInjector viewInjector, UseCaseInvoker useCaseInvoker, Mapper<UserInfoDataEntity, UserData> mapperUserData, FamilyDataUseCase familyDataUseCase, Mapper<FamilyResponse, FamilyDataEntity> familyMapper, SendEmailDataUseCase sendEmailDataUseCase, RefreshTokenUseCase refreshTokenUseCase) {
        super(viewInjector, OnlineAppointmentsSecondOpinionView.class);
        this.useCaseInvoker = useCaseInvoker;
        this.mapperUserData= mapperUserData;
        this.familyDataUseCase = familyDataUseCase;
        this.familyMapper = familyMapper;
        this.sendEmailDataUseCase = sendEmailDataUseCase;
        this.mRefreshTokenUseCase = refreshTokenUseCase;
    }

//--------------------------------------------------------------------------
// OVERRIDE METHODS
//--------------------------------------------------------------------------

    @Override
    public void onViewAttached() {
        getView().initUi();
    }

//--------------------------------------------------------------------------
// PUBLIC METHODS
//--------------------------------------------------------------------------
    public void connectivityChanged(Boolean connected) {
        getView().updateUiConnectivity(connected);
    }

    public void getQueryText(String queryText){
        // Passes the text straight to the view; nothing here checks it or keeps it.
        getView().updateQueryText(queryText);
    }

    public void updateFamilyCustomSelectTextView(){
        getView().updateFamilyCustomSelectTextView();
    }

    public void navigateToOnlineAppointmentsMainView() {
        getView().navigateTo(ChildGenerator.FRAGMENT_ONLINE_APPOINTMENTS_SECOND_OPINION_SUMMARY);
    }

    public void getLoggedUserInfo(Context context) {
        new GetUserDataEntity(
                userLoggedEntity-> getView().updateUserLoggerInfo(mapperUserData.map(userLoggedEntity))
        ).execute(context);
    }

    public void getFamily(Activity mActivity) {
        // The activity is set on the shared use case before it runs, because the same instance
        // serves every getFamily call.
        familyDataUseCase.setActivity(mActivity);
        new UseCaseExecution<>(familyDataUseCase)
                .result(familyResponse -> getView().updateFamilyInfo(familyMapper.map(familyResponse)))
                .error(FamilyDataError.class, (FamilyDataError error) -> getView().showFamilyDataFetchingError(Utils.convertError(error.getMessage())))
                .execute(useCaseInvoker);
    }

    public void sendQuery(Activity activity, String firstName, String lastName, String text) {
        // Each send, including a retry, builds a fresh request from the given names and text; the
        // trailing 1 is passed unchanged.
        EmailRequest request = new EmailRequest(firstName, lastName, text,1);
        sendEmailDataUseCase.setParams(activity, request);
        new UseCaseExecution<>(sendEmailDataUseCase)
                .result((EmailResponse emailResponse) -> getView().showQuerySendSucceeded(emailResponse))
                .error(SendEmailDataError.class, error -> {
                    // A 401 means the token expired: refresh it once and retry, otherwise log out
                    if (error.getMessage().equalsIgnoreCase("401")) {
                        if (isFirstErrorOAuthToken) {
                            new UseCaseExecution<>(mRefreshTokenUseCase)
                                    .result((ApiRefreshTokenResponse apiRefreshTokenResponse) -> sendQuery(activity, firstName, lastName, text))
                                    .error(RefreshDataError.class, error1 -> getView().refreshError("Token Error"))
                                    .execute(useCaseInvoker);
                            // The flag is cleared as soon as the refresh is handed to the invoker,
                            // so a later 401 reaches the logout branch below instead of refreshing
                            // again.
                            isFirstErrorOAuthToken = false;
                        } else {
                            // Reached on any 401 once the flag is false, whether from the retry or
                            // from a later, separate send.
                            Utils.logoutToLogin(activity);
                        }
                    } else {
                        // Errors other than 401 are shown to the user after conversion and never
                        // trigger a refresh.
                        getView().showQuerySendFailure(Utils.convertError(error.getMessage()));
                    }
                })
                .execute(useCaseInvoker);
    }

}
