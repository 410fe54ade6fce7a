/*
 * Builds the health folder lite presenter on demand by pulling one dependency from each of eight
 * stored providers and passing them to the module's provider method. The constructor captures the
 * module instance and the providers once. get() then resolves every provider in argument order and
 * delegates to the module, which creates the presenter. A static proxy makes the same module call
 * for callers that already hold the concrete dependencies instead of providers.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.DocumentTypesResponse;
import com.quasatix.dkv.api.entity.HealthFolderComponentFileResponse;
import com.quasatix.dkv.entity.DocumentTypeDataEntity;
import com.quasatix.dkv.entity.SendFileToDoctorDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.healthfolder_component.HealthFolderLitePresenter;
import com.quasatix.dkv.usecase.document_types.GetDocumentTypesUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.send_documents_usecase.SendDocumentToDoctorUseCase;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

/**
 * Implements Factory, which extends Provider, so the graph can hand this object to anything that
 * needs a provider of the presenter.
 */
public final class HealthFolderLiteModule_ProvidePresenterFactory
    implements Factory<HealthFolderLitePresenter> {
  /**
   * Kept because providePresenter is an instance method, not a static one.
   */
  private final HealthFolderLiteModule module;

  private final Provider<ViewInjector> viewInjectorProvider;

  private final Provider<UseCaseInvoker> useCaseInvokerProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<GetDocumentTypesUseCase> getDocumentTypesUseCaseProvider;

  /**
   * Typed by the full generic signature, so the graph picks the mapper binding for this exact
   * response-to-list conversion and not another Mapper.
   */
  private final Provider<Mapper<DocumentTypesResponse, List<DocumentTypeDataEntity>>>
      documentsTypesMapperProvider;

  private final Provider<Mapper<UserInfoDataEntity, UserData>> userDataMapperProvider;

  private final Provider<Mapper<HealthFolderComponentFileResponse, SendFileToDoctorDataEntity>>
      fileMapperProvider;

  private final Provider<SendDocumentToDoctorUseCase> sendDocumentToDoctorUseCaseProvider;

  public HealthFolderLiteModule_ProvidePresenterFactory(
      HealthFolderLiteModule module,
      Provider<ViewInjector> viewInjectorProvider,
      Provider<UseCaseInvoker> useCaseInvokerProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<GetDocumentTypesUseCase> getDocumentTypesUseCaseProvider,
      Provider<Mapper<DocumentTypesResponse, List<DocumentTypeDataEntity>>>
          documentsTypesMapperProvider,
      Provider<Mapper<UserInfoDataEntity, UserData>> userDataMapperProvider,
      Provider<Mapper<HealthFolderComponentFileResponse, SendFileToDoctorDataEntity>>
          fileMapperProvider,
      Provider<SendDocumentToDoctorUseCase> sendDocumentToDoctorUseCaseProvider) {
    // Java assert statements run only when assertions are enabled. With them disabled, a null
    // argument is stored without complaint, and the NullPointerException appears later, when get()
    // calls that provider.
    assert module != null;
    this.module = module;
    assert viewInjectorProvider != null;
    this.viewInjectorProvider = viewInjectorProvider;
    assert useCaseInvokerProvider != null;
    this.useCaseInvokerProvider = useCaseInvokerProvider;
    assert refreshTokenUseCaseProvider != null;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    assert getDocumentTypesUseCaseProvider != null;
    this.getDocumentTypesUseCaseProvider = getDocumentTypesUseCaseProvider;
    assert documentsTypesMapperProvider != null;
    this.documentsTypesMapperProvider = documentsTypesMapperProvider;
    assert userDataMapperProvider != null;
    this.userDataMapperProvider = userDataMapperProvider;
    assert fileMapperProvider != null;
    this.fileMapperProvider = fileMapperProvider;
    assert sendDocumentToDoctorUseCaseProvider != null;
    this.sendDocumentToDoctorUseCaseProvider = sendDocumentToDoctorUseCaseProvider;
  }

  @Override
  public HealthFolderLitePresenter get() {
    // Arguments are evaluated left to right, so the eight providers are queried in this order
    // before the module is called. An exception from any provider aborts the call and no presenter
    // is returned.
    return module.providePresenter(
        viewInjectorProvider.get(),
        useCaseInvokerProvider.get(),
        refreshTokenUseCaseProvider.get(),
        getDocumentTypesUseCaseProvider.get(),
        documentsTypesMapperProvider.get(),
        userDataMapperProvider.get(),
        fileMapperProvider.get(),
        sendDocumentToDoctorUseCaseProvider.get());
  }

  /** Proxies {@link HealthFolderLiteModule#providePresenter}. */
  public static HealthFolderLitePresenter proxyProvideHealthFolderLitePresenter(
      HealthFolderLiteModule instance,
      ViewInjector viewInjector,
      UseCaseInvoker useCaseInvoker,
      RefreshTokenUseCase refreshTokenUseCase,
      GetDocumentTypesUseCase getDocumentTypesUseCase,
      Mapper<DocumentTypesResponse, List<DocumentTypeDataEntity>> documentsTypesMapper,
      Mapper<UserInfoDataEntity, UserData> userDataMapper,
      Mapper<HealthFolderComponentFileResponse, SendFileToDoctorDataEntity> fileMapper,
      SendDocumentToDoctorUseCase sendDocumentToDoctorUseCase) {
    // Skips the providers and the assertions entirely; the arguments reach the module method
    // exactly as given.
    return instance.providePresenter(
        viewInjector,
        useCaseInvoker,
        refreshTokenUseCase,
        getDocumentTypesUseCase,
        documentsTypesMapper,
        userDataMapper,
        fileMapper,
        sendDocumentToDoctorUseCase);
  }
}
