/*
 * Decides where the app goes after the splash screen and loads start-up data. splashFinished
 * starts checkVersion, which either shows the version dialog or falls through to navigateNextStep.
 * navigateNextStep picks home, fingerprint or login from two stored preference flags. Separate
 * entry points load the error list and the provinces-localities data, map the responses and hand
 * them to the view; others check the initial questionnaire and refresh the token. Each use case is
 * configured with setContext, setParams or setActivity before its UseCaseExecution runs on the
 * shared mUseCaseInvoker.
 */
package com.quasatix.dkv.mvp.splash;

import android.content.Context;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.api.entity.ErrorResponse;
import com.quasatix.dkv.api.entity.ProvincesLocalitiesResponse;
import com.quasatix.dkv.entity.ErrorsDataEntity;
import com.quasatix.dkv.entity.ProvinceLocalitiesDataEntity;
import com.quasatix.dkv.ui.activity.SplashActivity;
import com.quasatix.dkv.usecase.check_initial_questionary.CheckInitialQuestionaryError;
import com.quasatix.dkv.usecase.check_initial_questionary.CheckInitialQuestionaryUseCase;
import com.quasatix.dkv.usecase.check_version.CheckVersionError;
import com.quasatix.dkv.usecase.check_version.CheckVersionUseCase;
import com.quasatix.dkv.usecase.get_errors.GetErrorUseCase;
import com.quasatix.dkv.usecase.get_errors.GetErrorsError;
import com.quasatix.dkv.usecase.get_provinces_localities.ProvincesLocalitiesDataError;
import com.quasatix.dkv.usecase.get_provinces_localities.ProvincesLocalitiesDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

public class SplashPresenter extends Presenter<SplashView> {
    public final UseCaseInvoker mUseCaseInvoker;
    public final GetErrorUseCase mGetErrorUseCase;
    public final Mapper<ErrorResponse, ErrorsDataEntity> mErrorsMapper;
    public final ProvincesLocalitiesDataUseCase mProvincesLocalitiesDataUseCase;
    public final Mapper<ProvincesLocalitiesResponse, ProvinceLocalitiesDataEntity> mProvinceLocalitiesMapper;
    public final CheckVersionUseCase mCheckVersionUseCase;
    public final RefreshTokenUseCase mRerfreshTokenUseCase;
    public final CheckInitialQuestionaryUseCase mCheckInitialQuestionaryUseCase;

    public SplashPresenter(ViewInjector viewInjector, UseCaseInvoker useCaseInvoker, GetErrorUseCase mGetErrorUseCase, Mapper<ErrorResponse, ErrorsDataEntity> mErrorsMapper, ProvincesLocalitiesDataUseCase provincesLocalitiesDataUseCase, Mapper<ProvincesLocalitiesResponse, ProvinceLocalitiesDataEntity> provinceLocalitiesDataEntityMapper, CheckVersionUseCase checkVersionUseCase, CheckInitialQuestionaryUseCase checkInitialQuestionaryUseCase, RefreshTokenUseCase mRerfreshTokenUseCase) {
        super(viewInjector, SplashView.class);
        this.mUseCaseInvoker = useCaseInvoker;
        this.mGetErrorUseCase = mGetErrorUseCase;
        this.mErrorsMapper = mErrorsMapper;
        this.mProvincesLocalitiesDataUseCase = provincesLocalitiesDataUseCase;
        this.mProvinceLocalitiesMapper = provinceLocalitiesDataEntityMapper;
        this.mCheckVersionUseCase = checkVersionUseCase;
        this.mRerfreshTokenUseCase = mRerfreshTokenUseCase;
        this.mCheckInitialQuestionaryUseCase = checkInitialQuestionaryUseCase;
    }

    /**
     * Compares a dotted API version with the fixed app version "1.0.1", part by part, as integers.
     * It returns false when the API's first differing part is larger, and true when that part is
     * smaller or all compared parts are equal. For example, "1.2.0" gives false (2 > 0) and "1.0"
     * gives true. A part that is not a number throws NumberFormatException. A version with more
     * than three parts whose first three equal "1.0.1" throws ArrayIndexOutOfBoundsException.
     */
    private boolean validateVersion(String apiVersion) {
        String[] apiInfoVersions = apiVersion.split("\\.");
        String[] appInfoVersions = "1.0.1".split("\\.");
        for (int i = 0; i < apiInfoVersions.length; i++) {
            String apiInfo = apiInfoVersions[i];
            String appInfo = appInfoVersions[i];
            final Integer apiInfoInt = Integer.valueOf(apiInfo);
            final Integer appInfoInt = Integer.valueOf(appInfo);
            if (apiInfoInt > appInfoInt) {
                return false;
            } else if (apiInfoInt < appInfoInt) {
                return true;
            }
        }
        return true;
    }

    @Override
    public void onViewAttached() {
        getView().initUi();
    }

    public void checkInitialQuestionary(Context context) {
        mCheckInitialQuestionaryUseCase.setContext(context);
        // Any CheckInitialQuestionaryError sends the user to login; in checkVersion, by contrast,
        // errors fall through to navigateNextStep.
        new UseCaseExecution<>(mCheckInitialQuestionaryUseCase)
                .result(response -> {
                    // With null data, routing falls back to navigateNextStep. Otherwise
                    // getInformed chooses home when true and the initial questionnaire when false.
                    if (response.getReturnValue().getData() == null) {
                        navigateNextStep();
                    } else {
                        if (response.getReturnValue().getData().getInformed()) {
                            getView().goHome();
                        } else {
                            getView().goInitialQuestionary();
                        }
                    }
                })
                .error(CheckInitialQuestionaryError.class, error -> getView().goLogin())
                .execute(mUseCaseInvoker);
    }

    public void checkVersion(Context context) {
        mCheckVersionUseCase.setContext(context);
        new UseCaseExecution<>(mCheckVersionUseCase)
                .result(response -> {
                    // Only a false validateVersion result (the API asks for a newer app) shows the
                    // version dialog and ends routing here. Null data, a true result and a
                    // CheckVersionError all continue with navigateNextStep, so a failed check never
                    // blocks the user.
                    if (response.getReturnValue().getData() == null) {
                        navigateNextStep();
                    } else {
                        // For example, with app version 1.0.1, an API version of "1.1" makes
                        // validateVersion return false and shows the dialog, while "0.9" returns
                        // true and continues routing.
                        if (!validateVersion(response.getReturnValue().getData().getVersion())) {
                            getView().showVersionDialog();
                        } else {
                            navigateNextStep();
                        }
                    }
                })
                .error(CheckVersionError.class, error -> {
                    navigateNextStep();
                })
                .execute(mUseCaseInvoker);
    }

    public void getErrorList(SplashActivity splashActivity, long timestamp) {
        // The activity and timestamp are stored on the shared use case instance just before it
        // runs, so each execution uses the values from its own call.
        mGetErrorUseCase.setParams(splashActivity, timestamp);
        new UseCaseExecution<>(mGetErrorUseCase)
                .result(response -> {
                    // A successful response is mapped to ErrorsDataEntity before reaching the
                    // view. A GetErrorsError only triggers onErrorListFailed; the error itself is
                    // not passed on.
                    getView().onErrorListRetrieved(mErrorsMapper.map(response));
                })
                .error(GetErrorsError.class, error -> {
                    getView().onErrorListFailed();
                })
                .execute(mUseCaseInvoker);
    }

    public void getProvincesLocalities(SplashActivity splashActivity) {
        mProvincesLocalitiesDataUseCase.setActivity(splashActivity);
        new UseCaseExecution<>(mProvincesLocalitiesDataUseCase)
                .result(response -> {
                    // Same pattern as the error list: the mapped entity goes to the view on
                    // success, and any ProvincesLocalitiesDataError becomes
                    // onProvincesLocalitiesFailed.
                    getView().onProvincesLocalitiesRetrieved(mProvinceLocalitiesMapper.map(response));
                })
                .error(ProvincesLocalitiesDataError.class, error -> {
                    getView().onProvincesLocalitiesFailed();
                })
                .execute(mUseCaseInvoker);
    }

    /**
     * If active_sesion is true the user always goes home. Otherwise fingerprint_activated chooses
     * between the fingerprint prompt (true) and login (false). For example, fingerprint on with no
     * active session calls showFingerprint.
     */
    public void navigateNextStep() {
        if (PreferenceManager.getInstance().getBoolean("fingerprint_activated")) {
            if (PreferenceManager.getInstance().getBoolean("active_sesion")) {
                getView().goHome();
            } else {
                getView().showFingerprint();
            }
        } else {
            if (PreferenceManager.getInstance().getBoolean("active_sesion")) {
                getView().goHome();
            } else {
                getView().goLogin();
            }
        }
    }

    /**
     * Only reports the outcome through onRefreshSuccess or onRefreshError; unlike
     * SecondMainPresenter, no request is retried here.
     */
    public void refreshToken() {
        new UseCaseExecution<>(mRerfreshTokenUseCase)
                .result(response -> getView().onRefreshSuccess())
                .error(RefreshDataError.class, error -> getView().onRefreshError())
                .execute(mUseCaseInvoker);
    }

    /**
     * Starts only the version check. Navigation follows later from its callbacks, so the view
     * learns its destination asynchronously.
     */
    public void splashFinished(Context context) {
        checkVersion(context);
    }
}
