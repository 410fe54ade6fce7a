/*
 * Builds and holds the app's object graph. A builder collects module instances and the component
 * turns each module factory into a DoubleCheck-cached provider. Accessor methods then hand out use
 * cases, mappers, the view injector and the use-case invoker. Construction only assigns provider
 * fields; each object is created on the first get() of its provider and shared afterwards. That
 * first get() resolves dependencies through the providers given to its factory, so one call can
 * build the chain from endpoint strings through the OkHttp client and API services to a data
 * provider and a use case.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.module.invoker.LogExceptionHandler;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjectorImp;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.ApiClubSaludService;
import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.ApiPetCoachService;
import com.quasatix.dkv.api.ApiService;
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
import com.quasatix.dkv.di.module_general.ApiConfigModule;
import com.quasatix.dkv.di.module_general.ApiConfigModule_ProvideApiClubSaludServiceFactory;
import com.quasatix.dkv.di.module_general.ApiConfigModule_ProvideApiPetCoachServicesFactory;
import com.quasatix.dkv.di.module_general.ApiConfigModule_ProvideApiServiceFactory;
import com.quasatix.dkv.di.module_general.ApiConfigModule_ProvideApiUserServiceFactory;
import com.quasatix.dkv.di.module_general.ApiConfigModule_ProvideGsonConverterFactoryFactory;
import com.quasatix.dkv.di.module_general.ApiConfigModule_ProvideHeadersInterceptorFactory;
import com.quasatix.dkv.di.module_general.ApiConfigModule_ProvideLoggingInterceptorFactory;
import com.quasatix.dkv.di.module_general.ApiConfigModule_ProvideOkClientFactory;
import com.quasatix.dkv.di.module_general.ApiConfigModule_ProvideUserAgentInterceptorFactory;
import com.quasatix.dkv.di.module_general.ApiModule;
import com.quasatix.dkv.di.module_general.ApiModule_GetAppointmentProviderFactory;
import com.quasatix.dkv.di.module_general.ApiModule_GetAuditProviderFactory;
import com.quasatix.dkv.di.module_general.ApiModule_GetCardProviderFactory;
import com.quasatix.dkv.di.module_general.ApiModule_GetClubSaludProviderFactory;
import com.quasatix.dkv.di.module_general.ApiModule_GetCoachProviderFactory;
import com.quasatix.dkv.di.module_general.ApiModule_GetConsentProviderFactory;
import com.quasatix.dkv.di.module_general.ApiModule_GetFamilyProviderFactory;
import com.quasatix.dkv.di.module_general.ApiModule_GetFileProviderFactory;
import com.quasatix.dkv.di.module_general.ApiModule_GetHealthDiaryProviderFactory;
import com.quasatix.dkv.di.module_general.ApiModule_GetHealthFolderDetailProviderFactory;
import com.quasatix.dkv.di.module_general.ApiModule_GetHealthFolderLiteProviderFactory;
import com.quasatix.dkv.di.module_general.ApiModule_GetHealthFolderProviderFactory;
import com.quasatix.dkv.di.module_general.ApiModule_GetMedicalChartProviderFactory;
import com.quasatix.dkv.di.module_general.ApiModule_GetMediktorProviderFactory;
import com.quasatix.dkv.di.module_general.ApiModule_GetOnlineAppointmentProviderFactory;
import com.quasatix.dkv.di.module_general.ApiModule_GetPhotoProviderFactory;
import com.quasatix.dkv.di.module_general.ApiModule_GetSplashProviderFactory;
import com.quasatix.dkv.di.module_general.ApiModule_GetSupportProviderFactory;
import com.quasatix.dkv.di.module_general.ApiModule_GetUserProviderFactory;
import com.quasatix.dkv.di.module_general.ApiModule_RefreshTokenProviderFactory;
import com.quasatix.dkv.di.module_general.AppModule;
import com.quasatix.dkv.di.module_general.AppModule_ProvideApiLevelFactory;
import com.quasatix.dkv.di.module_general.DataModule;
import com.quasatix.dkv.di.module_general.DataModule_ProvideEndpointFactory;
import com.quasatix.dkv.di.module_general.DataModule_ProvideEndpointPetFactory;
import com.quasatix.dkv.di.module_general.DataModule_ProvideHostClubSaludFactory;
import com.quasatix.dkv.di.module_general.DataModule_ProvideOAuthEndpointFactory;
import com.quasatix.dkv.di.module_general.DataModule_ProvideRetrofitLogFactory;
import com.quasatix.dkv.di.module_general.DataModule_ProvideUserAgentFactory;
import com.quasatix.dkv.di.module_general.DomainModule;
import com.quasatix.dkv.di.module_general.DomainModule_ProvideBlockingQueueFactory;
import com.quasatix.dkv.di.module_general.DomainModule_ProvideExecutorFactory;
import com.quasatix.dkv.di.module_general.DomainModule_ProvideInteractorInvokerFactory;
import com.quasatix.dkv.di.module_general.DomainModule_ProvideLogExceptionHandlerFactory;
import com.quasatix.dkv.di.module_general.DomainModule_ProvideThreadFactoryFactory;
import com.quasatix.dkv.di.module_general.MapperModule;
import com.quasatix.dkv.di.module_general.MapperModule_DeleteEventDataEntityMapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_DownloadFileDataEntityMapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_HealthDiaryEventCreateDataEntityMapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_ProvideAppointmentAvailabilityListDataEntityMapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_ProvideAppointmentConfirmDataEntityMapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_ProvideAppointmentDataEntityMapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_ProvideClientDataMapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_ProvideCoachMapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_ProvideCoachReasonsMapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_ProvideConsentData_MapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_ProvideCreateDocumentFileEntityMapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_ProvideDeleteDocumentTypeEntityMapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_ProvideDeleteFamiliarEntityMapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_ProvideDoctorDocumentMapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_ProvideDocumentTypeEntityMapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_ProvideEditDocumentFileEntityMapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_ProvideErrorsEntityMapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_ProvideFamilyDataEntityMapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_ProvideFaqDataEntityMapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_ProvideGetUserDocumentListEntityMapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_ProvideHealthDiaryActivityListDataEntityMapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_ProvideHealthDiaryEventListDataEntityMapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_ProvideListMedicalChartDataEntityMapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_ProvidePhotoUpdateMapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_ProvideProvincesDataEntityMapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_ProvideRegisterEditFamiliarEntityMapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_ProvideRegisterFamiliarEntityMapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_ProvideSpecialitiesDataEntityMapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_ProvideUserDataFinalMapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_ProvideUserHomeData_MapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_ProvideUserInfoMapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_ProvinceLocalitiesMapperFactory;
import com.quasatix.dkv.di.module_general.MapperModule_SpecialitiesMapperFactory;
import com.quasatix.dkv.di.module_general.PresentationModule;
import com.quasatix.dkv.di.module_general.PresentationModule_ProvideMainThreadFactory;
import com.quasatix.dkv.di.module_general.UiModule;
import com.quasatix.dkv.di.module_general.UiModule_ProvideViewInjectorFactory;
import com.quasatix.dkv.di.module_general.UiModule_ProvideViewInjectorImpFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule;
import com.quasatix.dkv.di.module_general.UseCasesModule_AllFeatureClubSaludUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_AuditUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_CheckInitialQuestionaryUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_CheckVersionUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_DocumentTypesUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_GetHistoricalActivitiesUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_GetUserPhotoUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideAccept_Consent_UseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideAppointmentAvailibilityUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideAvailabilityUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideCardsFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideClientDataUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideCloseReasonsUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideCloseUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideConfirmAppointmentUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideCreateDocumentUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideCreateEventFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideCreateFamiliarDataUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideCreateUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideDeleteDocumentUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideDeleteEventFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideDeleteFamiliarDataUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideDeleteOnlineEventFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideDocumentListDataUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideDownloadDocumentUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideEditDocumentUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideEditFamiliarDataUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideErrorsUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideFamilyDataUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideFaqListUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideGetCoachOpenUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideGetCoachReasonOpenUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideGetDocumentByTypeUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideGetEventsUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideGetOnlineEventFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideGet_Consent_UseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideGet_UserData_UseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideGet_UserHomeData_UseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideMedicalChartFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideMedicalChartListUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvidePhoneMailSupportUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideProvincesLocalitiesDataUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvidePutEventUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideSendDocumentToDoctorUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideSendEmailDataUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideSpecialitiesDataUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideSubscribeUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideUnSubscribeUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ProvideUpdate_UserData_UseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_RefreshUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_ReservationsClubSaludUseCaseFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_SignInFamiliarMediktorFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_SignInMediktorFactory;
import com.quasatix.dkv.di.module_general.UseCasesModule_UpdateUserPhotoUseCaseFactory;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

import javax.inject.Provider;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each accessor returns the instance cached by its DoubleCheck provider, so repeated calls on one
 * component give the same object. Two components from separate build() calls keep separate caches
 * and share nothing.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Backs three use cases: user home data, user data and update user data. Its factory receives
     * both apiService and apiOauthService, so the first get() builds both services if nothing else
     * has yet.
     */
    public Provider<UserProvider> userProvider;

    /**
     * String given only to the ApiService factory, together with the shared Gson converter and
     * OkHttp client; no other factory here reads it.
     */
    public Provider<String> endpoint;

    /**
     * One converter factory shared by all four service factories: apiService, apiOauthService,
     * apiPetCoachService and clubSaludService.
     */
    public Provider<GsonConverterFactory> gsonConverterFactory;

    /**
     * Boolean passed only to the OkHttp client factory, alongside the logging interceptor.
     */
    public Provider<Boolean> retrofitLog;

    /**
     * A single cached String read by both the headers interceptor and the user-agent interceptor,
     * so both get the same value.
     */
    public Provider<String> userAgent;

    /**
     * Built from userAgent and passed, with the other two interceptors, into the OkHttp client
     * factory.
     */
    public Provider<Interceptor> headersInterceptor;

    public Provider<Interceptor> userAgentInterceptor;

    /**
     * Has no dependencies of its own; the OkHttp client factory receives it next to the
     * retrofitLog flag.
     */
    public Provider<HttpLoggingInterceptor> loggingInterceptor;

    /**
     * One client instance is given to every service factory in this component, so the interceptors
     * and log flag it was built with are shared by all four services.
     */
    public Provider<OkHttpClient> okHttpClient;

    /**
     * Passed to most API providers here; coachProvider and clubSaludProvider are the only ones
     * that do not receive it.
     */
    public Provider<ApiService> apiService;

    /**
     * String read only by the ApiOauthService factory.
     */
    public Provider<String> oauthEndpoint;

    /**
     * Paired with apiService in most API providers. mediktorProvider, auditProvider and
     * clubSaludProvider do not receive it.
     */
    public Provider<ApiOauthService> apiOauthService;

    public Provider<Get_UserHomeData_UseCase> userHomeDataUseCase;

    /**
     * Shared by the get-consent and accept-consent use cases, so both work against one provider
     * instance.
     */
    public Provider<ConsentProvider> consentProvider;

    public Provider<GetConsentUseCase> consentUseCase;

    /**
     * Backs three use cases: send email data, FAQ list and phone/mail support.
     */
    public Provider<SupportProvider> supportProvider;

    public Provider<SendEmailDataUseCase> sendEmailDataUseCase;

    public Provider<FaqDataUseCase> faqDataUseCase;

    public Provider<PhoneMailSupportDataUseCase> phoneMailSupportUseCase;

    /**
     * Backs four use cases: family data, register familiar, edit familiar and delete familiar.
     */
    public Provider<FamilyProvider> familyProvider;

    public Provider<FamilyDataUseCase> familyDataUseCase;

    public Provider<GetUserDataUseCase> userDataUseCase;

    public Provider<AcceptConsentUseCase> acceptConsentUseCase;

    public Provider<RegisterFamiliarUseCase> registerFamiliarUseCase;

    public Provider<EditFamiliarUseCase> editFamiliarUseCase;

    public Provider<DeleteFamiliarUseCase> deleteFamiliarUseCase;

    /**
     * Shared by three use cases: user document list, delete document and download file.
     */
    public Provider<HealthFolderProvider> healthFolderProvider;

    public Provider<UserDocumentListUseCase> userDocumentListUseCase;

    /**
     * String read only by the apiPetCoachService factory.
     */
    public Provider<String> endpointPet;

    /**
     * Passed to only two API providers: healthFolderLiteProvider and coachProvider.
     */
    public Provider<ApiPetCoachService> apiPetCoachService;

    /**
     * The only API provider whose factory receives three services. It backs the document types and
     * send-document-to-doctor use cases.
     */
    public Provider<HealthFolderLiteProvider> healthFolderLiteProvider;

    public Provider<GetDocumentTypesUseCase> documentTypesUseCase;

    public Provider<UpdateUserDataUseCase> updateUserDataUseCase;

    public Provider<DeleteDocumentUseCase> deleteDocumentUseCase;

    public Provider<DownloadFileDataUseCase> downloadFileUseCase;

    /**
     * Backs the create-document and edit-document use cases.
     */
    public Provider<FileProvider> fileProvider;

    public Provider<CreateDocumentUseCase> createDocumentUseCase;

    public Provider<EditDocumentUseCase> editDocumentUseCase;

    /**
     * Backs four use cases: errors, provinces/localities, check version and check initial
     * questionary.
     */
    public Provider<SplashProvider> splashProvider;

    public Provider<GetErrorUseCase> errorUseCase;

    /**
     * Shared by five diary use cases: historical activities, events list, create, put and delete.
     */
    public Provider<HealthDiaryProvider> healthDiaryProvider;

    public Provider<GetHistoricalActivitiesUseCase> historicalActivitiesUseCase;

    public Provider<GetEventsUseCase> eventsUseCase;

    public Provider<CreateEventUseCase> createEventUseCase;

    public Provider<PutEventUseCase> putEventUseCase;

    public Provider<DeleteEventUseCase> deleteEventUseCase;

    /**
     * Backs four use cases: get online event, delete online event, confirm appointment and
     * appointment availability.
     */
    public Provider<AppointmentProvider> appointmentProvider;

    public Provider<GetEventOnlineUseCase> getEventOnlineUseCase;

    public Provider<DeleteEventOnlineUseCase> deleteEventOnlineUseCase;

    public Provider<ProvincesLocalitiesDataUseCase> provincesLocalitiesUseCase;

    /**
     * Backs the specialities and client data use cases.
     */
    public Provider<OnlineAppointmentsProvider> onlineAppointmentsProvider;

    public Provider<SpecialitiesDataUseCase> specialitiesUseCase;

    public Provider<ClientDataUseCase> clientDataUseCase;

    /**
     * Backs both the medical chart list and the medical chart data use cases.
     */
    public Provider<MedicalChartProvider> medicalChartProvider;

    public Provider<MedicalChartListUseCase> medicalChartListUseCase;

    public Provider<ConfirmAppointmentUseCase> confirmAppointmentUseCase;

    public Provider<AppointmentAvailibilityUseCase> appointmentAvailabilityUseCase;

    /**
     * Used by a single use case, the document-by-type one.
     */
    public Provider<HealthFolderDetailProvider> healthFolderDetailProvider;

    public Provider<GetDocumentByTypeUseCase> documentByTypeUseCase;

    /**
     * Backs eight use cases from one cached instance, push subscribe and unsubscribe among them.
     * It is built from the pet coach service and the OAuth service, not from apiService.
     */
    public Provider<CoachProvider> coachProvider;

    public Provider<GetCoachReasonOpenUseCase> coachReasonOpenUseCase;

    public Provider<GetCoachOpenCaseUseCase> coachOpenCaseUseCase;

    public Provider<CreateCoachUseCase> createCoachUseCase;

    public Provider<GetCoachReasonCloseUseCase> coachReasonCloseUseCase;

    public Provider<CloseCoachUseCase> closeCoachUseCase;

    public Provider<PushSubscribeUseCase> pushSubscribeUseCase;

    public Provider<PushUnSubscribeUseCase> pushUnSubscribeUseCase;

    /**
     * Backs the get-cards use case only.
     */
    public Provider<CardProvider> cardProvider;

    public Provider<GetCardsUseCase> cardsUseCase;

    public Provider<MedicalChartDataUseCase> medicalChartDataUseCase;

    public Provider<SendDocumentToDoctorUseCase> sendDocumentToDoctorUseCase;

    public Provider<AvailableCoachUseCase> availableCoachUseCase;

    /**
     * Shared by the get-photo and update-photo use cases.
     */
    public Provider<UserPhotoProvider> userPhotoProvider;

    public Provider<GetUserPhotoUseCase> userPhotoUseCase;

    public Provider<UpdateUserPhotoUseCase> updateUserPhotoUseCase;

    /**
     * Built from apiService and apiOauthService; used only by the refresh token use case.
     */
    public Provider<RefreshTokenProvider> refreshTokenProvider;

    public Provider<RefreshTokenUseCase> refreshTokenUseCase;

    /**
     * Built from apiService alone; backs both the user and the familiar sign-in use cases.
     */
    public Provider<MediktorProvider> mediktorProvider;

    public Provider<SignInMediktorUseCase> signInMediktorUseCase;

    public Provider<SignInFamiliarMediktorUseCase> signInFamiliarMediktorUseCase;

    /**
     * Built from apiService alone and read only by the audit use case.
     */
    public Provider<AuditProvider> auditProvider;

    public Provider<AuditUseCase> auditUseCase;

    public Provider<CheckVersionUseCase> checkVersionUseCase;

    /**
     * String read only by the club salud service factory.
     */
    public Provider<String> hostClubSalud;

    /**
     * Has its own host string, but reuses the shared converter and OkHttp client instead of
     * building new ones.
     */
    public Provider<ApiClubSaludService> clubSaludService;

    /**
     * The only API provider built without apiService; its factory receives the club salud service
     * alone. It backs the reservations and all-feature use cases.
     */
    public Provider<ClubSaludProvider> clubSaludProvider;

    public Provider<ReservationsClubSaludUseCase> reservationsClubSaludUseCase;

    public Provider<AllFeatureClubSaludUseCase> allFeatureClubSaludUseCase;

    public Provider<CheckInitialQuestionaryUseCase> checkInitialQuestionaryUseCase;

    /**
     * Unlike the other mappers, this one and consentDataMapper are assigned at the end of
     * initializeProviders rather than in initializeMappers.
     */
    public Provider<Mapper<Api_UserHomeResponse, UserHomeData>> userHomeDataMapper;

    public Provider<Mapper<Api_ConsentResponse, ConsentData>> consentDataMapper;

    public Provider<Mapper<FaqResponse, ArrayList<FaqDataEntity>>> faqDataMapper;

    public Provider<Mapper<FamilyResponse, FamilyDataEntity>> familyDataMapper;

    public Provider<Mapper<RegisterFamiliarResponse, RegisterFamiliarDataEntity>> registerFamiliarMapper;

    public Provider<Mapper<EditFamiliarResponse, EditFamiliarDataEntity>> editFamiliarMapper;

    public Provider<Mapper<FamiliarDeleteResponse, DeleteFamiliarDataEntity>> deleteFamiliarMapper;

    public Provider<Mapper<UserDocumentListResponse, UserDocumentListDataEntity>> userDocumentListMapper;

    public Provider<Mapper<DocumentTypesResponse, List<DocumentTypeDataEntity>>> documentTypesMapper;

    public Provider<Mapper<ApiGenericResponse, DeleteDocumentDataEntity>> deleteDocumentMapper;

    public Provider<Mapper<DownloadFileResponse, DownloadFileDataEntity>> downloadFileMapper;

    public Provider<Mapper<CreateDocumentResponse, CreateDocumentDataEntity>> createDocumentMapper;

    public Provider<Mapper<EditFileResponse, EditDocumentDataEntity>> editDocumentMapper;

    public Provider<Mapper<ErrorResponse, ErrorsDataEntity>> errorsMapper;

    public Provider<Mapper<MedicalChartListResponse, MedicalChartListDataEntity>> medicalChartListMapper;

    public Provider<Mapper<SpecialitiesResponse, List<SpecialitiesEntity>>> specialitiesMapper;

    public Provider<Mapper<ProvincesLocalitiesResponse, ProvinceLocalitiesDataEntity>> provinceLocalitiesMapper;

    public Provider<Mapper<AppointmentResponse, AppointmentDataEntity>> appointmentMapper;

    public Provider<Mapper<AppointmentConfirmResponse, AppointmentConfirmDataEntity>> appointmentConfirmMapper;

    public Provider<Mapper<AppointmentGetAvailabilityResponse, AppointmentAvailabilityListDataEntity>> appointmentAvailabilityMapper;

    public Provider<Mapper<HealthDiaryEventListResponse, HealthDiaryEventListDataEntity>> healthDiaryEventListMapper;

    public Provider<Mapper<HealthDiaryActivityListResponse, HealthDiaryActivityListDataEntity>> healthDiaryActivityListMapper;

    public Provider<Mapper<HealthDiaryEventCreateResponse, HealthDiaryEventCreateDataEntity>> healthDiaryEventCreateMapper;

    public Provider<Mapper<HealthEventDeleteResponse, DeleteEventDataEntity>> deleteEventMapper;

    public Provider<Mapper<ClientDataResponse, ClientDataEntity>> clientDataMapper;

    public Provider<Mapper<OpenListCaseResponse, CoachListOpenCaseDataEntity>> coachMapper;

    public Provider<Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity>> coachReasonsMapper;

    /**
     * Its input type is the output type of userInfoMapper. An ApiUserFinalResponse can therefore
     * go through userInfoMapper to a UserInfoDataEntity and then through this mapper to UserData.
     */
    public Provider<Mapper<UserInfoDataEntity, UserData>> userDataFinalMapper;

    public Provider<Mapper<HealthFolderComponentFileResponse, SendFileToDoctorDataEntity>> doctorDocumentMapper;

    public Provider<Mapper<ApiPhotoResponse, PhotoDataEntity>> photoUpdateMapper;

    public Provider<Mapper<ApiUserFinalResponse, UserInfoDataEntity>> userInfoMapper;

    /**
     * Root of the UI chain: it feeds viewInjectorImpProvider, which in turn feeds
     * viewInjectorProvider.
     */
    public Provider<ThreadSpec> mainThreadSpecProvider;

    /**
     * Cached separately from viewInjectorProvider, so the same ViewInjectorImp instance is what
     * the ViewInjector factory receives every time.
     */
    public Provider<ViewInjectorImp> viewInjectorImpProvider;

    /**
     * Exposed through viewInjector() and built by the UiModule factory from the cached
     * ViewInjectorImp.
     */
    public Provider<ViewInjector> viewInjectorProvider;

    /**
     * Passed only to the invoker factory, together with the executor.
     */
    public Provider<LogExceptionHandler> logExceptionHandlerProvider;

    /**
     * This and blockingQueueProvider are both consumed by the executor factory and nothing else.
     */
    public Provider<ThreadFactory> threadFactoryProvider;

    public Provider<BlockingQueue<Runnable>> blockingQueueProvider;

    /**
     * Combines the thread factory and the queue; its only consumer is interactorInvokerProvider.
     */
    public Provider<ExecutorService> executorServiceProvider;

    /**
     * Exposed as useCaseInvoker(). No use case factory here receives it, so use case accessors
     * never build it; only a call to useCaseInvoker() does.
     */
    public Provider<UseCaseInvoker> interactorInvokerProvider;

    /**
     * Private, so a component comes only from Builder.build(), which has already replaced every
     * null module except appModule, which it rejects instead. Both initialize methods only assign
     * providers, and DoubleCheck defers creating each instance until its first get().
     */
    private DaggerAppComponent(Builder builder) {
        initializeProviders(builder);
        initializeMappers(builder);
    }

    /**
     * Entry point for the builder. appModule(...) must be called before build(), otherwise build()
     * throws IllegalStateException.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public SignInMediktorUseCase signInMediktor() {
        // The first call resolves mediktorProvider and, through it, apiService with the endpoint,
        // the converter and the OkHttp client. Later calls return the same use case.
        return signInMediktorUseCase.get();
    }

    @Override
    public PushSubscribeUseCase pushSubscribe() {
        // Served through coachProvider, so the first call builds apiPetCoachService and
        // apiOauthService but not apiService.
        return pushSubscribeUseCase.get();
    }

    @Override
    public ReservationsClubSaludUseCase reservationsClubSalud() {
        // The first call builds clubSaludService from hostClubSalud. The OkHttp client comes from
        // the shared okHttpClient provider, so if another service already built it, that same
        // client is reused.
        return reservationsClubSaludUseCase.get();
    }

    @Override
    public Mapper<HealthDiaryEventListResponse, HealthDiaryEventListDataEntity> healthDiaryEventListMapper() {
        // Mapper factories take only the MapperModule, so the first get() builds the mapper alone
        // with no network objects.
        return healthDiaryEventListMapper.get();
    }

    @Override
    public CheckInitialQuestionaryUseCase checkInitialQuestionary() {
        // Backed by splashProvider, the same provider behind checkVersion, getError and
        // provincesLocalities.
        return checkInitialQuestionaryUseCase.get();
    }

    @Override
    public CreateEventUseCase createEvent() {
        // Backed by healthDiaryProvider; the first call for any diary use case builds that
        // provider for all five.
        return createEventUseCase.get();
    }

    @Override
    public GetCardsUseCase getCards() {
        // Backed by cardProvider, whose factory receives apiService and apiOauthService.
        return cardsUseCase.get();
    }

    @Override
    public EditFamiliarUseCase editFamiliar() {
        // Shares familyProvider with familyData, registerFamiliar and deleteFamiliar.
        return editFamiliarUseCase.get();
    }

    @Override
    public Mapper<AppointmentGetAvailabilityResponse, AppointmentAvailabilityListDataEntity> appointmentAvailabilityMapper() {
        // Like every mapper accessor, this resolves nothing beyond the mapper's own factory.
        return appointmentAvailabilityMapper.get();
    }

    @Override
    public Mapper<AppointmentConfirmResponse, AppointmentConfirmDataEntity> appointmentConfirmMapper() {
        return appointmentConfirmMapper.get();
    }

    @Override
    public CloseCoachUseCase closeCoach() {
        // Backed by coachProvider; see pushSubscribe for what its first resolution builds.
        return closeCoachUseCase.get();
    }

    @Override
    public PutEventUseCase putEvent() {
        return putEventUseCase.get();
    }

    @Override
    public ViewInjector viewInjector() {
        // The first call resolves mainThreadSpec, then ViewInjectorImp, then the ViewInjector; all
        // three stay cached afterwards.
        return viewInjectorProvider.get();
    }

    @Override
    public DeleteEventUseCase deleteEvent() {
        // Goes through the same healthDiaryProvider as the other diary use cases.
        return deleteEventUseCase.get();
    }

    @Override
    public Mapper<HealthEventDeleteResponse, DeleteEventDataEntity> deleteEventMapper() {
        return deleteEventMapper.get();
    }

    @Override
    public ClientDataUseCase clientData() {
        // Backed by onlineAppointmentsProvider, shared with specialitiesData.
        return clientDataUseCase.get();
    }

    @Override
    public CreateCoachUseCase createCoach() {
        return createCoachUseCase.get();
    }

    @Override
    public Mapper<OpenListCaseResponse, CoachListOpenCaseDataEntity> coachListOpenCaseMapper() {
        // The accessor name differs from the field: the instance comes from coachMapper.
        return coachMapper.get();
    }

    @Override
    public DeleteDocumentUseCase deleteDocument() {
        // Backed by healthFolderProvider, shared with userDocumentList and downloadFileData.
        return deleteDocumentUseCase.get();
    }

    @Override
    public Mapper<DocumentTypesResponse, List<DocumentTypeDataEntity>> documentTypesMapper() {
        return documentTypesMapper.get();
    }

    @Override
    public Mapper<ClientDataResponse, ClientDataEntity> clientDataMapper() {
        return clientDataMapper.get();
    }

    @Override
    public PushUnSubscribeUseCase pushUnsubscribe() {
        return pushUnSubscribeUseCase.get();
    }

    @Override
    public GetCoachOpenCaseUseCase getCoachOpenCase() {
        return coachOpenCaseUseCase.get();
    }

    @Override
    public FamilyDataUseCase familyData() {
        // Backed by familyProvider; any of the four familiar accessors builds it for the rest.
        return familyDataUseCase.get();
    }

    @Override
    public AuditUseCase audit() {
        // Backed by auditProvider, which only needs apiService, so apiOauthService is not built on
        // this path.
        return auditUseCase.get();
    }

    @Override
    public Mapper<ApiUserFinalResponse, UserInfoDataEntity> userInfoMapper() {
        // Produces the UserInfoDataEntity that userDataMapper() takes as input.
        return userInfoMapper.get();
    }

    @Override
    public CreateDocumentUseCase createDocumentUseCase() {
        // Backed by fileProvider, shared with editDocument.
        return createDocumentUseCase.get();
    }

    @Override
    public Mapper<UserInfoDataEntity, UserData> userDataMapper() {
        // The accessor name differs from the field: the instance comes from userDataFinalMapper.
        return userDataFinalMapper.get();
    }

    @Override
    public Mapper<CreateDocumentResponse, CreateDocumentDataEntity> createDocumentMapper() {
        return createDocumentMapper.get();
    }

    @Override
    public Mapper<HealthFolderComponentFileResponse, SendFileToDoctorDataEntity> sendFileToDoctorMapper() {
        // The accessor name differs from the field: the instance comes from doctorDocumentMapper.
        return doctorDocumentMapper.get();
    }

    @Override
    public Mapper<Api_ConsentResponse, ConsentData> consentMapper() {
        // Its provider is assigned in initializeProviders, not initializeMappers.
        return consentDataMapper.get();
    }

    @Override
    public Mapper<EditFileResponse, EditDocumentDataEntity> editDocumentMapper() {
        return editDocumentMapper.get();
    }

    @Override
    public GetDocumentByTypeUseCase getDocumentByType() {
        // Backed by healthFolderDetailProvider; no other use case here uses that provider.
        return documentByTypeUseCase.get();
    }

    @Override
    public GetHistoricalActivitiesUseCase getHistoricalActivities() {
        // Backed by healthDiaryProvider.
        return historicalActivitiesUseCase.get();
    }

    @Override
    public ProvincesLocalitiesDataUseCase provincesLocalities() {
        // Backed by splashProvider, not by onlineAppointmentsProvider.
        return provincesLocalitiesUseCase.get();
    }

    @Override
    public GetUserPhotoUseCase getUserPhoto() {
        // Shares userPhotoProvider with updateUserPhoto.
        return userPhotoUseCase.get();
    }

    /**
     * Assigns every non-mapper provider, plus two mappers, in dependency order. Each create(...)
     * receives the values the given fields hold at that moment, so a line must come after every
     * field it reads. Moving the apiService line above okHttpClient, for example, would hand its
     * factory a null provider. Calling this again after construction replaces every provider, so
     * later accessor calls would build fresh objects.
     */
    public final void initializeProviders(Builder builder) {
        // UI chain first; these three lines read only fields assigned among themselves.
        this.mainThreadSpecProvider = DoubleCheck.provider(PresentationModule_ProvideMainThreadFactory.create(Builder.getPresentationModule(builder)));
        this.viewInjectorImpProvider = DoubleCheck.provider(UiModule_ProvideViewInjectorImpFactory.create(Builder.getUiModule(builder), mainThreadSpecProvider));
        this.viewInjectorProvider = DoubleCheck.provider(UiModule_ProvideViewInjectorFactory.create(Builder.getUiModule(builder), viewInjectorImpProvider));
        DoubleCheck.provider(AppModule_ProvideApiLevelFactory.create(Builder.getAppModule(builder)));
        // Domain chain: the log handler, thread factory and queue must be set before the executor,
        // and the executor before the invoker.
        this.logExceptionHandlerProvider = DoubleCheck.provider(DomainModule_ProvideLogExceptionHandlerFactory.create(Builder.getDomainModule(builder)));
        this.threadFactoryProvider = DoubleCheck.provider(DomainModule_ProvideThreadFactoryFactory.create(Builder.getDomainModule(builder)));
        this.blockingQueueProvider = DoubleCheck.provider(DomainModule_ProvideBlockingQueueFactory.create(Builder.getDomainModule(builder)));
        this.executorServiceProvider = DoubleCheck.provider(DomainModule_ProvideExecutorFactory.create(Builder.getDomainModule(builder), threadFactoryProvider, blockingQueueProvider));
        this.interactorInvokerProvider = DoubleCheck.provider(DomainModule_ProvideInteractorInvokerFactory.create(Builder.getDomainModule(builder), executorServiceProvider, logExceptionHandlerProvider));
        // Network setup starts here. The endpoint, converter, log flag and user agent read no
        // other provider.
        this.endpoint = DoubleCheck.provider(DataModule_ProvideEndpointFactory.create(Builder.getDataModule(builder)));
        this.gsonConverterFactory = DoubleCheck.provider(ApiConfigModule_ProvideGsonConverterFactoryFactory.create(Builder.getApiConfigModule(builder)));
        this.retrofitLog = DoubleCheck.provider(DataModule_ProvideRetrofitLogFactory.create(Builder.getDataModule(builder)));
        this.userAgent = DoubleCheck.provider(DataModule_ProvideUserAgentFactory.create(Builder.getDataModule(builder)));
        // Both interceptors receive the same userAgent provider, so they share one cached String.
        this.headersInterceptor = DoubleCheck.provider(ApiConfigModule_ProvideHeadersInterceptorFactory.create(Builder.getApiConfigModule(builder), userAgent));
        this.userAgentInterceptor = DoubleCheck.provider(ApiConfigModule_ProvideUserAgentInterceptorFactory.create(Builder.getApiConfigModule(builder), userAgent));
        this.loggingInterceptor = DoubleCheck.provider(ApiConfigModule_ProvideLoggingInterceptorFactory.create(Builder.getApiConfigModule(builder)));
        // The client needs the log flag and all three interceptors, so it follows them. Every
        // service factory below receives this same provider.
        this.okHttpClient = DoubleCheck.provider(ApiConfigModule_ProvideOkClientFactory.create(Builder.getApiConfigModule(builder), retrofitLog, headersInterceptor, userAgentInterceptor, loggingInterceptor));
        // apiService and apiOauthService differ only in the endpoint provider they receive; the
        // converter and client are shared.
        this.apiService = DoubleCheck.provider(ApiConfigModule_ProvideApiServiceFactory.create(Builder.getApiConfigModule(builder), endpoint, gsonConverterFactory, okHttpClient));
        this.oauthEndpoint = DoubleCheck.provider(DataModule_ProvideOAuthEndpointFactory.create(Builder.getDataModule(builder)));
        this.apiOauthService = DoubleCheck.provider(ApiConfigModule_ProvideApiUserServiceFactory.create(Builder.getApiConfigModule(builder), oauthEndpoint, gsonConverterFactory, okHttpClient));
        // From here each API provider is assigned just before the use cases that read it. A use
        // case line placed above its provider would receive null.
        this.userProvider = DoubleCheck.provider(ApiModule_GetUserProviderFactory.create(Builder.getApiModule(builder), apiService, apiOauthService));
        this.userHomeDataUseCase = DoubleCheck.provider(UseCasesModule_ProvideGet_UserHomeData_UseCaseFactory.create(Builder.getUseCasesModule(builder), userProvider));
        this.consentProvider = DoubleCheck.provider(ApiModule_GetConsentProviderFactory.create(Builder.getApiModule(builder), apiService, apiOauthService));
        this.consentUseCase = DoubleCheck.provider(UseCasesModule_ProvideGet_Consent_UseCaseFactory.create(Builder.getUseCasesModule(builder), consentProvider));
        this.supportProvider = DoubleCheck.provider(ApiModule_GetSupportProviderFactory.create(Builder.getApiModule(builder), apiService, apiOauthService));
        this.sendEmailDataUseCase = DoubleCheck.provider(UseCasesModule_ProvideSendEmailDataUseCaseFactory.create(Builder.getUseCasesModule(builder), supportProvider));
        this.faqDataUseCase = DoubleCheck.provider(UseCasesModule_ProvideFaqListUseCaseFactory.create(Builder.getUseCasesModule(builder), supportProvider));
        this.phoneMailSupportUseCase = DoubleCheck.provider(UseCasesModule_ProvidePhoneMailSupportUseCaseFactory.create(Builder.getUseCasesModule(builder), supportProvider));
        this.familyProvider = DoubleCheck.provider(ApiModule_GetFamilyProviderFactory.create(Builder.getApiModule(builder), apiService, apiOauthService));
        this.familyDataUseCase = DoubleCheck.provider(UseCasesModule_ProvideFamilyDataUseCaseFactory.create(Builder.getUseCasesModule(builder), familyProvider));
        // Reuses userProvider from above; updateUserData, further down, is the third use case on
        // it.
        this.userDataUseCase = DoubleCheck.provider(UseCasesModule_ProvideGet_UserData_UseCaseFactory.create(Builder.getUseCasesModule(builder), userProvider));
        this.acceptConsentUseCase = DoubleCheck.provider(UseCasesModule_ProvideAccept_Consent_UseCaseFactory.create(Builder.getUseCasesModule(builder), consentProvider));
        this.registerFamiliarUseCase = DoubleCheck.provider(UseCasesModule_ProvideCreateFamiliarDataUseCaseFactory.create(Builder.getUseCasesModule(builder), familyProvider));
        this.editFamiliarUseCase = DoubleCheck.provider(UseCasesModule_ProvideEditFamiliarDataUseCaseFactory.create(Builder.getUseCasesModule(builder), familyProvider));
        this.deleteFamiliarUseCase = DoubleCheck.provider(UseCasesModule_ProvideDeleteFamiliarDataUseCaseFactory.create(Builder.getUseCasesModule(builder), familyProvider));
        this.healthFolderProvider = DoubleCheck.provider(ApiModule_GetHealthFolderProviderFactory.create(Builder.getApiModule(builder), apiService, apiOauthService));
        this.userDocumentListUseCase = DoubleCheck.provider(UseCasesModule_ProvideDocumentListDataUseCaseFactory.create(Builder.getUseCasesModule(builder), healthFolderProvider));
        // The pet endpoint and service are set here because healthFolderLiteProvider on the next
        // lines, and coachProvider later, both need apiPetCoachService.
        this.endpointPet = DoubleCheck.provider(DataModule_ProvideEndpointPetFactory.create(Builder.getDataModule(builder)));
        this.apiPetCoachService = DoubleCheck.provider(ApiConfigModule_ProvideApiPetCoachServicesFactory.create(Builder.getApiConfigModule(builder), endpointPet, gsonConverterFactory, okHttpClient));
        // The only provider factory that receives apiService, apiPetCoachService and
        // apiOauthService together.
        this.healthFolderLiteProvider = DoubleCheck.provider(ApiModule_GetHealthFolderLiteProviderFactory.create(Builder.getApiModule(builder), apiService, apiPetCoachService, apiOauthService));
        this.documentTypesUseCase = DoubleCheck.provider(UseCasesModule_DocumentTypesUseCaseFactory.create(Builder.getUseCasesModule(builder), healthFolderLiteProvider));
        this.updateUserDataUseCase = DoubleCheck.provider(UseCasesModule_ProvideUpdate_UserData_UseCaseFactory.create(Builder.getUseCasesModule(builder), userProvider));
        this.deleteDocumentUseCase = DoubleCheck.provider(UseCasesModule_ProvideDeleteDocumentUseCaseFactory.create(Builder.getUseCasesModule(builder), healthFolderProvider));
        this.downloadFileUseCase = DoubleCheck.provider(UseCasesModule_ProvideDownloadDocumentUseCaseFactory.create(Builder.getUseCasesModule(builder), healthFolderProvider));
        // fileProvider must be set before the create and edit document use cases on the next two
        // lines.
        this.fileProvider = DoubleCheck.provider(ApiModule_GetFileProviderFactory.create(Builder.getApiModule(builder), apiService, apiOauthService));
        this.createDocumentUseCase = DoubleCheck.provider(UseCasesModule_ProvideCreateDocumentUseCaseFactory.create(Builder.getUseCasesModule(builder), fileProvider));
        this.editDocumentUseCase = DoubleCheck.provider(UseCasesModule_ProvideEditDocumentUseCaseFactory.create(Builder.getUseCasesModule(builder), fileProvider));
        // splashProvider is set here but is read four times, down to the last use case in this
        // method, so it must stay above all of them.
        this.splashProvider = DoubleCheck.provider(ApiModule_GetSplashProviderFactory.create(Builder.getApiModule(builder), apiService, apiOauthService));
        this.errorUseCase = DoubleCheck.provider(UseCasesModule_ProvideErrorsUseCaseFactory.create(Builder.getUseCasesModule(builder), splashProvider));
        this.healthDiaryProvider = DoubleCheck.provider(ApiModule_GetHealthDiaryProviderFactory.create(Builder.getApiModule(builder), apiService, apiOauthService));
        this.historicalActivitiesUseCase = DoubleCheck.provider(UseCasesModule_GetHistoricalActivitiesUseCaseFactory.create(Builder.getUseCasesModule(builder), healthDiaryProvider));
        this.eventsUseCase = DoubleCheck.provider(UseCasesModule_ProvideGetEventsUseCaseFactory.create(Builder.getUseCasesModule(builder), healthDiaryProvider));
        this.createEventUseCase = DoubleCheck.provider(UseCasesModule_ProvideCreateEventFactory.create(Builder.getUseCasesModule(builder), healthDiaryProvider));
        this.putEventUseCase = DoubleCheck.provider(UseCasesModule_ProvidePutEventUseCaseFactory.create(Builder.getUseCasesModule(builder), healthDiaryProvider));
        this.deleteEventUseCase = DoubleCheck.provider(UseCasesModule_ProvideDeleteEventFactory.create(Builder.getUseCasesModule(builder), healthDiaryProvider));
        // appointmentProvider is read by two use cases just below and two more after the medical
        // chart lines.
        this.appointmentProvider = DoubleCheck.provider(ApiModule_GetAppointmentProviderFactory.create(Builder.getApiModule(builder), apiService, apiOauthService));
        this.getEventOnlineUseCase = DoubleCheck.provider(UseCasesModule_ProvideGetOnlineEventFactory.create(Builder.getUseCasesModule(builder), appointmentProvider));
        this.deleteEventOnlineUseCase = DoubleCheck.provider(UseCasesModule_ProvideDeleteOnlineEventFactory.create(Builder.getUseCasesModule(builder), appointmentProvider));
        // Provinces and localities come from splashProvider, not from onlineAppointmentsProvider.
        this.provincesLocalitiesUseCase = DoubleCheck.provider(UseCasesModule_ProvideProvincesLocalitiesDataUseCaseFactory.create(Builder.getUseCasesModule(builder), splashProvider));
        this.onlineAppointmentsProvider = DoubleCheck.provider(ApiModule_GetOnlineAppointmentProviderFactory.create(Builder.getApiModule(builder), apiService, apiOauthService));
        this.specialitiesUseCase = DoubleCheck.provider(UseCasesModule_ProvideSpecialitiesDataUseCaseFactory.create(Builder.getUseCasesModule(builder), onlineAppointmentsProvider));
        this.clientDataUseCase = DoubleCheck.provider(UseCasesModule_ProvideClientDataUseCaseFactory.create(Builder.getUseCasesModule(builder), onlineAppointmentsProvider));
        this.medicalChartProvider = DoubleCheck.provider(ApiModule_GetMedicalChartProviderFactory.create(Builder.getApiModule(builder), apiService, apiOauthService));
        this.medicalChartListUseCase = DoubleCheck.provider(UseCasesModule_ProvideMedicalChartListUseCaseFactory.create(Builder.getUseCasesModule(builder), medicalChartProvider));
        this.confirmAppointmentUseCase = DoubleCheck.provider(UseCasesModule_ProvideConfirmAppointmentUseCaseFactory.create(Builder.getUseCasesModule(builder), appointmentProvider));
        this.appointmentAvailabilityUseCase = DoubleCheck.provider(UseCasesModule_ProvideAppointmentAvailibilityUseCaseFactory.create(Builder.getUseCasesModule(builder), appointmentProvider));
        this.healthFolderDetailProvider = DoubleCheck.provider(ApiModule_GetHealthFolderDetailProviderFactory.create(Builder.getApiModule(builder), apiService, apiOauthService));
        this.documentByTypeUseCase = DoubleCheck.provider(UseCasesModule_ProvideGetDocumentByTypeUseCaseFactory.create(Builder.getUseCasesModule(builder), healthFolderDetailProvider));
        // coachProvider gets the pet coach service where other providers get apiService.
        this.coachProvider = DoubleCheck.provider(ApiModule_GetCoachProviderFactory.create(Builder.getApiModule(builder), apiPetCoachService, apiOauthService));
        this.coachReasonOpenUseCase = DoubleCheck.provider(UseCasesModule_ProvideGetCoachOpenUseCaseFactory.create(Builder.getUseCasesModule(builder), coachProvider));
        this.coachOpenCaseUseCase = DoubleCheck.provider(UseCasesModule_ProvideGetCoachReasonOpenUseCaseFactory.create(Builder.getUseCasesModule(builder), coachProvider));
        this.createCoachUseCase = DoubleCheck.provider(UseCasesModule_ProvideCreateUseCaseFactory.create(Builder.getUseCasesModule(builder), coachProvider));
        this.coachReasonCloseUseCase = DoubleCheck.provider(UseCasesModule_ProvideCloseReasonsUseCaseFactory.create(Builder.getUseCasesModule(builder), coachProvider));
        this.closeCoachUseCase = DoubleCheck.provider(UseCasesModule_ProvideCloseUseCaseFactory.create(Builder.getUseCasesModule(builder), coachProvider));
        this.pushSubscribeUseCase = DoubleCheck.provider(UseCasesModule_ProvideSubscribeUseCaseFactory.create(Builder.getUseCasesModule(builder), coachProvider));
        this.pushUnSubscribeUseCase = DoubleCheck.provider(UseCasesModule_ProvideUnSubscribeUseCaseFactory.create(Builder.getUseCasesModule(builder), coachProvider));
        this.cardProvider = DoubleCheck.provider(ApiModule_GetCardProviderFactory.create(Builder.getApiModule(builder), apiService, apiOauthService));
        this.cardsUseCase = DoubleCheck.provider(UseCasesModule_ProvideCardsFactory.create(Builder.getUseCasesModule(builder), cardProvider));
        this.medicalChartDataUseCase = DoubleCheck.provider(UseCasesModule_ProvideMedicalChartFactory.create(Builder.getUseCasesModule(builder), medicalChartProvider));
        // Reads healthFolderLiteProvider, assigned much earlier, so it can sit anywhere after that
        // line.
        this.sendDocumentToDoctorUseCase = DoubleCheck.provider(UseCasesModule_ProvideSendDocumentToDoctorUseCaseFactory.create(Builder.getUseCasesModule(builder), healthFolderLiteProvider));
        this.availableCoachUseCase = DoubleCheck.provider(UseCasesModule_ProvideAvailabilityUseCaseFactory.create(Builder.getUseCasesModule(builder), coachProvider));
        this.userPhotoProvider = DoubleCheck.provider(ApiModule_GetPhotoProviderFactory.create(Builder.getApiModule(builder), apiService, apiOauthService));
        this.userPhotoUseCase = DoubleCheck.provider(UseCasesModule_GetUserPhotoUseCaseFactory.create(Builder.getUseCasesModule(builder), userPhotoProvider));
        this.updateUserPhotoUseCase = DoubleCheck.provider(UseCasesModule_UpdateUserPhotoUseCaseFactory.create(Builder.getUseCasesModule(builder), userPhotoProvider));
        this.refreshTokenProvider = DoubleCheck.provider(ApiModule_RefreshTokenProviderFactory.create(Builder.getApiModule(builder), apiService, apiOauthService));
        this.refreshTokenUseCase = DoubleCheck.provider(UseCasesModule_RefreshUseCaseFactory.create(Builder.getUseCasesModule(builder), refreshTokenProvider));
        // mediktorProvider and auditProvider take apiService alone.
        this.mediktorProvider = DoubleCheck.provider(ApiModule_GetMediktorProviderFactory.create(Builder.getApiModule(builder), apiService));
        this.signInMediktorUseCase = DoubleCheck.provider(UseCasesModule_SignInMediktorFactory.create(Builder.getUseCasesModule(builder), mediktorProvider));
        this.signInFamiliarMediktorUseCase = DoubleCheck.provider(UseCasesModule_SignInFamiliarMediktorFactory.create(Builder.getUseCasesModule(builder), mediktorProvider));
        this.auditProvider = DoubleCheck.provider(ApiModule_GetAuditProviderFactory.create(Builder.getApiModule(builder), apiService));
        this.auditUseCase = DoubleCheck.provider(UseCasesModule_AuditUseCaseFactory.create(Builder.getUseCasesModule(builder), auditProvider));
        this.checkVersionUseCase = DoubleCheck.provider(UseCasesModule_CheckVersionUseCaseFactory.create(Builder.getUseCasesModule(builder), splashProvider));
        // The club salud host and service come last in the network chain; they still need
        // gsonConverterFactory and okHttpClient, both assigned above.
        this.hostClubSalud = DoubleCheck.provider(DataModule_ProvideHostClubSaludFactory.create(Builder.getDataModule(builder)));
        this.clubSaludService = DoubleCheck.provider(ApiConfigModule_ProvideApiClubSaludServiceFactory.create(Builder.getApiConfigModule(builder), hostClubSalud, gsonConverterFactory, okHttpClient));
        // clubSaludProvider receives only the club salud service.
        this.clubSaludProvider = DoubleCheck.provider(ApiModule_GetClubSaludProviderFactory.create(Builder.getApiModule(builder), clubSaludService));
        this.reservationsClubSaludUseCase = DoubleCheck.provider(UseCasesModule_ReservationsClubSaludUseCaseFactory.create(Builder.getUseCasesModule(builder), clubSaludProvider));
        this.allFeatureClubSaludUseCase = DoubleCheck.provider(UseCasesModule_AllFeatureClubSaludUseCaseFactory.create(Builder.getUseCasesModule(builder), clubSaludProvider));
        this.checkInitialQuestionaryUseCase = DoubleCheck.provider(UseCasesModule_CheckInitialQuestionaryUseCaseFactory.create(Builder.getUseCasesModule(builder), splashProvider));
        // These two mappers read no provider, so their place at the end imposes no ordering
        // constraint.
        this.userHomeDataMapper = DoubleCheck.provider(MapperModule_ProvideUserHomeData_MapperFactory.create(Builder.getMapperModule(builder)));
        this.consentDataMapper = DoubleCheck.provider(MapperModule_ProvideConsentData_MapperFactory.create(Builder.getMapperModule(builder)));
    }

    @Override
    public ConfirmAppointmentUseCase confirmAppointment() {
        // Backed by appointmentProvider, shared with appointmentAvailability and the online event
        // use cases.
        return confirmAppointmentUseCase.get();
    }

    @Override
    public UpdateUserDataUseCase updateUserData() {
        // Shares userProvider with getUserHomeData and getUserData, so after any of them has run,
        // the provider is already cached.
        return updateUserDataUseCase.get();
    }

    /**
     * Assigns the mapper providers. Each factory takes only the MapperModule and no other
     * provider, so these lines can be reordered freely. The constructor calls this after
     * initializeProviders, but nothing here reads a field that method sets.
     */
    public final void initializeMappers(Builder builder) {
        this.faqDataMapper = DoubleCheck.provider(
                MapperModule_ProvideFaqDataEntityMapperFactory.create(Builder.getMapperModule(builder)));
        this.familyDataMapper = DoubleCheck.provider(
                MapperModule_ProvideFamilyDataEntityMapperFactory.create(Builder.getMapperModule(builder)));
        this.registerFamiliarMapper = DoubleCheck.provider(
                MapperModule_ProvideRegisterFamiliarEntityMapperFactory.create(
                        Builder.getMapperModule(builder)));
        // editFamiliarMapper comes from the RegisterEditFamiliar factory, which is not the one
        // used for registerFamiliarMapper.
        this.editFamiliarMapper = DoubleCheck.provider(
                MapperModule_ProvideRegisterEditFamiliarEntityMapperFactory.create(
                        Builder.getMapperModule(builder)));
        this.deleteFamiliarMapper = DoubleCheck.provider(
                MapperModule_ProvideDeleteFamiliarEntityMapperFactory.create(
                        Builder.getMapperModule(builder)));
        this.userDocumentListMapper = DoubleCheck.provider(
                MapperModule_ProvideGetUserDocumentListEntityMapperFactory.create(
                        Builder.getMapperModule(builder)));
        this.documentTypesMapper = DoubleCheck.provider(
                MapperModule_ProvideDocumentTypeEntityMapperFactory.create(Builder.getMapperModule(builder)));
        this.deleteDocumentMapper = DoubleCheck.provider(
                MapperModule_ProvideDeleteDocumentTypeEntityMapperFactory.create(
                        Builder.getMapperModule(builder)));
        this.downloadFileMapper = DoubleCheck.provider(
                MapperModule_DownloadFileDataEntityMapperFactory.create(Builder.getMapperModule(builder)));
        this.createDocumentMapper = DoubleCheck.provider(
                MapperModule_ProvideCreateDocumentFileEntityMapperFactory.create(
                        Builder.getMapperModule(builder)));
        this.editDocumentMapper = DoubleCheck.provider(
                MapperModule_ProvideEditDocumentFileEntityMapperFactory.create(
                        Builder.getMapperModule(builder)));
        this.errorsMapper = DoubleCheck.provider(
                MapperModule_ProvideErrorsEntityMapperFactory.create(Builder.getMapperModule(builder)));
        this.medicalChartListMapper = DoubleCheck.provider(
                MapperModule_ProvideListMedicalChartDataEntityMapperFactory.create(
                        Builder.getMapperModule(builder)));
        DoubleCheck.provider(
                MapperModule_ProvideSpecialitiesDataEntityMapperFactory.create(
                        Builder.getMapperModule(builder)));
        DoubleCheck.provider(
                MapperModule_ProvideProvincesDataEntityMapperFactory.create(Builder.getMapperModule(builder)));
        // The three appointment mappers are independent: each factory takes only the module.
        this.appointmentMapper = DoubleCheck.provider(
                MapperModule_ProvideAppointmentDataEntityMapperFactory.create(
                        Builder.getMapperModule(builder)));
        this.appointmentConfirmMapper = DoubleCheck.provider(
                MapperModule_ProvideAppointmentConfirmDataEntityMapperFactory.create(
                        Builder.getMapperModule(builder)));
        this.appointmentAvailabilityMapper = DoubleCheck.provider(
                MapperModule_ProvideAppointmentAvailabilityListDataEntityMapperFactory.create(
                        Builder.getMapperModule(builder)));
        this.healthDiaryEventListMapper = DoubleCheck.provider(
                MapperModule_ProvideHealthDiaryEventListDataEntityMapperFactory.create(
                        Builder.getMapperModule(builder)));
        this.healthDiaryActivityListMapper = DoubleCheck.provider(
                MapperModule_ProvideHealthDiaryActivityListDataEntityMapperFactory.create(
                        Builder.getMapperModule(builder)));
        this.healthDiaryEventCreateMapper = DoubleCheck.provider(
                MapperModule_HealthDiaryEventCreateDataEntityMapperFactory.create(
                        Builder.getMapperModule(builder)));
        this.deleteEventMapper = DoubleCheck.provider(
                MapperModule_DeleteEventDataEntityMapperFactory.create(Builder.getMapperModule(builder)));
        // This field is what provincesLocalitiesMapper() returns.
        this.provinceLocalitiesMapper = DoubleCheck.provider(
                MapperModule_ProvinceLocalitiesMapperFactory.create(Builder.getMapperModule(builder)));
        // This field is what specialitiesMapper() returns.
        this.specialitiesMapper = DoubleCheck.provider(
                MapperModule_SpecialitiesMapperFactory.create(Builder.getMapperModule(builder)));
        this.clientDataMapper = DoubleCheck.provider(
                MapperModule_ProvideClientDataMapperFactory.create(Builder.getMapperModule(builder)));
        this.coachMapper = DoubleCheck.provider(
                MapperModule_ProvideCoachMapperFactory.create(Builder.getMapperModule(builder)));
        this.coachReasonsMapper = DoubleCheck.provider(
                MapperModule_ProvideCoachReasonsMapperFactory.create(Builder.getMapperModule(builder)));
        // Consumes the output type of userInfoMapper, assigned at the end of this method. The
        // order still does not matter because neither factory receives the other.
        this.userDataFinalMapper = DoubleCheck.provider(
                MapperModule_ProvideUserDataFinalMapperFactory.create(Builder.getMapperModule(builder)));
        this.doctorDocumentMapper = DoubleCheck.provider(
                MapperModule_ProvideDoctorDocumentMapperFactory.create(Builder.getMapperModule(builder)));
        this.photoUpdateMapper = DoubleCheck.provider(
                MapperModule_ProvidePhotoUpdateMapperFactory.create(Builder.getMapperModule(builder)));
        this.userInfoMapper = DoubleCheck.provider(
                MapperModule_ProvideUserInfoMapperFactory.create(Builder.getMapperModule(builder)));
    }

    @Override
    public SendEmailDataUseCase sendEmailData() {
        // Backed by supportProvider, shared with faqData and phoneMailSupportData.
        return sendEmailDataUseCase.get();
    }

    @Override
    public GetCoachReasonOpenUseCase getCoachReasonOpen() {
        return coachReasonOpenUseCase.get();
    }

    @Override
    public SignInFamiliarMediktorUseCase signInFamiliarMediktor() {
        return signInFamiliarMediktorUseCase.get();
    }

    @Override
    public UpdateUserPhotoUseCase updateUserPhoto() {
        return updateUserPhotoUseCase.get();
    }

    @Override
    public EditDocumentUseCase editDocument() {
        // Backed by fileProvider, shared with createDocumentUseCase.
        return editDocumentUseCase.get();
    }

    @Override
    public GetUserDataUseCase getUserData() {
        // Backed by userProvider, built from apiService and apiOauthService.
        return userDataUseCase.get();
    }

    @Override
    public GetErrorUseCase getError() {
        // Backed by splashProvider.
        return errorUseCase.get();
    }

    @Override
    public Mapper<Api_UserHomeResponse, UserHomeData> userHomeMapper() {
        // Returns the mapper assigned near the end of initializeProviders.
        return userHomeDataMapper.get();
    }

    @Override
    public MedicalChartListUseCase medicalChartList() {
        return medicalChartListUseCase.get();
    }

    @Override
    public Mapper<SpecialitiesResponse, List<SpecialitiesEntity>> specialitiesMapper() {
        return specialitiesMapper.get();
    }

    @Override
    public SendDocumentToDoctorUseCase sendDocumentToDoctor() {
        // Backed by healthFolderLiteProvider, so the first call builds apiService,
        // apiPetCoachService and apiOauthService.
        return sendDocumentToDoctorUseCase.get();
    }

    @Override
    public Mapper<FamiliarDeleteResponse, DeleteFamiliarDataEntity> deleteFamiliarMapper() {
        return deleteFamiliarMapper.get();
    }

    @Override
    public RegisterFamiliarUseCase registerFamiliar() {
        // Backed by familyProvider.
        return registerFamiliarUseCase.get();
    }

    @Override
    public AllFeatureClubSaludUseCase allFeatureClubSalud() {
        // Shares clubSaludProvider with reservationsClubSalud, so either call builds it for both.
        return allFeatureClubSaludUseCase.get();
    }

    @Override
    public Mapper<EditFamiliarResponse, EditFamiliarDataEntity> editFamiliarMapper() {
        return editFamiliarMapper.get();
    }

    @Override
    public Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity>
    coachReasonOpenCloseMapper() {
        // One mapper instance serves both the open and the close coach reason responses.
        return coachReasonsMapper.get();
    }

    @Override
    public Mapper<HealthDiaryEventCreateResponse, HealthDiaryEventCreateDataEntity>
    healthDiaryEventCreateMapper() {
        return healthDiaryEventCreateMapper.get();
    }

    @Override
    public Mapper<DownloadFileResponse, DownloadFileDataEntity> downloadFileMapper() {
        return downloadFileMapper.get();
    }

    @Override
    public DeleteFamiliarUseCase deleteFamiliar() {
        // Backed by familyProvider.
        return deleteFamiliarUseCase.get();
    }

    @Override
    public AvailableCoachUseCase availableCoach() {
        // Backed by coachProvider.
        return availableCoachUseCase.get();
    }

    @Override
    public MedicalChartDataUseCase medicalChartData() {
        // Shares medicalChartProvider with medicalChartList.
        return medicalChartDataUseCase.get();
    }

    @Override
    public CheckVersionUseCase checkVersion() {
        // Backed by splashProvider.
        return checkVersionUseCase.get();
    }

    @Override
    public GetCoachReasonCloseUseCase getCoachReasonClose() {
        return coachReasonCloseUseCase.get();
    }

    @Override
    public Mapper<AppointmentResponse, AppointmentDataEntity> appointmentMapper() {
        return appointmentMapper.get();
    }

    @Override
    public GetDocumentTypesUseCase getDocumentTypes() {
        // Backed by healthFolderLiteProvider.
        return documentTypesUseCase.get();
    }

    @Override
    public AppointmentAvailibilityUseCase appointmentAvailability() {
        // Backed by appointmentProvider.
        return appointmentAvailabilityUseCase.get();
    }

    @Override
    public SpecialitiesDataUseCase specialitiesData() {
        // Shares onlineAppointmentsProvider with clientData.
        return specialitiesUseCase.get();
    }

    @Override
    public RefreshTokenUseCase refreshToken() {
        // Backed by refreshTokenProvider, which needs apiService and apiOauthService.
        return refreshTokenUseCase.get();
    }

    @Override
    public Mapper<ProvincesLocalitiesResponse, ProvinceLocalitiesDataEntity>
    provincesLocalitiesMapper() {
        // The accessor name differs from the field: the instance comes from
        // provinceLocalitiesMapper.
        return provinceLocalitiesMapper.get();
    }

    @Override
    public Mapper<UserDocumentListResponse, UserDocumentListDataEntity> userDocumentListMapper() {
        return userDocumentListMapper.get();
    }

    @Override
    public Mapper<ApiGenericResponse, DeleteDocumentDataEntity> deleteDocumentMapper() {
        return deleteDocumentMapper.get();
    }

    @Override
    public GetEventsUseCase getEvents() {
        // Backed by healthDiaryProvider.
        return eventsUseCase.get();
    }

    @Override
    public UseCaseInvoker useCaseInvoker() {
        // The first call builds the log handler, thread factory, queue and executor, then the
        // invoker. All five are cached for later calls.
        return interactorInvokerProvider.get();
    }

    @Override
    public Mapper<FamilyResponse, FamilyDataEntity> familyMapper() {
        return familyDataMapper.get();
    }

    @Override
    public Mapper<HealthDiaryActivityListResponse, HealthDiaryActivityListDataEntity>
    healthDiaryActivityListMapper() {
        return healthDiaryActivityListMapper.get();
    }

    @Override
    public DeleteEventOnlineUseCase deleteEventOnline() {
        // Backed by appointmentProvider.
        return deleteEventOnlineUseCase.get();
    }

    @Override
    public GetEventOnlineUseCase getEventOnline() {
        return getEventOnlineUseCase.get();
    }

    @Override
    public GetConsentUseCase getConsent() {
        // Shares consentProvider with acceptConsent.
        return consentUseCase.get();
    }

    @Override
    public Get_UserHomeData_UseCase getUserHomeData() {
        // Backed by userProvider.
        return userHomeDataUseCase.get();
    }

    @Override
    public DownloadFileDataUseCase downloadFileData() {
        // Backed by healthFolderProvider.
        return downloadFileUseCase.get();
    }

    @Override
    public Mapper<ApiPhotoResponse, PhotoDataEntity> photoMapper() {
        // The accessor name differs from the field: the instance comes from photoUpdateMapper.
        return photoUpdateMapper.get();
    }

    @Override
    public FaqDataUseCase faqData() {
        // Backed by supportProvider.
        return faqDataUseCase.get();
    }

    @Override
    public Mapper<ErrorResponse, ErrorsDataEntity> errorsMapper() {
        return errorsMapper.get();
    }

    @Override
    public AcceptConsentUseCase acceptConsent() {
        // Shares consentProvider with getConsent.
        return acceptConsentUseCase.get();
    }

    @Override
    public UserDocumentListUseCase userDocumentList() {
        // Backed by healthFolderProvider.
        return userDocumentListUseCase.get();
    }

    @Override
    public Mapper<FaqResponse, ArrayList<FaqDataEntity>> faqMapper() {
        // Maps to an ArrayList, unlike the List outputs of the document type and specialities
        // mappers.
        return faqDataMapper.get();
    }

    @Override
    public Mapper<MedicalChartListResponse, MedicalChartListDataEntity> medicalChartListMapper() {
        return medicalChartListMapper.get();
    }

    @Override
    public PhoneMailSupportDataUseCase phoneMailSupportData() {
        // Backed by supportProvider.
        return phoneMailSupportUseCase.get();
    }

    @Override
    public Mapper<RegisterFamiliarResponse, RegisterFamiliarDataEntity> registerFamiliarMapper() {
        return registerFamiliarMapper.get();
    }

    /**
     * Collects module instances. Only appModule has a setter, and build() creates a default for
     * any other module field still null.
     */
    public static final class Builder {
        /**
         * The module fields are public, so an instance can be assigned directly before build();
         * build() keeps any non-null value as it is.
         */
        public PresentationModule presentationModule;

        public UiModule uiModule;

        public AppModule appModule;

        public DomainModule domainModule;

        public DataModule dataModule;

        public ApiConfigModule apiConfigModule;

        public ApiModule apiModule;

        public UseCasesModule useCasesModule;

        public MapperModule mapperModule;

        /**
         * Private, so instances come only from DaggerAppComponent.builder().
         */
        private Builder() {
        }

        /**
         * Static readers used by the initialize methods. By the time they run, build() has made
         * every module field non-null.
         */
        public static PresentationModule getPresentationModule(Builder builder) {
            return builder.presentationModule;
        }

        public static UiModule getUiModule(Builder builder) {
            return builder.uiModule;
        }

        public static AppModule getAppModule(Builder builder) {
            return builder.appModule;
        }

        public static DomainModule getDomainModule(Builder builder) {
            return builder.domainModule;
        }

        public static DataModule getDataModule(Builder builder) {
            return builder.dataModule;
        }

        public static ApiConfigModule getApiConfigModule(Builder builder) {
            return builder.apiConfigModule;
        }

        public static ApiModule getApiModule(Builder builder) {
            return builder.apiModule;
        }

        public static UseCasesModule getUseCasesModule(Builder builder) {
            return builder.useCasesModule;
        }

        public static MapperModule getMapperModule(Builder builder) {
            return builder.mapperModule;
        }

        /**
         * Fills each null module with a new default, except appModule, which has no default: if it
         * is null the call throws IllegalStateException naming AppModule, and no component is
         * made. Calling build() again reuses the same module instances but returns a new component
         * with its own empty caches.
         */
        public AppComponent build() {
            if (presentationModule == null) {
                this.presentationModule = new PresentationModule();
            }
            if (uiModule == null) {
                this.uiModule = new UiModule();
            }
            // Checked after the presentation and UI defaults, so a failing call has already filled
            // those two fields.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (domainModule == null) {
                this.domainModule = new DomainModule();
            }
            if (dataModule == null) {
                this.dataModule = new DataModule();
            }
            if (apiConfigModule == null) {
                this.apiConfigModule = new ApiConfigModule();
            }
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            if (useCasesModule == null) {
                this.useCasesModule = new UseCasesModule();
            }
            if (mapperModule == null) {
                this.mapperModule = new MapperModule();
            }
            // Every module field is non-null here, which the constructor's factory calls depend
            // on.
            return new DaggerAppComponent(this);
        }

        /**
         * A null argument is rejected at once by Preconditions.checkNotNull with a
         * NullPointerException, not later in build(). Returns this for chaining; a second call
         * replaces the earlier module.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
