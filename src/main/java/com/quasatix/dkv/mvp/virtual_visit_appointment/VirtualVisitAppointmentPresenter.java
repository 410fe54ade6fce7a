/*
 * Drives the virtual visit appointment screen. It runs use cases for appointment availability,
 * open coach-reason cases and user data updates through one UseCaseInvoker, maps their responses
 * into view entities, and reports results or errors to the view. Each use case receives its
 * parameters through a setter before a UseCaseExecution is built and run, so that setter must come
 * first. Only open-case loading recovers from a 401: it runs the token refresh once and retries,
 * and the shared isFirstErrorOAuthToken flag turns any later 401 into a logout. Logged-in user
 * data comes from a GetUserDataEntity task rather than a use case.
 */
package com.quasatix.dkv.mvp.virtual_visit_appointment;

import android.app.Activity;
import android.content.Context;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.ApiGenericResponse;
import com.quasatix.dkv.api.entity.ApiRefreshTokenResponse;
import com.quasatix.dkv.api.entity.ApiUserRequest;
import com.quasatix.dkv.api.entity.AppointmentGetAvailabilityResponse;
import com.quasatix.dkv.api.entity.CoachReasonOpenCloseResponse;
import com.quasatix.dkv.bbdd.RoomDB;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.AppointmentAvailabilityListDataEntity;
import com.quasatix.dkv.entity.AppointmentAvailibilityInfo;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.usecase.get_appointment_availibility.AppointmentAvailibilityError;
import com.quasatix.dkv.usecase.get_appointment_availibility.AppointmentAvailibilityUseCase;
import com.quasatix.dkv.usecase.get_coach_reason_open.GetCoachReasonOpenError;
import com.quasatix.dkv.usecase.get_coach_reason_open.GetCoachReasonOpenUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.update_userdata.UpdateUserDataUseCase;
import com.quasatix.dkv.usecase.update_userdata.Update_UserData_Error;

public class VirtualVisitAppointmentPresenter extends Presenter<VirtualVisitAppointmentView> {

    public final UseCaseInvoker mUseCaseInvoker;
    public final AppointmentAvailibilityUseCase appointmentAvailibilityUseCase;
    public final GetCoachReasonOpenUseCase mCoachUseCase;
    public final UpdateUserDataUseCase mUpdateUserDataUseCase;
    public final RefreshTokenUseCase mRefreshTokenUseCase;

    public final Mapper<UserInfoDataEntity, UserData> mUserMapper;
    public final Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity> mCoachMapper;
    public final Mapper<AppointmentGetAvailabilityResponse, AppointmentAvailabilityListDataEntity> appointmentAvailibilityMapper;

    /**
     * Starts true and is only ever set to false in this class, so one presenter makes at most one
     * token refresh. For example, getOpenCaseList gets a 401 while the flag is true: the refresh
     * starts and the flag becomes false. If the retry also gets a 401, the flag is now false and
     * Utils.logoutToLogin runs.
     */
    public Boolean isFirstErrorOAuthToken = true;

    public VirtualVisitAppointmentPresenter(ViewInjector viewInjector,
                                            UseCaseInvoker mUseCaseInvoker,
                                            AppointmentAvailibilityUseCase appointmentAvailibilityUseCase,
                                            GetCoachReasonOpenUseCase mCoachUseCase,
                                            UpdateUserDataUseCase mUpdateUserDataUseCase,
                                            RefreshTokenUseCase mRefreshTokenUseCase,
                                            Mapper<UserInfoDataEntity, UserData> mUserMapper,
                                            Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity> mCoachMapper,
                                            Mapper<AppointmentGetAvailabilityResponse, AppointmentAvailabilityListDataEntity> appointmentAvailibilityMapper) {
        super(viewInjector, VirtualVisitAppointmentView.class);
        this.mUseCaseInvoker = mUseCaseInvoker;
        this.appointmentAvailibilityUseCase = appointmentAvailibilityUseCase;
        this.appointmentAvailibilityMapper = appointmentAvailibilityMapper;
        this.mUserMapper = mUserMapper;
        this.mRefreshTokenUseCase = mRefreshTokenUseCase;
        this.mCoachUseCase = mCoachUseCase;
        this.mCoachMapper = mCoachMapper;
        this.mUpdateUserDataUseCase = mUpdateUserDataUseCase;
    }

    @Override
    public void onViewAttached() {
        // Only initialises the UI. Data is fetched later, when the caller invokes the methods
        // below.
        getView().initUi();
    }

    public void connectivityChanged(Boolean isConnected) {
        // isConnected is unboxed into the view's boolean parameter, so it must not be null.
        getView().updateUiConnectivity(isConnected);
    }

    public void getAppointmentAvailability(final Activity activity, final AppointmentAvailibilityInfo availibilityInfo) {
        // Parameters are stored on the shared use case instance, so they must be set before the
        // execution below runs. A later call replaces them.
        appointmentAvailibilityUseCase.setParams(activity, availibilityInfo);
        new UseCaseExecution<AppointmentGetAvailabilityResponse>(appointmentAvailibilityUseCase)
                .result(
                        result -> {
                            getView().onAppointmentAvailabilityRetrieved(appointmentAvailibilityMapper.map(result));
                        }
                )
                .error(AppointmentAvailibilityError.class,
                        error -> {
                            // Every AppointmentAvailibilityError, a 401 included, goes to the view
                            // as a failure after Utils.convertError processes its message. Unlike
                            // getOpenCaseList, this method has no token refresh.
                            getView().onAppointmentAvailabilityFailed(Utils.convertError(error.getMessage()));
                        }
                )
                .execute(mUseCaseInvoker);
    }

    public void getLoggedUserInfo(Context mContext) {
        GetUserDataEntity task = new GetUserDataEntity(
                userInfoDataEntity -> {
                    // The task's callback supplies a UserInfoDataEntity, which mUserMapper
                    // converts to UserData before it reaches the view.
                    getView().onLoggedUserInfoSuccess(mUserMapper.map(userInfoDataEntity));
                }
        );
        task.execute(mContext);
    }

    public void getOpenCaseList(final String coachReason, final Activity activity) {
        // The coach reason and activity are stored on the use case before execution. The retry
        // repeats this step with the same values.
        mCoachUseCase.setParams(coachReason, activity);
        new UseCaseExecution<CoachReasonOpenCloseResponse>(mCoachUseCase)
                .result(
                        result -> {
                            getView().getOpenList(mCoachMapper.map(result));
                        }
                )
                .error(GetCoachReasonOpenError.class,
                        error -> {
                            // Only an error whose message equals "401", ignoring case, is treated
                            // as an expired token. Any other message goes to getOpenListError
                            // after Utils.convertError.
                            if (error.getMessage().equalsIgnoreCase("401")) {
                                if (isFirstErrorOAuthToken) {
                                    new UseCaseExecution<ApiRefreshTokenResponse>(mRefreshTokenUseCase)
                                            .result(result -> {
                                                // On refresh success the whole call is repeated with
                                                // the same arguments. That re-sets the use case
                                                // parameters, and if the retry fails it re-enters
                                                // this handler.
                                                getOpenCaseList(coachReason, activity);
                                            })
                                            .error(RefreshDataError.class, refreshTokenError -> {
                                                // A failed refresh ends the flow with a fixed
                                                // message: there is no retry and no logout.
                                                getView().refreshError("Token Error");
                                            })
                                            .execute(mUseCaseInvoker);
                                    // Cleared right after the refresh is started rather than when
                                    // it finishes. The next 401, including one from the retry,
                                    // therefore takes the logout branch.
                                    isFirstErrorOAuthToken = false;
                                } else {
                                    Utils.logoutToLogin(activity);
                                }
                            } else {
                                getView().getOpenListError(Utils.convertError(error.getMessage()));
                            }
                        }
                )
                .execute(mUseCaseInvoker);
    }

    public void navigateToVirtualNewAppointmentView(String option) {
        // Navigation is issued before the selected option is delivered, so onOptionSelected
        // reaches the view after navigateTo has been requested.
        getView().navigateTo(ChildGenerator.FRAGMENT_VIRTUAL_VISIT_NEW_APPOINTMENT);
        getView().onOptionSelected(option);
    }

    public void updateUserData(Activity activity, String phone, String mobile, String name, Integer id, String email) {
        // Only phone, mobile, name and email come from the caller; the other three request fields
        // are empty strings. id is not sent and is used only for the local database update.
        ApiUserRequest request = new ApiUserRequest("", "", phone, mobile, name, email, "");
        mUpdateUserDataUseCase.setActivityAndUserRequest(activity, request);

        new UseCaseExecution<ApiGenericResponse>(mUpdateUserDataUseCase)
                .result(
                        result -> {
                            // On success the view gets no callback. Instead a GetUserDataEntity
                            // task runs, and its callback starts the database write.
                            GetUserDataEntity task = new GetUserDataEntity(
                                    userInfoDataEntity -> {
                                        // The Room DAO call runs on a new Thread, keeping the
                                        // write off the thread that delivered the callback. Room
                                        // rejects main-thread queries unless it is configured to
                                        // allow them.
                                        Thread t = new Thread(() -> {
                                            RoomDB
                                                    .getDatabase(activity)
                                                    .getUserDataDao()
                                                    .updateLoggedUser(
                                                            email,
                                                            id
                                                    );
                                        });
                                        t.start();
                                    }
                            );
                            task.execute(activity);
                        }
                )
                .error(Update_UserData_Error.class,
                        error -> {
                            // The only view feedback from this method comes on failure: it passes
                            // null to showUser.
                            getView().showUser(null);
                        }
                )
                .execute(mUseCaseInvoker);
    }

}
