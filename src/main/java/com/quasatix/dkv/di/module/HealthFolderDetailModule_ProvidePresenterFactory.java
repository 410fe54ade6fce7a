/*
 * Supplies HealthFolderDetailPresenter to the dependency graph by delegating to
 * HealthFolderDetailModule.provideHealthFolderDetailPresenter. The constructor stores the module
 * and twelve providers without calling them. get() then resolves every provider once, in field
 * order, and the static proxy forwards the twelve values by position to the module method. No
 * presenter is cached in between, so each get() leads to a fresh module call and, because that
 * method is unscoped and calls new, a fresh presenter.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.ApiGenericResponse;
import com.quasatix.dkv.api.entity.DownloadFileResponse;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.api.entity.UserDocumentListResponse;
import com.quasatix.dkv.entity.DeleteDocumentDataEntity;
import com.quasatix.dkv.entity.DownloadFileDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserDocumentListDataEntity;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.healthfolderdetailfragment.HealthFolderDetailPresenter;
import com.quasatix.dkv.usecase.delete_document.DeleteDocumentUseCase;
import com.quasatix.dkv.usecase.get_documents_by_type.GetDocumentByTypeUseCase;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;
import com.quasatix.dkv.usecase.getdownloadfile.DownloadFileDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.internal.Factory;

public final class HealthFolderDetailModule_ProvidePresenterFactory
    implements Factory<HealthFolderDetailPresenter> {
    private final HealthFolderDetailModule module;
    private final javax.inject.Provider<ViewInjector> viewInjectorProvider;
    private final javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider;
    /**
     * Document-by-type use case, passed third; the refresh-token use case follows it as the fourth
     * argument.
     */
    private final javax.inject.Provider<GetDocumentByTypeUseCase> useCaseProvider;
    private final javax.inject.Provider<RefreshTokenUseCase> useCaseRefreshProvider;
    /**
     * Document-list mapper, the fifth argument, converting UserDocumentListResponse into
     * UserDocumentListDataEntity.
     */
    private final javax.inject.Provider<Mapper<UserDocumentListResponse, UserDocumentListDataEntity>> mapperProvider;
    /**
     * The family use case and its mapper form the sixth and seventh arguments; the module names
     * the mapper familyHealth.
     */
    private final javax.inject.Provider<FamilyDataUseCase> useCaseFamilyProvider;
    private final javax.inject.Provider<Mapper<FamilyResponse, FamilyDataEntity>> mapperFamilyProvider;
    /**
     * User-info mapper, the eighth argument, of the same type as the user mapper every other
     * presenter factory here takes.
     */
    private final javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> mapperUserProvider;
    /**
     * This mapper from ApiGenericResponse to DeleteDocumentDataEntity and deleteUseCaseProvider
     * cover deletion, as the ninth and tenth arguments.
     */
    private final javax.inject.Provider<Mapper<ApiGenericResponse, DeleteDocumentDataEntity>> mapperDeleteDocumentProvider;
    private final javax.inject.Provider<DeleteDocumentUseCase> deleteUseCaseProvider;
    /**
     * The download use case and then the download mapper close the list as the eleventh and
     * twelfth arguments; the module swaps these two when it calls the presenter constructor.
     */
    private final javax.inject.Provider<DownloadFileDataUseCase> usecaseGetDownloadFileProvider;
    private final javax.inject.Provider<Mapper<DownloadFileResponse, DownloadFileDataEntity>> mapperGetDownloadFileProvider;

    /**
     * Only stores references; nothing is resolved until get().
     */
    public HealthFolderDetailModule_ProvidePresenterFactory(HealthFolderDetailModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider, javax.inject.Provider<GetDocumentByTypeUseCase> useCaseProvider, javax.inject.Provider<RefreshTokenUseCase> useCaseRefreshProvider, javax.inject.Provider<Mapper<UserDocumentListResponse, UserDocumentListDataEntity>> mapperProvider, javax.inject.Provider<FamilyDataUseCase> useCaseFamilyProvider, javax.inject.Provider<Mapper<FamilyResponse, FamilyDataEntity>> mapperFamilyProvider, javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> mapperUserProvider, javax.inject.Provider<Mapper<ApiGenericResponse, DeleteDocumentDataEntity>> mapperDeleteDocumentProvider, javax.inject.Provider<DeleteDocumentUseCase> deleteUseCaseProvider, javax.inject.Provider<DownloadFileDataUseCase> usecaseGetDownloadFileProvider, javax.inject.Provider<Mapper<DownloadFileResponse, DownloadFileDataEntity>> mapperGetDownloadFileProvider) {
        this.module = module;
        this.viewInjectorProvider = viewInjectorProvider;
        this.useCaseInvokerProvider = useCaseInvokerProvider;
        this.useCaseProvider = useCaseProvider;
        this.useCaseRefreshProvider = useCaseRefreshProvider;
        this.mapperProvider = mapperProvider;
        this.useCaseFamilyProvider = useCaseFamilyProvider;
        this.mapperFamilyProvider = mapperFamilyProvider;
        this.mapperUserProvider = mapperUserProvider;
        this.mapperDeleteDocumentProvider = mapperDeleteDocumentProvider;
        this.deleteUseCaseProvider = deleteUseCaseProvider;
        this.usecaseGetDownloadFileProvider = usecaseGetDownloadFileProvider;
        this.mapperGetDownloadFileProvider = mapperGetDownloadFileProvider;
    }

    /**
     * Resolution order for one call: view injector, invoker, document use case, refresh use case,
     * document mapper, family use case, family mapper, user mapper, delete mapper, delete use
     * case, download use case, download mapper. Any provider that throws stops the call before the
     * module method runs.
     */
    @Override
    public HealthFolderDetailPresenter get() {
        return proxyProvideHealthFolderDetailPresenter(module, viewInjectorProvider.get(), useCaseInvokerProvider.get(), useCaseProvider.get(), useCaseRefreshProvider.get(), mapperProvider.get(), useCaseFamilyProvider.get(), mapperFamilyProvider.get(), mapperUserProvider.get(), mapperDeleteDocumentProvider.get(), deleteUseCaseProvider.get(), usecaseGetDownloadFileProvider.get(), mapperGetDownloadFileProvider.get());
    }

    /**
     * Static shortcut with the same effect as the constructor.
     */
    public static HealthFolderDetailModule_ProvidePresenterFactory create(HealthFolderDetailModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider, javax.inject.Provider<GetDocumentByTypeUseCase> useCaseProvider, javax.inject.Provider<RefreshTokenUseCase> useCaseRefreshProvider, javax.inject.Provider<Mapper<UserDocumentListResponse, UserDocumentListDataEntity>> mapperProvider, javax.inject.Provider<FamilyDataUseCase> useCaseFamilyProvider, javax.inject.Provider<Mapper<FamilyResponse, FamilyDataEntity>> mapperFamilyProvider, javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> mapperUserProvider, javax.inject.Provider<Mapper<ApiGenericResponse, DeleteDocumentDataEntity>> mapperDeleteDocumentProvider, javax.inject.Provider<DeleteDocumentUseCase> deleteUseCaseProvider, javax.inject.Provider<DownloadFileDataUseCase> usecaseGetDownloadFileProvider, javax.inject.Provider<Mapper<DownloadFileResponse, DownloadFileDataEntity>> mapperGetDownloadFileProvider) {
        return new HealthFolderDetailModule_ProvidePresenterFactory(module, viewInjectorProvider, useCaseInvokerProvider, useCaseProvider, useCaseRefreshProvider, mapperProvider, useCaseFamilyProvider, mapperFamilyProvider, mapperUserProvider, mapperDeleteDocumentProvider, deleteUseCaseProvider, usecaseGetDownloadFileProvider, mapperGetDownloadFileProvider);
    }

  /**
   * Public entry for callers holding all twelve values. Because arguments pass by position, this
   * signature must track provideHealthFolderDetailPresenter whenever a dependency is added,
   * removed or moved.
   */
  public static HealthFolderDetailPresenter proxyProvideHealthFolderDetailPresenter(
      HealthFolderDetailModule instance, ViewInjector viewInjector,
      UseCaseInvoker useCaseInvoker, GetDocumentByTypeUseCase useCase,
      RefreshTokenUseCase useCaseRefresh,
      Mapper<UserDocumentListResponse, UserDocumentListDataEntity> mapper,
      FamilyDataUseCase useCaseFamily, Mapper<FamilyResponse, FamilyDataEntity> mapperFamily,
      Mapper<UserInfoDataEntity, UserData> mapperUser,
      Mapper<ApiGenericResponse, DeleteDocumentDataEntity> mapperDeleteDocument,
      DeleteDocumentUseCase deleteUseCase, DownloadFileDataUseCase usecaseGetDownloadFile,
      Mapper<DownloadFileResponse, DownloadFileDataEntity> mapperGetDownloadFile) {
    // Returns the module's presenter as it is; no wrapping or caching happens here.
    return instance.provideHealthFolderDetailPresenter(viewInjector, useCaseInvoker, useCase,
        useCaseRefresh, mapper, useCaseFamily, mapperFamily, mapperUser, mapperDeleteDocument,
        deleteUseCase, usecaseGetDownloadFile, mapperGetDownloadFile);
  }
}
