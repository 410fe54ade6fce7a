/*
 * Binds CheckSymptomPresenter, giving it the view injector, the use case invoker, the
 * document-creation use case and a mapper from CreateDocumentResponse to CreateDocumentDataEntity.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.CreateDocumentResponse;
import com.quasatix.dkv.entity.CreateDocumentDataEntity;
import com.quasatix.dkv.mvp.checksymptom.CheckSymptomPresenter;
import com.quasatix.dkv.usecase.create_document.CreateDocumentUseCase;

import dagger.Provides;

@dagger.Module
public class CheckSymptomModule {

    /**
     * A new presenter is built on every request, and the four arguments are passed to the
     * constructor in the order they are declared.
     */
    @Provides
    public CheckSymptomPresenter provideCheckSymptomPresenter(ViewInjector viewInjector, UseCaseInvoker useCaseInvoker,
                                                              CreateDocumentUseCase createDocumentUseCase,
                                                              Mapper<CreateDocumentResponse, CreateDocumentDataEntity> createDocumentEntityMapper) {
        return new CheckSymptomPresenter(viewInjector, useCaseInvoker, createDocumentUseCase, createDocumentEntityMapper);
    }
}
