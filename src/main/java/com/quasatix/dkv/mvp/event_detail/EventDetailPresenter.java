/*
 * Runs the event-detail operations: deleting a diary event, loading an online appointment,
 * deleting an online appointment, and finding one event in a loaded list. Each operation sets
 * parameters on a shared use case, runs it through UseCaseExecution on mUseCaseInvoker, maps the
 * response, and reports it to the view. A "401" error starts a shared refresh-and-retry path.
 * While isFirstErrorOAuthToken is true, the token is refreshed and the same method is called again
 * with the same arguments, and the flag is then cleared. Any later 401 from any of these
 * operations logs the user out, because this class never sets the flag back to true.
 */
package com.quasatix.dkv.mvp.event_detail;

import android.app.Activity;
import android.content.Context;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.AppointmentDeleteRequest;
import com.quasatix.dkv.api.entity.AppointmentResponse;
import com.quasatix.dkv.api.entity.HealthDiaryEventDeleteRequest;
import com.quasatix.dkv.api.entity.HealthDiaryEventListResponse;
import com.quasatix.dkv.api.entity.HealthEventDeleteResponse;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.AppointmentDataEntity;
import com.quasatix.dkv.entity.DeleteEventDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventListDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.usecase.delete_event.DeleteEventError;
import com.quasatix.dkv.usecase.delete_event.DeleteEventUseCase;
import com.quasatix.dkv.usecase.delete_event_online.DeleteEventOnlineError;
import com.quasatix.dkv.usecase.delete_event_online.DeleteEventOnlineUseCase;
import com.quasatix.dkv.usecase.get_diary_events.GetEventsError;
import com.quasatix.dkv.usecase.get_diary_events.GetEventsUseCase;
import com.quasatix.dkv.usecase.get_event_online.GetEventOnlineError;
import com.quasatix.dkv.usecase.get_event_online.GetEventOnlineUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

public class EventDetailPresenter extends Presenter<EventDetailView> {

    /**
     * Every UseCaseExecution in this class, including token refreshes, runs on this invoker.
     */
    public final UseCaseInvoker mUseCaseInvoker;
    public final Mapper<UserInfoDataEntity, UserData> mMapperUserData;
    public DeleteEventUseCase mDeleteEventUseCase;
    public DeleteEventOnlineUseCase mDeleteEventOnlineUseCase;
    public GetEventOnlineUseCase mGetEventOnlineUseCase;
    public final RefreshTokenUseCase mRefreshTokenUseCase;
    public final Mapper<HealthEventDeleteResponse, DeleteEventDataEntity> mMapperEntity;
    public GetEventsUseCase mEventListUseCase;
    public final Mapper<HealthDiaryEventListResponse, HealthDiaryEventListDataEntity> mHealthDiaryEventsMapper;
    public final Mapper<AppointmentResponse, AppointmentDataEntity> mAppointmentMapper;
    /**
     * We need to control the isFirstErrorOAuthToken to control if was the first error in order to refresh the token.
     * If after refresh the token we get again an error, we must log out.
     */
    public Boolean isFirstErrorOAuthToken = true;

    public EventDetailPresenter(ViewInjector viewInjector, UseCaseInvoker mUseCaseInvoker,
                                Mapper<UserInfoDataEntity, UserData> mapperUserData,
                                RefreshTokenUseCase mRefreshTokenUseCase,
                                DeleteEventUseCase mDeleteEventUseCase,
                                DeleteEventOnlineUseCase mDeleteEventOnlineUseCase,
                                GetEventOnlineUseCase mGetEventOnlineUseCase,
                                Mapper<AppointmentResponse, AppointmentDataEntity> appointmentMapper,
                                Mapper<HealthEventDeleteResponse, DeleteEventDataEntity> healthEventDeleteMapper,
                                Mapper<HealthDiaryEventListResponse, HealthDiaryEventListDataEntity> healthDiaryEventsMapper,
                                GetEventsUseCase eventListUseCase) {
        // Hands the injector and the view interface type to the base presenter, which supplies
        // what getView() returns.
        super(viewInjector, EventDetailView.class);
        this.mUseCaseInvoker = mUseCaseInvoker;
        this.mMapperUserData = mapperUserData;
        this.mMapperEntity = healthEventDeleteMapper;
        this.mDeleteEventUseCase = mDeleteEventUseCase;
        this.mAppointmentMapper = appointmentMapper;
        this.mDeleteEventOnlineUseCase = mDeleteEventOnlineUseCase;
        this.mGetEventOnlineUseCase = mGetEventOnlineUseCase;
        this.mRefreshTokenUseCase = mRefreshTokenUseCase;
        this.mHealthDiaryEventsMapper = healthDiaryEventsMapper;
        this.mEventListUseCase = eventListUseCase;
    }

    @Override
    public void onViewAttached() {
        // Building the UI is the only work done when a view attaches; data loading waits for
        // explicit calls.
        getView().initUi();
    }

    /**
     * The use case instance is a shared field, so setParams must come before execution, and a
     * second call overwrites the parameters of the first.
     */
    public void deleteEvent(final UserData userInfo, final Activity activity, final int eventId, final HealthDiaryEventDeleteRequest deleteRequest) {
        // The value of getBduId() goes through Utils.encryptIdBase64 before it reaches the use case,
        // while eventId and the request pass unchanged.
        mDeleteEventUseCase.setParams(activity, Utils.encryptIdBase64(userInfo.getBduId()), eventId, deleteRequest);
        // On success, the raw response is cast to HealthEventDeleteResponse, mapped through
        // mMapperEntity, and handed to onSuccess.
        new UseCaseExecution(mDeleteEventUseCase)
                .result((response) -> getView().onSuccess(mMapperEntity.map((HealthEventDeleteResponse) response)))
                .error(DeleteEventError.class, error -> {
                    DeleteEventError event = (DeleteEventError) error;
                    // Only a message equal to "401", ignoring case, takes the token path; any
                    // other message is converted by Utils.convertError and shown through onError.
                    if (event.getMessage().equalsIgnoreCase("401")) {
                        if(isFirstErrorOAuthToken){
                            // If the refresh succeeds, deleteEvent runs again with the original
                            // user, activity, id and request, so the retry repeats the whole flow
                            // including the 401 check.
                            new UseCaseExecution(mRefreshTokenUseCase)
                                    .result((response) -> deleteEvent(userInfo, activity, eventId, deleteRequest))
                                    .error(RefreshDataError.class, refreshError -> {
                                        // A failed refresh only reports the fixed text "Token
                                        // Error"; no retry or logout follows.
                                        getView().refreshError("Token Error");
                                    })
                                    .execute(mUseCaseInvoker);
                            // The flag is shared by all four operations, so after this point a 401
                            // from any of them goes to logout instead of refresh.
                            isFirstErrorOAuthToken = false;
                        }else{
                            Utils.logoutToLogin(activity);
                        }
                    } else {
                        getView().onError(Utils.convertError(event.getMessage()));
                    }
                })
                .execute(mUseCaseInvoker);
    }

    public void getLoggedUserInfo(Context context) {
        // Loads the stored user through a task with a callback, maps it with mMapperUserData, and
        // passes the UserData to onLoggedUserInfoSucess.
        new GetUserDataEntity((userDataEntity) -> getView().onLoggedUserInfoSucess(mMapperUserData.map(userDataEntity))).execute(context);
    }

    /**
     * fromDetail picks the outcome: true shows the appointment, while false turns it into a delete
     * request.
     */
    public void getEventOnline(Activity activity, String eventId, boolean fromDetail){
        mGetEventOnlineUseCase.setParameters(activity,eventId);
        new UseCaseExecution(mGetEventOnlineUseCase)
                .result((response) -> {
                    // Example: getEventOnline(activity, "A7", false) maps the appointment, builds
                    // a request whose external id is "A7", and calls onRequestForDeleteEventReady
                    // with that request and the appointment's id.
                    if(fromDetail){
                        getView().onSuccessOnline(mAppointmentMapper.map((AppointmentResponse)response), fromDetail);
                    }else{
                        getView().onRequestForDeleteEventReady(getDeleteEventRequest(eventId, mAppointmentMapper.map((AppointmentResponse)response)), mAppointmentMapper.map((AppointmentResponse)response).getAppointmentId());
                    }
                })
                .error(GetEventOnlineError.class, error -> {
                    GetEventOnlineError event = (GetEventOnlineError) error;
                    if (event.getMessage().equalsIgnoreCase("401")) {
                        if(isFirstErrorOAuthToken){
                            new UseCaseExecution(mRefreshTokenUseCase)
                                    .result((response) -> getEventOnline(activity,eventId, fromDetail))
                                    .error(RefreshDataError.class, refreshError -> {
                                        getView().refreshError("Token Error");
                                    })
                                    .execute(mUseCaseInvoker);
                            isFirstErrorOAuthToken = false;
                        }else{
                            Utils.logoutToLogin(activity);
                        }
                    } else {
                        getView().onError(Utils.convertError(event.getMessage()));
                    }
                })
                .execute(mUseCaseInvoker);
    }


    /**
     * Copies date, hour, centre, professional, speciality, locator and act code from the mapped
     * appointment, fills the reason with the centre name, and uses the caller's event id string as
     * the external id.
     */
    private AppointmentDeleteRequest getDeleteEventRequest(String eventId, AppointmentDataEntity data){
        AppointmentDeleteRequest request = new AppointmentDeleteRequest();
        request.setDate(data.getDate());
        request.setHour(data.getHour());
        request.setIdCenter(data.getCenterId());
        request.setIdProfessional(data.getIdProfessional());
        request.setIdSpeciality(data.getIdSpeciality());
        request.setReason(data.getNameCenter());
        request.setLocator(data.getAppointmentLocator());
        request.setActCode(data.getActCode());
        request.setExternalId(eventId);
        return request;
    }

    /**
     * The request built by getDeleteEventRequest is typically passed here after the view receives
     * it in onRequestForDeleteEventReady.
     */
    public void deleteEventOnline(final Activity activity, final int eventId, final AppointmentDeleteRequest appointmentDeleteRequest) {
        mDeleteEventOnlineUseCase.setParams(activity, eventId, appointmentDeleteRequest);
        // The response body is not inspected; any success reports true to onSuccessDeleteOnline.
        new UseCaseExecution(mDeleteEventOnlineUseCase)
                .result((response) -> getView().onSuccessDeleteOnline(true))
                .error(DeleteEventOnlineError.class, error -> {
                    DeleteEventOnlineError event = (DeleteEventOnlineError) error;
                    if (event.getMessage().equalsIgnoreCase("401")) {
                        if(isFirstErrorOAuthToken){
                            new UseCaseExecution(mRefreshTokenUseCase)
                                    .result((response) -> deleteEventOnline(activity, eventId, appointmentDeleteRequest))
                                    .error(RefreshDataError.class, refreshError -> {
                                        getView().refreshError("Token Error");
                                    })
                                    .execute(mUseCaseInvoker);
                            isFirstErrorOAuthToken = false;
                        }else{
                            Utils.logoutToLogin(activity);
                        }
                    } else {
                        // Non-401 errors from this operation go to onErrorDeleteOnline rather than
                        // onError, so the view can tell them apart from other failures.
                        getView().onErrorDeleteOnline(Utils.convertError(event.getMessage()));
                    }
                })
                .execute(mUseCaseInvoker);
    }

    public void getEventDetailsFromList(final Activity activity, int userId, String fromDate, String toDate, int global,
                                        final String eventId) {
        // The user id is encrypted with the same helper as deleteEvent. The null argument and the
        // constants 1, 1000, "date" and "asc" are the same for every call; only the dates and
        // global vary.
        mEventListUseCase.setParams(activity, Utils.encryptIdBase64(userId), null, fromDate, toDate, 1, 1000, "date", "asc", global);
        new UseCaseExecution(mEventListUseCase)
                .result((response) -> findEventByDetail(mHealthDiaryEventsMapper.map((HealthDiaryEventListResponse) response), eventId))
                .error(GetEventsError.class, error -> {
                    GetEventsError event = (GetEventsError) error;
                    if (event.getMessage().equalsIgnoreCase("401")) {
                        if(isFirstErrorOAuthToken){
                            new UseCaseExecution(mRefreshTokenUseCase)
                                    .result((response) -> getEventDetailsFromList(activity, userId, fromDate, toDate, global,eventId))
                                    .error(RefreshDataError.class, refreshError -> {
                                        getView().refreshError("Token Error");
                                    })
                                    .execute(mUseCaseInvoker);
                            isFirstErrorOAuthToken = false;
                        }else{
                            Utils.logoutToLogin(activity);
                        }
                    } else {
                        // List-loading failures have their own callback, onErrorEventList.
                        getView().onErrorEventList(Utils.convertError(event.getMessage()));
                    }
                })
                .execute(mUseCaseInvoker);
    }

    /**
     * Scans every event in order and compares getIdExternal with the wanted id using equals. Each
     * match calls showEventDetailFromList, so two matching events give two calls and no match
     * gives no call and no error.
     */
    private void findEventByDetail(HealthDiaryEventListDataEntity healthDiaryEventDataEntities, String initialDetailEvent) {
        for(HealthDiaryEventDataEntity event : healthDiaryEventDataEntities.getEvents()) {
            if(event.getIdExternal().equals(initialDetailEvent)) {
                getView().showEventDetailFromList(event);
            }
        }
    }


    public void connectivityChanged(Boolean connectivityChanged) {
        // Forwarded unchanged; the boxed Boolean is unboxed into the view's boolean parameter.
        getView().updateUiConnectivity(connectivityChanged);
    }
}
