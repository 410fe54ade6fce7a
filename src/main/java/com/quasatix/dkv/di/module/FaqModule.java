/*
 * Supplies the FaqPresenter to the Dagger graph. One provider method passes a view injector, a
 * use-case invoker, an FAQ data use case and two mappers straight to the presenter constructor.
 * One mapper turns a single FaqResponse into an ArrayList of FaqDataEntity items.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.FaqResponse;
import com.quasatix.dkv.entity.FaqDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.faq.FaqPresenter;
import com.quasatix.dkv.usecase.get_faqdata.FaqDataUseCase;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

/**
 * The module has no fields, so each presenter depends only on its resolved arguments.
 */
@Module
public class FaqModule {

    /**
     * The list mapper is bound by its full generic type, ArrayList included. A binding declared
     * with another list type would not satisfy this parameter.
     */
    @Provides
    public FaqPresenter provideFaqPresenter(ViewInjector viewInjector,
                                            UseCaseInvoker useCaseInvoker,
                                            FaqDataUseCase faqDataUseCase,
                                            Mapper<FaqResponse, ArrayList<FaqDataEntity>> mapper,
                                            Mapper<UserInfoDataEntity, UserData> userMapper) {
        // The arguments pass in their received order, and each call creates a new presenter.
        return new FaqPresenter(viewInjector, useCaseInvoker, faqDataUseCase, mapper, userMapper);
    }
}
