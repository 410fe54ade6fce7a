/*
 * Drives the coach-closing screen by forwarding UI events to a CoachCloseView and running the
 * close and reason-lookup use cases through one shared UseCaseInvoker. Both remote calls share the
 * same recovery path: a failure whose message is "401" starts a single token refresh and then
 * retries the same call. A second "401" sends the user back to login. The isFirstErrorOAuthToken
 * flag is the state those two calls share, so once one call has used the refresh, the other
 * cannot. Each use case must be configured with setup or setParams before it is executed.
 */
package com.quasatix.dkv.mvp.coach_close;

import android.app.Activity;
import android.content.Context;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.ApiRefreshTokenResponse;
import com.quasatix.dkv.api.entity.CloseCoachRequest;
import com.quasatix.dkv.api.entity.CloseCoachResponse;
import com.quasatix.dkv.api.entity.CoachReasonOpenCloseResponse;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.usecase.close_coach_case.CloseCoachError;
import com.quasatix.dkv.usecase.close_coach_case.CloseCoachUseCase;
import com.quasatix.dkv.usecase.get_coach_reason_close.GetCoachReasonCloseError;
import com.quasatix.dkv.usecase.get_coach_reason_close.GetCoachReasonCloseUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

public class CoachClosePresenter extends Presenter<CoachCloseView> {

    public final UseCaseInvoker mUseCaseInvoker;
    public final CloseCoachUseCase mCoachUseCase;
    public final GetCoachReasonCloseUseCase mOpenCloseCoachUseCase;
    public final RefreshTokenUseCase mRefreshTokenUseCase;
    public final Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity> mCoachMapper;
    public final Mapper<UserInfoDataEntity, UserData> mMapperUserData;

    /**
     * Starts true and is set to false once closeCoach or getReasonsCloseCoach launches a refresh.
     * Nothing in this class sets it back, so every later "401" on this presenter logs the user out
     * instead of refreshing.
     */
    public Boolean isFirstErrorOAuthToken = true;

    public CoachClosePresenter(final ViewInjector viewInjector,
                               final UseCaseInvoker useCaseInvoker,
                               final CloseCoachUseCase coachUseCase,
                               final GetCoachReasonCloseUseCase getOpenCoachReasonUseCase,
                               final RefreshTokenUseCase refreshTokenUseCase,
                               final Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity> coachReasonsOpenMapper,
                               final Mapper<UserInfoDataEntity, UserData> mapperUserData) {
        super(viewInjector, CoachCloseView.class);
        mUseCaseInvoker = useCaseInvoker;
        mCoachUseCase = coachUseCase;
        mOpenCloseCoachUseCase = getOpenCoachReasonUseCase;
        mCoachMapper = coachReasonsOpenMapper;
        mRefreshTokenUseCase = refreshTokenUseCase;
        mMapperUserData = mapperUserData;
    }

    @Override
    public void onViewAttached() {
        getView().initUi();
    }

    public void moveToMain() {
        getView().navigateTo(ChildGenerator.FRAGMENT_MAIN);
    }

    /**
     * Splits on a 4.0 threshold: a rating of 3.5 goes to the contact form, while exactly 4.0, or
     * 5.0, goes to the Play Store.
     */
    public void userClickButton(final float rating) {
        if(rating < 4.0f){
            getView().redirectContactForm();
        }else{
            getView().redirectPlayStore();
        }
    }

    /**
     * The shared use-case instance is configured with setup before it is wrapped and executed. A
     * success passes the raw CloseCoachResponse to the view without any mapping.
     */
    public void closeCoach(final Activity activity, final String serviceId,
                           final CloseCoachRequest request) {
        mCoachUseCase.setup(activity, serviceId, request);
        new UseCaseExecution<CloseCoachResponse>(mCoachUseCase).
                result(response -> getView().closeSuccess(response)).
                error(CloseCoachError.class, e -> {
                    CloseCoachError closeCoachError = e;
                    // Only an error message equal to "401", ignoring case, is treated as an
                    // expired token. Any other message is converted by Utils.convertError and then
                    // shown.
                    if(closeCoachError.getMessage().equalsIgnoreCase("401")){
                        if (isFirstErrorOAuthToken) {
                            // A successful refresh repeats the whole closeCoach call with the same
                            // activity, service id and request. A failed refresh reports the fixed
                            // text "Token Error" and does not retry.
                            new UseCaseExecution<ApiRefreshTokenResponse>(mRefreshTokenUseCase).
                                    result(response -> closeCoach(activity, serviceId, request)).
                                    error(RefreshDataError.class,
                                            error -> getView().refreshError("Token Error")).
                                    execute(mUseCaseInvoker);

                            // Cleared once the refresh has been submitted, so any "401" seen after
                            // this point takes the else branch and logs out instead of starting
                            // another refresh.
                            isFirstErrorOAuthToken = false;

                        } else {
                            Utils.logoutToLogin(activity);
                        }
                    }else{
                        // Non-401 failures of the close call are shown through closeReasonError,
                        // the same callback the reason lookup uses for its failures.
                        getView().closeReasonError(Utils.convertError(closeCoachError.getMessage()));
                    }
                }).
                execute(mUseCaseInvoker);
    }

    public void connectivityChanged(final Boolean isOnline) {
        getView().updateUiConnectivity(isOnline);
    }

    /**
     * Loads the closing reasons for the given bduId and passes the response through mCoachMapper,
     * so the view receives a CoachReasonsOpenCloseDataEntity. Its 401 handling mirrors closeCoach
     * and uses the same flag.
     */
    public void getReasonsCloseCoach(final String bduId, final Activity activity) {
        mOpenCloseCoachUseCase.setParams(bduId, activity);
        new UseCaseExecution<CoachReasonOpenCloseResponse>(mOpenCloseCoachUseCase).result(
                response -> getView().closeReasonSuccess(mCoachMapper.map(response))).
                error(GetCoachReasonCloseError.class, e -> {
                    GetCoachReasonCloseError getCoachReasonCloseError = e;
                    if(getCoachReasonCloseError.getMessage().equalsIgnoreCase("401")){
                        if (isFirstErrorOAuthToken) {
                            // A successful refresh runs getReasonsCloseCoach again with the same
                            // bduId and activity.
                            new UseCaseExecution<ApiRefreshTokenResponse>(mRefreshTokenUseCase).result(
                                    response -> getReasonsCloseCoach(bduId, activity)).
                                    error(RefreshDataError.class,
                                            error -> getView().refreshError("Token Error")).
                                    execute(mUseCaseInvoker);

                            isFirstErrorOAuthToken = false;
                        } else {
                            Utils.logoutToLogin(activity);
                        }
                    }else{
                        getView().closeReasonError(Utils.convertError(getCoachReasonCloseError.getMessage()));
                    }
                }).
                execute(mUseCaseInvoker);
    }

    /**
     * Reads the stored user entity through GetUserDataEntity rather than through a use case, maps
     * it with mMapperUserData and passes the result to showUserLoggedInfo.
     */
    public void getLoggedUserInfo(final Context context) {
        new GetUserDataEntity(
                userInfoDataEntity -> getView().showUserLoggedInfo(
                        mMapperUserData.map(userInfoDataEntity))).
                execute(context);
    }
}
