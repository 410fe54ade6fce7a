/*
 * Creates the health folder presenter on demand from twelve dependency providers plus the module
 * instance. The constructor stores each provider after an assertion-only null check. get()
 * resolves all twelve in the module method's parameter order and delegates construction to the
 * module. A static proxy makes the same module call with ready-made dependencies. No instance is
 * cached here, so repeated get() calls return whatever the module builds each time, which for the
 * module shown is a new presenter.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.CreateDocumentResponse;
import com.quasatix.dkv.api.entity.DownloadFileResponse;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.api.entity.UserDocumentListResponse;
import com.quasatix.dkv.entity.CreateDocumentDataEntity;
import com.quasatix.dkv.entity.DownloadFileDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserDocumentListDataEntity;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.healthfolder.HealthFolderPresenter;
import com.quasatix.dkv.usecase.create_document.CreateDocumentUseCase;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;
import com.quasatix.dkv.usecase.get_health_folder_document.UserDocumentListUseCase;
import com.quasatix.dkv.usecase.getdownloadfile.DownloadFileDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Because it is a Factory, and therefore a Provider, the graph can inject this object wherever a
 * provider of the presenter is needed.
 */
public final class HealthFolderModule_ProvidePresenterFactory
    implements Factory<HealthFolderPresenter> {
  /**
   * Held because the module method is an instance method. The module has no fields in the code
   * shown, so one instance can serve every call.
   */
  private final HealthFolderModule module;

  private final Provider<ViewInjector> viewInjectorProvider;

  private final Provider<UseCaseInvoker> useCaseInvokerProvider;

  private final Provider<UserDocumentListUseCase> userDocumentListUseCaseProvider;

  /**
   * Each mapper provider is told apart only by its generic parameters. Changing a mapper's type
   * arguments here without changing its binding makes the graph fail to resolve it.
   */
  private final Provider<Mapper<UserDocumentListResponse, UserDocumentListDataEntity>>
      userDocumentListMapperProvider;

  private final Provider<FamilyDataUseCase> familyDataUseCaseProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<Mapper<FamilyResponse, FamilyDataEntity>> familyMapperProvider;

  private final Provider<Mapper<UserInfoDataEntity, UserData>> userDataMapperProvider;

  private final Provider<DownloadFileDataUseCase> downloadFileDataUseCaseProvider;

  /**
   * Paired with downloadFileDataUseCaseProvider above. get() passes the use case first and this
   * mapper second, matching the module signature, even though the presenter takes them the other
   * way round.
   */
  private final Provider<Mapper<DownloadFileResponse, DownloadFileDataEntity>>
      downloadFileDataEntityMapperProvider;

  private final Provider<CreateDocumentUseCase> createDocumentUseCaseProvider;

  private final Provider<Mapper<CreateDocumentResponse, CreateDocumentDataEntity>>
      createDocumentMapperProvider;

  /**
   * The parameter order mirrors the fields, not the presenter constructor, and whoever builds this
   * factory must pass the providers in exactly this sequence.
   */
  public HealthFolderModule_ProvidePresenterFactory(
      HealthFolderModule module,
      Provider<ViewInjector> viewInjectorProvider,
      Provider<UseCaseInvoker> useCaseInvokerProvider,
      Provider<UserDocumentListUseCase> userDocumentListUseCaseProvider,
      Provider<Mapper<UserDocumentListResponse, UserDocumentListDataEntity>>
          userDocumentListMapperProvider,
      Provider<FamilyDataUseCase> familyDataUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<Mapper<FamilyResponse, FamilyDataEntity>> familyMapperProvider,
      Provider<Mapper<UserInfoDataEntity, UserData>> userDataMapperProvider,
      Provider<DownloadFileDataUseCase> downloadFileDataUseCaseProvider,
      Provider<Mapper<DownloadFileResponse, DownloadFileDataEntity>>
          downloadFileDataEntityMapperProvider,
      Provider<CreateDocumentUseCase> createDocumentUseCaseProvider,
      Provider<Mapper<CreateDocumentResponse, CreateDocumentDataEntity>> createDocumentMapperProvider) {
    // These assertions are evaluated only when assertions are enabled at run time. Otherwise a
    // null module or provider is accepted here, and the failure appears as a NullPointerException
    // on the first get().
    assert module != null;
    this.module = module;
    assert viewInjectorProvider != null;
    this.viewInjectorProvider = viewInjectorProvider;
    assert useCaseInvokerProvider != null;
    this.useCaseInvokerProvider = useCaseInvokerProvider;
    assert userDocumentListUseCaseProvider != null;
    this.userDocumentListUseCaseProvider = userDocumentListUseCaseProvider;
    assert userDocumentListMapperProvider != null;
    this.userDocumentListMapperProvider = userDocumentListMapperProvider;
    assert familyDataUseCaseProvider != null;
    this.familyDataUseCaseProvider = familyDataUseCaseProvider;
    assert refreshTokenUseCaseProvider != null;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    assert familyMapperProvider != null;
    this.familyMapperProvider = familyMapperProvider;
    assert userDataMapperProvider != null;
    this.userDataMapperProvider = userDataMapperProvider;
    assert downloadFileDataUseCaseProvider != null;
    this.downloadFileDataUseCaseProvider = downloadFileDataUseCaseProvider;
    assert downloadFileDataEntityMapperProvider != null;
    this.downloadFileDataEntityMapperProvider = downloadFileDataEntityMapperProvider;
    assert createDocumentUseCaseProvider != null;
    this.createDocumentUseCaseProvider = createDocumentUseCaseProvider;
    assert createDocumentMapperProvider != null;
    this.createDocumentMapperProvider = createDocumentMapperProvider;
  }

  @Override
  public HealthFolderPresenter get() {
    // Each provider's get() runs left to right in argument order, so any side effects of resolving
    // one dependency happen before the next. The resolved values then flow to providePresenter,
    // which reorders them for the presenter constructor.
    return module.providePresenter(
        viewInjectorProvider.get(),
        useCaseInvokerProvider.get(),
        userDocumentListUseCaseProvider.get(),
        userDocumentListMapperProvider.get(),
        familyDataUseCaseProvider.get(),
        refreshTokenUseCaseProvider.get(),
        familyMapperProvider.get(),
        userDataMapperProvider.get(),
        downloadFileDataUseCaseProvider.get(),
        downloadFileDataEntityMapperProvider.get(),
        createDocumentUseCaseProvider.get(),
        createDocumentMapperProvider.get());
  }

  /** Proxies {@link HealthFolderModule#providePresenter}. */
  public static HealthFolderPresenter proxyProvidePresenter(
      HealthFolderModule instance,
      ViewInjector viewInjector,
      UseCaseInvoker useCaseInvoker,
      UserDocumentListUseCase userDocumentListUseCase,
      Mapper<UserDocumentListResponse, UserDocumentListDataEntity> userDocumentListMapper,
      FamilyDataUseCase familyDataUseCase,
      RefreshTokenUseCase refreshTokenUseCase,
      Mapper<FamilyResponse, FamilyDataEntity> familyMapper,
      Mapper<UserInfoDataEntity, UserData> userDataMapper,
      DownloadFileDataUseCase downloadFileDataUseCase,
      Mapper<DownloadFileResponse, DownloadFileDataEntity> downloadFileDataEntityMapper,
      CreateDocumentUseCase createDocumentUseCase,
      Mapper<CreateDocumentResponse, CreateDocumentDataEntity> createDocumentMapper) {
    // Bypasses providers and assertions: the caller's values go straight to the module method.
    // This is the route for building the presenter outside the graph with the dependencies already
    // in hand.
    return instance.providePresenter(
        viewInjector,
        useCaseInvoker,
        userDocumentListUseCase,
        userDocumentListMapper,
        familyDataUseCase,
        refreshTokenUseCase,
        familyMapper,
        userDataMapper,
        downloadFileDataUseCase,
        downloadFileDataEntityMapper,
        createDocumentUseCase,
        createDocumentMapper);
  }
}
