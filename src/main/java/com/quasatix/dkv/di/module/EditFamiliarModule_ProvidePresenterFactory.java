/*
 * Adapts EditFamiliarModule.provideEditFamiliarPresenter to Dagger's Factory interface. The
 * constructor stores the module and ten providers. Each get() resolves all of them in the module
 * method's parameter order and lets that method build the presenter. A static method performs the
 * same module call for callers that already have the ten values.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.EditFamiliarResponse;
import com.quasatix.dkv.api.entity.FamiliarDeleteResponse;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.entity.DeleteFamiliarDataEntity;
import com.quasatix.dkv.entity.EditFamiliarDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.registeredfamiliar.EditFamiliarPresenter;
import com.quasatix.dkv.usecase.delete_familiar.DeleteFamiliarUseCase;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;
import com.quasatix.dkv.usecase.puteditfamiliar.EditFamiliarUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory extends javax.inject.Provider, so the graph obtains presenters from this class only
 * through get().
 */
public final class EditFamiliarModule_ProvidePresenterFactory implements Factory<EditFamiliarPresenter> {
  /**
   * The module does the actual construction; the reference is set once and never changes.
   */
  private final EditFamiliarModule module;

  /**
   * Dependencies are held as providers, so a value is requested only when get() runs and again on
   * every later call.
   */
  private final Provider<ViewInjector> viewInjectorProvider;

  private final Provider<UseCaseInvoker> useCaseInvokerProvider;

  private final Provider<EditFamiliarUseCase> editFamiliarUseCaseProvider;

  private final Provider<DeleteFamiliarUseCase> deleteFamiliarUseCaseProvider;

  /**
   * The two familiar mapper providers are stored in the module's parameter order, ahead of
   * familyDataUseCase and refreshTokenUseCase. The reordering the presenter constructor needs is
   * done by the module, not here.
   */
  private final Provider<Mapper<EditFamiliarResponse, EditFamiliarDataEntity>> editFamiliarMapperProvider;

  private final Provider<Mapper<FamiliarDeleteResponse, DeleteFamiliarDataEntity>> deleteFamiliarMapperProvider;

  private final Provider<FamilyDataUseCase> familyDataUseCaseProvider;

  /**
   * refreshTokenUseCaseProvider sits eighth, matching the module method. The presenter constructor
   * receives the refresh-token use case fifth only because the module moves it.
   */
  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<Mapper<FamilyResponse, FamilyDataEntity>> familyResponseFamilyDataEntityMapperProvider;

  private final Provider<Mapper<UserInfoDataEntity, UserData>> userMapperProvider;

  /**
   * The parameters follow the module method's order, with the module in front. The constructor
   * stores references only and resolves nothing, so no dependency is touched until get().
   */
  public EditFamiliarModule_ProvidePresenterFactory(EditFamiliarModule module,
      Provider<ViewInjector> viewInjectorProvider,
      Provider<UseCaseInvoker> useCaseInvokerProvider,
      Provider<EditFamiliarUseCase> editFamiliarUseCaseProvider,
      Provider<DeleteFamiliarUseCase> deleteFamiliarUseCaseProvider,
      Provider<Mapper<EditFamiliarResponse, EditFamiliarDataEntity>> editFamiliarMapperProvider,
      Provider<Mapper<FamiliarDeleteResponse, DeleteFamiliarDataEntity>> deleteFamiliarMapperProvider,
      Provider<FamilyDataUseCase> familyDataUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<Mapper<FamilyResponse, FamilyDataEntity>> familyResponseFamilyDataEntityMapperProvider,
      Provider<Mapper<UserInfoDataEntity, UserData>> userMapperProvider) {
    // The fields must be assigned one to one from these parameters. get() reads them back in the
    // same order to build the module call.
    this.module = module;
    this.viewInjectorProvider = viewInjectorProvider;
    this.useCaseInvokerProvider = useCaseInvokerProvider;
    this.editFamiliarUseCaseProvider = editFamiliarUseCaseProvider;
    this.deleteFamiliarUseCaseProvider = deleteFamiliarUseCaseProvider;
    this.editFamiliarMapperProvider = editFamiliarMapperProvider;
    this.deleteFamiliarMapperProvider = deleteFamiliarMapperProvider;
    this.familyDataUseCaseProvider = familyDataUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.familyResponseFamilyDataEntityMapperProvider = familyResponseFamilyDataEntityMapperProvider;
    this.userMapperProvider = userMapperProvider;
  }

  /**
   * Each call resolves the ten providers left to right and returns a new presenter. This factory
   * keeps nothing between calls.
   */
  @Override
  public EditFamiliarPresenter get() {
    // If any provider throws, the module method is never reached and get() propagates the
    // exception.
    return module.provideEditFamiliarPresenter(viewInjectorProvider.get(), useCaseInvokerProvider.get(), editFamiliarUseCaseProvider.get(), deleteFamiliarUseCaseProvider.get(), editFamiliarMapperProvider.get(), deleteFamiliarMapperProvider.get(), familyDataUseCaseProvider.get(), refreshTokenUseCaseProvider.get(), familyResponseFamilyDataEntityMapperProvider.get(), userMapperProvider.get());
  }

  /**
   * Builds a presenter from already-resolved values without going through the providers. The
   * argument order is the module method's, not the presenter constructor's.
   */
  public static EditFamiliarPresenter createEditFamiliarPresenter(EditFamiliarModule module,
      ViewInjector viewInjector, UseCaseInvoker useCaseInvoker,
      EditFamiliarUseCase editFamiliarUseCase,
      DeleteFamiliarUseCase deleteFamiliarUseCase,
      Mapper<EditFamiliarResponse, EditFamiliarDataEntity> editFamiliarMapper,
      Mapper<FamiliarDeleteResponse, DeleteFamiliarDataEntity> deleteFamiliarMapper,
      FamilyDataUseCase familyDataUseCase, RefreshTokenUseCase refreshTokenUseCase,
      Mapper<FamilyResponse, FamilyDataEntity> familyResponseFamilyDataEntityMapper,
      Mapper<UserInfoDataEntity, UserData> userMapper) {
    // Delegates directly to the module, so a signature change there must be repeated here and in
    // get().
    return module.provideEditFamiliarPresenter(viewInjector, useCaseInvoker, editFamiliarUseCase, deleteFamiliarUseCase, editFamiliarMapper, deleteFamiliarMapper, familyDataUseCase, refreshTokenUseCase, familyResponseFamilyDataEntityMapper, userMapper);
  }
}
