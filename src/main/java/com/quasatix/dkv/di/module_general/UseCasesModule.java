/*
 * Connects the use-case layer to the API providers for dependency injection. Each @Provides method
 * takes one provider object and returns a new use case built around it. Dagger resolves that
 * argument from other bindings and then calls the method. Because every method is @Singleton, the
 * component keeps the first result for its whole life. Many providers are shared, so changing one
 * provider binding reaches every use case built from it here. For example, CoachProvider backs
 * eight use cases and HealthDiaryProvider backs five. The methods have no call-order dependency on
 * one another.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.AppointmentProvider;
import com.quasatix.dkv.api.provider.AuditProvider;
import com.quasatix.dkv.api.provider.CardProvider;
import com.quasatix.dkv.api.provider.ClubSaludProvider;
import com.quasatix.dkv.api.provider.CoachProvider;
import com.quasatix.dkv.api.provider.ConsentProvider;
import com.quasatix.dkv.api.provider.FamilyProvider;
import com.quasatix.dkv.api.provider.FileProvider;
import com.quasatix.dkv.api.provider.HealthDiaryProvider;
import com.quasatix.dkv.api.provider.HealthFolderDetailProvider;
import com.quasatix.dkv.api.provider.HealthFolderLiteProvider;
import com.quasatix.dkv.api.provider.HealthFolderProvider;
import com.quasatix.dkv.api.provider.MedicalChartProvider;
import com.quasatix.dkv.api.provider.MediktorProvider;
import com.quasatix.dkv.api.provider.OnlineAppointmentsProvider;
import com.quasatix.dkv.api.provider.RefreshTokenProvider;
import com.quasatix.dkv.api.provider.SplashProvider;
import com.quasatix.dkv.api.provider.SupportProvider;
import com.quasatix.dkv.api.provider.UserPhotoProvider;
import com.quasatix.dkv.api.provider.UserProvider;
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

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger reads this class for bindings. It declares no fields, so the module instance carries no
 * state, and each method's output depends only on its argument.
 */
@dagger.Module
public class UseCasesModule {
    /**
     * Singleton scope hands the same AcceptConsentUseCase to every injection point in the
     * component. Dagger accepts this scope only if the component carries it too.
     */
    @Provides
    @Singleton
    public AcceptConsentUseCase provideAcceptConsentUseCase(final ConsentProvider provider) {
        // This must not return null, because the injecting factory treats a null result as an
        // error and throws NullPointerException.
        return new AcceptConsentUseCase(provider);
    }
    /**
     * ClubSaludProvider also backs ReservationsClubSaludUseCase further down, so both use cases
     * receive whatever instance Dagger supplies for that binding.
     */
    @Provides
    @Singleton
    public AllFeatureClubSaludUseCase provideAllFeatureClubSaludUseCase(final ClubSaludProvider provider) {
        return new AllFeatureClubSaludUseCase(provider);
    }
    /**
     * This is the only method in the module that takes AuditProvider.
     */
    @Provides
    @Singleton
    public AuditUseCase provideAuditUseCase(final AuditProvider provider) {
        return new AuditUseCase(provider);
    }
    /**
     * SplashProvider feeds four use cases in this module: this one, CheckVersionUseCase,
     * GetErrorUseCase and ProvincesLocalitiesDataUseCase.
     */
    @Provides
    @Singleton
    public CheckInitialQuestionaryUseCase provideCheckInitialQuestionaryUseCase(final SplashProvider provider) {
        return new CheckInitialQuestionaryUseCase(provider);
    }
    /**
     * FileProvider backs document creation here and EditDocumentUseCase further down.
     */
    @Provides
    @Singleton
    public CreateDocumentUseCase provideCreateDocumentUseCase(final FileProvider provider) {
        return new CreateDocumentUseCase(provider);
    }
    /**
     * HealthFolderProvider serves three use cases: this delete, UserDocumentListUseCase and
     * DownloadFileDataUseCase.
     */
    @Provides
    @Singleton
    public DeleteDocumentUseCase provideDeleteDocumentUseCase(final HealthFolderProvider provider) {
        return new DeleteDocumentUseCase(provider);
    }
    /**
     * This takes the lite health-folder provider, not HealthFolderProvider.
     * SendDocumentToDoctorUseCase depends on the same lite provider.
     */
    @Provides
    @Singleton
    public GetDocumentTypesUseCase provideGetDocumentTypesUseCase(final HealthFolderLiteProvider provider) {
        return new GetDocumentTypesUseCase(provider);
    }
    /**
     * AppointmentProvider is shared by four use cases: this availability query,
     * ConfirmAppointmentUseCase, DeleteEventOnlineUseCase and GetEventOnlineUseCase.
     */
    @Provides
    @Singleton
    public AppointmentAvailibilityUseCase provideAppointmentAvailibilityUseCase(final AppointmentProvider provider) {
        return new AppointmentAvailibilityUseCase(provider);
    }
    /**
     * This is the first of eight CoachProvider bindings. The others cover the close and open
     * reasons, open-case lookup, case creation, closing, and push subscribe and unsubscribe.
     */
    @Provides
    @Singleton
    public AvailableCoachUseCase provideAvailableCoachUseCase(final CoachProvider provider) {
        return new AvailableCoachUseCase(provider);
    }
    /**
     * OnlineAppointmentsProvider backs this and SpecialitiesDataUseCase. It is a separate binding
     * from AppointmentProvider, which the other appointment use cases take.
     */
    @Provides
    @Singleton
    public ClientDataUseCase provideClientDataUseCase(final OnlineAppointmentsProvider provider) {
        return new ClientDataUseCase(provider);
    }
    /**
     * This is the only method here that takes HealthFolderDetailProvider.
     */
    @Provides
    @Singleton
    public GetDocumentByTypeUseCase provideGetDocumentByTypeUseCase(final HealthFolderDetailProvider provider) {
        return new GetDocumentByTypeUseCase(provider);
    }
    /**
     * SupportProvider backs three use cases: FAQ data, phone and mail support data, and
     * SendEmailDataUseCase.
     */
    @Provides
    @Singleton
    public FaqDataUseCase provideFaqDataUseCase(final SupportProvider provider) {
        return new FaqDataUseCase(provider);
    }
    /**
     * HealthDiaryProvider backs five use cases: this one plus the create, delete, get and put
     * diary-event use cases.
     */
    @Provides
    @Singleton
    public GetHistoricalActivitiesUseCase provideGetHistoricalActivitiesUseCase(final HealthDiaryProvider provider) {
        return new GetHistoricalActivitiesUseCase(provider);
    }
    /**
     * MedicalChartProvider is shared with MedicalChartListUseCase below.
     */
    @Provides
    @Singleton
    public MedicalChartDataUseCase provideMedicalChartDataUseCase(final MedicalChartProvider provider) {
        return new MedicalChartDataUseCase(provider);
    }
    /**
     * UserPhotoProvider backs reading the photo here and UpdateUserPhotoUseCase.
     */
    @Provides
    @Singleton
    public GetUserPhotoUseCase provideGetUserPhotoUseCase(final UserPhotoProvider provider) {
        return new GetUserPhotoUseCase(provider);
    }
    /**
     * UserProvider backs three use cases: this one, Get_UserHomeData_UseCase and
     * UpdateUserDataUseCase.
     */
    @Provides
    @Singleton
    public GetUserDataUseCase provideGetUserDataUseCase(final UserProvider provider) {
        return new GetUserDataUseCase(provider);
    }
    /**
     * This is the only method here that takes CardProvider.
     */
    @Provides
    @Singleton
    public GetCardsUseCase provideGetCardsUseCase(final CardProvider provider) {
        return new GetCardsUseCase(provider);
    }
    /**
     * FamilyProvider backs four use cases: register, delete and edit of a familiar, plus family
     * data.
     */
    @Provides
    @Singleton
    public RegisterFamiliarUseCase provideRegisterFamiliarUseCase(final FamilyProvider provider) {
        return new RegisterFamiliarUseCase(provider);
    }
    /**
     * Only one RefreshTokenUseCase instance exists in the component, so every class that injects
     * it shares it and any state it keeps.
     */
    @Provides
    @Singleton
    public RefreshTokenUseCase provideRefreshTokenUseCase(final RefreshTokenProvider provider) {
        return new RefreshTokenUseCase(provider);
    }
    /**
     * MediktorProvider backs this familiar sign-in and SignInMediktorUseCase.
     */
    @Provides
    @Singleton
    public SignInFamiliarMediktorUseCase provideSignInFamiliarMediktorUseCase(final MediktorProvider provider) {
        return new SignInFamiliarMediktorUseCase(provider);
    }
    /**
     * This shares SplashProvider with the initial-questionary check above.
     */
    @Provides
    @Singleton
    public CheckVersionUseCase provideCheckVersionUseCase(final SplashProvider provider) {
        return new CheckVersionUseCase(provider);
    }
    /**
     * ConfirmAppointmentUseCase takes AppointmentProvider, unlike ClientDataUseCase, which takes
     * OnlineAppointmentsProvider.
     */
    @Provides
    @Singleton
    public ConfirmAppointmentUseCase provideConfirmAppointmentUseCase(final AppointmentProvider provider) {
        return new ConfirmAppointmentUseCase(provider);
    }
    /**
     * Creating a diary event goes through the same HealthDiaryProvider that the
     * historical-activities query uses.
     */
    @Provides
    @Singleton
    public CreateEventUseCase provideCreateEventUseCase(final HealthDiaryProvider provider) {
        return new CreateEventUseCase(provider);
    }
    @Provides
    @Singleton
    public DeleteFamiliarUseCase provideDeleteFamiliarUseCase(final FamilyProvider provider) {
        return new DeleteFamiliarUseCase(provider);
    }
    /**
     * This is one of the eight use cases built on CoachProvider.
     */
    @Provides
    @Singleton
    public GetCoachReasonCloseUseCase provideGetCoachReasonCloseUseCase(final CoachProvider provider) {
        return new GetCoachReasonCloseUseCase(provider);
    }
    @Provides
    @Singleton
    public GetConsentUseCase provideGetConsentUseCase(final ConsentProvider provider) {
        return new GetConsentUseCase(provider);
    }
    /**
     * Listing the user's documents and deleting them both go through HealthFolderProvider.
     */
    @Provides
    @Singleton
    public UserDocumentListUseCase provideUserDocumentListUseCase(final HealthFolderProvider provider) {
        return new UserDocumentListUseCase(provider);
    }
    @Provides
    @Singleton
    public MedicalChartListUseCase provideMedicalChartListUseCase(final MedicalChartProvider provider) {
        return new MedicalChartListUseCase(provider);
    }
    @Provides
    @Singleton
    public PhoneMailSupportDataUseCase providePhoneMailSupportDataUseCase(final SupportProvider provider) {
        return new PhoneMailSupportDataUseCase(provider);
    }
    @Provides
    @Singleton
    public SpecialitiesDataUseCase provideSpecialitiesDataUseCase(final OnlineAppointmentsProvider provider) {
        return new SpecialitiesDataUseCase(provider);
    }
    /**
     * The method name drops the underscores of Get_UserHomeData_UseCase. Dagger binds by return
     * type, not by method name, so the name can differ.
     */
    @Provides
    @Singleton
    public Get_UserHomeData_UseCase provideGetUserHomeDataUseCase(final UserProvider provider) {
        return new Get_UserHomeData_UseCase(provider);
    }
    @Provides
    @Singleton
    public UpdateUserPhotoUseCase provideUpdateUserPhotoUseCase(final UserPhotoProvider provider) {
        return new UpdateUserPhotoUseCase(provider);
    }
    /**
     * This is the editing counterpart of CreateDocumentUseCase and is also built on FileProvider.
     */
    @Provides
    @Singleton
    public EditDocumentUseCase provideEditDocumentUseCase(final FileProvider provider) {
        return new EditDocumentUseCase(provider);
    }
    @Provides
    @Singleton
    public ReservationsClubSaludUseCase provideReservationsClubSaludUseCase(final ClubSaludProvider provider) {
        return new ReservationsClubSaludUseCase(provider);
    }
    /**
     * This shares HealthFolderLiteProvider with GetDocumentTypesUseCase.
     */
    @Provides
    @Singleton
    public SendDocumentToDoctorUseCase provideSendDocumentToDoctorUseCase(final HealthFolderLiteProvider provider) {
        return new SendDocumentToDoctorUseCase(provider);
    }
    @Provides
    @Singleton
    public SignInMediktorUseCase provideSignInMediktorUseCase(final MediktorProvider provider) {
        return new SignInMediktorUseCase(provider);
    }
    /**
     * Closing a coach case uses CoachProvider, like the reason lookups that precede it.
     */
    @Provides
    @Singleton
    public CloseCoachUseCase provideCloseCoachUseCase(final CoachProvider provider) {
        return new CloseCoachUseCase(provider);
    }

    @Provides
    @Singleton
    public DeleteEventUseCase provideDeleteEventUseCase(final HealthDiaryProvider provider) {
        return new DeleteEventUseCase(provider);
    }

    /**
     * Deleting an online event goes through AppointmentProvider, not HealthDiaryProvider, which
     * DeleteEventUseCase uses.
     */
    @Provides
    @Singleton
    public DeleteEventOnlineUseCase provideDeleteEventOnlineUseCase(final AppointmentProvider provider) {
        return new DeleteEventOnlineUseCase(provider);
    }

    /**
     * GetErrorUseCase is the third SplashProvider consumer.
     */
    @Provides
    @Singleton
    public GetErrorUseCase provideGetErrorUseCase(final SplashProvider provider) {
        return new GetErrorUseCase(provider);
    }

    /**
     * Downloading file data is the third HealthFolderProvider use case.
     */
    @Provides
    @Singleton
    public DownloadFileDataUseCase provideDownloadFileDataUseCase(final HealthFolderProvider provider) {
        return new DownloadFileDataUseCase(provider);
    }

    @Provides
    @Singleton
    public EditFamiliarUseCase provideEditFamiliarUseCase(final FamilyProvider provider) {
        return new EditFamiliarUseCase(provider);
    }

    /**
     * Sending email data completes the three SupportProvider use cases.
     */
    @Provides
    @Singleton
    public SendEmailDataUseCase provideSendEmailDataUseCase(final SupportProvider provider) {
        return new SendEmailDataUseCase(provider);
    }

    /**
     * Updating user data shares UserProvider with the two read use cases.
     */
    @Provides
    @Singleton
    public UpdateUserDataUseCase provideUpdateUserDataUseCase(final UserProvider provider) {
        return new UpdateUserDataUseCase(provider);
    }

    @Provides
    @Singleton
    public CreateCoachUseCase provideCreateCoachUseCase(final CoachProvider provider) {
        return new CreateCoachUseCase(provider);
    }

    /**
     * GetEventsUseCase reads diary events through the same HealthDiaryProvider that create, put
     * and delete use.
     */
    @Provides
    @Singleton
    public GetEventsUseCase provideGetEventsUseCase(final HealthDiaryProvider provider) {
        return new GetEventsUseCase(provider);
    }

    /**
     * GetEventOnlineUseCase reads online events through AppointmentProvider.
     */
    @Provides
    @Singleton
    public GetEventOnlineUseCase provideGetEventOnlineUseCase(final AppointmentProvider provider) {
        return new GetEventOnlineUseCase(provider);
    }

    @Provides
    @Singleton
    public FamilyDataUseCase provideFamilyDataUseCase(final FamilyProvider provider) {
        return new FamilyDataUseCase(provider);
    }
    /**
     * ProvincesLocalitiesDataUseCase is the fourth SplashProvider consumer.
     */
    @Provides
    @Singleton
    public ProvincesLocalitiesDataUseCase provideProvincesLocalitiesDataUseCase(final SplashProvider provider) {
        return new ProvincesLocalitiesDataUseCase(provider);
    }
    /**
     * PutEventUseCase edits a diary event and is the last of the five HealthDiaryProvider
     * bindings.
     */
    @Provides
    @Singleton
    public PutEventUseCase providePutEventUseCase(final HealthDiaryProvider provider) {
        return new PutEventUseCase(provider);
    }
    @Provides
    @Singleton
    public GetCoachReasonOpenUseCase provideGetCoachReasonOpenUseCase(final CoachProvider provider) {
        return new GetCoachReasonOpenUseCase(provider);
    }
    /**
     * The open-case lookup uses CoachProvider like the other coach bindings.
     */
    @Provides
    @Singleton
    public GetCoachOpenCaseUseCase provideGetCoachOpenCaseUseCase(final CoachProvider provider) {
        return new GetCoachOpenCaseUseCase(provider);
    }

    /**
     * Push subscription is built from CoachProvider, as is PushUnSubscribeUseCase below.
     */
    @Provides
    @Singleton
    public PushSubscribeUseCase providePushSubscribeUseCase(final CoachProvider provider) {
        return new PushSubscribeUseCase(provider);
    }

    /**
     * This is the last CoachProvider binding. A change to that binding reaches all eight coach and
     * push use cases.
     */
    @Provides
    @Singleton
    public PushUnSubscribeUseCase providePushUnSubscribeUseCase(final CoachProvider provider) {
        return new PushUnSubscribeUseCase(provider);
    }
}
