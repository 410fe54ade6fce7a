/*
 * Supplies DocumentViewPresenter to the dependency graph by delegating to
 * FileModule.provideDocumentViewPresenter. On each get() the three stored providers are asked for
 * a view injector, a use case invoker and a user mapper. Those values pass through the static
 * proxy to the module, whose return value is handed back unchanged.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.document_view.DocumentViewPresenter;

import dagger.internal.Factory;

public final class FileModule_ProvidePresenterDocumentFactory
    implements Factory<DocumentViewPresenter> {
    /**
     * The module's method builds the presenter; this factory adds no logic of its own.
     */
    private final FileModule module;
    private final javax.inject.Provider<ViewInjector> viewInjectorProvider;
    private final javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider;
    private final javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> mapperUserProvider;

    public FileModule_ProvidePresenterDocumentFactory(FileModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider, javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> mapperUserProvider) {
        this.module = module;
        this.viewInjectorProvider = viewInjectorProvider;
        this.useCaseInvokerProvider = useCaseInvokerProvider;
        this.mapperUserProvider = mapperUserProvider;
    }

    /**
     * Every call queries all three providers and calls the module once, so two calls produce two
     * separate module calls.
     */
    @Override
    public DocumentViewPresenter get() {
        return proxyProvidePresenterDocument(module, viewInjectorProvider.get(), useCaseInvokerProvider.get(), mapperUserProvider.get());
    }

    /**
     * Static alternative to the constructor; the arguments are stored as given.
     */
    public static FileModule_ProvidePresenterDocumentFactory create(FileModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider, javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> mapperUserProvider) {
        return new FileModule_ProvidePresenterDocumentFactory(module, viewInjectorProvider, useCaseInvokerProvider, mapperUserProvider);
    }

  /**
   * Used by get(), and usable directly when the three values are already at hand.
   */
  public static DocumentViewPresenter proxyProvidePresenterDocument(FileModule instance,
      ViewInjector viewInjector, UseCaseInvoker useCaseInvoker,
      Mapper<UserInfoDataEntity, UserData> mapperUser) {
    return instance.provideDocumentViewPresenter(viewInjector, useCaseInvoker, mapperUser);
  }
}
