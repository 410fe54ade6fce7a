/*
 * Supplies the Doctor24Presenter to the Dagger graph. Its one provider method takes a view
 * injector, a use-case invoker, eight use cases and five mappers, fifteen parameters in all. It
 * passes them into the presenter constructor and swaps two of them on the way. A companion factory
 * class in this package calls the method each time a presenter is requested.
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

import dagger.Module;
import dagger.Provides;

/**
 * The module holds no state, so each call's result depends only on the arguments Dagger supplies.
 */
@Module
public class Doctor24Module {

    /**
     * Each of the fifteen parameters is looked up in the graph by type. The five Mapper parameters
     * differ only in their generic type pairs, so a second binding with the same pair would
     * conflict with the one already injected.
     */
    @Provides
    public Doctor24Presenter provideDoctor24Presenter(ViewInjector viewInjector,
                                                      UseCaseInvoker useCaseInvoker,
                                                      AvailableCoachUseCase availableCoachUseCase,
                                                      FamilyDataUseCase familyDataUseCase,
                                                      GetCoachReasonOpenUseCase getCoachReasonOpenUseCase,
                                                      CreateCoachUseCase createCoachUseCase,
                                                      UpdateUserDataUseCase updateUserDataUseCase,
                                                      MedicalChartDataUseCase medicalChartDataUseCase,
                                                      SendDocumentToDoctorUseCase sendDocumentToDoctorUseCase,
                                                      AuditUseCase auditUseCase,
                                                      Mapper<HealthFolderComponentFileResponse, SendFileToDoctorDataEntity> sendFileMapper,
                                                      Mapper<MedicalChartListResponse, MedicalChartListDataEntity> medicalMapper,
                                                      Mapper<FamilyResponse, FamilyDataEntity> familyResponseFamilyDataEntityMapper,
                                                      Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity> coachReasonOpenCloseResponseMapper,
                                                      Mapper<UserInfoDataEntity, UserData> userMapper) {
        // The constructor expects updateUserDataUseCase before createCoachUseCase, the reverse of
        // this method's parameter order. Both are passed by position, so any reordering of either
        // list has to keep that swap correct. There is no scope annotation and the method calls
        // new, so each call builds a separate presenter.
        return new Doctor24Presenter(viewInjector,
                useCaseInvoker,
                availableCoachUseCase,
                familyDataUseCase,
                getCoachReasonOpenUseCase,
                updateUserDataUseCase,
                createCoachUseCase,
                medicalChartDataUseCase,
                sendDocumentToDoctorUseCase,
                auditUseCase,
                sendFileMapper,
                medicalMapper,
                familyResponseFamilyDataEntityMapper,
                coachReasonOpenCloseResponseMapper,
                userMapper);
    }

}
