/*
 * Drives the appointment configurator screen by running the appointment-availability and
 * create-event use cases through the shared UseCaseInvoker and reporting results or errors to the
 * attached view. Both flows treat an error message of "401" the same way: the first such error
 * starts a token refresh that retries the same call on success, and any later one logs the user
 * out. The isFirstErrorOAuthToken flag is shared by both flows, so once one flow has used the
 * refresh, a 401 in the other leads only to logout. The presenter also loads stored user data for
 * display and forwards navigation requests to the view.
 */
package com.quasatix.dkv.mvp.onlineappointments;

import android.app.Activity;
import android.content.Context;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.AppointmentGetAvailabilityResponse;
import com.quasatix.dkv.api.entity.HealthDiaryEventCreateRequest;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.AppointmentAvailabilityListDataEntity;
import com.quasatix.dkv.entity.AppointmentAvailibilityInfo;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.usecase.create_event.CreateEventDataError;
import com.quasatix.dkv.usecase.create_event.CreateEventUseCase;
import com.quasatix.dkv.usecase.get_appointment_availibility.AppointmentAvailibilityError;
import com.quasatix.dkv.usecase.get_appointment_availibility.AppointmentAvailibilityUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

public class OnlineAppointmentsConfiguratorPresenter extends Presenter<OnlineAppointmentsConfiguratorView> {

	public final AppointmentAvailibilityUseCase appointmentAvailibilityUseCase;
	public final UseCaseInvoker useCaseInvoker;
	public CreateEventUseCase mCreateEventUseCase;
	public final RefreshTokenUseCase mRefreshTokenUseCase;

	/**
	 * Turns the raw availability response into the list entity that the view receives.
	 */
	public final Mapper<AppointmentGetAvailabilityResponse, AppointmentAvailabilityListDataEntity> appointmentAvailibilityMapper;
	public final Mapper<UserInfoDataEntity, UserData> mMapperUserData;

	/**
	 * Stays true until the first 401 from either use case starts a token refresh, and no method
	 * here sets it back to true.
	 */
	public Boolean isFirstErrorOAuthToken = true;

	public OnlineAppointmentsConfiguratorPresenter( ViewInjector viewInjector, UseCaseInvoker useCaseInvoker,
													AppointmentAvailibilityUseCase appointmentAvailibilityUseCase,
													RefreshTokenUseCase refreshTokenUseCase,
                                                    CreateEventUseCase createEventUseCase,
													Mapper<AppointmentGetAvailabilityResponse,
													AppointmentAvailabilityListDataEntity> appointmentAvailibilityMapper,
													Mapper<UserInfoDataEntity,
                                                            UserData> mMapperUserData ) {
		super(viewInjector, OnlineAppointmentsConfiguratorView.class);
		this.useCaseInvoker = useCaseInvoker;
		this.appointmentAvailibilityUseCase = appointmentAvailibilityUseCase;
		this.mRefreshTokenUseCase = refreshTokenUseCase;
		this.appointmentAvailibilityMapper = appointmentAvailibilityMapper;
		this.mCreateEventUseCase = createEventUseCase;
		this.mMapperUserData = mMapperUserData;
	}

	/**
	 * isConnected is unboxed into the view's primitive boolean parameter, so it must not be null.
	 */
	public void connectivityChanged(Boolean isConnected) {
		OnlineAppointmentsConfiguratorView view = getView();
		view.updateUiConnectivity(isConnected);
	}

	public void createEvent( final UserData userInfo, final Activity activity, HealthDiaryEventCreateRequest healthDiaryEventCreateRequest ) {
		// The bduId goes through Utils.encryptIdBase64 before it reaches the use case, and
		// userInfo must be non-null because getBduId is called on it.
		mCreateEventUseCase.setParams( activity, Utils.encryptIdBase64( userInfo.getBduId() ), healthDiaryEventCreateRequest );
		new UseCaseExecution<>( mCreateEventUseCase )
				.result(healthDiaryEventCreateResponse -> {
					getView().onSuccess();
				} )
				.error( CreateEventDataError.class, error -> {
					CreateEventDataError createEventDataError = error;
					// The error text is compared case-insensitively with "401". Only that value
					// enters the refresh-or-logout branch, and every other error goes to onError.
					if (createEventDataError.getMessage().equalsIgnoreCase( "401" )) {
						// Retry once after refreshing the token, otherwise log out
						if(isFirstErrorOAuthToken) {
							// A successful refresh re-runs createEvent with the same arguments. A
							// failed refresh shows "Token Error" and stops there.
							new UseCaseExecution<>(mRefreshTokenUseCase)
									.result(response-> createEvent(userInfo, activity, healthDiaryEventCreateRequest))
									.error(RefreshDataError.class,
											e1-> getView().refreshError("Token Error"))
									.execute(useCaseInvoker);
							// Cleared after the refresh is started, so a second 401 in either flow
							// logs out instead of refreshing again.
							isFirstErrorOAuthToken = false;
						} else {
							Utils.logoutToLogin(activity);
						}
					} else {
						getView().onError(Utils.convertError(createEventDataError.getMessage()));
					}
				} ).execute( useCaseInvoker );
	}

	public void getAppointmentAvailiability( Activity activity,
											AppointmentAvailibilityInfo appointmentAvailibilityInfo) {
		appointmentAvailibilityUseCase.setParams( activity, appointmentAvailibilityInfo );
		new UseCaseExecution<>( appointmentAvailibilityUseCase )
				.result(apiAppointmentAvailibilityResponse ->{
					// The response is mapped before delivery, so the view only ever sees an
					// AppointmentAvailabilityListDataEntity.
					getView().onAppointmentAvailibilityRetrieved( appointmentAvailibilityMapper.map(apiAppointmentAvailibilityResponse) );
				})
				.error(AppointmentAvailibilityError.class, error ->{
					AppointmentAvailibilityError availibilityError = error;
					if (availibilityError.getMessage().equalsIgnoreCase( "401" )) {
						// Retry once after refreshing the token, otherwise log out
						if(isFirstErrorOAuthToken) {
							new UseCaseExecution<>(mRefreshTokenUseCase)
									.result(response-> getAppointmentAvailiability(activity, appointmentAvailibilityInfo))
									.error(RefreshDataError.class,
											e1-> getView().refreshError("Token Error"))
									.execute(useCaseInvoker);
							isFirstErrorOAuthToken = false;
						} else {
							Utils.logoutToLogin(activity);
						}
					} else {
						// Errors other than 401 pass through Utils.convertError before the view
						// shows them.
						getView().onAppointmentAvailabilityFailed(Utils.convertError(availibilityError.getMessage()));
					}
				})
				.execute(useCaseInvoker);
	}

	public void getLoggedUserInfo(Context context){
		// The callback maps the loaded entity to UserData and hands it to the view, and the task
		// starts when execute is called with the context.
		GetUserDataEntity tasks = new GetUserDataEntity(entity ->{
			getView().showUserLoggedInfo( mMapperUserData.map(entity) );
		});
		tasks.execute(context);
	}

	public void navigateToAppointmentDetailsView(String appointmentId){
		// Navigation is requested first, and only then is the id handed to the view through
		// onOptionSelected.
		getView().navigateTo( ChildGenerator.FRAGMENT_ONLINE_APPOINTMENTS_DETAILS );
		getView().onOptionSelected(appointmentId);
	}

	/**
	 * When the view is attached, it is told to build its UI.
	 */
	@Override public void onViewAttached() {
		OnlineAppointmentsConfiguratorView view = getView();
		view.initUi();
	}

	public void updateGeneralInfo(){
		getView().updateGeneralInfo();
	}
}
