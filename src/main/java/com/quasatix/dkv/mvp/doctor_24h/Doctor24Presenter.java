/*
 * Coordinates the screen behind Doctor24View. Each public method either calls the view directly or
 * first configures one of the use case fields with its parameters and then runs it through a
 * UseCaseExecution on mUseCaseInvoker. That execution sends a success result, often after passing
 * it through a mapper, to one view callback, and sends a typed error to another. Error messages
 * are passed through Utils.convertError before the view sees them. Because the use cases are
 * shared fields that hold their parameters, each method calls the setter before building the
 * execution, and the two steps stay in that order.
 */
package com.quasatix.dkv.mvp.doctor_24h;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.ApiGenericResponse;
import com.quasatix.dkv.api.entity.ApiUserRequest;
import com.quasatix.dkv.api.entity.CoachReasonOpenCloseResponse;
import com.quasatix.dkv.api.entity.CreateCaseCoachRequest;
import com.quasatix.dkv.api.entity.CreateCoachResponse;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.api.entity.HealthFolderComponentFileRequest;
import com.quasatix.dkv.api.entity.HealthFolderComponentFileResponse;
import com.quasatix.dkv.api.entity.MedicalChartListResponse;
import com.quasatix.dkv.api.entity.audit.request.AuditRequest;
import com.quasatix.dkv.api.entity.audit.response.AuditResponse;
import com.quasatix.dkv.api.entity.coach_available.AvailableCoachResponse;
import com.quasatix.dkv.bbdd.RoomDB;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.MedicalChartListDataEntity;
import com.quasatix.dkv.entity.Patient;
import com.quasatix.dkv.entity.PatientData;
import com.quasatix.dkv.entity.SendFileToDoctorDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.usecase.audit.AuditError;
import com.quasatix.dkv.usecase.audit.AuditUseCase;
import com.quasatix.dkv.usecase.get_availability_coach.AvailableCoachError;
import com.quasatix.dkv.usecase.get_availability_coach.AvailableCoachUseCase;
import com.quasatix.dkv.usecase.get_coach_reason_open.GetCoachReasonOpenError;
import com.quasatix.dkv.usecase.get_coach_reason_open.GetCoachReasonOpenUseCase;
import com.quasatix.dkv.usecase.get_create_coach.CreateCoachError;
import com.quasatix.dkv.usecase.get_create_coach.CreateCoachUseCase;
import com.quasatix.dkv.usecase.get_family.FamilyDataError;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;
import com.quasatix.dkv.usecase.get_medical_chart.MedicalChartDataError;
import com.quasatix.dkv.usecase.get_medical_chart.MedicalChartDataUseCase;
import com.quasatix.dkv.usecase.send_documents_usecase.SendDocumentToDoctorDataError;
import com.quasatix.dkv.usecase.send_documents_usecase.SendDocumentToDoctorUseCase;
import com.quasatix.dkv.usecase.update_userdata.UpdateUserDataUseCase;
import com.quasatix.dkv.usecase.update_userdata.Update_UserData_Error;

/**
 * Every view call goes through getView() from the base Presenter, set up in the constructor.
 */
public class Doctor24Presenter extends Presenter<Doctor24View> {

    /**
     * Runs every UseCaseExecution this presenter builds.
     */
    public final UseCaseInvoker mUseCaseInvoker;
    /**
     * The use case fields are configured with a setter right before each execution, because the
     * parameters live on the shared instance and are not passed to the execution itself.
     */
    public final AvailableCoachUseCase mAvailableCoachUseCase;
    public final FamilyDataUseCase mFamilyDataUseCase;
    public final UpdateUserDataUseCase mUpdateUserDataUseCase;
    public final CreateCoachUseCase mCreateCoachUseCase;
    public final MedicalChartDataUseCase mMedicalChartUseCase;
    public final GetCoachReasonOpenUseCase mCoachUseCase;
    public final SendDocumentToDoctorUseCase mSendDocumentToDoctorUseCase;
    public final AuditUseCase mAuditUseCase;

    /**
     * Mappers turn API responses or stored entities into the types the view callbacks expect; the
     * raw audit, availability and create responses skip this step.
     */
    public final Mapper<HealthFolderComponentFileResponse, SendFileToDoctorDataEntity> mDocumentsMapper;
    public final Mapper<MedicalChartListResponse, MedicalChartListDataEntity> mMedicalChartMapper;
    public final Mapper<FamilyResponse, FamilyDataEntity> mFamilyMapper;
    /**
     * Used only by getLoggedUserInfo to turn the stored user into the UserData given to
     * updateUserLoggerInfo.
     */
    public final Mapper<UserInfoDataEntity, UserData> mMapperUserData;
    public final Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity> mCoachMapper;

    public Doctor24Presenter(ViewInjector viewInjector,
                             UseCaseInvoker useCaseInvoker,
                             AvailableCoachUseCase availableCoachUseCase,
                             FamilyDataUseCase familyDataUseCase,
                             GetCoachReasonOpenUseCase getCoachReasonOpenUseCase,
                             UpdateUserDataUseCase updateUserDataUseCase,
                             CreateCoachUseCase createCoachUseCase,
                             MedicalChartDataUseCase medicalChartUseCase,
                             SendDocumentToDoctorUseCase sendDocumentToDoctorUseCase,
                             AuditUseCase auditUseCase,
                             Mapper<HealthFolderComponentFileResponse, SendFileToDoctorDataEntity> documentsMapper,
                             Mapper<MedicalChartListResponse, MedicalChartListDataEntity> medicalChartMapper,
                             Mapper<FamilyResponse, FamilyDataEntity> familyMapper,
                             Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity> coachMapper,
                             Mapper<UserInfoDataEntity, UserData> mapperUserData) {
        // The view interface class goes to the base Presenter together with the injector; the
        // assignments after it only store their arguments.
        super(viewInjector, Doctor24View.class);
        mUseCaseInvoker = useCaseInvoker;
        mFamilyDataUseCase = familyDataUseCase;
        mUpdateUserDataUseCase = updateUserDataUseCase;
        mCreateCoachUseCase = createCoachUseCase;
        mMedicalChartUseCase = medicalChartUseCase;
        mAvailableCoachUseCase = availableCoachUseCase;
        mCoachUseCase = getCoachReasonOpenUseCase;
        mSendDocumentToDoctorUseCase = sendDocumentToDoctorUseCase;
        mAuditUseCase = auditUseCase;
        mDocumentsMapper = documentsMapper;
        mMedicalChartMapper = medicalChartMapper;
        mFamilyMapper = familyMapper;
        mMapperUserData = mapperUserData;
        mCoachMapper = coachMapper;
    }

    /**
     * The first view call after attaching is initUi.
     */
    @Override
    public void onViewAttached() {
        getView().initUi();
    }

    /**
     * Navigation is done by handing the view a ChildGenerator destination constant; nothing else
     * happens here.
     */
    public void navigateToHealthFolderDocument() {
        getView().navigateTo(ChildGenerator.FRAGMENT_HEALTHFOLDER_LITE_COMPONENT);
    }

    /**
     * Does no navigation itself: both flags are only forwarded to onOptionSelected, and the view
     * acts on them.
     */
    public void navigateToDoctorSearchView(Boolean isLogged, Boolean enableCheckBoxBukoSearch) {
        getView().onOptionSelected(isLogged, enableCheckBoxBukoSearch);
    }

    public void navigateToVirtualAppointment() {
        getView().navigateTo(ChildGenerator.FRAGMENT_VIRTUAL_VISIT_APPOINTMENT);
    }

    public void connectivityChanged(Boolean connected) {
        getView().updateUiConnectivity(connected);
    }

    /**
     * GetUserDataEntity loads the stored user using the context; its callback maps that entity and
     * gives the result to updateUserLoggerInfo.
     */
    public void getLoggedUserInfo(Context context) {
        new GetUserDataEntity(
                dbUser -> getView().updateUserLoggerInfo(mMapperUserData.map(dbUser)))
                .execute(context);
    }

    /**
     * setup must run before execution because the use case holds the activity and request. A
     * success hands the raw AuditResponse to the view, while an AuditError reaches the view with
     * no message.
     */
    public void postAuditTokenLogin(Activity activity, AuditRequest auditRequest) {
        mAuditUseCase.setup(activity, auditRequest);
        new UseCaseExecution<AuditResponse>(mAuditUseCase)
                .result(response -> getView().onAuditSendSuccess(response))
                .error(AuditError.class, error -> getView().onAuditSendFailed())
                .execute(mUseCaseInvoker);
    }

    /**
     * The encrypted payload is passed through unchanged; a success is mapped before
     * onMedicalChartRetrieved, and a failure's message is converted before onMedicalChartFailed.
     */
    public void getMedicalChart(Activity activity, String encryptData) {
        mMedicalChartUseCase.setRequestParams(activity,encryptData);
        new UseCaseExecution<MedicalChartListResponse>(mMedicalChartUseCase)
                .result(response -> getView().onMedicalChartRetrieved(mMedicalChartMapper.map(response)))
                .error(MedicalChartDataError.class, error -> getView().onMedicalChartFailed(Utils.convertError(error.getMessage())))
                .execute(mUseCaseInvoker);
    }

    /**
     * Only the activity is configured; the availability response reaches coachAvailable unmapped.
     */
    public void getAvailabilityCoach(Activity activity) {
        mAvailableCoachUseCase.setContext(activity);
        new UseCaseExecution<AvailableCoachResponse>(mAvailableCoachUseCase)
                .result(availableCoachResponse -> getView().coachAvailable(availableCoachResponse))
                .error(AvailableCoachError.class, availableCoachError ->getView().coachError(Utils.convertError(availableCoachError.getMessage())))
                .execute(mUseCaseInvoker);
    }

    public void getOpenReasonsCaseList(Activity activity) {
        // The service id comes from the app's string resources, read through the activity, and is
        // set together with the activity before execution.
        mCoachUseCase.setParams(activity.getString(R.string.serviceId), activity);
        new UseCaseExecution<CoachReasonOpenCloseResponse>(mCoachUseCase)
                .result(getCoachReasonOpenCloseResponse -> getView().getOpenList(mCoachMapper.map(getCoachReasonOpenCloseResponse)))
                .error(GetCoachReasonOpenError.class, getCoachReasonOpenError -> getView().getOpenListError(Utils.convertError(getCoachReasonOpenError.getMessage())))
                .execute(mUseCaseInvoker);
    }

    /**
     * Changes the caller's request object: the patient and the encrypted patient data are written
     * into it before the use case runs, so the caller sees these fields after the call.
     */
    public void createOpenCase(UserData user, Activity activity, CreateCaseCoachRequest caseCoachRequest) {
        caseCoachRequest.setPatient(getPatient(user));
        caseCoachRequest.setPatientData(getPatientData(user));
        mCreateCoachUseCase.setParams(activity, caseCoachRequest);
        new UseCaseExecution<CreateCoachResponse>(mCreateCoachUseCase)
                .result(createCoachResponse -> getView().createSuccess(createCoachResponse))
                .error(CreateCoachError.class, createCoachError -> getView().createError( Utils.convertError(createCoachError.getMessage())))
                .execute(mUseCaseInvoker);
    }

    /**
     * Builds the Patient from only the birth date, gender and name of the user.
     */
    private Patient getPatient(UserData user) {
        Patient patient = new Patient();
        patient.setDob(user.getBirth_date());
        patient.setGender(user.getGender());
        patient.setName(user.getName());
        return patient;
    }

    /**
     * Copies ten user fields into a PatientData, serialises it to JSON with Gson, and returns the
     * string from Utils.encryptCbcBase64Alt, so the request carries a string rather than an
     * object.
     */
    private String getPatientData(UserData user) {
        PatientData patientData = new PatientData();
        patientData.setId_bdu(String.valueOf(user.getBduId()));
        patientData.setName(user.getName());
        patientData.setSurname(user.getSurname());
        patientData.setDni(user.getDni());
        patientData.setGender(user.getGender());
        patientData.setBirth_date(user.getBirth_date());
        patientData.setEmail(user.getEmail());
        patientData.setMobile_phone(user.getMobile_phone());
        patientData.setPostal_code(user.getPostal_code());
        patientData.setInformed_acquiescence(user.isInformed_acquiescence());

        return Utils.encryptCbcBase64Alt(new Gson().toJson(patientData));
    }

    public void getFamily(UserData userData, Activity activity) {
        // Only users for whom Utils.hasFullAccess returns true for "Familiares" trigger a network
        // request; for the others no use case runs, and the view is told to use the logged user
        // alone.
        if (Utils.hasFullAccess(userData, "Familiares")){
            mFamilyDataUseCase.setActivity(activity);
            new UseCaseExecution<FamilyResponse>(mFamilyDataUseCase)
                    .result(familyResponse -> getView().updateFamilyInfo(mFamilyMapper.map(familyResponse)))
                    .error(FamilyDataError.class, familyDataError -> getView().showFamilyDataFetchingError(Utils.convertError(familyDataError.getMessage())))
                    .execute(mUseCaseInvoker);
        }else {
            getView().updateFamilyInfoLoggedUser();
        }
    }

    /**
     * The base64 file string is wrapped in the request object and sent together with the case id.
     */
    public void sendDocumentsToDoctor(Activity activity, String caseID, String stringAsFile64) {
        HealthFolderComponentFileRequest request = new HealthFolderComponentFileRequest(stringAsFile64);

        mSendDocumentToDoctorUseCase.setParams(activity, caseID, request);
        new UseCaseExecution<HealthFolderComponentFileResponse>(mSendDocumentToDoctorUseCase)
                .result(response -> {
                    // The view is notified before the log line reads the file id through the
                    // response's nested getters.
                    getView().onSuccessDocumentSend(mDocumentsMapper.map(response));
                    LogcatWritter.getInstance().error(new LogInfo.Builder().addShowThreadHeader(false).addMessage("Documento subido con exito " + response.getReturnValue().getData().getFileId()));
                })
                .error(SendDocumentToDoctorDataError.class, error ->{
                    getView().onErrorUploadingDocument();
                    // A failed upload gives the view no details; only a fixed message is logged.
                    LogcatWritter.getInstance().error(new LogInfo.Builder().addShowThreadHeader(false).addMessage("ha fallado la subida de documento "));
                })
                .execute(mUseCaseInvoker);

    }

    /**
     * bdu_id is not sent to the API; it is used only in the local database update after a
     * successful call.
     */
    public void updateUserData(Activity activity, String name, String surname, String dni, Integer bdu_id, String email) {
        // Name, surname, dni and email go into the request, and its first, second and last values
        // are empty strings.
        ApiUserRequest apiUserRequest = new ApiUserRequest(
                "", "", name, surname, dni, email, "");
        mUpdateUserDataUseCase.setActivityAndUserRequest(activity, apiUserRequest);
        new UseCaseExecution<ApiGenericResponse>(mUpdateUserDataUseCase)
                .result(apiGenericResponse -> {
                    // On success the stored user is loaded but the loaded entity is not used, and
                    // then the logged user row is updated with email and bdu_id. Because run() is
                    // called instead of start(), that update runs on the thread that runs the
                    // callback rather than on a new thread. No view method is called on success.
                    new GetUserDataEntity(dbUser -> new Thread(() ->
                            RoomDB.getDatabase(activity).getUserDataDao().updateLoggedUser(email, bdu_id)).run())
                            .execute(activity);
                })
                .error(Update_UserData_Error.class, updateUserDataError -> getView().showUser(null))
                .execute(mUseCaseInvoker);
    }
}
