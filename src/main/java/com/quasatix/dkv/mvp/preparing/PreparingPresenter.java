/*
 * Drives the preparing screen: on attach it asks the view to set up its UI, then getUserInfo
 * fetches the user and decides where to go next. A successful fetch starts
 * checkInitialQuestionary, which picks home or the initial questionary, and stores the mapped user
 * locally. A "401" error triggers one token refresh followed by a retry of getUserInfo. The
 * isFirstErrorOAuthToken flag, shared across calls, turns any later "401" into a logout. Any other
 * error sends the view back to login.
 */
package com.quasatix.dkv.mvp.preparing;

import android.app.Activity;
import android.content.Context;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.ApiUserFinalResponse;
import com.quasatix.dkv.bbdd.RoomDB;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.usecase.check_initial_questionary.CheckInitialQuestionaryError;
import com.quasatix.dkv.usecase.check_initial_questionary.CheckInitialQuestionaryUseCase;
import com.quasatix.dkv.usecase.get_userdata.GetUserDataError;
import com.quasatix.dkv.usecase.get_userdata.GetUserDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

public class PreparingPresenter extends Presenter<PreparingView> {
    public final UseCaseInvoker mUseCaseInvoker;
    public final RefreshTokenUseCase mRefreshTokenUseCase;
    public final GetUserDataUseCase mUserDataUseCase;
    /**
     * Starts true and is set to false after the first token refresh is launched; nothing in this
     * class sets it back to true.
     */
    public Boolean isFirstErrorOAuthToken = true;
    public final CheckInitialQuestionaryUseCase mCheckInitialQuestionaryUseCase;
    public final Mapper<ApiUserFinalResponse, UserInfoDataEntity> mUserDataMapper;

    public PreparingPresenter(ViewInjector viewInjector,
                              UseCaseInvoker useCaseInvoker,
                              GetUserDataUseCase userDataUseCase,
                              Mapper<ApiUserFinalResponse, UserInfoDataEntity> userDataMapper,
                              RefreshTokenUseCase refreshTokenUseCase,
                              CheckInitialQuestionaryUseCase checkInitialQuestionaryUseCase) {
        super(viewInjector, PreparingView.class);
        mUseCaseInvoker = useCaseInvoker;
        this.mUserDataUseCase = userDataUseCase;
        this.mUserDataMapper = userDataMapper;
        this.mRefreshTokenUseCase = refreshTokenUseCase;
        this.mCheckInitialQuestionaryUseCase = checkInitialQuestionaryUseCase;
    }

    /**
     * Replaces the user in the local Room database (it holds a single user) with the mapped one.
     */
    private void saveUserData(Context context, UserInfoDataEntity userData) {
        // The lambda clears before inserting, so a failure between the two calls leaves the table
        // empty.
        final Thread thread = new Thread(() -> {
            RoomDB.getDatabase(context).getUserDataDao().clear();
            RoomDB.getDatabase(context).getUserDataDao().insert(userData);
        });

        // run() executes the lambda synchronously on the calling thread; no separate thread is
        // started, so this call returns only after both DAO calls finish.
        thread.run();
    }
    @Override
    public void onViewAttached() {
        getView().initUi();
    }

    public void checkInitialQuestionary(Context context) {
        // The context is stored on the use case instance, so it must be set before each execution.
        mCheckInitialQuestionaryUseCase.setContext(context);
        new UseCaseExecution<>(mCheckInitialQuestionaryUseCase)
                .result(result-> {
                    // Null data or informed true both lead home; only non-null data with informed
                    // false opens the questionary. Examples: data null gives home; informed false
                    // gives the questionary.
                    if (result.getReturnValue().getData()==null || result.getReturnValue().getData().getInformed()) {
                        getView().goToHome();
                    } else {
                        getView().goInitialQuestionary();
                    }
                })
                .error(CheckInitialQuestionaryError.class, result-> getView().goToHome())
                .execute(mUseCaseInvoker);
    }

    /**
     * On success, the initial questionary check (home or the questionary) is started before the
     * mapped user data is stored.
     */
    public void getUserInfo(Activity context) {
        // The activity is stored on the use case before it runs, and the same activity is reused
        // for the retry, logout and saving below.
        mUserDataUseCase.setActivity(context);
        new UseCaseExecution<>(mUserDataUseCase)
                .result(result -> {
                    checkInitialQuestionary(context);
                    // The mapper turns the raw API response into the entity stored by
                    // saveUserData, which blocks until the Room writes complete.
                    saveUserData(context, mUserDataMapper.map(result));

                })
                .error(GetUserDataError.class, error -> {
                    // Only an error whose message equals "401", ignoring case, counts as an
                    // expired token; every other message goes to the else branch.
                    if (error.getMessage().equalsIgnoreCase("401")) {
                        if (isFirstErrorOAuthToken) {
                            // A successful refresh calls getUserInfo again with the same activity.
                            // A failed refresh shows the fixed text "Token Error".
                            new UseCaseExecution<>(mRefreshTokenUseCase)
                                    .result(result -> getUserInfo(context))
                                    .error(RefreshDataError.class, error2 -> getView().refreshError("Token Error"))
                                    .execute(mUseCaseInvoker);
                            // Cleared right after the refresh is launched, so a second "401", for
                            // example from the retried call, logs out instead of refreshing again.
                            isFirstErrorOAuthToken = false;
                        } else {
                            // Second "401": the activity is handed to Utils.logoutToLogin rather
                            // than the view.
                            Utils.logoutToLogin(context);
                        }
                    } else {
                        // Any error other than "401" returns to login without a refresh attempt.
                        getView().goBackToLogin();
                    }
                })
                .execute(mUseCaseInvoker);
    }

}
