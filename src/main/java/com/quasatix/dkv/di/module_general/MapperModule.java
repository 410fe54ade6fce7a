/*
 * Dagger module that supplies one Mapper object for each pairing of an API response type (from the
 * api.entity package) with an app entity type, so consumers ask for a Mapper by its full generic
 * type and never construct the concrete mapper class themselves. Each provider takes no arguments
 * and only calls the no-argument constructor of one mapper class, and the module holds no fields,
 * so providers share no state. Because every method is @Singleton, a @Singleton component builds
 * each mapper once and hands that same instance to every injection point, so each mapper instance
 * is shared by all of them.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.mapper.Mapper;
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
import com.quasatix.dkv.api.entity.MedicalChartProvincesResponse;
import com.quasatix.dkv.api.entity.MedicalChartSpecialitiesResponse;
import com.quasatix.dkv.api.entity.OpenListCaseResponse;
import com.quasatix.dkv.api.entity.ProvincesLocalitiesResponse;
import com.quasatix.dkv.api.entity.RegisterFamiliarResponse;
import com.quasatix.dkv.api.entity.SpecialitiesResponse;
import com.quasatix.dkv.api.entity.UserDocumentListResponse;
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
import com.quasatix.dkv.entity.MedicalChartProvinceDataEntity;
import com.quasatix.dkv.entity.MedicalChartSpecialityDataEntity;
import com.quasatix.dkv.entity.PhotoDataEntity;
import com.quasatix.dkv.entity.ProvinceLocalitiesDataEntity;
import com.quasatix.dkv.entity.RegisterFamiliarDataEntity;
import com.quasatix.dkv.entity.SendFileToDoctorDataEntity;
import com.quasatix.dkv.entity.SpecialitiesEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserDocumentListDataEntity;
import com.quasatix.dkv.entity.UserHomeData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mapper.AppointmentAvailibilityListMapper;
import com.quasatix.dkv.mapper.AppointmentConfirmMapper;
import com.quasatix.dkv.mapper.AppointmentMapper;
import com.quasatix.dkv.mapper.ClientDataMapper;
import com.quasatix.dkv.mapper.CoachDataMapper;
import com.quasatix.dkv.mapper.CoachReasonDataMapper;
import com.quasatix.dkv.mapper.ConsentData_Mapper;
import com.quasatix.dkv.mapper.CreateDocumentMapper;
import com.quasatix.dkv.mapper.DeleteDocumentMapper;
import com.quasatix.dkv.mapper.DeleteEventMapper;
import com.quasatix.dkv.mapper.DeleteFamiliarMapper;
import com.quasatix.dkv.mapper.DocumentTypesMapper;
import com.quasatix.dkv.mapper.DownloadFileMapper;
import com.quasatix.dkv.mapper.EditFamiliarMapper;
import com.quasatix.dkv.mapper.EditFileMapper;
import com.quasatix.dkv.mapper.ErrorsMapper;
import com.quasatix.dkv.mapper.FamilyMapper;
import com.quasatix.dkv.mapper.FaqMapper;
import com.quasatix.dkv.mapper.HealthDiaryActivityListMapper;
import com.quasatix.dkv.mapper.HealthDiaryEventCreateMapper;
import com.quasatix.dkv.mapper.HealthDiaryEventListMapper;
import com.quasatix.dkv.mapper.MedicalChartListMapper;
import com.quasatix.dkv.mapper.MedicalChartProvincesMapper;
import com.quasatix.dkv.mapper.MedicalChartSpecialitiesMapper;
import com.quasatix.dkv.mapper.ProvincesLocalitiesMapper;
import com.quasatix.dkv.mapper.RegisterFamiliarMapper;
import com.quasatix.dkv.mapper.SendFileToDoctorMapper;
import com.quasatix.dkv.mapper.SpecialitiesMapper;
import com.quasatix.dkv.mapper.UserDataFinalMapper;
import com.quasatix.dkv.mapper.UserDataMapper;
import com.quasatix.dkv.mapper.UserDocumentListMapper;
import com.quasatix.dkv.mapper.UserHomeData_Mapper;
import com.quasatix.dkv.mapper.UserPhotoMapper;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

/**
 * Dagger keys each binding on the exact return type including its type arguments, so a second
 * method with an already-bound Mapper<In, Out> type makes the graph fail as a duplicate binding. A
 * request that differs in any type argument finds no binding at all. The MapperModule_*Factory
 * classes call these methods by name, so renaming a provider means changing the factory that
 * delegates to it.
 */
@dagger.Module
public class MapperModule {

    @Provides
    @Singleton
    public Mapper<RegisterFamiliarResponse, RegisterFamiliarDataEntity> provideRegisterFamiliarMapper()
    {
        // Builds a fresh mapper on every call; the single shared instance comes from the
        // @Singleton scope, under which a @Singleton component calls this method once and reuses
        // the result.
        return new RegisterFamiliarMapper();
    }

    /**
     * The output is List<MedicalChartSpecialityDataEntity>, so an injection point must request
     * Mapper<MedicalChartSpecialitiesResponse, List<MedicalChartSpecialityDataEntity>> exactly;
     * asking with ArrayList in that position or with a raw Mapper does not match this binding.
     */
    @Provides
    @Singleton
    public Mapper<MedicalChartSpecialitiesResponse, List<MedicalChartSpecialityDataEntity>> provideMedicalChartSpecialitiesMapper()
    {
        return new MedicalChartSpecialitiesMapper();
    }

    /**
     * Second step of a two-step user chain. Its input, UserInfoDataEntity, is the output type of
     * the mapper bound by provideUserDataMapper below, so an ApiUserFinalResponse can go first to
     * UserInfoDataEntity and then to UserData. Changing UserInfoDataEntity therefore touches both
     * bindings.
     */
    @Provides
    @Singleton
    public Mapper<UserInfoDataEntity, UserData> provideUserDataFinalMapper()
    {
        return new UserDataFinalMapper();
    }

    @Provides
    @Singleton
    public Mapper<Api_UserHomeResponse, UserHomeData> provideUserHomeDataMapper()
    {
        return new UserHomeData_Mapper();
    }

    /**
     * First step of that chain: an ApiUserFinalResponse in, a UserInfoDataEntity out, which is the
     * exact input type the UserDataFinalMapper binding above expects.
     */
    @Provides
    @Singleton
    public Mapper<ApiUserFinalResponse, UserInfoDataEntity> provideUserDataMapper()
    {
        return new UserDataMapper();
    }

    /**
     * The output is a single ProvinceLocalitiesDataEntity rather than a list, unlike the medical
     * chart provinces binding further down, so the two province mappers are separate keys and
     * never stand in for each other.
     */
    @Provides
    @Singleton
    public Mapper<ProvincesLocalitiesResponse, ProvinceLocalitiesDataEntity> provideProvincesLocalitiesMapper()
    {
        return new ProvincesLocalitiesMapper();
    }

    /**
     * Like the medical chart specialities binding, the output is a List, here of
     * SpecialitiesEntity. The two specialities mappers take different response types, so injecting
     * one never yields the other.
     */
    @Provides
    @Singleton
    public Mapper<SpecialitiesResponse, List<SpecialitiesEntity>> provideSpecialitiesMapper()
    {
        return new SpecialitiesMapper();
    }

    @Provides
    @Singleton
    public Mapper<HealthEventDeleteResponse, DeleteEventDataEntity> provideDeleteEventMapper() {
        return new DeleteEventMapper();
    }

    @Provides
    @Singleton
    public Mapper<DownloadFileResponse, DownloadFileDataEntity> provideDownloadFileMapper()
    {
        return new DownloadFileMapper();
    }

    @Provides
    @Singleton
    public Mapper<HealthDiaryEventCreateResponse, HealthDiaryEventCreateDataEntity> provideHealthDiaryEventCreateMapper()
    {
        return new HealthDiaryEventCreateMapper();
    }

    @Provides
    @Singleton
    public Mapper<AppointmentGetAvailabilityResponse, AppointmentAvailabilityListDataEntity> provideAppointmentAvailabilityListMapper()
    {
        return new AppointmentAvailibilityListMapper();
    }

    @Provides
    @Singleton
    public Mapper<AppointmentConfirmResponse, AppointmentConfirmDataEntity> provideAppointmentConfirmMapper()
    {
        return new AppointmentConfirmMapper();
    }

    @Provides
    @Singleton
    public Mapper<AppointmentResponse, AppointmentDataEntity> provideAppointmentMapper()
    {
        return new AppointmentMapper();
    }

    @Provides
    @Singleton
    public Mapper<ClientDataResponse, ClientDataEntity> provideClientDataMapper() {
        return new ClientDataMapper();
    }

    /**
     * Only the type Mapper<OpenListCaseResponse, CoachListOpenCaseDataEntity> matters for
     * injection. MapperModule_ProvideCoachMapperFactory calls this method by the name
     * provideCoachMapper, so renaming it means changing that factory too.
     */
    @Provides
    @Singleton
    public Mapper<OpenListCaseResponse, CoachListOpenCaseDataEntity> provideCoachMapper() {
        return new CoachDataMapper();
    }

    @Provides
    @Singleton
    public Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity> provideCoachReasonMapper() {
        return new CoachReasonDataMapper();
    }

    @Provides
    @Singleton
    public Mapper<Api_ConsentResponse, ConsentData> provideConsentDataMapper()
    {
        return new ConsentData_Mapper();
    }

    @Provides
    @Singleton
    public Mapper<CreateDocumentResponse, CreateDocumentDataEntity> provideCreateDocumentMapper()
    {
        return new CreateDocumentMapper();
    }

    /**
     * The key includes the output DeleteDocumentDataEntity as well as ApiGenericResponse. A mapper
     * from ApiGenericResponse to some other entity type can therefore be added as its own binding
     * without clashing with this one.
     */
    @Provides
    @Singleton
    public Mapper<ApiGenericResponse, DeleteDocumentDataEntity> provideDeleteDocumentMapper()
    {
        return new DeleteDocumentMapper();
    }

    @Provides
    @Singleton
    public Mapper<FamiliarDeleteResponse, DeleteFamiliarDataEntity> provideDeleteFamiliarMapper()
    {
        return new DeleteFamiliarMapper();
    }

    @Provides
    @Singleton
    public Mapper<HealthFolderComponentFileResponse, SendFileToDoctorDataEntity> provideSendFileToDoctorMapper()
    {
        return new SendFileToDoctorMapper();
    }

    @Provides
    @Singleton
    public Mapper<DocumentTypesResponse, List<DocumentTypeDataEntity>> provideDocumentTypesMapper()
    {
        return new DocumentTypesMapper();
    }

    @Provides
    @Singleton
    public Mapper<EditFileResponse, EditDocumentDataEntity> provideEditFileMapper()
    {
        return new EditFileMapper();
    }

    @Provides
    @Singleton
    public Mapper<ErrorResponse, ErrorsDataEntity> provideErrorsMapper()
    {
        return new ErrorsMapper();
    }

    @Provides
    @Singleton
    public Mapper<FamilyResponse, FamilyDataEntity> provideFamilyMapper()
    {
        return new FamilyMapper();
    }

    /**
     * Unlike the other list outputs, this one is declared as ArrayList<FaqDataEntity>. Consumers
     * must request Mapper<FaqResponse, ArrayList<FaqDataEntity>>; a request using
     * List<FaqDataEntity> finds no binding.
     */
    @Provides
    @Singleton
    public Mapper<FaqResponse, ArrayList<FaqDataEntity>> provideFaqMapper()
    {
        return new FaqMapper();
    }

    @Provides
    @Singleton
    public Mapper<UserDocumentListResponse, UserDocumentListDataEntity> provideUserDocumentListMapper()
    {
        return new UserDocumentListMapper();
    }

    @Provides
    @Singleton
    public Mapper<HealthDiaryActivityListResponse, HealthDiaryActivityListDataEntity> provideHealthDiaryActivityListMapper()
    {
        return new HealthDiaryActivityListMapper();
    }

    @Provides
    @Singleton
    public Mapper<HealthDiaryEventListResponse, HealthDiaryEventListDataEntity> provideHealthDiaryEventListMapper()
    {
        return new HealthDiaryEventListMapper();
    }

    @Provides
    @Singleton
    public Mapper<MedicalChartListResponse, MedicalChartListDataEntity> provideMedicalChartListMapper()
    {
        return new MedicalChartListMapper();
    }

    @Provides
    @Singleton
    public Mapper<ApiPhotoResponse, PhotoDataEntity> provideUserPhotoMapper()
    {
        return new UserPhotoMapper();
    }

    /**
     * List-valued like the specialities and document types bindings; consumers must request
     * exactly List<MedicalChartProvinceDataEntity> as the output type.
     */
    @Provides
    @Singleton
    public Mapper<MedicalChartProvincesResponse, List<MedicalChartProvinceDataEntity>> provideMedicalChartProvincesMapper()
    {
        return new MedicalChartProvincesMapper();
    }
    @Provides
    @Singleton
    public Mapper<EditFamiliarResponse, EditFamiliarDataEntity> provideEditFamiliarMapper()
    {
        return new EditFamiliarMapper();
    }
}
