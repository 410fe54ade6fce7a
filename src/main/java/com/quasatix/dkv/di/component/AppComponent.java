/*
 * Declares the application-wide Dagger graph: the listed modules supply bindings, and each
 * no-argument method here exposes one of them, keyed by its exact return type, to components that
 * name AppComponent as a dependency, such as the About, Call, ChangePassword and CheckSymptom
 * components. Those dependents can inject only what is listed here; whatever the modules bind
 * without a method here stays internal to this graph. The exposed types are use cases, Mapper
 * instances between response and entity types, and the shared UseCaseInvoker and ViewInjector. No
 * member-injection methods are declared, so this component injects no classes itself.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.ApiGenericResponse;
import com.quasatix.dkv.api.entity.ApiPhotoResponse;
import com.quasatix.dkv.api.entity.ApiUserFinalResponse;
import com.quasatix.dkv.api.entity.Api_ConsentResponse;
import com.quasatix.dkv.api.entity.Api_UserHomeResponse;
import com.quasatix.dkv.api.entity.AppointmentConfirmResponse;
import com.quasatix.dkv.api.entity.AppointmentGetAvailabilityResponse;
import com.quasatix.dkv.api.entity.AppointmentResponse;
import com.quasatix.dkv.api.entity.ClientDataResponse;
import com.quasatix.dkv.api.entity.CoachReasonOpenCloseResponse;
import com.quasatix.dkv.api.entity.CreateDocumentResponse;
import com.quasatix.dkv.api.entity.DocumentTypesResponse;
import com.quasatix.dkv.api.entity.DownloadFileResponse;
import com.quasatix.dkv.api.entity.EditFamiliarResponse;
import com.quasatix.dkv.api.entity.EditFileResponse;
import com.quasatix.dkv.api.entity.ErrorResponse;
import com.quasatix.dkv.api.entity.FamiliarDeleteResponse;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.api.entity.FaqResponse;
import com.quasatix.dkv.api.entity.HealthDiaryActivityListResponse;
import com.quasatix.dkv.api.entity.HealthDiaryEventCreateResponse;
import com.quasatix.dkv.api.entity.HealthDiaryEventListResponse;
import com.quasatix.dkv.api.entity.HealthEventDeleteResponse;
import com.quasatix.dkv.api.entity.HealthFolderComponentFileResponse;
import com.quasatix.dkv.api.entity.MedicalChartListResponse;
import com.quasatix.dkv.api.entity.OpenListCaseResponse;
import com.quasatix.dkv.api.entity.ProvincesLocalitiesResponse;
import com.quasatix.dkv.api.entity.RegisterFamiliarResponse;
import com.quasatix.dkv.api.entity.SpecialitiesResponse;
import com.quasatix.dkv.api.entity.UserDocumentListResponse;
import com.quasatix.dkv.di.module_general.ApiConfigModule;
import com.quasatix.dkv.di.module_general.ApiModule;
import com.quasatix.dkv.di.module_general.AppModule;
import com.quasatix.dkv.di.module_general.DataModule;
import com.quasatix.dkv.di.module_general.DomainModule;
import com.quasatix.dkv.di.module_general.MapperModule;
import com.quasatix.dkv.di.module_general.PresentationModule;
import com.quasatix.dkv.di.module_general.UiModule;
import com.quasatix.dkv.di.module_general.UseCasesModule;
import com.quasatix.dkv.entity.AppointmentAvailabilityListDataEntity;
import com.quasatix.dkv.entity.AppointmentConfirmDataEntity;
import com.quasatix.dkv.entity.AppointmentDataEntity;
import com.quasatix.dkv.entity.ClientDataEntity;
import com.quasatix.dkv.entity.CoachListOpenCaseDataEntity;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.entity.ConsentData;
import com.quasatix.dkv.entity.CreateDocumentDataEntity;
import com.quasatix.dkv.entity.DeleteDocumentDataEntity;
import com.quasatix.dkv.entity.DeleteEventDataEntity;
import com.quasatix.dkv.entity.DeleteFamiliarDataEntity;
import com.quasatix.dkv.entity.DocumentTypeDataEntity;
import com.quasatix.dkv.entity.DownloadFileDataEntity;
import com.quasatix.dkv.entity.EditDocumentDataEntity;
import com.quasatix.dkv.entity.EditFamiliarDataEntity;
import com.quasatix.dkv.entity.ErrorsDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.FaqDataEntity;
import com.quasatix.dkv.entity.HealthDiaryActivityListDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventCreateDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventListDataEntity;
import com.quasatix.dkv.entity.MedicalChartListDataEntity;
import com.quasatix.dkv.entity.PhotoDataEntity;
import com.quasatix.dkv.entity.ProvinceLocalitiesDataEntity;
import com.quasatix.dkv.entity.RegisterFamiliarDataEntity;
import com.quasatix.dkv.entity.SendFileToDoctorDataEntity;
import com.quasatix.dkv.entity.SpecialitiesEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserDocumentListDataEntity;
import com.quasatix.dkv.entity.UserHomeData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.usecase.accept_consent.AcceptConsentUseCase;
import com.quasatix.dkv.usecase.allFeatureClubSalud.AllFeatureClubSaludUseCase;
import com.quasatix.dkv.usecase.audit.AuditUseCase;
import com.quasatix.dkv.usecase.check_initial_questionary.CheckInitialQuestionaryUseCase;
import com.quasatix.dkv.usecase.check_version.CheckVersionUseCase;
import com.quasatix.dkv.usecase.close_coach_case.CloseCoachUseCase;
import com.quasatix.dkv.usecase.confirm_appointment.ConfirmAppointmentUseCase;
import com.quasatix.dkv.usecase.create_document.CreateDocumentUseCase;
import com.quasatix.dkv.usecase.create_event.CreateEventUseCase;
import com.quasatix.dkv.usecase.delete_document.DeleteDocumentUseCase;
import com.quasatix.dkv.usecase.delete_event.DeleteEventUseCase;
import com.quasatix.dkv.usecase.delete_event_online.DeleteEventOnlineUseCase;
import com.quasatix.dkv.usecase.delete_familiar.DeleteFamiliarUseCase;
import com.quasatix.dkv.usecase.document_types.GetDocumentTypesUseCase;
import com.quasatix.dkv.usecase.edit_event.PutEventUseCase;
import com.quasatix.dkv.usecase.get_appointment_availibility.AppointmentAvailibilityUseCase;
import com.quasatix.dkv.usecase.get_availability_coach.AvailableCoachUseCase;
import com.quasatix.dkv.usecase.get_client_data.ClientDataUseCase;
import com.quasatix.dkv.usecase.get_coach_open_case.GetCoachOpenCaseUseCase;
import com.quasatix.dkv.usecase.get_coach_reason_close.GetCoachReasonCloseUseCase;
import com.quasatix.dkv.usecase.get_coach_reason_open.GetCoachReasonOpenUseCase;
import com.quasatix.dkv.usecase.get_consent.GetConsentUseCase;
import com.quasatix.dkv.usecase.get_create_coach.CreateCoachUseCase;
import com.quasatix.dkv.usecase.get_diary_events.GetEventsUseCase;
import com.quasatix.dkv.usecase.get_documents_by_type.GetDocumentByTypeUseCase;
import com.quasatix.dkv.usecase.get_errors.GetErrorUseCase;
import com.quasatix.dkv.usecase.get_event_online.GetEventOnlineUseCase;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;
import com.quasatix.dkv.usecase.get_faqdata.FaqDataUseCase;
import com.quasatix.dkv.usecase.get_health_folder_document.UserDocumentListUseCase;
import com.quasatix.dkv.usecase.get_historical_activities.GetHistoricalActivitiesUseCase;
import com.quasatix.dkv.usecase.get_medial_chart_list.MedicalChartListUseCase;
import com.quasatix.dkv.usecase.get_medical_chart.MedicalChartDataUseCase;
import com.quasatix.dkv.usecase.get_phone_mail_support.PhoneMailSupportDataUseCase;
import com.quasatix.dkv.usecase.get_provinces_localities.ProvincesLocalitiesDataUseCase;
import com.quasatix.dkv.usecase.get_specialities.SpecialitiesDataUseCase;
import com.quasatix.dkv.usecase.get_user_photo.GetUserPhotoUseCase;
import com.quasatix.dkv.usecase.get_userdata.GetUserDataUseCase;
import com.quasatix.dkv.usecase.get_userhomedata.Get_UserHomeData_UseCase;
import com.quasatix.dkv.usecase.getdownloadfile.DownloadFileDataUseCase;
import com.quasatix.dkv.usecase.getlistcards.GetCardsUseCase;
import com.quasatix.dkv.usecase.patch_user_photo.UpdateUserPhotoUseCase;
import com.quasatix.dkv.usecase.postcreatefamiliar.RegisterFamiliarUseCase;
import com.quasatix.dkv.usecase.push_use_case.PushSubscribeUseCase;
import com.quasatix.dkv.usecase.puteditdocument.EditDocumentUseCase;
import com.quasatix.dkv.usecase.puteditfamiliar.EditFamiliarUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.reservationsClubSalud.ReservationsClubSaludUseCase;
import com.quasatix.dkv.usecase.send_documents_usecase.SendDocumentToDoctorUseCase;
import com.quasatix.dkv.usecase.send_emaildata.SendEmailDataUseCase;
import com.quasatix.dkv.usecase.signinmediktor.SignInMediktorUseCase;
import com.quasatix.dkv.usecase.signinmediktor.familiar.SignInFamiliarMediktorUseCase;
import com.quasatix.dkv.usecase.unsubscribe_push.PushUnSubscribeUseCase;
import com.quasatix.dkv.usecase.update_userdata.UpdateUserDataUseCase;

import dagger.Component;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

/**
 * A component whose lifetime is the life of the application.
 */
@Singleton // Constraints this component to one-per-application or unscoped bindings.
@Component(modules = {MapperModule.class, AppModule.class, DomainModule.class, UseCasesModule.class,
        PresentationModule.class, ApiConfigModule.class, DataModule.class, PresentationModule.class, ApiModule.class, UiModule.class})
public interface AppComponent {

    //Exposed to sub-graphs.
    UseCaseInvoker useCaseInvoker();

    // Dagger matches provisions by return type, not by method name, so renaming this method is
    // harmless. A dependent that injects ViewInjector reaches it only through some method here
    // that returns that type.
    ViewInjector viewInjector();


    // Whether repeated calls to a use-case provision return one shared instance depends on the
    // scope of its binding in the modules; this interface does not set it.
    Get_UserHomeData_UseCase getUserHomeData();

    // A dependent component calls this method on the AppComponent instance given to its builder,
    // so the object comes from this graph and not from the dependent's own modules.
    FaqDataUseCase faqData();

    DownloadFileDataUseCase downloadFileData();

    // Every return type in this interface is distinct, so each method maps to its own key; two
    // methods returning the same type would resolve to a single binding.
    DeleteDocumentUseCase deleteDocument();

    EditDocumentUseCase editDocument();

    CreateDocumentUseCase createDocumentUseCase();

    SendDocumentToDoctorUseCase sendDocumentToDoctor();

    // The dependents are @PerActivity, and Dagger rejects a dependent component that shares its
    // dependency's scope, so they cannot also be @Singleton.
    AcceptConsentUseCase acceptConsent();

    FamilyDataUseCase familyData();

    ProvincesLocalitiesDataUseCase provincesLocalities();

    RegisterFamiliarUseCase registerFamiliar();

    EditFamiliarUseCase editFamiliar();

    DeleteFamiliarUseCase deleteFamiliar();

    GetUserDataUseCase getUserData();

    ClientDataUseCase clientData();

    UpdateUserDataUseCase updateUserData();

    UpdateUserPhotoUseCase updateUserPhoto();

    GetUserPhotoUseCase getUserPhoto();

    GetErrorUseCase getError();

    RefreshTokenUseCase refreshToken();

    UserDocumentListUseCase userDocumentList();

    GetDocumentByTypeUseCase getDocumentByType();

    SpecialitiesDataUseCase specialitiesData();

    GetDocumentTypesUseCase getDocumentTypes();

    CheckInitialQuestionaryUseCase checkInitialQuestionary();

    GetConsentUseCase getConsent();

    // SignInMediktorUseCase and SignInFamiliarMediktorUseCase are separate classes, so exposing
    // one never makes the other injectable; each needs its own method.
    SignInMediktorUseCase signInMediktor();

    SignInFamiliarMediktorUseCase signInFamiliarMediktor();

    // Mapper keys include both type arguments. A dependent asking for a raw Mapper or for
    // Mapper<?, ?> matches none of these methods and fails with a missing binding.
    Mapper<CreateDocumentResponse, CreateDocumentDataEntity> createDocumentMapper();

    // The output type is ArrayList, not List: an injection site declaring Mapper<FaqResponse,
    // List<FaqDataEntity>> has a different key and does not resolve here.
    Mapper<FaqResponse, ArrayList<FaqDataEntity>> faqMapper();

    // Another mapper that takes ApiGenericResponse but produces a different type would be a
    // separate key, since the second type argument counts as well.
    Mapper<ApiGenericResponse, DeleteDocumentDataEntity> deleteDocumentMapper();

    Mapper<EditFileResponse, EditDocumentDataEntity> editDocumentMapper();

    Mapper<DownloadFileResponse, DownloadFileDataEntity> downloadFileMapper();

    Mapper<HealthFolderComponentFileResponse, SendFileToDoctorDataEntity> sendFileToDoctorMapper();

    Mapper<ProvincesLocalitiesResponse, ProvinceLocalitiesDataEntity> provincesLocalitiesMapper();

    Mapper<RegisterFamiliarResponse, RegisterFamiliarDataEntity> registerFamiliarMapper();

    Mapper<EditFamiliarResponse, EditFamiliarDataEntity> editFamiliarMapper();

    Mapper<FamiliarDeleteResponse, DeleteFamiliarDataEntity> deleteFamiliarMapper();

    Mapper<ApiPhotoResponse, PhotoDataEntity> photoMapper();

    Mapper<ApiUserFinalResponse, UserInfoDataEntity> userInfoMapper();

    Mapper<MedicalChartListResponse, MedicalChartListDataEntity> medicalChartListMapper();

    // Use-case and mapper provisions are interleaved, and the declaration order has no effect
    // because Dagger resolves each method independently.
    MedicalChartDataUseCase medicalChartData();

    MedicalChartListUseCase medicalChartList();

    Mapper<UserDocumentListResponse, UserDocumentListDataEntity> userDocumentListMapper();

    Mapper<ErrorResponse, ErrorsDataEntity> errorsMapper();

    GetCoachOpenCaseUseCase getCoachOpenCase();

    GetCoachReasonOpenUseCase getCoachReasonOpen();

    // Only one Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity> key exists,
    // so every class injecting that type receives the same binding.
    Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity> coachReasonOpenCloseMapper();

    GetCoachReasonCloseUseCase getCoachReasonClose();

    Mapper<OpenListCaseResponse, CoachListOpenCaseDataEntity> coachListOpenCaseMapper();

    // No other method here returns a Mapper from Api_UserHomeResponse, so this is the only exposed
    // conversion from that response type.
    Mapper<Api_UserHomeResponse, UserHomeData> userHomeMapper();

    Mapper<FamilyResponse, FamilyDataEntity> familyMapper();

    Mapper<ClientDataResponse, ClientDataEntity> clientDataMapper();

    // Specialities and document types map to List, unlike faqMapper's ArrayList, so injection
    // sites must declare each collection type exactly as written here.
    Mapper<SpecialitiesResponse, List<SpecialitiesEntity>> specialitiesMapper();

    Mapper<DocumentTypesResponse, List<DocumentTypeDataEntity>> documentTypesMapper();

    Mapper<Api_ConsentResponse, ConsentData> consentMapper();

    // Its input is the output of userInfoMapper, so chaining the two converts ApiUserFinalResponse
    // to UserInfoDataEntity and then to UserData.
    Mapper<UserInfoDataEntity, UserData> userDataMapper();

    // These three health diary mappers have distinct input types, so a dependent must inject each
    // one separately.
    Mapper<HealthDiaryEventListResponse, HealthDiaryEventListDataEntity> healthDiaryEventListMapper();

    Mapper<HealthDiaryEventCreateResponse, HealthDiaryEventCreateDataEntity> healthDiaryEventCreateMapper();

    Mapper<HealthDiaryActivityListResponse, HealthDiaryActivityListDataEntity> healthDiaryActivityListMapper();

    // A provision here is not enough on its own: the type also needs a binding in a listed module
    // or an @Inject constructor, or Dagger reports a missing binding when it processes this
    // component.
    CreateEventUseCase createEvent();

    PutEventUseCase putEvent();

    GetEventsUseCase getEvents();

    GetHistoricalActivitiesUseCase getHistoricalActivities();

    DeleteEventUseCase deleteEvent();

    GetCardsUseCase getCards();

    // HealthEventDeleteResponse differs from the three health diary response types above, so this
    // mapper neither replaces nor conflicts with them.
    Mapper<HealthEventDeleteResponse, DeleteEventDataEntity> deleteEventMapper();

    // This mapper and appointmentConfirmMapper take different response types. Their keys
    // therefore stay distinct, and both can be exposed at once.
    Mapper<AppointmentGetAvailabilityResponse, AppointmentAvailabilityListDataEntity> appointmentAvailabilityMapper();

    Mapper<AppointmentConfirmResponse, AppointmentConfirmDataEntity> appointmentConfirmMapper();

    // Exposing a use case does not also expose its own constructor dependencies to dependents; any
    // of those that a dependent injects directly needs its own method in this interface.
    AppointmentAvailibilityUseCase appointmentAvailability();

    AuditUseCase audit();

    CloseCoachUseCase closeCoach();

    CreateCoachUseCase createCoach();

    ConfirmAppointmentUseCase confirmAppointment();

    ReservationsClubSaludUseCase reservationsClubSalud();

    DeleteEventOnlineUseCase deleteEventOnline();

    GetEventOnlineUseCase getEventOnline();

    AvailableCoachUseCase availableCoach();

    AllFeatureClubSaludUseCase allFeatureClubSalud();

    PhoneMailSupportDataUseCase phoneMailSupportData();

    SendEmailDataUseCase sendEmailData();

    PushSubscribeUseCase pushSubscribe();

    // A third appointment mapper: its AppointmentResponse input differs from the inputs of the two
    // above, so all three keys coexist.
    Mapper<AppointmentResponse, AppointmentDataEntity> appointmentMapper();

    // Dagger does not match supertypes, so a dependent injecting an interface or superclass of
    // CheckVersionUseCase needs a separate method returning that type.
    CheckVersionUseCase checkVersion();

    // Deleting a method hides its type from dependent components, which then fail to build if they
    // still inject it; the binding itself stays usable inside this graph.
    PushUnSubscribeUseCase pushUnsubscribe();
}
