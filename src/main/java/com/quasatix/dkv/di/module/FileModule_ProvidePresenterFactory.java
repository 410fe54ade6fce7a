/*
 * Supplies CreateDocumentPresenter to the dependency graph by calling
 * FileModule.provideCreateDocumentPresenter. The constructor stores the module and six providers.
 * get() resolves each provider once, in declaration order, and passes the results by position
 * through the static proxy, which forwards them to the module method and returns its presenter. No
 * instance is cached, so each get() yields the result of a new module call, which for FileModule
 * is a new presenter.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.CreateDocumentResponse;
import com.quasatix.dkv.entity.CreateDocumentDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.createdocument.CreateDocumentPresenter;
import com.quasatix.dkv.usecase.create_document.CreateDocumentUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.internal.Factory;

public final class FileModule_ProvidePresenterFactory
    implements Factory<CreateDocumentPresenter> {
    private final FileModule module;
    private final javax.inject.Provider<ViewInjector> viewInjectorProvider;
    private final javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider;
    /**
     * The create-document use case, the refresh-token use case and the response mapper below are
     * the inputs this presenter takes beyond the view injector, invoker and user mapper that
     * DocumentViewPresenter also receives.
     */
    private final javax.inject.Provider<CreateDocumentUseCase> createDocumentUseCaseProvider;
    private final javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;
    private final javax.inject.Provider<Mapper<CreateDocumentResponse, CreateDocumentDataEntity>> mapperProvider;
    private final javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> mapperUserProvider;

    public FileModule_ProvidePresenterFactory(FileModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider, javax.inject.Provider<CreateDocumentUseCase> createDocumentUseCaseProvider, javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider, javax.inject.Provider<Mapper<CreateDocumentResponse, CreateDocumentDataEntity>> mapperProvider, javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> mapperUserProvider) {
        this.module = module;
        this.viewInjectorProvider = viewInjectorProvider;
        this.useCaseInvokerProvider = useCaseInvokerProvider;
        this.createDocumentUseCaseProvider = createDocumentUseCaseProvider;
        this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
        this.mapperProvider = mapperProvider;
        this.mapperUserProvider = mapperUserProvider;
    }

    /**
     * All six providers are called before the module runs, so an exception from any of them stops
     * construction before a presenter exists. The calls follow field order: view injector,
     * invoker, create-document use case, refresh-token use case, response mapper, user mapper.
     */
    @Override
    public CreateDocumentPresenter get() {
        return proxyProvidePresenter(module, viewInjectorProvider.get(), useCaseInvokerProvider.get(), createDocumentUseCaseProvider.get(), refreshTokenUseCaseProvider.get(), mapperProvider.get(), mapperUserProvider.get());
    }

    public static FileModule_ProvidePresenterFactory create(FileModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider, javax.inject.Provider<CreateDocumentUseCase> createDocumentUseCaseProvider, javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider, javax.inject.Provider<Mapper<CreateDocumentResponse, CreateDocumentDataEntity>> mapperProvider, javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> mapperUserProvider) {
        return new FileModule_ProvidePresenterFactory(module, viewInjectorProvider, useCaseInvokerProvider, createDocumentUseCaseProvider, refreshTokenUseCaseProvider, mapperProvider, mapperUserProvider);
    }

  /**
   * The parameter order here must match provideCreateDocumentPresenter's, because the values are
   * passed on by position.
   */
  public static CreateDocumentPresenter proxyProvidePresenter(FileModule instance,
      ViewInjector viewInjector, UseCaseInvoker useCaseInvoker,
      CreateDocumentUseCase createDocumentUseCase, RefreshTokenUseCase refreshTokenUseCase,
      Mapper<CreateDocumentResponse, CreateDocumentDataEntity> mapper,
      Mapper<UserInfoDataEntity, UserData> mapperUser) {
    return instance.provideCreateDocumentPresenter(viewInjector, useCaseInvoker,
        createDocumentUseCase, refreshTokenUseCase, mapper, mapperUser);
  }
}
