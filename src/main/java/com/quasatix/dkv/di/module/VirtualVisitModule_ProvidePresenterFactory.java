package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.ClientDataResponse;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.api.entity.MedicalChartListResponse;
import com.quasatix.dkv.entity.ClientDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.MedicalChartListDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.virtual_visit.VirtualVisitPresenter;
import com.quasatix.dkv.usecase.audit.AuditUseCase;
import com.quasatix.dkv.usecase.get_client_data.ClientDataUseCase;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;
import com.quasatix.dkv.usecase.get_medical_chart.MedicalChartDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.signinmediktor.SignInMediktorUseCase;
import com.quasatix.dkv.usecase.signinmediktor.familiar.SignInFamiliarMediktorUseCase;

import dagger.internal.Factory;

/**
 * Holds nothing between calls; the caller supplies the module instance and all dependencies.
 */
public final class VirtualVisitModule_ProvidePresenterFactory implements Factory<VirtualVisitPresenter> {
  /**
   * Passes all thirteen dependencies to the module in its declared order, with family data before
   * refresh token. The module, not this method, reorders them for the presenter constructor.
   */
  public static VirtualVisitPresenter provideVirtualVisitPresenter(VirtualVisitModule module, ViewInjector injector, UseCaseInvoker useCaseInvoker, FamilyDataUseCase familyDataUseCase, RefreshTokenUseCase refreshTokenUseCase, MedicalChartDataUseCase medicalChartUseCase, ClientDataUseCase clientDataUseCase, SignInFamiliarMediktorUseCase signInFamiliarMediktorUseCase, SignInMediktorUseCase signInMediktorUseCase, AuditUseCase auditUseCase, Mapper<ClientDataResponse, ClientDataEntity> clientMapper, Mapper<MedicalChartListResponse, MedicalChartListDataEntity> medicalChartEntityMapper, Mapper<FamilyResponse, FamilyDataEntity> familyEntityMapper, Mapper<UserInfoDataEntity, UserData> userInfoMapper) {
    return module.provideVirtualVisitPresenter(injector, useCaseInvoker, familyDataUseCase, refreshTokenUseCase, medicalChartUseCase, clientDataUseCase, signInFamiliarMediktorUseCase, signInMediktorUseCase, auditUseCase, clientMapper, medicalChartEntityMapper, familyEntityMapper, userInfoMapper);
  }
}
