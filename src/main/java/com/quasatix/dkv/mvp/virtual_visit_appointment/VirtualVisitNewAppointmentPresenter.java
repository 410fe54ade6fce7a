/*
 * Drives the new virtual visit appointment screen. It confirms an appointment through
 * ConfirmAppointmentUseCase, maps the response for the view, loads the logged-in user's data and
 * sends navigation requests to fixed ChildGenerator destinations. A 401 during confirmation
 * triggers one token refresh and a retry of the same call, and a failed refresh reports "Token
 * Error". Once isFirstErrorOAuthToken has been cleared, any further 401 logs the user out. That
 * flag belongs to this presenter instance and is separate from the appointment list presenter's
 * flag.
 */
package com.quasatix.dkv.mvp.virtual_visit_appointment;

import android.app.Activity;
import android.content.Context;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.ApiRefreshTokenResponse;
import com.quasatix.dkv.api.entity.AppointmentConfirmRequest;
import com.quasatix.dkv.api.entity.AppointmentConfirmResponse;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.AppointmentConfirmDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.usecase.confirm_appointment.ConfirmAppointmentError;
import com.quasatix.dkv.usecase.confirm_appointment.ConfirmAppointmentUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

public class VirtualVisitNewAppointmentPresenter extends Presenter<VirtualVisitNewAppointmentView> {

    public final UseCaseInvoker mUseCaseInvoker;
    public final ConfirmAppointmentUseCase mConfirmAppointmentUseCase;
    public final RefreshTokenUseCase mRefreshTokenUseCase;
    public final Mapper<AppointmentConfirmResponse, AppointmentConfirmDataEntity> mConfirmAppointmentMapper;
    public final Mapper<UserInfoDataEntity, UserData> mMapperUserData;
    /**
     * Starts true, is only set to false after the first refresh attempt, and is never reset here.
     * For example, confirmation gets a 401, so the refresh runs and the flag becomes false. If the
     * retry also gets a 401, logoutToLogin runs.
     */
    public Boolean isFirstErrorOAuthToken = true;

    public VirtualVisitNewAppointmentPresenter(ViewInjector viewInjector,
                                               UseCaseInvoker mUseCaseInvoker,
                                               ConfirmAppointmentUseCase mConfirmAppointmentUseCase,
                                               Mapper<AppointmentConfirmResponse, AppointmentConfirmDataEntity> mConfirmAppointmentMapper,
                                               RefreshTokenUseCase mRefreshTokenUseCase, Mapper<UserInfoDataEntity, UserData> mMapperUserData) {
        super(viewInjector, VirtualVisitNewAppointmentView.class);
        this.mUseCaseInvoker = mUseCaseInvoker;
        this.mConfirmAppointmentUseCase = mConfirmAppointmentUseCase;
        this.mConfirmAppointmentMapper = mConfirmAppointmentMapper;
        this.mRefreshTokenUseCase = mRefreshTokenUseCase;
        this.mMapperUserData = mMapperUserData;
    }

    @Override
    public void onViewAttached() {
        // Only builds the UI. Confirmation and user data wait for explicit calls.
        getView().initUi();
    }

    public void connectivityChanged(Boolean isConnected) {
        // isConnected is unboxed for the view's boolean parameter, so null must not be passed.
        getView().updateUiConnectivity(isConnected);
    }

    public void confirmAppointment(final Activity activity, final int appointmentId, final AppointmentConfirmRequest confirmRequest) {
        // Parameters live on the shared use case and must be set before the execution runs. The
        // retry sets them again with the same values.
        mConfirmAppointmentUseCase.setParams(activity, appointmentId, confirmRequest);
        new UseCaseExecution<AppointmentConfirmResponse>(mConfirmAppointmentUseCase)
                .result(
                        result -> {
                            getView().onConfirmAppointmentRetrieved(mConfirmAppointmentMapper.map(result));
                        })
                .error(ConfirmAppointmentError.class,
                        error -> {
                            // The message is compared to "401" ignoring case. Every other error
                            // reaches onConfirmAppointmentFailed after Utils.convertError.
                            if(error.getMessage().equalsIgnoreCase("401")){
                                if (isFirstErrorOAuthToken) {
                                    new UseCaseExecution<ApiRefreshTokenResponse>(mRefreshTokenUseCase)
                                            .result(result -> {
                                                // Retries with the original activity, id and
                                                // request, so the request object is reused as is.
                                                confirmAppointment(activity,appointmentId,confirmRequest);
                                            })
                                            .error(RefreshDataError.class, refreshTokenError -> {
                                                // A refresh failure stops the flow here without
                                                // retrying the confirmation or logging out.
                                                getView().refreshError("Token Error");
                                            })
                                            .execute(mUseCaseInvoker);
                                    // Set right after the refresh starts, so a 401 from the
                                    // retried confirmation leads to logout instead of a second
                                    // refresh.
                                    isFirstErrorOAuthToken = false;
                                } else {
                                    Utils.logoutToLogin(activity);
                                }
                            }else{
                                getView().onConfirmAppointmentFailed(Utils.convertError(error.getMessage()));
                            }
                        }
                )
                .execute(mUseCaseInvoker);
    }

    public void getLoggedUserInfo(Context mContext) {
        GetUserDataEntity task = new GetUserDataEntity(
                userInfoDataEntity -> {
                    // mMapperUserData converts the entity from the task callback into the UserData
                    // the view displays.
                    getView().showUserLoggedInfo(mMapperUserData.map(userInfoDataEntity));
                }
        );
        task.execute(mContext);
    }

    public void navidateMain() {
        getView().navigateTo(ChildGenerator.FRAGMENT_MAIN);
    }

    public void navigateToHealthFolderDocument() {
        getView().navigateTo(ChildGenerator.FRAGMENT_HEALTHFOLDER_LITE_COMPONENT);
    }
}
