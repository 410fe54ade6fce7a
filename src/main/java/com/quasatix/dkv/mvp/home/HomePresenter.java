/*
 * Drives the home screen: it answers menu clicks, notification intents and view attachment by
 * calling HomeView, and runs push subscribe, push unsubscribe and photo download through the
 * use-case invoker. The push flows first load the user from the local Room database, and all three
 * share the isFirstErrorOAuthToken flag, which allows one token refresh and retry after a "401"
 * error message. Logout deletes session preferences, clears the user table in the background and
 * sends the view to login. A Timer-based checker polls network availability every five seconds and
 * broadcasts a message only when the state flips.
 */
package com.quasatix.dkv.mvp.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.ml.preference.PreferenceJsonParseException;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.api.entity.ApiPhotoResponse;
import com.quasatix.dkv.api.entity.ApiUserFinalResponse;
import com.quasatix.dkv.api.entity.SubscribePushRequest;
import com.quasatix.dkv.bbdd.RoomDB;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.PhotoDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.Constants;
import com.quasatix.dkv.general.SoundPoolManager;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.usecase.get_user_photo.GetUserPhotoError;
import com.quasatix.dkv.usecase.get_user_photo.GetUserPhotoUseCase;
import com.quasatix.dkv.usecase.push_use_case.PushSubscribeError;
import com.quasatix.dkv.usecase.push_use_case.PushSubscribeUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.unsubscribe_push.PushUnSubscribeError;
import com.quasatix.dkv.usecase.unsubscribe_push.PushUnSubscribeUseCase;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * HomePresenter.java
 * <p>
 * This class is the HomePresenter from MVP. It allows Activity o Fragments to execute tasks like Retrieve Information, logout
 */

public class HomePresenter extends Presenter<HomeView> {

    /**
     * Runs every UseCaseExecution here, including the token-refresh retries.
     */
    public final UseCaseInvoker mUseCaseInvoker;
    public final Mapper<UserInfoDataEntity, UserData> mMapperUserData;
    public final PushUnSubscribeUseCase mPushUnSubscribeUseCase;
    public final PushSubscribeUseCase mPushSubscribeUseCase;
    public final GetUserPhotoUseCase mGetUserPhotoUseCase;
    public final Mapper<ApiPhotoResponse, PhotoDataEntity> mPhotoDataEntityMapper;
    public final Mapper<ApiUserFinalResponse, UserInfoDataEntity> mMapperUserFinalToUserDb;
    public RefreshTokenUseCase mRefreshTokenUseCase;
    /**
     * Null until startConnectivityChecker runs; stopConnectivityChecker checks for that null.
     */
    public Timer mConnectivityTimer = null;
    /**
     * Starts as true, so the first tick broadcasts only if the device is already offline.
     */
    public boolean mIsOnline = true;
    /**
     * One-shot permission for a token refresh, shared by subscribe, unsubscribe and photo
     * download; no method here sets it back to true, so once one flow has used it, later 401s take
     * the fallback branch.
     */
    public boolean isFirstErrorOAuthToken = true;


    /**
     * Constructor from HomePresenter
     *
     * @param viewInjector                       to allows the access from the View and the Data
     * @param useCaseInvoker                     to create the differents use cases
     * @param pushUnSubscribeUseCase             to unSubscribe from the Push
     * @param pushSubscribeUseCase               to Subscribe from the Push
     * @param mapperUserData                     allows to change the entity UserInfoDataEntity to UserData
     * @param getUserPhotoUseCase                to get the Iser Photo
     * @param photoDataEntityMapper              allows to change the entity ApiPhotoResponse to PhotoDataEntity
     * @param mMapperUserFinalToUserDb           allows to change the entity ApiUserFinalResponse to UserInfoDataEntity
     * @param refreshTokenUseCase                to refresh the token
     */

    public HomePresenter(
            ViewInjector viewInjector,
            UseCaseInvoker useCaseInvoker,
            PushUnSubscribeUseCase pushUnSubscribeUseCase,
            PushSubscribeUseCase pushSubscribeUseCase,
            Mapper<UserInfoDataEntity, UserData> mapperUserData,
            GetUserPhotoUseCase getUserPhotoUseCase,
            Mapper<ApiPhotoResponse, PhotoDataEntity> photoDataEntityMapper,
            Mapper<ApiUserFinalResponse, UserInfoDataEntity> mMapperUserFinalToUserDb,
            RefreshTokenUseCase refreshTokenUseCase) {
        super(viewInjector, HomeView.class);
        this.mUseCaseInvoker = useCaseInvoker;
        this.mMapperUserData = mapperUserData;
        this.mPushUnSubscribeUseCase = pushUnSubscribeUseCase;
        this.mPushSubscribeUseCase = pushSubscribeUseCase;
        this.mGetUserPhotoUseCase = getUserPhotoUseCase;
        this.mPhotoDataEntityMapper = photoDataEntityMapper;
        this.mMapperUserFinalToUserDb = mMapperUserFinalToUserDb;
        this.mRefreshTokenUseCase = refreshTokenUseCase;
    }

    /**
     * Method initialize the UI
     */

    @Override public void onViewAttached() {
        // DecoratedHomeView forwards initUi directly, so this runs on the thread that attaches the
        // view.
        getView().initUi();
    }

    public void navigateDoctors24() {
        // The fixed id is handed to the view as is; navigateDoctors24WithDelay sends the same id.
        getView().navigateFromMenuTo(2045);
    }

    public void navigateDoctors24WithDelay(){
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one; the navigation runs 250 ms later.
        new Handler().postDelayed(
                () -> getView().navigateFromMenuTo(2045), 250);
    }

    /**
     * Method to navigate to the personal data section.
     */

    public void personalDataClicked() {
        getView().navigateFromMenuTo(2004);
    }

    public void stopConnectivityChecker() {
        // A cancelled Timer cannot be scheduled again, which is why startConnectivityChecker
        // creates a new one each time.
        if (mConnectivityTimer != null)
            mConnectivityTimer.cancel();
    }

    public void connectivityChanged(boolean status) {
        getView().updateUiConnectivity(status);
    }

    public void subscribePush(HomeActivity activity, SubscribePushRequest subscribePushRequest) {
        // A null mapped user selects the fallback below, which restores the user from the saved
        // preference before subscribing.
        new GetUserDataEntity(users -> {
            UserData userData = mMapperUserData.map(users);

            // A mutable holder lets the nested lambdas replace the user, since captured locals
            // must be effectively final.
            AtomicReference<UserData> user = new AtomicReference<>(userData);

            if (user.get() == null) {
                ApiUserFinalResponse userFinal = null;
                try {
                    // A JSON parse failure is only printed and leaves userFinal null, which then
                    // logs out just like a missing preference.
                    userFinal = PreferenceManager.getInstance().getJSON("preferences_user", ApiUserFinalResponse.class);
                } catch (PreferenceJsonParseException e) {
                    e.printStackTrace();
                }
                if (userFinal != null) {
                    ApiUserFinalResponse finalUser = userFinal;
                    // subscribeOn runs the mapping and insert on the io scheduler, and observeOn
                    // delivers the observer callbacks on the main thread; swapping the two calls
                    // would not change this.
                    Completable.fromAction(() -> {
                        UserInfoDataEntity temp = mMapperUserFinalToUserDb.map(finalUser);
                        RoomDB.getDatabase(activity).getUserDataDao().insert(temp);
                    }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onComplete() {
                            // Reloads the user from the record just inserted; the preference is
                            // deleted only after subscribeNotification has been started.
                            new GetUserDataEntity(userData1 -> {
                                user.set(mMapperUserData.map(userData1));
                                subscribeNotification(activity, user.get(), subscribePushRequest);
                                PreferenceManager.getInstance().delete("preferences_user");
                            }).execute(activity);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed insert ends the session instead of retrying.
                            logout(activity);
                        }
                    });
                } else
                    logout(activity);

            } else {
                // Normal path: the stored user exists and goes straight to the push subscription.
                subscribeNotification(activity, user.get(), subscribePushRequest);
            }
        }).execute(activity);
    }

    public void unSubsribePush(HomeActivity activity) {

        new GetUserDataEntity(users -> {
            UserData userData = mMapperUserData.map(users);

            // Without a stored user there is nothing to unsubscribe, so the session ends and no
            // request is sent.
            if (userData == null){
                logout(activity);
                return;
            }else{
                if (!userData.isInformed_acquiescence()) {
                    // Marks that consent must be asked again; checkConsent applies the same rule.
                    PreferenceManager.getInstance().setBoolean("preferences_needconsent", true);
                }
            }

            // The value from getBduId is passed through Utils.encryptIdBase64 before the use case
            // receives it.
            mPushUnSubscribeUseCase.setContextAndToken(activity, Utils.encryptIdBase64(userData.getBduId()));
            // logout runs before the unsubscribe request executes, so the session preferences are
            // deleted and the view is sent to login while the request is still pending; its
            // callbacks still report through getView().
            logout(activity);

            new UseCaseExecution<>(mPushUnSubscribeUseCase)
                    .result(pushUnSubscribeResponse -> {
                        getView().onPushUnRegisterSuccess(pushUnSubscribeResponse);
                    })
                    .error(PushUnSubscribeError.class, error -> {
                        PushUnSubscribeError unSubscribeError = error;

                        // The message is compared with "401" ignoring case; any other message goes
                        // through Utils.convertError to onPushUnRegisterError.
                        if(unSubscribeError.getMessage().equalsIgnoreCase("401")){
                            if(isFirstErrorOAuthToken){
                                new UseCaseExecution<>(mRefreshTokenUseCase)
                                        .result(refreshTokenResponse -> {
                                            // After a successful refresh the whole method reruns,
                                            // reading the user and calling logout again before the
                                            // second request.
                                            unSubsribePush(activity);
                                        }).error(RefreshDataError.class, errorToken -> {
                                    getView().refreshError("Token Error");
                                })
                                        .execute(mUseCaseInvoker);

                                // Once this is false, a further 401 in this flow goes to
                                // Utils.logoutToLogin.
                                isFirstErrorOAuthToken=false;

                            }else{
                                Utils.logoutToLogin(activity);
                            }

                        }else{
                            getView().onPushUnRegisterError(Utils.convertError(unSubscribeError.getMessage()));
                        }


                    }).execute(mUseCaseInvoker);
        }).execute(activity);
    }

    /**
     * The view gets the user before the request, so it can show it whatever the push outcome.
     */
    final void subscribeNotification(FragmentActivity activity, UserData user, SubscribePushRequest subscribePushRequest) {
        getView().userDataValue(user);
        mPushSubscribeUseCase.setRequestParams(activity, Utils.encryptIdBase64(user.getBduId()), subscribePushRequest);

        new UseCaseExecution<>(mPushSubscribeUseCase)
                .result(pushSubscribeResponse -> {
                    getView().onPushRegisterSuccess(pushSubscribeResponse);
                })
                .error(PushSubscribeError.class, error -> {
                    PushSubscribeError subscribeError = error;

                    // Unlike unsubscribe and photo download, a 401 after the refresh has been used
                    // falls through to onPushRegisterError instead of logging out.
                    if(subscribeError.getMessage().equalsIgnoreCase("401") && isFirstErrorOAuthToken) {

                        new UseCaseExecution<>(mRefreshTokenUseCase)
                                .result(refreshTokenResponse -> {
                                    // Retries with the same user and request objects captured by
                                    // the lambda.
                                    subscribeNotification(activity, user, subscribePushRequest);
                                }).error(RefreshDataError.class, errorToken -> {
                            getView().refreshError("Token Error");
                        })
                                .execute(mUseCaseInvoker);

                        isFirstErrorOAuthToken = false;
                    } else {
                        getView().onPushRegisterError(Utils.convertError(subscribeError.getMessage()));
                    }

                }).execute(mUseCaseInvoker);
    }

    //region Photo Methods
    public void getUserPhoto(Activity context, boolean forceDownload) {
        // Example: with forceDownload false, a readable avatar.jpg in the app files directory
        // gives onLocalPhoto with its absolute path; a missing or undecodable file makes
        // decodeFile return null and starts a download; forceDownload true always downloads.
        if (!forceDownload) {
            File f = new File(context.getFilesDir() + "/avatar.jpg");
            // The full bitmap is decoded only to test that the file is a readable image, and is
            // then discarded.
            if (BitmapFactory.decodeFile(f.getAbsolutePath()) != null)
                getView().onLocalPhoto(f.getAbsolutePath());
            else
                downloadImage(context);
        }else
            downloadImage(context);
    }

    private void downloadImage(Activity activity) {
        // The activity is set on the use case before every execution, retries included.
        this.mGetUserPhotoUseCase.setActivity(activity);
        new UseCaseExecution<>(mGetUserPhotoUseCase)
                .result(getUserPhotoResponse -> this.checkBase64Photo(mPhotoDataEntityMapper.map(getUserPhotoResponse)))
                .error(GetUserPhotoError.class, error -> {
                    GetUserPhotoError photoError = error;
                    if(photoError.getMessage().equalsIgnoreCase("401")){
                        if(isFirstErrorOAuthToken){
                            new UseCaseExecution<>(mRefreshTokenUseCase)
                                    .result(refreshTokenResponse -> {
                                        downloadImage(activity);
                                    }).error(RefreshDataError.class, errorToken -> {
                                getView().refreshError("Token Error");
                            })
                                    .execute(mUseCaseInvoker);

                            // This flag is shared with the push flows, so if they already used the
                            // refresh, a 401 here goes straight to logoutToLogin.
                            isFirstErrorOAuthToken=false;

                        }else{
                            Utils.logoutToLogin(activity);
                        }

                    }else{
                        getView().onPhotoError(Utils.convertError(photoError.getMessage()));
                    }
                }).execute(this.mUseCaseInvoker);
    }

    private void checkBase64Photo(PhotoDataEntity photoDataEntity) {
        // A null entity sends nothing to the view, and a null Base64 string is sent as "", so
        // onPhotoReceived never gets null from here.
        if (photoDataEntity != null) {
            if (photoDataEntity.getBase64Photo() != null)
                this.getView().onPhotoReceived(photoDataEntity.getBase64Photo());
            else
                this.getView().onPhotoReceived("");
        }
    }
    //endregion

    public void closeSession() {
        // Goes to splash without touching preferences or the database, unlike logout.
        this.getView().goBackToSplash();
    }

    /**
     * Example: name "Ana", surname "Ruiz" and second surname "Gil" give "Ana Ruiz Gil"; because of
     * Java string concatenation, a null part appears as the text null.
     */
    public void getUsername(UserData userData, Context context) {
        // A missing user is treated as an ended session.
        if (userData == null){
            logout(context);
        }else
            getView().usernameReceived(userData.getName() + " " + userData.getSurname() + " " + userData.getSecond_surname());
    }

    public void logout(Context context) {
        // Removes the token and the active-session flag, so later checks of these keys find no
        // session.
        PreferenceManager.getInstance().delete("preferences_token");
        PreferenceManager.getInstance().delete("active_sesion");

        // Room rejects queries on the main thread by default, so the table is cleared on a new
        // thread, and the view goes to login without waiting for that to finish.
        new Thread(() -> {
            RoomDB.getDatabase(context).getUserDataDao().clear();
        }).start();

        this.getView().goBackToLogin();
    }

    public void configurationClicked() {
        // This and the menu handlers below each pass one fixed fragment id to the view unchanged.
        this.getView().navigateFromMenuTo(2049);
    }

    public void feedbackClicked() {
        this.getView().navigateFromMenuTo(2009);
    }

    public void supportAndHelpClicked() {
        this.getView().navigateFromMenuTo(2005);
    }

    public void aboutClicked() {
        this.getView().navigateFromMenuTo(2010);
    }

    public void executeNotificationAction(Intent intent, Context context) {
        // Missing extras come back as null and reach the view as null.
        String serviceId = intent.getStringExtra(Constants.serviceIdKey);
        String encounterId = intent.getStringExtra(Constants.encounterIdKey);
        String appointmentId = intent.getStringExtra(Constants.appointmentIdKey);
        String actId = intent.getStringExtra(Constants.actIdKey);
        String action = intent.getAction();

        // An intent without an action is ignored entirely, and the incoming sound keeps playing.
        if (action != null) {
            // Any non-null action, even "nothing" or an unknown one, stops the incoming sound
            // first.
            SoundPoolManager.getInstance(context).stopIncomingSound();

            LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage("Action != null presenter action : " + action));
            switch (action) {
                case "open_cordova":
                    LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage("openWithResult cordova"));
                    this.getView().openCordovaFragment(serviceId, encounterId);
                    break;
                // Handled exactly like open_cordova; only the log text differs.
                case "open_cordova_new_message":
                    LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage("openWithResult cordova new message"));
                    this.getView().openCordovaFragment(serviceId, encounterId);
                    break;
                case "encounter_closed":
                    LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage("Encounter closed"));
                    // Only the act id EVISITA, matched ignoring case, shows the close notice;
                    // other closed encounters are only logged.
                    if (actId != null && actId.equalsIgnoreCase("EVISITA"))
                        this.getView().showEvisitClose();
                    break;
                case "launch_videocall":
                    LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage("Launch video call"));
                    this.getView().startVideoCall(serviceId, encounterId);
                    break;
                case "date_reminder":
                    LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage("Date reminder"));
                    // appointmentId goes in as the first argument and encounterId as the second.
                    this.getView().showAppointmentDetail(appointmentId, encounterId);
                    break;
                case "nothing":
                    LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage("Nothing"));
                    break;
                default:
                    LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage("Default"));
                    break;
            }
        }
    }

    /**
     * context must be an Activity, because the task casts it to post work to the UI thread.
     */
    public void startConnectivityChecker(Context context) {
        mConnectivityTimer = new Timer();
        // The first check runs after 100 ms, then every 5000 ms, on the Timer's own background
        // thread.
        mConnectivityTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                boolean isOnline = Utils.isNetworkAvailable(context);

                // Example: with mIsOnline true and the network now unavailable, one
                // Connectivity_Message(false) is sent; later offline ticks send nothing until the
                // state flips back.
                if (isOnline != mIsOnline) {
                    ((Activity) context).runOnUiThread(() -> {
                        try {
                            ComunicatorManager.getInstance()
                                    .sendMessageToAll(new Connectivity_Message(isOnline));
                        } catch (ComunicatorSendException e) {
                            e.printStackTrace();
                        }
                    });
                }
                // Updated on the timer thread on every tick, whether or not a message was sent.
                mIsOnline = isOnline;
            }
        }, 100, 5000);
    }

    /**
     * Same user check as unSubsribePush, but sends no request: no user logs out, and a user
     * without informed acquiescence sets preferences_needconsent.
     */
    public void checkConsent(Context activity) {
        new GetUserDataEntity(users -> {
            UserData userData = mMapperUserData.map(users);

            if (userData == null){
                logout(activity);
            }else{
                if (!userData.isInformed_acquiescence()) {
                    PreferenceManager.getInstance().setBoolean("preferences_needconsent", true);
                }
            }
        }).execute(activity);
    }
}
