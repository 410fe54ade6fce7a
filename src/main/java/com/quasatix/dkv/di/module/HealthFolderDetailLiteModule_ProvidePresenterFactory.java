/*
 * Supplies HealthFolderDetailLitePresenter to the dependency graph by delegating to
 * HealthFolderDetailLiteModule.provideHealthFolderDetailLitePresenter. The constructor keeps the
 * module and five providers. get() resolves each provider once, in field order, and the static
 * proxy forwards the five values by position to the module method, whose new presenter is returned
 * without caching.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.UserDocumentListResponse;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserDocumentListDataEntity;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.healthfolderdetaillitecomponent.HealthFolderDetailLitePresenter;
import com.quasatix.dkv.usecase.get_documents_by_type.GetDocumentByTypeUseCase;

import dagger.internal.Factory;

public final class HealthFolderDetailLiteModule_ProvidePresenterFactory
    implements Factory<HealthFolderDetailLitePresenter> {
    private final HealthFolderDetailLiteModule module;
    private final javax.inject.Provider<ViewInjector> viewInjectorProvider;
    private final javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider;
    /**
     * Document-by-type use case, called useCaseProvider throughout the class.
     */
    private final javax.inject.Provider<GetDocumentByTypeUseCase> useCaseProvider;
    /**
     * Maps UserDocumentListResponse to UserDocumentListDataEntity; passed fourth, ahead of the
     * user-info mapper.
     */
    private final javax.inject.Provider<Mapper<UserDocumentListResponse, UserDocumentListDataEntity>> mapperProvider;
    private final javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> mapperUserProvider;

    /**
     * No provider is invoked here; resolution waits until get().
     */
    public HealthFolderDetailLiteModule_ProvidePresenterFactory(HealthFolderDetailLiteModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider, javax.inject.Provider<GetDocumentByTypeUseCase> useCaseProvider, javax.inject.Provider<Mapper<UserDocumentListResponse, UserDocumentListDataEntity>> mapperProvider, javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> mapperUserProvider) {
        this.module = module;
        this.viewInjectorProvider = viewInjectorProvider;
        this.useCaseInvokerProvider = useCaseInvokerProvider;
        this.useCaseProvider = useCaseProvider;
        this.mapperProvider = mapperProvider;
        this.mapperUserProvider = mapperUserProvider;
    }

    /**
     * Order of resolution: view injector, invoker, document use case, document-list mapper, user
     * mapper. An exception from any provider propagates before the module method is called, so no
     * presenter is built.
     */
    @Override
    public HealthFolderDetailLitePresenter get() {
        return proxyProvideHealthFolderDetailLitePresenter(module, viewInjectorProvider.get(), useCaseInvokerProvider.get(), useCaseProvider.get(), mapperProvider.get(), mapperUserProvider.get());
    }

    /**
     * Static equivalent of the constructor.
     */
    public static HealthFolderDetailLiteModule_ProvidePresenterFactory create(HealthFolderDetailLiteModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider, javax.inject.Provider<GetDocumentByTypeUseCase> useCaseProvider, javax.inject.Provider<Mapper<UserDocumentListResponse, UserDocumentListDataEntity>> mapperProvider, javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> mapperUserProvider) {
        return new HealthFolderDetailLiteModule_ProvidePresenterFactory(module, viewInjectorProvider, useCaseInvokerProvider, useCaseProvider, mapperProvider, mapperUserProvider);
    }

  /**
   * Public route for callers that already have all five values; the parameter order must match the
   * module method because values are passed by position.
   */
  public static HealthFolderDetailLitePresenter proxyProvideHealthFolderDetailLitePresenter(
      HealthFolderDetailLiteModule instance, ViewInjector viewInjector,
      UseCaseInvoker useCaseInvoker, GetDocumentByTypeUseCase useCase,
      Mapper<UserDocumentListResponse, UserDocumentListDataEntity> mapper,
      Mapper<UserInfoDataEntity, UserData> mapperUser) {
    return instance.provideHealthFolderDetailLitePresenter(viewInjector, useCaseInvoker, useCase,
        mapper, mapperUser);
  }
}
