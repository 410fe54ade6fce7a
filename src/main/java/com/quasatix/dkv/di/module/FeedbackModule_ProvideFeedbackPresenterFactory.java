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
   * Adds no logic of its own. Any change to how FeedbackPresenter is built belongs in
   * FeedbackModule.provideFeedbackPresenter.
   */
  public static FeedbackPresenter proxyProvideFeedbackPresenter(FeedbackModule instance,
      ViewInjector viewInjector, Mapper<UserInfoDataEntity, UserData> mapperUser) {
    return instance.provideFeedbackPresenter(viewInjector, mapperUser);
  }
}
