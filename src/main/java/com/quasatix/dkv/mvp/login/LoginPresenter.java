/*
 * Drives the login screen. On attach it asks the view to build its UI, and loginAction picks
 * between the fingerprint screen and home. Two loaders run use cases through the shared
 * UseCaseInvoker and map each response to an entity before handing it to the view. The provinces
 * loader treats an error message of "401" specially: the first time it starts a token refresh that
 * reruns the loader on success, and any later 401 logs out through Utils. The
 * isFirstErrorOAuthToken flag carries that one-retry rule across calls.
 */
package com.quasatix.dkv.mvp.login;

import android.app.Activity;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.ErrorResponse;
import com.quasatix.dkv.api.entity.ProvincesLocalitiesResponse;
import com.quasatix.dkv.entity.ErrorsDataEntity;
import com.quasatix.dkv.entity.ProvinceLocalitiesDataEntity;
import com.quasatix.dkv.general.utils.FingerprintUtils;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.usecase.get_errors.GetErrorUseCase;
import com.quasatix.dkv.usecase.get_errors.GetErrorsError;
import com.quasatix.dkv.usecase.get_provinces_localities.ProvincesLocalitiesDataError;
import com.quasatix.dkv.usecase.get_provinces_localities.ProvincesLocalitiesDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

public class LoginPresenter extends Presenter<LoginView> {

    public final UseCaseInvoker mUseCaseInvoker;
    public final GetErrorUseCase mGetErrorUseCase;
    public final Mapper<ErrorResponse, ErrorsDataEntity> mErrorsMapper;
    public final ProvincesLocalitiesDataUseCase mProvincesLocalitiesDataUseCase;
    public final Mapper<ProvincesLocalitiesResponse, ProvinceLocalitiesDataEntity> mProvinceLocalitiesMapper;
    public final RefreshTokenUseCase mRefreshTokenUseCase;
    /**
     * Starts true and is set false once the first 401 starts a refresh; no shown code sets it
     * back, so this presenter tries only one refresh in its lifetime and each later 401 goes to
     * logout.
     */
    public Boolean isFirstErrorOAuthToken = true;

    public LoginPresenter(ViewInjector viewInjector, final UseCaseInvoker useCaseInvoker,
                          final GetErrorUseCase getErrorUseCase,
                          final Mapper<ErrorResponse, ErrorsDataEntity> errorsMapper,
                          final ProvincesLocalitiesDataUseCase provincesLocalitiesDataUseCase,
                          final Mapper<ProvincesLocalitiesResponse, ProvinceLocalitiesDataEntity> provinceLocalitiesMapper,
                          final RefreshTokenUseCase refreshTokenUseCase) {
        super(viewInjector, LoginView.class);
        this.mUseCaseInvoker = useCaseInvoker;
        this.mGetErrorUseCase = getErrorUseCase;
        this.mErrorsMapper = errorsMapper;
        this.mProvincesLocalitiesDataUseCase = provincesLocalitiesDataUseCase;
        this.mProvinceLocalitiesMapper = provinceLocalitiesMapper;
        this.mRefreshTokenUseCase = refreshTokenUseCase;
    }

    @Override
    public void onViewAttached() {
        getView().initUi();
    }

    public void loginAction(Activity context) {
        // Both checks must pass; a device whose API is supported but has no enrolled fingerprints
        // goes straight to home.
        if (FingerprintUtils.isApiSupported() && FingerprintUtils.hasEnrolledFingerprints(context)) {
            getView().goFingerprintPermission();
        } else {
            getView().goToHome();
        }
    }

    public void getErrorList(final Activity activity, final long profileId) {
        // Parameters are stored on the shared use case instance before it runs, so this call must
        // come before the execution is built and run.
        this.mGetErrorUseCase.setParams(activity, profileId);
        new UseCaseExecution<ErrorResponse>
                (mGetErrorUseCase)
                .result(errorResponse -> getView().onErrorListRetrieved(mErrorsMapper.map(errorResponse)))
                .error(GetErrorsError.class,
                        getErrorsError -> getView().onErrorListFailed())
                .execute(mUseCaseInvoker);
    }

    public void getProvincesLocalities(final Activity activity) {
        mProvincesLocalitiesDataUseCase.setActivity(activity);
        new UseCaseExecution<ProvincesLocalitiesResponse>
                (mProvincesLocalitiesDataUseCase)
                .result(provincesLocalitiesResponse ->
                        getView().onProvincesLocalitiesRetrieved(mProvinceLocalitiesMapper.map(provincesLocalitiesResponse)))
                .error(ProvincesLocalitiesDataError.class,
                        provincesLocalitiesDataError -> {
                            // Only an error whose message equals "401", ignoring case, enters the
                            // refresh path; any other message reports onProvincesLocalitiesFailed.
                            if (provincesLocalitiesDataError.getMessage().equalsIgnoreCase("401")) {
                                // Unauthorized: refresh the token once and retry, otherwise log out
                                if (isFirstErrorOAuthToken) {
                                    // On refresh success the whole method runs again with the same
                                    // activity; on RefreshDataError the view gets the fixed text
                                    // "Token Error" and the provinces request is not retried.
                                    new UseCaseExecution<>(mRefreshTokenUseCase)
                                            .result(response -> getProvincesLocalities(activity))
                                            .error(RefreshDataError.class, refreshError -> getView()
                                                    .refreshError("Token Error"))
                                            .execute(mUseCaseInvoker);
                                    // The flag is cleared as soon as the refresh is started, not
                                    // when it finishes, so if the retried request fails with 401
                                    // again the else branch logs out instead of looping.
                                    isFirstErrorOAuthToken = false;
                                } else {
                                    Utils.logoutToLogin(activity);

                                }
                            } else {
                                getView().onProvincesLocalitiesFailed();
                            }
                        })
                .execute(mUseCaseInvoker);
    }
}
