/*
 * Drives the second main page. It forwards connectivity changes and click navigation to the view,
 * and it loads the coach's open case list through GetCoachOpenCaseUseCase, mapping the response
 * into a CoachListOpenCaseDataEntity for the view. Every use case runs via UseCaseExecution on the
 * shared mUseCaseInvoker, and its result and error lambdas report back through getView(). A 401
 * from the list request starts one token refresh and a retry, and isFirstErrorOAuthToken carries
 * that state between calls.
 */
package com.quasatix.dkv.mvp.second_main_page;

import android.app.Activity;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.OpenListCaseResponse;
import com.quasatix.dkv.entity.CoachListOpenCaseDataEntity;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.usecase.get_coach_open_case.GetCoachOpenCaseUseCase;
import com.quasatix.dkv.usecase.get_coach_reason_open.GetCoachReasonOpenError;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

public class SecondMainPresenter extends Presenter<SecondMainView> {
    public final UseCaseInvoker mUseCaseInvoker;
    public final GetCoachOpenCaseUseCase mCoachUseCase;
    public final Mapper<OpenListCaseResponse, CoachListOpenCaseDataEntity> mCoachMapper;
    public final RefreshTokenUseCase mRefreshTokenUseCase;
    /**
     * True until a 401 has started a token refresh, and again after a successful request; see getOpenCaseList.
     */
    public Boolean isFirstErrorOAuthToken = true;


    public SecondMainPresenter(ViewInjector viewInjector, UseCaseInvoker useCaseInvoker,
                               GetCoachOpenCaseUseCase mCoachUseCase, Mapper<OpenListCaseResponse, CoachListOpenCaseDataEntity> mCoachMapper, RefreshTokenUseCase mRefreshTokenUseCase) {
        super(viewInjector, SecondMainView.class);
        this.mUseCaseInvoker = useCaseInvoker;
        this.mCoachUseCase = mCoachUseCase;
        this.mCoachMapper = mCoachMapper;
        this.mRefreshTokenUseCase = mRefreshTokenUseCase;
    }

    @Override
    public void onViewAttached() {
        getView().initUi();
    }

    /**
     * The Boolean is unboxed when it is passed to updateUiConnectivity, so a null value throws
     * NullPointerException.
     */
    public void connectivityChanged(final Boolean availableInternet) {
        getView().updateUiConnectivity(availableInternet);
    }

    public void coachClicked() {
        getView().navigateTo(ChildGenerator.FRAGMENT_COACH_REASON);
    }

    public void profileClicked() {
        getView().navigateTo(ChildGenerator.FRAGMENT_PERSONALDATAUSER);
    }


    public void getOpenCaseList(Activity activity) {
        // Parameters are set on the shared use case instance before each execution, so the
        // serviceId string resource and the activity come from the latest call.
        mCoachUseCase.setParams(activity.getString(R.string.serviceId), activity);

        new UseCaseExecution<>(mCoachUseCase)
                .result(openCaseList -> {
                    // Resetting the flag after the list is delivered gives the next 401 a fresh
                    // refresh attempt.
                    getView().getOpenList(mCoachMapper.map(openCaseList));
                    isFirstErrorOAuthToken = true;
                })
                .error(GetCoachReasonOpenError.class, error -> {
                    // The message is compared with "401" ignoring case. Any other message is
                    // converted by Utils.convertError and shown through getOpenListError. A null
                    // message throws here.
                    if (error.getMessage().equalsIgnoreCase("401")) {
                        // On the first 401 the token is refreshed and the request retried once
                        if (isFirstErrorOAuthToken) {
                            new UseCaseExecution<>(mRefreshTokenUseCase)
                                    .result(response -> {
                                        // The retry calls getOpenCaseList recursively with the
                                        // same activity. For example, a 401 triggers a refresh,
                                        // the refresh succeeds and the request is retried; a
                                        // second 401 then reaches logoutToLogin, while a
                                        // successful retry sets the flag back to true.
                                        getOpenCaseList(activity);
                                    })
                                    .error(RefreshDataError.class, error2 -> {
                                        // A failed refresh only shows "Token Error" and makes no
                                        // retry. The flag stays false, so the next 401 logs out
                                        // unless some request succeeds first.
                                        getView().refreshError("Token Error");
                                    })
                                    .execute(mUseCaseInvoker);
                            // The flag is cleared as soon as the refresh starts, not when it
                            // finishes. It is set back to true when a request succeeds, so only a
                            // 401 on the retry itself logs out instead of refreshing.
                            isFirstErrorOAuthToken = false;
                        } else {
                            Utils.logoutToLogin(activity);
                        }
                    } else {
                        getView().getOpenListError(Utils.convertError(error.getMessage()));
                    }

                })
                .execute(mUseCaseInvoker);
    }

}
