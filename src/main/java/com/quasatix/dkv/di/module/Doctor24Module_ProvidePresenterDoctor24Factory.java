/*
 * Adapts Doctor24Module.provideDoctor24Presenter to Dagger's Factory interface. The constructor
 * captures the module and fifteen providers. Each get() resolves every provider in the module
 * method's parameter order and hands the results to that method, which creates the presenter. A
 * static helper makes the same module call from values a caller has already resolved, bypassing
 * the providers entirely.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.CoachReasonOpenCloseResponse;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.api.entity.HealthFolderComponentFileResponse;
import com.quasatix.dkv.api.entity.MedicalChartListResponse;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.MedicalChartListDataEntity;
import com.quasatix.dkv.entity.SendFileToDoctorDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.doctor_24h.Doctor24Presenter;
import com.quasatix.dkv.usecase.audit.AuditUseCase;
import com.quasatix.dkv.usecase.get_availability_coach.AvailableCoachUseCase;
import com.quasatix.dkv.usecase.get_coach_reason_open.GetCoachReasonOpenUseCase;
import com.quasatix.dkv.usecase.get_create_coach.CreateCoachUseCase;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;
import com.quasatix.dkv.usecase.get_medical_chart.MedicalChartDataUseCase;
import com.quasatix.dkv.usecase.send_documents_usecase.SendDocumentToDoctorUseCase;
import com.quasatix.dkv.usecase.update_userdata.UpdateUserDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Apart from the references set in its constructor the class holds no state, so one instance can
 * serve repeated get() calls.
 */
public final class Doctor24Module_ProvidePresenterDoctor24Factory implements Factory<Doctor24Presenter> {
  /**
   * The module owns the construction logic; this factory adds only the lookup of the arguments.
   */
  private final Doctor24Module module;

  /**
   * Each dependency is kept as a Provider, so its value is fetched on every get(). The
   * dependency's own binding decides whether that value is shared across presenters.
   */
  private final Provider<ViewInjector> viewInjectorProvider;

  private final Provider<UseCaseInvoker> useCaseInvokerProvider;

  private final Provider<AvailableCoachUseCase> availableCoachUseCaseProvider;

  private final Provider<FamilyDataUseCase> familyDataUseCaseProvider;

  private final Provider<GetCoachReasonOpenUseCase> getCoachReasonOpenUseCaseProvider;

  /**
   * The create and update use-case providers are stored in the module's parameter order. The swap
   * the presenter constructor needs happens inside the module, not in this class.
   */
  private final Provider<CreateCoachUseCase> createCoachUseCaseProvider;

  private final Provider<UpdateUserDataUseCase> updateUserDataUseCaseProvider;

  private final Provider<MedicalChartDataUseCase> medicalChartDataUseCaseProvider;

  private final Provider<SendDocumentToDoctorUseCase> sendDocumentToDoctorUseCaseProvider;

  private final Provider<AuditUseCase> auditUseCaseProvider;

  /**
   * Five mapper providers follow, one for each type pair the module method takes. Their order
   * matches that method's last five parameters.
   */
  private final Provider<Mapper<HealthFolderComponentFileResponse, SendFileToDoctorDataEntity>> sendFileMapperProvider;

  private final Provider<Mapper<MedicalChartListResponse, MedicalChartListDataEntity>> medicalMapperProvider;

  private final Provider<Mapper<FamilyResponse, FamilyDataEntity>> familyResponseFamilyDataEntityMapperProvider;

  private final Provider<Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity>> coachReasonOpenCloseResponseMapperProvider;

  private final Provider<Mapper<UserInfoDataEntity, UserData>> userMapperProvider;

  /**
   * The constructor only stores references and calls no provider. Dependencies are therefore first
   * touched when get() runs, not when the factory is created.
   */
  public Doctor24Module_ProvidePresenterDoctor24Factory(Doctor24Module module,
      Provider<ViewInjector> viewInjectorProvider,
      Provider<UseCaseInvoker> useCaseInvokerProvider,
      Provider<AvailableCoachUseCase> availableCoachUseCaseProvider,
      Provider<FamilyDataUseCase> familyDataUseCaseProvider,
      Provider<GetCoachReasonOpenUseCase> getCoachReasonOpenUseCaseProvider,
      Provider<CreateCoachUseCase> createCoachUseCaseProvider,
      Provider<UpdateUserDataUseCase> updateUserDataUseCaseProvider,
      Provider<MedicalChartDataUseCase> medicalChartDataUseCaseProvider,
      Provider<SendDocumentToDoctorUseCase> sendDocumentToDoctorUseCaseProvider,
      Provider<AuditUseCase> auditUseCaseProvider,
      Provider<Mapper<HealthFolderComponentFileResponse, SendFileToDoctorDataEntity>> sendFileMapperProvider,
      Provider<Mapper<MedicalChartListResponse, MedicalChartListDataEntity>> medicalMapperProvider,
      Provider<Mapper<FamilyResponse, FamilyDataEntity>> familyResponseFamilyDataEntityMapperProvider,
      Provider<Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity>> coachReasonOpenCloseResponseMapperProvider,
      Provider<Mapper<UserInfoDataEntity, UserData>> userMapperProvider) {
    this.module = module;
    this.viewInjectorProvider = viewInjectorProvider;
    this.useCaseInvokerProvider = useCaseInvokerProvider;
    this.availableCoachUseCaseProvider = availableCoachUseCaseProvider;
    this.familyDataUseCaseProvider = familyDataUseCaseProvider;
    this.getCoachReasonOpenUseCaseProvider = getCoachReasonOpenUseCaseProvider;
    this.createCoachUseCaseProvider = createCoachUseCaseProvider;
    this.updateUserDataUseCaseProvider = updateUserDataUseCaseProvider;
    this.medicalChartDataUseCaseProvider = medicalChartDataUseCaseProvider;
    this.sendDocumentToDoctorUseCaseProvider = sendDocumentToDoctorUseCaseProvider;
    this.auditUseCaseProvider = auditUseCaseProvider;
    this.sendFileMapperProvider = sendFileMapperProvider;
    this.medicalMapperProvider = medicalMapperProvider;
    this.familyResponseFamilyDataEntityMapperProvider = familyResponseFamilyDataEntityMapperProvider;
    this.coachReasonOpenCloseResponseMapperProvider = coachReasonOpenCloseResponseMapperProvider;
    this.userMapperProvider = userMapperProvider;
  }

  /**
   * Every call asks all fifteen providers in turn, then has the module build a new presenter from
   * the results. Nothing is cached between calls.
   */
  @Override
  public Doctor24Presenter get() {
    // Java evaluates the arguments left to right before the call, so a provider that throws stops
    // get() before the module method runs. No partly built presenter is returned.
    return module.provideDoctor24Presenter(viewInjectorProvider.get(), useCaseInvokerProvider.get(), availableCoachUseCaseProvider.get(), familyDataUseCaseProvider.get(), getCoachReasonOpenUseCaseProvider.get(), createCoachUseCaseProvider.get(), updateUserDataUseCaseProvider.get(), medicalChartDataUseCaseProvider.get(), sendDocumentToDoctorUseCaseProvider.get(), auditUseCaseProvider.get(), sendFileMapperProvider.get(), medicalMapperProvider.get(), familyResponseFamilyDataEntityMapperProvider.get(), coachReasonOpenCloseResponseMapperProvider.get(), userMapperProvider.get());
  }

  /**
   * Makes the same module call as get(), for callers holding resolved values instead of providers.
   * The arguments line up one to one with the module method.
   */
  public static Doctor24Presenter createDoctor24Presenter(Doctor24Module module,
      ViewInjector viewInjector, UseCaseInvoker useCaseInvoker,
      AvailableCoachUseCase availableCoachUseCase, FamilyDataUseCase familyDataUseCase,
      GetCoachReasonOpenUseCase getCoachReasonOpenUseCase,
      CreateCoachUseCase createCoachUseCase, UpdateUserDataUseCase updateUserDataUseCase,
      MedicalChartDataUseCase medicalChartDataUseCase,
      SendDocumentToDoctorUseCase sendDocumentToDoctorUseCase, AuditUseCase auditUseCase,
      Mapper<HealthFolderComponentFileResponse, SendFileToDoctorDataEntity> sendFileMapper,
      Mapper<MedicalChartListResponse, MedicalChartListDataEntity> medicalMapper,
      Mapper<FamilyResponse, FamilyDataEntity> familyResponseFamilyDataEntityMapper,
      Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity> coachReasonOpenCloseResponseMapper,
      Mapper<UserInfoDataEntity, UserData> userMapper) {
    // Every parameter here has a distinct type, including the generic arguments of the mappers. A
    // misordered argument therefore fails to compile rather than passing the wrong object at
    // runtime.
    return module.provideDoctor24Presenter(viewInjector, useCaseInvoker, availableCoachUseCase, familyDataUseCase, getCoachReasonOpenUseCase, createCoachUseCase, updateUserDataUseCase, medicalChartDataUseCase, sendDocumentToDoctorUseCase, auditUseCase, sendFileMapper, medicalMapper, familyResponseFamilyDataEntityMapper, coachReasonOpenCloseResponseMapper, userMapper);
  }
}
