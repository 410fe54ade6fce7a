/*
 * Drives the virtual-visit screen. Each public method either reads locally stored data through a
 * task or configures a shared use case and runs it through mUseCaseInvoker, then reports the
 * mapped result or a converted error message to the view from getView(). Use cases are fields and
 * are reconfigured with setActivity or similar setters right before every execution, so each call
 * overwrites the parameters left by the previous one. Family data comes from stored familiars when
 * any exist, and otherwise from the family service with the logged user prepended. Client data
 * retries once through a token refresh on a 401 error and logs out on a later one, tracked by the
 * isFirstErrorOAuthToken flag.
 */
package com.quasatix.dkv.mvp.virtual_visit;

import android.app.Activity;
import android.content.Context;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.ClientDataResponse;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.api.entity.MedicalChartListResponse;
import com.quasatix.dkv.api.entity.audit.request.AuditRequest;
import com.quasatix.dkv.bbdd.RoomDB;
import com.quasatix.dkv.bbdd.tasks.GetAllRegisteredFamiliarsFromLoggedUserTask;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.ClientDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.MedicalChartListDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.usecase.audit.AuditError;
import com.quasatix.dkv.usecase.audit.AuditUseCase;
import com.quasatix.dkv.usecase.get_client_data.ClientDataError;
import com.quasatix.dkv.usecase.get_client_data.ClientDataUseCase;
import com.quasatix.dkv.usecase.get_family.FamilyDataError;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;
import com.quasatix.dkv.usecase.get_medical_chart.MedicalChartDataError;
import com.quasatix.dkv.usecase.get_medical_chart.MedicalChartDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.signinmediktor.SignInMediktorError;
import com.quasatix.dkv.usecase.signinmediktor.SignInMediktorUseCase;
import com.quasatix.dkv.usecase.signinmediktor.familiar.SignInFamiliarMediktorError;
import com.quasatix.dkv.usecase.signinmediktor.familiar.SignInFamiliarMediktorUseCase;

import java.util.ArrayList;
import java.util.List;

public class VirtualVisitPresenter extends Presenter<VirtualVisitView> {

    /**
     * Runs every UseCaseExecution started by this presenter, including the token refresh.
     */
    public final UseCaseInvoker mUseCaseInvoker;
    public final RefreshTokenUseCase mRefreshTokenUseCase;
    public final Mapper<FamilyResponse, FamilyDataEntity> mFamilyMapper;
    public final FamilyDataUseCase mFamilyDataUseCase;
    public final Mapper<UserInfoDataEntity, UserData> mMapperUserData;
    public final MedicalChartDataUseCase mMedicalChartUseCase;
    public final Mapper<MedicalChartListResponse, MedicalChartListDataEntity> mMedicalChartMapper;

    public final Mapper<ClientDataResponse, ClientDataEntity> mClientDataMapper;
    public final ClientDataUseCase mClientDataUseCase;
    public final SignInFamiliarMediktorUseCase mSignInFamiliarMediktorUseCase;
    public final SignInMediktorUseCase mSignInMediktorUseCase;
    public final AuditUseCase mAuditUseCase;
    /**
     * Starts true and is cleared the first time getClientData meets a 401. Nothing in this class
     * sets it back to true, so each presenter instance tries the refresh at most once and logs out
     * on any later 401.
     */
    public Boolean isFirstErrorOAuthToken = true;

    public VirtualVisitPresenter(ViewInjector viewInjector,
                                 UseCaseInvoker useCaseInvoker, RefreshTokenUseCase refreshTokenUseCase, FamilyDataUseCase familyDataUseCase,
                                 MedicalChartDataUseCase medicalChartUseCase, ClientDataUseCase clientDataUseCase,
                                 SignInFamiliarMediktorUseCase signInFamiliarMediktorUseCase,
                                 SignInMediktorUseCase signInMediktorUseCase, AuditUseCase auditUseCase, Mapper<ClientDataResponse,
            ClientDataEntity> clientDataMapper, Mapper<MedicalChartListResponse, MedicalChartListDataEntity>
                                         medicalChartMapper, Mapper<FamilyResponse, FamilyDataEntity> familyMapper, Mapper<UserInfoDataEntity, UserData>
                                                 mapperUserData) {
        // Passes the view interface class to the base Presenter, which supplies the getView() used
        // by every method below.
        super(viewInjector, VirtualVisitView.class);
        mUseCaseInvoker = useCaseInvoker;
        mFamilyDataUseCase = familyDataUseCase;
        mRefreshTokenUseCase = refreshTokenUseCase;
        mFamilyMapper = familyMapper;
        mMapperUserData = mapperUserData;
        mMedicalChartUseCase = medicalChartUseCase;
        mMedicalChartMapper = medicalChartMapper;
        mClientDataMapper = clientDataMapper;
        mClientDataUseCase = clientDataUseCase;
        mSignInFamiliarMediktorUseCase = signInFamiliarMediktorUseCase;
        mSignInMediktorUseCase = signInMediktorUseCase;
        mAuditUseCase = auditUseCase;
    }

    @Override
    public void onViewAttached() {
        // The only place in this class that triggers initUi.
        getView().initUi();
    }

    public void getFamily(UserData userDataEntity, Integer logged_id, Activity activity) {
        // Comparing with -1 unboxes logged_id, so it must not be null. When it is -1, nothing runs
        // and the view gets no callback at all.
        if (logged_id != -1) {
            GetAllRegisteredFamiliarsFromLoggedUserTask
                    getAllRegisteredFamiliarsFromLoggedUserTask =
                    new GetAllRegisteredFamiliarsFromLoggedUserTask(logged_id,
                            familiar -> {
                                // One or more stored familiars are shown as they are, without
                                // adding the logged user. An empty list falls back to the family
                                // service.
                                if (familiar.size() > 0) {
                                    FamilyDataEntity familyDataEntity = new FamilyDataEntity();
                                    familyDataEntity.setRegisteredFamily(familiar);
                                    getView().showFamilyInfo(familyDataEntity);
                                } else { // no hay familiares guardados, se invoca al servicio
                                    loadFromService(userDataEntity, logged_id, activity);
                                }
                            });
            // The callback above runs only once this task delivers the stored list.
            getAllRegisteredFamiliarsFromLoggedUserTask.execute(activity);
        }
    }

    private void loadFromService(UserData userDataEntity, Integer logged_id, Activity activity) {
        // The activity must be set on the shared use case before it is wrapped and executed.
        mFamilyDataUseCase.setActivity(activity);
        new UseCaseExecution<>(mFamilyDataUseCase)
                .result(response -> {
                    FamilyDataEntity familyDataEntity = mFamilyMapper.map(response);
                    // With a null userDataEntity this yields null, and showFamilyInfo is then
                    // called with null.
                    familyDataEntity = addUserLoggedToFamiliars(userDataEntity, logged_id, familyDataEntity);
                    getView().showFamilyInfo(familyDataEntity);
                })
                .error(FamilyDataError.class, error -> getView()
                        .showFamilyError(Utils.convertError(error.getMessage()))).execute(mUseCaseInvoker);
    }

    /**
     * Prepends the logged user to the service family list, mutating and returning the same entity,
     * or returns null when userDataEntity is null. Example: a service list [A, B] becomes [logged
     * user, A, B]. The new entry copies name, surname and birth date, uses the user's msad id as
     * both its own and its father msad id, and is flagged as the logged user. The mapped list must
     * not be null, since ArrayList.addAll rejects null.
     */
    private FamilyDataEntity addUserLoggedToFamiliars(UserData userDataEntity, Integer logged_id,
                                                      FamilyDataEntity familyDataEntity) {
        FamilyDataEntity familyDataEntity1 = familyDataEntity;
        if (userDataEntity != null) {
            RegisteredFamiliarDataEntity loggedUser = new RegisteredFamiliarDataEntity();
            loggedUser.setName(userDataEntity.getName());
            loggedUser.setMsadId(userDataEntity.getMsad_id());
            loggedUser.setLastName(userDataEntity.getSurname());
            loggedUser.setBirthDate(userDataEntity.getBirth_date());
            loggedUser.setFatherMsadId(userDataEntity.getMsad_id());
            loggedUser.setLoggedUser(true);
            List<RegisteredFamiliarDataEntity> familiars = new ArrayList<>();
            familiars.add(0, loggedUser);
            familiars.addAll(familyDataEntity.getRegisteredFamily());
            familyDataEntity1.setRegisteredFamily(familiars);
        } else familyDataEntity1 = null;
        return familyDataEntity1;
    }

    /**
     * Unlike the three-argument overload, this always calls the service and adds no logged user.
     * It reports through updateFamilyInfo or showFamilyDataFetchingError rather than
     * showFamilyInfo or showFamilyError.
     */
    public void getFamily(Activity activity) {
        mFamilyDataUseCase.setActivity(activity);
        new UseCaseExecution<>(mFamilyDataUseCase)
                .result(response -> getView().updateFamilyInfo(mFamilyMapper.map(response)))
                .error(FamilyDataError.class,
                        error -> getView().showFamilyDataFetchingError(Utils.convertError(error.getMessage())))
                .execute(mUseCaseInvoker);
    }


    /**
     * The task is given only a success callback, which maps the stored user entity to UserData
     * before handing it to the view.
     */
    public void getLoggedUserInfo(Context context) {
        GetUserDataEntity getUserDataEntity =
                new GetUserDataEntity(userDataEntity -> getView().showUserLoggedInfo(mMapperUserData.map
                        (userDataEntity)));
        getUserDataEntity.execute(context);
    }


    public void getClientData(Activity activity) {
        mClientDataUseCase.setActivity(activity);
        new UseCaseExecution<>(mClientDataUseCase)
                .result(response -> getView().onClientDataRetrieved(mClientDataMapper.map(response)))
                .error(ClientDataError.class, error -> {
                    ClientDataError clientDataError = error;
                    // A message equal to 401, ignoring case, is treated as an expired token; any
                    // other message goes to onClientDataFailed after Utils.convertError. Example:
                    // the first 401 starts RefreshTokenUseCase, whose success calls getClientData
                    // again with the same activity. If that retry also returns 401, the flag is
                    // already false and the user is logged out.
                    if (clientDataError.getMessage().equalsIgnoreCase("401")) {
                        if (isFirstErrorOAuthToken) {
                            // A failed refresh shows only the fixed text Token Error and does not
                            // retry the client data request.
                            new UseCaseExecution<>(mRefreshTokenUseCase)
                                    .result(postResult -> getClientData(activity))
                                    .error(RefreshDataError.class, postError -> getView().refreshError("Token Error"))
                                    .execute(mUseCaseInvoker);
                            // Cleared once execute returns, whatever the refresh outcome, so even
                            // a successful refresh leaves the flag false.
                            isFirstErrorOAuthToken = false;
                        } else
                            // Tratar el error que devuelve el servicio del token (LOGOUT)
                            Utils.logoutToLogin(activity);
                    } else {
                        getView().onClientDataFailed(Utils.convertError(clientDataError.getMessage()));
                    }
                })
                .execute(mUseCaseInvoker);
    }

    public void getMedicalChart(Activity activity, String msadId) {
        // msadId selects whose medical chart is requested; it is stored on the shared use case
        // together with the activity.
        mMedicalChartUseCase.setRequestParams(activity, msadId);
        new UseCaseExecution<>(mMedicalChartUseCase)
                .result(response -> getView().onMedicalChartRetrieved(mMedicalChartMapper.map(response)))
                .error(MedicalChartDataError.class, error -> getView()
                        .onMedicalChartFailed(Utils.convertError(error.getMessage())))
                .execute(mUseCaseInvoker);
    }

    public void digitalDoctorClicked() {
        getView().openDigitalDoctor();
    }

    public void connectivityChanged(Boolean connectivity) {
        getView().updateUiConnectivity(connectivity);
    }

    public void navigateDoctor24View() {
        getView().navigateTo(ChildGenerator.FRAGMENT_DOCTOR_24_HOURS);
    }

    /**
     * appointmentItem travels as the second int of navigateTo, after the fragment constant.
     */
    public void navigateToVirtualAppointment(int appointmentItem) {
        getView().navigateTo(ChildGenerator.FRAGMENT_VIRTUAL_VISIT_APPOINTMENT, appointmentItem);
    }


    /**
     * Builds one label per familiar, in list order, as the name and last name joined by a space;
     * StringBuilder appends a null part as the text null. Example: a familiar with name X and last
     * name Y gives X Y. An empty list sends a zero-length array, and a null list is not accepted
     * because isEmpty is called on it.
     */
    public void setSwitchFamiliar(List<RegisteredFamiliarDataEntity> registeredFamiliars) {
        if (!registeredFamiliars.isEmpty()) {
            List<String> familiarList = new ArrayList<>();
            for (RegisteredFamiliarDataEntity familiar : registeredFamiliars) {
                familiarList.add(String.valueOf(new StringBuilder().append(familiar.getName()).append(" ").append
                        (familiar.getLastName())));
            }
            String[] switchValues = familiarList.toArray(new String[familiarList.size()]);
            getView().familiarNameList(switchValues);
        } else {
            getView().familiarNameList(new String[]{});
        }
    }

    /**
     * Once the view has the sign-in response, the mdkId inside it is written through updateMsadId
     * onto the stored user row for loggedUserId. The view is therefore notified before the
     * database changes. The response must carry a return value, data and mdkId, since each is
     * dereferenced.
     */
    public void signInMediktor(Activity activity, Integer loggedUserId) {
        mSignInMediktorUseCase.setActivity(activity);
        new UseCaseExecution<>(mSignInMediktorUseCase)
                .result(
                        response -> {
                            getView().signMediktor(response);
                            // set mdkId to app
                            Thread thread = new Thread(() -> {
                                RoomDB
                                        .getDatabase(activity)
                                        .getUserDataDao()
                                        .updateMsadId(response.getReturnValue().getData().getMdkId(), loggedUserId);
                            });
                            thread.run();
                        }
                )
                .error(SignInMediktorError.class,
                        error -> getView().signMediktorError(Utils.convertError(error.getMessage())))
                .execute(mUseCaseInvoker);
    }

    /**
     * Unlike signInMediktor, a successful familiar sign-in is only passed to the view; nothing is
     * stored locally.
     */
    public void signInMediktorFamily(Activity activity, String msad_id) {
        mSignInFamiliarMediktorUseCase.setActivityAndFamiliarId(activity, msad_id);
        new UseCaseExecution<>(mSignInFamiliarMediktorUseCase)
                .result(response -> getView().signFamilyMediktor(response))
                .error(SignInFamiliarMediktorError.class,
                        error -> getView().signFamilyMediktorError(Utils.convertError(error.getMessage())))
                .execute(mUseCaseInvoker);
    }

    /**
     * On failure the view is told only that sending failed, without the error message.
     */
    public void postAuditTokenLogin(Activity activity, AuditRequest auditRequest) {
        mAuditUseCase.setup(activity, auditRequest);
        new UseCaseExecution<>(mAuditUseCase)
                .result(auditResponse -> getView().onAuditSendSuccess(auditResponse))
                .error(AuditError.class, auditError -> getView().onAuditSendFailed())
                .execute(mUseCaseInvoker);
    }
}
