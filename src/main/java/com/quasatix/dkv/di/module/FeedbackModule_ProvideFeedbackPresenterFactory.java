/*
 * Supplies FeedbackPresenter instances to the dependency graph: get() pulls a ViewInjector and a
 * user mapper from their providers and passes them through the static proxy to
 * FeedbackModule.provideFeedbackPresenter, returning that method's result unchanged.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.feedback.FeedbackPresenter;

import dagger.internal.Factory;

public final class FeedbackModule_ProvideFeedbackPresenterFactory
    implements Factory<FeedbackPresenter> {
    /**
     * Module whose provideFeedbackPresenter method builds the presenter; held for the factory's
     * lifetime and reused on every get().
     */
    private final FeedbackModule module;
    private final javax.inject.Provider<ViewInjector> viewInjectorProvider;
    private final javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> mapperUserProvider;

    public FeedbackModule_ProvideFeedbackPresenterFactory(FeedbackModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider, javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> mapperUserProvider) {
        this.module = module;
        this.viewInjectorProvider = viewInjectorProvider;
        this.mapperUserProvider = mapperUserProvider;
    }

    /**
     * Each call asks both providers again, view injector first and then mapper; nothing is cached
     * here, so any sharing of instances comes from the providers or the module method.
     */
    @Override
    public FeedbackPresenter get() {
        return proxyProvideFeedbackPresenter(module, viewInjectorProvider.get(), mapperUserProvider.get());
    }

    public static FeedbackModule_ProvideFeedbackPresenterFactory create(FeedbackModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider, javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> mapperUserProvider) {
        return new FeedbackModule_ProvideFeedbackPresenterFactory(module, viewInjectorProvider, mapperUserProvider);
    }

  /**
   * Lets callers that already hold the two values skip the providers; the arguments reach the
   * module in the same positional order.
   */
  public static FeedbackPresenter proxyProvideFeedbackPresenter(FeedbackModule instance,
      ViewInjector viewInjector, Mapper<UserInfoDataEntity, UserData> mapperUser) {
    return instance.provideFeedbackPresenter(viewInjector, mapperUser);
  }
}
