/*
 * Drives the home screen: each public method sets up one use case, runs it through the shared
 * invoker, maps the response and hands the result to MainView, or sends numeric-keyed messages
 * through ComunicatorManager before navigating. Almost every network call shares one retry
 * pattern: an error whose message is "401" starts a single token refresh that re-runs the same
 * method, and the shared isFirstErrorOAuthToken flag makes any later 401 end the session. Pending
 * tasks are built in two steps: getOpenCaseList rebuilds the list from coach cases, then
 * retrieveEvents appends diary events and publishes it. Card paging keeps its page number and
 * element count in fields across calls.
 */
package com.quasatix.dkv.mvp.main;

import android.app.Activity;
import android.content.Context;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.preference.PreferenceJsonParseException;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.ApiUserFinalResponse;
import com.quasatix.dkv.api.entity.ApiUserRequest;
import com.quasatix.dkv.api.entity.Api_UserHomeResponse;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.api.entity.HealthDiaryEventListResponse;
import com.quasatix.dkv.api.entity.OpenListCaseResponse;
import com.quasatix.dkv.api.entity.Profile;
import com.quasatix.dkv.api.entity.audit.request.AuditRequest;
import com.quasatix.dkv.bbdd.RoomDB;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.CoachListOpenCaseDataEntity;
import com.quasatix.dkv.entity.CoachOpenCaseDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventListDataEntity;
import com.quasatix.dkv.entity.HealthDiaryTypeEventDataEntity;
import com.quasatix.dkv.entity.PendingTaskEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserHomeData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.DateUtils;
import com.quasatix.dkv.general.utils.MessageUtils;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.CoachVersionMessage;
import com.quasatix.dkv.message.HashMapStringMessage;
import com.quasatix.dkv.message.OnlineAppointmentMessage;
import com.quasatix.dkv.message.TitleCoachMessage;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.usecase.audit.AuditError;
import com.quasatix.dkv.usecase.audit.AuditUseCase;
import com.quasatix.dkv.usecase.get_availability_coach.AvailableCoachError;
import com.quasatix.dkv.usecase.get_availability_coach.AvailableCoachUseCase;
import com.quasatix.dkv.usecase.get_coach_open_case.GetCoachOpenCaseError;
import com.quasatix.dkv.usecase.get_coach_open_case.GetCoachOpenCaseUseCase;
import com.quasatix.dkv.usecase.get_diary_events.GetEventsError;
import com.quasatix.dkv.usecase.get_diary_events.GetEventsUseCase;
import com.quasatix.dkv.usecase.get_family.FamilyDataError;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;
import com.quasatix.dkv.usecase.get_userhomedata.Get_UserHomeData_Error;
import com.quasatix.dkv.usecase.get_userhomedata.Get_UserHomeData_UseCase;
import com.quasatix.dkv.usecase.getlistcards.GetCardsError;
import com.quasatix.dkv.usecase.getlistcards.GetCardsUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.signinmediktor.SignInMediktorError;
import com.quasatix.dkv.usecase.signinmediktor.SignInMediktorUseCase;
import com.quasatix.dkv.usecase.signinmediktor.familiar.SignInFamiliarMediktorError;
import com.quasatix.dkv.usecase.signinmediktor.familiar.SignInFamiliarMediktorUseCase;
import com.quasatix.dkv.usecase.update_userdata.UpdateUserDataUseCase;
import com.quasatix.dkv.usecase.update_userdata.Update_UserData_Error;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class MainPresenter extends Presenter<MainView> {

    /**
     * Running count of card elements received since the last non-next load; retrieveListCards
     * compares it with the caller's total to detect the end of the list.
     */
    public int mSizeTotal = 0;
    /**
     * Current card page; calculatePagination resets it to 1 for a fresh load and advances it for
     * each next load, so it is 0 only before the first load.
     */
    public Integer mPage = 0;
    public final UseCaseInvoker mUseCaseInvoker;
    /**
     * Shared between both generatePendingTaskList overloads: the coach overload replaces it with a
     * new list, and the diary overload only appends to it and publishes it.
     */
    public List<PendingTaskEntity> pendingTaskList;
    public final Mapper<Api_UserHomeResponse, UserHomeData> mMapperUserHomeData;
    public final SignInMediktorUseCase mSignInMediktorUseCase;
    public final SignInFamiliarMediktorUseCase mSignInFamiliarMediktorUseCase;
    public final Mapper<ApiUserFinalResponse, UserInfoDataEntity> mMapperUserFinalToUserDb;
    public final Mapper<UserInfoDataEntity, UserData> mMapperUserData;
    public final Mapper<OpenListCaseResponse, CoachListOpenCaseDataEntity> mCoachMapper;
    public final Mapper<FamilyResponse, FamilyDataEntity> mFamilyMapper;
    public final Mapper<HealthDiaryEventListResponse, HealthDiaryEventListDataEntity> mMapperEvents;
    public final Get_UserHomeData_UseCase mUserHomeDataUseCase;
    public final UpdateUserDataUseCase mUpdateUserDataUseCase;
    public final AvailableCoachUseCase mAvailableCoachUseCase;
    public final RefreshTokenUseCase mRefreshTokenUseCase;
    public final FamilyDataUseCase mFamilyDataUseCase;
    public final GetCoachOpenCaseUseCase mCoachUseCase;
    public final GetEventsUseCase mEventsUseCase;
    public final AuditUseCase mAuditUseCase;
    public final GetCardsUseCase mCardsUseCase;
    /**
     * One refresh allowance shared by every method here: the first 401 from any use case clears it
     * and tries a token refresh. After that, each 401 goes straight to logout. Nothing in this
     * class sets it back to true.
     */
    public Boolean isFirstErrorOAuthToken = true;

    /**
     * Only stores the injected use cases and mappers; no call is made until a view method triggers
     * one.
     */
    public MainPresenter(final ViewInjector viewInjector,
                  final UseCaseInvoker useCaseInvoker,
                  final RefreshTokenUseCase mRefreshTokenUseCase,
                  final GetCardsUseCase mCardsUseCase,
                  final Get_UserHomeData_UseCase mUserHomeDataUseCase,
                  final AvailableCoachUseCase mAvailableCoachUseCase,
                  final FamilyDataUseCase familyDataUseCase,
                  final SignInMediktorUseCase signInMediktorUseCase,
                  final SignInFamiliarMediktorUseCase signInFamiliarMediktorUseCase,
                  final AuditUseCase auditUseCase,
                  final GetCoachOpenCaseUseCase mGetCoachOpenCaseUseCase,
                  final GetEventsUseCase eventsUseCase,
                  final UpdateUserDataUseCase updateUserDataUseCase,
                  final Mapper<OpenListCaseResponse, CoachListOpenCaseDataEntity> mCoachMapper,
                  final Mapper<FamilyResponse, FamilyDataEntity> mFamilyMapper,
                  final Mapper<Api_UserHomeResponse, UserHomeData> mMapperUserHomeData,
                  final Mapper<UserInfoDataEntity, UserData> mMapperUserData,
                  final Mapper<ApiUserFinalResponse, UserInfoDataEntity> mMapperUserFinalToUserDb,
                  final Mapper<HealthDiaryEventListResponse, HealthDiaryEventListDataEntity> mapperEvents) {
        // Registers MainView.class with the base presenter, which getView() then resolves for
        // every callback below.
        super(viewInjector, MainView.class);
        this.mUseCaseInvoker = useCaseInvoker;
        this.mUserHomeDataUseCase = mUserHomeDataUseCase;
        this.mCardsUseCase = mCardsUseCase;
        this.mRefreshTokenUseCase = mRefreshTokenUseCase;
        this.mMapperUserHomeData = mMapperUserHomeData;
        this.mAvailableCoachUseCase = mAvailableCoachUseCase;
        this.mFamilyDataUseCase = familyDataUseCase;
        this.mEventsUseCase = eventsUseCase;
        this.mMapperUserData = mMapperUserData;
        this.mMapperUserFinalToUserDb = mMapperUserFinalToUserDb;
        this.mCoachUseCase = mGetCoachOpenCaseUseCase;
        this.mCoachMapper = mCoachMapper;
        this.mFamilyMapper = mFamilyMapper;
        this.mSignInMediktorUseCase = signInMediktorUseCase;
        this.mSignInFamiliarMediktorUseCase = signInFamiliarMediktorUseCase;
        this.mAuditUseCase = auditUseCase;
        this.mMapperEvents = mapperEvents;
        this.mUpdateUserDataUseCase = updateUserDataUseCase;
    }

    /**
     * Computes the page to request. Example: mPage 2 with canUpdate true becomes 3; with canUpdate
     * false it becomes 1 whatever its old value.
     */
    private void calculatePagination(boolean canUpdate) {
        // The pre-increment both bumps the field and yields the new value, so the assignment
        // stores that same value again.
        mPage = canUpdate ? ++mPage : 1;
    }

    /**
     * Loads diary events and, on success, appends them to the pending list through
     * generatePendingTaskList(model). The day parameter carries whatever retrieveEvents passes,
     * which is the encoded user id.
     */
    private void callUseCase(Activity context, final String day, final int typeOrder, final String timeZoneId, final String languageId, int userId) {

        // Fixed query: page 1 with 1000 items, sorted by date ascending, so one request returns
        // the whole range the server allows.
        int pageName = 1;
        int snPage = 1000;
        String sortBy = "date";
        String sortDirection = "asc";

        mEventsUseCase.setParams(context, day, null, timeZoneId, languageId, pageName, snPage, sortBy, sortDirection,userId);


        // Success maps the response and appends it; errors other than 401 still call
        // generatePendingTaskList(null), so the view always receives the list, including any coach
        // tasks already in it.
        new UseCaseExecution<>(mEventsUseCase).result(data -> generatePendingTaskList(mMapperEvents.map(data)))
                .error(GetEventsError.class, error -> {
                            if (error.getMessage().equalsIgnoreCase("401")) {
                                if (isFirstErrorOAuthToken) {
                                    // The refresh success re-runs this method with the same
                                    // arguments. A refresh failure logs out.
                                    new UseCaseExecution<>(mRefreshTokenUseCase)
                                            .result(response -> callUseCase(context, day, typeOrder, timeZoneId, languageId, userId))
                                            .error(RefreshDataError.class, refreshError -> logout(context))
                                            .execute(mUseCaseInvoker);
                                    // Cleared right after the refresh is started, so a 401 on the
                                    // retried call falls into the logout branch instead of
                                    // refreshing again.
                                    isFirstErrorOAuthToken = false;
                                } else logout(context);
                            } else generatePendingTaskList(null);
                        }
                ).execute(mUseCaseInvoker);
    }

    /**
     * Requests page mPage of the cards. isNext tells the view whether to append to the shown cards
     * or replace them.
     */
    private void getListCards(Activity context, Boolean isNext) {
        mCardsUseCase.setRequestParams(context, mPage, 3, false);

        // The view is given the cards before the element count is added to mSizeTotal, so the next
        // retrieveListCards call sees the updated total.
        new UseCaseExecution<>(mCardsUseCase).result(response -> {
            getView().cardsList(response, isNext);
            mSizeTotal += response.getReturnValue().getData().getElements();
        })
                .error(GetCardsError.class, error -> {
                    if (error.getMessage().equalsIgnoreCase("401")) {
                        if (isFirstErrorOAuthToken) {
                            new UseCaseExecution<>(mRefreshTokenUseCase)
                                    .result(response -> getListCards(context, isNext))
                                    .error(RefreshDataError.class, refreshError -> logout(context))
                                    .execute(mUseCaseInvoker);
                            isFirstErrorOAuthToken = false;
                        } else {
                            logout(context);
                        }
                    } else {
                        // Any other error goes to the view as text produced by Utils.convertError.
                        getView().cardsRetrieveError(Utils.convertError(error.getMessage()));
                    }
                }).execute(mUseCaseInvoker);
    }

    /**
     * Picks at most two open cases whose preferred media is voice or chat
     */
    private List<CoachOpenCaseDataEntity> getValidCoach(CoachListOpenCaseDataEntity coachListOpenCaseDataEntity) {
        // Example: reasons with media email, voice, chat, voice give [voice, chat]. The loop stops
        // as soon as a second match is added, so the last voice case is never checked.
        List<CoachOpenCaseDataEntity> list = new ArrayList<>();
        for (CoachOpenCaseDataEntity reason : coachListOpenCaseDataEntity.getListReasons()) {
            if (reason.getPreferredMediaType().equalsIgnoreCase("voice") || reason.getPreferredMediaType().equalsIgnoreCase("chat")) {
                list.add(reason);
            }
            // Checked after each add, so the cap holds even when the first two reasons both match.
            if (list.size() == 2) {
                break;
            }
        }
        return list;
    }

    /**
     * Ends the session on this device: removes the three stored preferences, clears the local user
     * table and sends the view to login. Most 401 paths and refresh failures below call it.
     */
    public void logout(Context context) {
        PreferenceManager.getInstance().delete("preferences_token");
        PreferenceManager.getInstance().delete("preferences_user");
        PreferenceManager.getInstance().delete("preferences_userhome");

        // run() executes the lambda on the calling thread, so the table is cleared before
        // goBackToLogin is called.
        new Thread(() -> RoomDB.getDatabase(context).getUserDataDao().clear()).run();
        getView().goBackToLogin();
    }

    /**
     * Sends the same appointment message, true paired with fromFamily, to keys 2032 and 1001. If
     * the first send throws, the second is skipped because both share one try.
     */
    private void sendMessage(Boolean fromFamily){
        try {
            ComunicatorManager.getInstance().sendMessage(2032, new OnlineAppointmentMessage(new Pair<>(true,fromFamily)));
            ComunicatorManager.getInstance().sendMessage(1001, new OnlineAppointmentMessage(new Pair<>(true,fromFamily)));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the caller's string map to key 2030 before clickedIconMain navigates to that
     * screen.
     */
    private void sendMessageChilds(HashMap<String,String> map){
        try {
            ComunicatorManager.getInstance().sendMessage(2030, new HashMapStringMessage(map));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a new pending list on each call, so it must run before the diary overload appends
     * events. A null coach list, or one with no voice or chat cases, leaves the list empty but not
     * null.
     */
    public void generatePendingTaskList(final Activity context, final UserData userData, CoachListOpenCaseDataEntity coachListOpenCaseDataEntity) {
        pendingTaskList = new ArrayList<>();

        if (coachListOpenCaseDataEntity != null && coachListOpenCaseDataEntity.getListReasons().size() > 0) {
            List<CoachOpenCaseDataEntity> listReasons = getValidCoach(coachListOpenCaseDataEntity);
            if (listReasons.size() > 0) {
                for (CoachOpenCaseDataEntity reason : listReasons) {
                    PendingTaskEntity pendingTask = new PendingTaskEntity();
                    // Type 1 marks coach tasks; the diary overload uses type 2.
                    pendingTask.setType(1);
                    pendingTask.setChannel(context.getString(R.string.pending_task_channel_DD));
                    pendingTask.setCoachOpenCaseDataEntity(reason);
                    // Any case whose media is not voice gets the chat message, which fits because
                    // getValidCoach lets only voice or chat through.
                    pendingTask.setMessage(reason.getPreferredMediaType().equalsIgnoreCase("voice") ? context.getString(R.string.pending_task_message_voice) : context.getString(R.string.pending_task_message_chat));
                    pendingTaskList.add(pendingTask);
                }
            }
        }

    }

    /**
     * Appends one type-2 task per diary event to the list made by the coach overload, then always
     * passes the list to the view. A null or empty model adds nothing, so the view gets the coach
     * tasks alone.
     */
    public void generatePendingTaskList(HealthDiaryEventListDataEntity model) {
        if (model != null && model.getEvents().size() > 0) {
            for (HealthDiaryEventDataEntity event : model.getEvents()) {
                PendingTaskEntity pendingTask = new PendingTaskEntity();
                pendingTask.setType(2);
                // The channel is the name of the event type whose id matches the event's type,
                // looked up in the model's own type list.
                pendingTask.setChannel(getChannel(model.getTypeEvents(), event.getTypeEvent()));
                pendingTask.setSpeciality(event.getSpeciality());
                // Only the time is kept, converted from the event's UTC date by DateUtils.
                pendingTask.setTime(DateUtils.getTimeFromUtc(event.getDate()));
                pendingTask.setHealthDiaryEventDataEntity(event);
                pendingTaskList.add(pendingTask);
            }
        }
        getView().pendingListGenerated(pendingTaskList);
    }

    /**
     * Linear search that returns the first name with a matching id, or an empty string when no
     * type matches, so a task is never given a null channel.
     */
    private String getChannel(List<HealthDiaryTypeEventDataEntity> list, int typeEvent) {
        for (HealthDiaryTypeEventDataEntity event : list) {
            if (event.getId() == typeEvent)
                return event.getName();
        }
        return "";
    }

    /**
     * Passes the connectivity state straight to the view.
     */
    public void conectivityChanged(boolean isConnected) {
        getView().updateUIConnectivity(isConnected);
    }

    public void closeOfflineClicked() {
        getView().closeOfflineInfo();
    }

    /**
     * Routes a tapped home icon. A resource containing "CHAT" takes priority and opens the coach
     * on serviceIdCvd with the resource as version and the resource name as title; otherwise the
     * route depends on the profile's moveTo value.
     */
    public void clickedIconMain(final FragmentActivity context, final Profile profile, final HashMap<String,String> map) {

        if (profile.getResource().contains("CHAT")) {
            getView().checkAvailabilityCoach(context.getString(R.string.serviceIdCvd));
            sendVersionCoachMessage(profile.getResource());
            sendTitleCoachMessage(profile.getResourceName());
            return;
        }
            // Numeric moveTo values are screen ids: the default branch and cases 2030 and 2032
            // pass them to navigateTo through Integer.parseInt. A non-numeric value that matches
            // no case, such as "abc", throws NumberFormatException.
            switch (profile.getMoveTo()) {
                case "ivs":
                    getView().openExternalApp(profile.getMoveTo());
                    break;
                case "covid19":
                    getView().checkAvailabilityCoach(context.getString(R.string.serviceIdCvd));
                    sendVersionCoachMessage("COVID19");
                    sendTitleCoachMessage(profile.getResourceName());
                    break;
                case "covid19C":
                    getView().checkAvailabilityCoach(context.getString(R.string.serviceIdCvd));
                    sendVersionCoachMessage("COVID19C");
                    sendTitleCoachMessage(profile.getResourceName());
                    break;
                // The general coach route uses serviceId with fixed "COACH" and "Coach" values
                // instead of the profile's own resource.
                case "2023":
                    getView().checkAvailabilityCoach(context.getString(R.string.serviceId));
                    sendVersionCoachMessage("COACH");
                    sendTitleCoachMessage("Coach");
                    break;
                case "2030":
                    // A SYNTOMC resource shows progress and starts the symptom flow instead of
                    // navigating; any other resource receives the caller's map on key 2030 before
                    // the screen opens.
                    if (profile.getResource().equalsIgnoreCase("SYNTOMC")) {
                        getView().progressVisible();
                        getView().initSymptom();
                    } else {
                        sendMessageChilds(map);
                        getView().navigateTo(Integer.parseInt(profile.getMoveTo()));
                    }
                    break;
                case "retos":
                    getView().initChallenges();
                    break;
                case "indicadoressalud":
                    getView().goToIndicators();
                    break;
                case "external_doctor":
                    getView().openDigitalDoctor();
                    break;
                // The false flag sent here is the only thing that separates this flow from 2060,
                // which sends true and opens the search form.
                case "2032": //Mis citas
                    sendMessage(false);
                    getView().navigateTo(Integer.parseInt(profile.getMoveTo()));
                    break;
                case "2060":
                    sendMessage(true);
                    getView().navigateTo(ChildGenerator.FRAGMENT_ONLINE_APPOINTMENTS_SEARCH_FORM);
                    break;
                case "2026":
                    // Unlike the other coach routes, no title message is sent here; only the
                    // version is set.
                    getView().checkAvailabilityCoach(context.getString(R.string.serviceIdMatrona));
                    sendVersionCoachMessage("MATRONA");
                    break;
                // Sets the same version as 2026 but opens the welcome screen without an
                // availability check.
                case "2028":
                    sendVersionCoachMessage("MATRONA");
                    getView().navigateTo(ChildGenerator.FRAGMENT_COACH_MATRONA_WELCOME);
                    break;
                case "infosemoc":
                    getView().goEmotionalHealth();
                    break;
                // Matches on purpose so that it does not reach the default navigation; the tap has
                // no effect.
                case "2043":
                    break;
                case "2042":
                    getView().goClub();
                    break;
                default:
                    getView().navigateTo(Integer.parseInt(profile.getMoveTo()));
            }
    }


    /**
     * Sends the service id under key "ServiceId" to keys 2048, 2037 and 2038 (the same keys
     * sendVersionCoachMessage uses), then opens the Cordova screen.
     */
    public void openCordovaFragment(String serviceId) {
        MessageUtils.sendStringMessage(ComunicatorManager.getInstance(), 2048, serviceId, "ServiceId");
        MessageUtils.sendStringMessage(ComunicatorManager.getInstance(), 2037, serviceId, "ServiceId");
        MessageUtils.sendStringMessage(ComunicatorManager.getInstance(), 2038, serviceId, "ServiceId");
        getView().navigateTo(ChildGenerator.FRAGMENT_OPEN_CORDOVA);
    }

    public void moveToCardsDetailsWebView() {
        getView().navigateTo(ChildGenerator.FRAGMENT_WEBVIEW_CARDS);
    }

    public void moveToEventInfoDelete() {
        getView().navigateTo(ChildGenerator.FRAGMENT_EVENT_DETAIL);
    }

    /**
     * Entry point for diary events: encodes the user's BDU id with Utils.encryptIdBase64 and
     * passes it to callUseCase in its day slot. Should follow getOpenCaseList, since results only
     * append to the list that method creates.
     */
    public void retrieveEvents(Activity activity, UserData userData, int typeOrden, String timeZone, String languageId, int userId) {
        String medianetId = Utils.encryptIdBase64(userData.getBduId());
        callUseCase(activity, medianetId, typeOrden, timeZone, languageId, userId);
    }

    /**
     * Example: with totalPage 7 and three next loads returning 3 elements each, mSizeTotal reaches
     * 9, so the next call reports the end instead of requesting more. A non-next call always
     * reloads from page 1.
     */
    public void retrieveListCards(Activity context, Boolean isNext, Integer totalPage) {
        if (isNext && mSizeTotal >= totalPage) {
            getView().onEndOfFilesReached();
        } else {
            // A fresh load resets the count so elements from the earlier list do not count toward
            // the end check.
            if (!isNext) mSizeTotal = 0;
            calculatePagination(isNext);
            getListCards(context, isNext);
        }
    }

    /**
     * Checks coach availability and passes the serviceId and coachTitle given here back to the
     * view with the result, so the view knows which coach was checked.
     */
    public void getAvailabilityCoach(Context context, String serviceId, String coachTitle) {
        mAvailableCoachUseCase.setContext(context);
        new UseCaseExecution<>(mAvailableCoachUseCase)
                .result(response -> getView().coachAvailable(response, serviceId, coachTitle))
                .error(AvailableCoachError.class, error -> {
                    if (error.getMessage().equalsIgnoreCase("401")) {
                        if (isFirstErrorOAuthToken) {
                            new UseCaseExecution<>(mRefreshTokenUseCase)
                                    .result(response -> getAvailabilityCoach(context, serviceId, coachTitle))
                                    .error(RefreshDataError.class, refreshError -> logout(context))
                                    .execute(mUseCaseInvoker);
                            isFirstErrorOAuthToken = false;
                        } else {
                            logout(context);
                        }
                    } else {
                        getView().coachError(Utils.convertError(error.getMessage()));
                    }
                }).execute(mUseCaseInvoker);
    }

    public void ivsClicekd() {
        getView().openExternalApp("ivs");
    }

    /**
     * Sends the edited profile to the server and, once it succeeds, copies birth date, phone and
     * both address lines into the local user row. Municipality and gender go to the server only.
     */
    public void updateUserData(Activity context, final String birthDay,
                               final String phoneNumber, final String addressLine1, final String addressLine2, final String municipality, final String gender) {
        // The first two request fields are sent as empty strings; gender is set separately because
        // the constructor has no slot for it.
        ApiUserRequest request = new ApiUserRequest("", "", birthDay, phoneNumber, addressLine1, addressLine2, municipality);
        request.setGender(gender);
        mUpdateUserDataUseCase.setActivityAndUserRequest(context, request);

        new UseCaseExecution<>(mUpdateUserDataUseCase).result(result -> {
            // Name, surnames and phone (sent in that order) are written to the local user row.
            // The postal code and gender go to the server only.
            new GetUserDataEntity(user -> new Thread(() ->
                    RoomDB.getDatabase(context).getUserDataDao().updateUserData(birthDay, phoneNumber, addressLine1, addressLine2, user.getMsad_id())
            ).run()
            ).execute(context);
            // Called right after the local lookup is started, without waiting for it, so the view
            // can hear of the update before the local row changes.
            getView().onUserUpdated();
        })
                .error(Update_UserData_Error.class, error -> {
                    if (error.getMessage().equalsIgnoreCase("401")) {
                        if (isFirstErrorOAuthToken) {
                            new UseCaseExecution<>(mRefreshTokenUseCase).
                                    result(response -> updateUserData(context, birthDay, phoneNumber, addressLine1, addressLine2, municipality, gender)).
                                    error(RefreshDataError.class, refreshError -> getView().refreshError("Token Error")).
                                    execute(mUseCaseInvoker);
                            isFirstErrorOAuthToken = false;
                        } else {
                            // The second 401 goes through Utils.logoutToLogin instead of this
                            // class's logout.
                            Utils.logoutToLogin(context);
                        }
                    } else {
                        getView().onErrorUserUpdated(Utils.convertError(error.getMessage()));
                    }
                }).execute(mUseCaseInvoker);

    }

    /**
     * Sends the title to keys 2037 and 2038; a send failure on the first key skips the second.
     */
    public void sendTitleCoachMessage(String profile){
        try {
            ComunicatorManager.getInstance().sendMessage(2037, new TitleCoachMessage(profile));
            ComunicatorManager.getInstance().sendMessage(2038, new TitleCoachMessage(profile));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the version to keys 2048, 2037 and 2038 in that order; a failure on any send skips the
     * ones after it.
     */
    public void sendVersionCoachMessage(String profile) {
        try {
            ComunicatorManager.getInstance().sendMessage(2048, new CoachVersionMessage(profile));
            ComunicatorManager.getInstance().sendMessage(2037, new CoachVersionMessage(profile));
            ComunicatorManager.getInstance().sendMessage(2038, new CoachVersionMessage(profile));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts one audit record. There is no 401 retry, and any AuditError becomes onAuditSendFailed.
     */
    public void postAuditTokenLogin(Activity activity, AuditRequest auditRequest) {
        mAuditUseCase.setup(activity, auditRequest);
        new UseCaseExecution<>(mAuditUseCase).result(response ->
                getView().onAuditSendSuccess(response))
                .error(AuditError.class, error -> getView().onAuditSendFailed())
                .execute(mUseCaseInvoker);
    }

    /**
     * Shows progress, signs in, hands the result to the view and then stores the returned mdk id
     * as the msad id of the row for userId.
     */
    public void signInMediktor(Activity context, Integer userId) {
        getView().progressVisible();
        mSignInMediktorUseCase.setActivity(context);
        new UseCaseExecution<>(mSignInMediktorUseCase).result(result -> {

            getView().signMediktor(result);

            // run() executes the database update on the calling thread, after the view has already
            // received the result.
            new Thread(() -> RoomDB.getDatabase(context).getUserDataDao().updateMsadId(
                    result.getReturnValue().getData().getMdkId(),
                    userId)
            ).run();
        })
                .error(SignInMediktorError.class, error -> {
                    if (error.getMessage().equalsIgnoreCase("401")) {
                        if (isFirstErrorOAuthToken) {
                            new UseCaseExecution<>(mRefreshTokenUseCase).
                                    result(response -> signInMediktor(context, userId)).
                                    error(RefreshDataError.class, refreshError -> logout(context)).
                                    execute(mUseCaseInvoker);
                            isFirstErrorOAuthToken = false;
                        } else {
                            logout(context);
                        }
                    } else {
                        getView().signMediktorError(Utils.convertError(error.getMessage()));
                    }
                }).execute(mUseCaseInvoker);
    }


    /**
     * Same flow as signInMediktor for a family member, keyed by userMedianetId, without the
     * progress call or local storage.
     */
    public void signInMediktorFamily(Activity context, String userMedianetId) {
        mSignInFamiliarMediktorUseCase.setActivityAndFamiliarId(context, userMedianetId);
        new UseCaseExecution<>(mSignInFamiliarMediktorUseCase).
                result(result -> {
                    getView().signFamilyMediktor(result);
                }).
                error(SignInFamiliarMediktorError.class, error -> {
                    // The literal is written first, so a null error message goes to the general
                    // error branch instead of throwing.
                    if ("401".equalsIgnoreCase(error.getMessage())) {
                        if (isFirstErrorOAuthToken) {
                            new UseCaseExecution<>(mRefreshTokenUseCase).
                                    result(response -> signInMediktorFamily(context, userMedianetId)).
                                    error(RefreshDataError.class, refreshError -> logout(context)).
                                    execute(mUseCaseInvoker);
                            isFirstErrorOAuthToken = false;
                        } else {
                            logout(context);
                        }
                    } else {
                        getView().signFamilyMediktorError(Utils.convertError(error.getMessage()));
                    }
                }).execute(mUseCaseInvoker);

    }

    /**
     * Fetches family data and passes the mapped result to the view.
     */
    public void getFamily(Activity context) {
        mFamilyDataUseCase.setActivity(context);
        new UseCaseExecution<>(mFamilyDataUseCase)
                .result(response -> getView().updateFamilyInfo(mFamilyMapper.map(response)))
                .error(FamilyDataError.class, error -> {
                    if (error.getMessage().equalsIgnoreCase("401")) {
                        if (isFirstErrorOAuthToken) {
                            new UseCaseExecution<>(mRefreshTokenUseCase)
                                    .result(response -> getFamily(context))
                                    .error(RefreshDataError.class, refreshError -> logout(context))
                                    .execute(mUseCaseInvoker);
                            isFirstErrorOAuthToken = false;
                        } else {
                            logout(context);
                        }
                    } else {
                        getView().showFamilyDataFetchingError(Utils.convertError(error.getMessage()));
                    }
                }).execute(mUseCaseInvoker);
    }

    /**
     * Bring the user info to homeView when is logged
     */
    public void getLoggedUserInfo(final Context context) {
        // Shows the stored user when the mapper gives a non-null result. Otherwise the user is
        // rebuilt from the "preferences_user" JSON, inserted locally and read again; with no
        // usable JSON the session ends.
        new GetUserDataEntity(user -> {

            // The AtomicReference only wraps the mapped value for the null check; the user is
            // mapped again for display.
            if (new AtomicReference<>(mMapperUserData.map(user)).get() != null) {
                getView().showUserLoggedInfo(mMapperUserData.map(user));
            } else {
                ApiUserFinalResponse dataResponse = null;
                try {
                    // A parse failure is only printed, leaving dataResponse null so the logout
                    // branch runs.
                    dataResponse = PreferenceManager.getInstance().getJSON("preferences_user", ApiUserFinalResponse.class);
                } catch (PreferenceJsonParseException e) {
                    e.printStackTrace();
                }
                if (dataResponse != null) {
                    final ApiUserFinalResponse storedResponse = dataResponse;
                    // The insert runs on the IO scheduler and its outcome comes back on the main
                    // thread, where the view is updated.
                    Completable.fromAction(() -> RoomDB.getDatabase(context).getUserDataDao().insert(mMapperUserFinalToUserDb.map(storedResponse)))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new CompletableObserver() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }
                                @Override
                                public void onComplete() {
                                    // Reads the row just inserted, so the screen shows the local
                                    // copy instead of the raw response.
                                    new GetUserDataEntity(savedUser -> {
                                        getView().showUserLoggedInfo(mMapperUserData.map(savedUser));
                                        // Deleted only after a successful insert and read, so this
                                        // fallback can happen at most once per saved response.
                                        PreferenceManager.getInstance().delete("preferences_user");
                                    }).execute(context);
                                }
                                @Override
                                public void onError(Throwable e) {
                                    // A failed insert ends the session and leaves the stored JSON
                                    // in place.
                                    logout(context);
                                }
                            });
                } else {
                    logout(context);
                }
            }
        }).execute(context);
    }

    /**
     * No token refresh here. Errors degrade to an empty coach list, so diary events can still be
     * appended later: the view hears of the list (null on an error) once it is made.
     */
    public void getOpenCaseList(String coachId, final Activity context, UserData userData){
        mCoachUseCase.setParams(coachId, context);
        new UseCaseExecution<>(mCoachUseCase)
                .result(coachListOpenCases -> {
                    // The pending list is rebuilt before the view gets the coach list, so any
                    // diary events appended later land in the new list.
                    CoachListOpenCaseDataEntity openCases = mCoachMapper.map(coachListOpenCases);
                    generatePendingTaskList(context, userData, openCases);
                    getView().getOpenList(openCases);
                })
                .error(GetCoachOpenCaseError.class, coachError -> {
                    generatePendingTaskList(context, userData, null);
                    getView().getOpenList(null);
                })
                .execute(mUseCaseInvoker);
    }

    /**
     * Loads the user's home data and shows the mapped result, following the same 401
     * refresh-or-logout pattern as the other loads.
     */
    public void getUserHomeInfo(Activity context) {
        mUserHomeDataUseCase.setActivity(context);
        new UseCaseExecution<>(mUserHomeDataUseCase).
                result(result -> getView().showUserInfo(mMapperUserHomeData.map(result))).
                error(Get_UserHomeData_Error.class, error -> {
                    if (error.getMessage().equalsIgnoreCase("401")) {
                        if (isFirstErrorOAuthToken) {
                            new UseCaseExecution<>(mRefreshTokenUseCase).
                                    result(response -> getUserHomeInfo(context)).
                                    error(RefreshDataError.class, refreshError -> logout(context)).
                                    execute(mUseCaseInvoker);
                            isFirstErrorOAuthToken = false;
                        } else {
                            logout(context);
                        }
                    } else {
                        getView().onUserInfoError(Utils.convertError(error.getMessage()));
                    }
                }).execute(mUseCaseInvoker);
    }

    /**
     * Each time a view attaches, it is asked to build its UI; nothing else is loaded here.
     */
    @Override
    public void onViewAttached() {
        getView().initUi();
    }

}
