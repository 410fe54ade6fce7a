/*
 * Supplies the FeedbackPresenter to the Dagger graph from just a view injector and the user
 * mapper.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.feedback.FeedbackPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedbackModule {

    /**
     * The presenter needs no use-case invoker and no use cases, only these two graph bindings.
     */
    @Provides
    public FeedbackPresenter provideFeedbackPresenter(ViewInjector viewInjector,
                                                      Mapper<UserInfoDataEntity, UserData> userMapper) {
        // Each call returns a new presenter, since the method calls new without a scope
        // annotation.
        return new FeedbackPresenter(viewInjector, userMapper);
    }
}
