/*
 * Sits between the open-case screen and its data: attaching the view triggers initUi, connectivity
 * changes and the logged-in user are passed on to the view, and the open-case list is fetched
 * through a use case run by the UseCaseInvoker and mapped before display. Errors from that fetch
 * lead to one of three outcomes: a single token refresh with a retry, a logout, or an error
 * message. The remaining methods turn user actions into navigateTo calls carrying a ChildGenerator
 * destination and a close flag.
 */
package com.quasatix.dkv.mvp.openCordova;

import android.app.Activity;
import android.content.Context;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.OpenListCaseResponse;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.CoachListOpenCaseDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.usecase.get_coach_open_case.GetCoachOpenCaseError;
import com.quasatix.dkv.usecase.get_coach_open_case.GetCoachOpenCaseUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

public class OpenCordovaMainPresenter extends Presenter<OpenCordovaMainView> {

    public final UseCaseInvoker mUseCaseInvoker;
    public final GetCoachOpenCaseUseCase mCoachUseCase;
    public final RefreshTokenUseCase mRefreshTokenUseCase;
    public final Mapper<OpenListCaseResponse, CoachListOpenCaseDataEntity> mCoachMapper;
    public final Mapper<UserInfoDataEntity, UserData> mMapperUserData;

    /**
     * Starts true and is set to false once a 401 has triggered a token refresh. This class never
     * sets it back, so for the rest of this presenter's life any further 401 leads to logout.
     */
    public Boolean isFirstErrorOAuthToken = true;

    public OpenCordovaMainPresenter(ViewInjector viewInjector,
        UseCaseInvoker useCaseInvoker, GetCoachOpenCaseUseCase coachUseCase,
        RefreshTokenUseCase refreshTokenUseCase,
        Mapper<OpenListCaseResponse, CoachListOpenCaseDataEntity> coachMapper,
        Mapper<UserInfoDataEntity, UserData> mapperUserData) {
        super(viewInjector, OpenCordovaMainView.class);
        this.mUseCaseInvoker = useCaseInvoker;
        this.mCoachUseCase = coachUseCase;
        this.mRefreshTokenUseCase = refreshTokenUseCase;
        this.mCoachMapper = coachMapper;
        this.mMapperUserData = mapperUserData;
    }

    @Override public void onViewAttached() {
        getView().initUi();
    }

    /**
     * The Boolean is unboxed for the view's boolean parameter, so passing null would throw a
     * NullPointerException.
     */
    public void connectivityChanged(Boolean isConnected) {
        getView().updateUiConnectivity(isConnected);
    }

    public void getLoggedUserInfo(Context context) {
        // The callback maps the stored UserInfoDataEntity into UserData before handing it to the
        // view.
        GetUserDataEntity getUser = new GetUserDataEntity(
                user -> getView().showUserLoggedInfo(mMapperUserData.map(user)));
        getUser.execute(context);
    }

    public void getOpenCaseList(final String token, final Activity activity) {
        // The use case instance is shared, so its parameters are set on it before each execution
        // and replaced by the next call.
        mCoachUseCase.setParams(token, activity);
        new UseCaseExecution<>(mCoachUseCase)
            .result(response -> getView().getOpenList(mCoachMapper.map(response)))
            .error(GetCoachOpenCaseError.class, error -> {
                GetCoachOpenCaseError coachError = error;
                // On the first 401 the token is refreshed and the request retried once
                if ("401".equalsIgnoreCase(coachError.getMessage()) && isFirstErrorOAuthToken) {
                    // The retry calls this method again with the same token and activity; a
                    // refresh failure shows a fixed "Token Error" message instead.
                    new UseCaseExecution<>(mRefreshTokenUseCase)
                        .result(response -> getOpenCaseList(token, activity))
                        .error(RefreshDataError.class,
                            tokenError -> getView().refreshError("Token Error"))
                        .execute(mUseCaseInvoker);
                    // Cleared so that a 401 on the retried request takes the logout branch instead
                    // of refreshing again.
                    isFirstErrorOAuthToken = false;
                } else if ("401".equalsIgnoreCase(coachError.getMessage()) && !isFirstErrorOAuthToken) {
                    Utils.logoutToLogin(activity);
                } else {
                    // Non-401 errors land here. Because "401".equalsIgnoreCase(null) is false, a
                    // null message also reaches this branch, where it is replaced by the
                    // no_available string resource before conversion.
                    if (coachError.getMessage() != null) {
                        getView().getOpenListError(Utils.convertError(coachError.getMessage()));
                    } else {
                        getView().getOpenListError(
                                Utils.convertError(activity.getString(R.string.no_available)));
                    }
                }
            }).execute(mUseCaseInvoker);
    }

    /**
     * The close-screen destinations and the health folder component pass true for the close flag;
     * the reason screens and moveToMain pass false.
     */
    public void moveToCloseDoctor24() {
        getView()
                .navigateTo(ChildGenerator.FRAGMENT_COACH_MED24_CLOSE, true);
    }

    public void moveToCloseMatrona() {
        getView()
                .navigateTo(ChildGenerator.FRAGMENT_COACH_MATRONA_CLOSE, true);
    }

    public void moveToClose() {
        getView()
                .navigateTo(ChildGenerator.FRAGMENT_COACH_CLOSE, true);
    }

    public void coachMatronaClicked() {
        getView()
                .navigateTo(ChildGenerator.FRAGMENT_COACH_MATRONA_REASON, false);
    }

    public void moveToMain() {
        getView()
                .navigateTo(ChildGenerator.FRAGMENT_MAIN, false);
    }

    public void moveToCloseCvd() {
        getView()
                .navigateTo(ChildGenerator.FRAGMENT_CVD_CLOSE, true);
    }

    public void cvdClicked() {
        getView()
                .navigateTo(ChildGenerator.FRAGMENT_CVD_REASONS, false);
    }

    public void coachClicked() {
        getView()
                .navigateTo(ChildGenerator.FRAGMENT_COACH_REASON, false);
    }

    public void moveToHealthFolderComponent() {
        getView()
                .navigateTo(ChildGenerator.FRAGMENT_HEALTHFOLDER_LITE_COMPONENT, true);
    }

    public void moveToCloseEvisit() {
        getView()
                .navigateTo(ChildGenerator.FRAGMENT_EVISIT_CLOSE, true);
    }
}
