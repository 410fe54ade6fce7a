/*
 * Exposes CheckSymptomModule's provider method as a Factory for CheckSymptomPresenter.
 * Construction or create() stores the module plus four dependency providers. get() pulls one value
 * from each provider and passes them, with the module, to the static helper, which forwards them
 * to the module method. Every get() yields a distinct presenter because the module constructs it
 * with new.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.CreateDocumentResponse;
import com.quasatix.dkv.entity.CreateDocumentDataEntity;
import com.quasatix.dkv.mvp.checksymptom.CheckSymptomPresenter;
import com.quasatix.dkv.usecase.create_document.CreateDocumentUseCase;

import dagger.internal.Factory;

public final class CheckSymptomModule_ProvideCheckSymptomPresenterFactory
        implements Factory<CheckSymptomPresenter> {
    /**
     * Module instance the static helper calls into; its provideCheckSymptomPresenter is what
     * builds the presenter.
     */
    private final com.quasatix.dkv.di.module.CheckSymptomModule module;
    /**
     * Each dependency is held as a provider and resolved only inside get(), so building the
     * factory does not create any dependency.
     */
    private final javax.inject.Provider<ViewInjector> viewInjectorProvider;
    private final javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider;
    private final javax.inject.Provider<CreateDocumentUseCase> createDocumentUseCaseProvider;
    private final javax.inject.Provider<Mapper<CreateDocumentResponse, CreateDocumentDataEntity>> createDocumentEntityMapperProvider;

    public CheckSymptomModule_ProvideCheckSymptomPresenterFactory(com.quasatix.dkv.di.module.CheckSymptomModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider, javax.inject.Provider<CreateDocumentUseCase> createDocumentUseCaseProvider, javax.inject.Provider<Mapper<CreateDocumentResponse, CreateDocumentDataEntity>> createDocumentEntityMapperProvider) {
        this.module = module;
        this.viewInjectorProvider = viewInjectorProvider;
        this.useCaseInvokerProvider = useCaseInvokerProvider;
        this.createDocumentUseCaseProvider = createDocumentUseCaseProvider;
        this.createDocumentEntityMapperProvider = createDocumentEntityMapperProvider;
    }

    @Override
    public CheckSymptomPresenter get() {
        // Providers are queried in declaration order (view injector, invoker, document use case,
        // mapper) and queried again on every call, so the factory keeps nothing it has resolved.
        return provideCheckSymptomPresenter(module, viewInjectorProvider.get(), useCaseInvokerProvider.get(), createDocumentUseCaseProvider.get(), createDocumentEntityMapperProvider.get());
    }

    /**
     * Equivalent to calling the constructor with the same five arguments.
     */
    public static CheckSymptomModule_ProvideCheckSymptomPresenterFactory create(com.quasatix.dkv.di.module.CheckSymptomModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider, javax.inject.Provider<CreateDocumentUseCase> createDocumentUseCaseProvider, javax.inject.Provider<Mapper<CreateDocumentResponse, CreateDocumentDataEntity>> createDocumentEntityMapperProvider) {
        return new CheckSymptomModule_ProvideCheckSymptomPresenterFactory(module, viewInjectorProvider, useCaseInvokerProvider, createDocumentUseCaseProvider, createDocumentEntityMapperProvider);
    }

    /**
     * Takes already-resolved dependencies and calls the module directly. get() uses it, so
     * construction logic lives in one place, the module method.
     */
    public static com.quasatix.dkv.mvp.checksymptom.CheckSymptomPresenter provideCheckSymptomPresenter(com.quasatix.dkv.di.module.CheckSymptomModule instance, com.ml.architecture.mvp.presenter.view_injector.ViewInjector viewInjector, com.ml.architecture.mvp.usecase.UseCaseInvoker useCaseInvoker, com.quasatix.dkv.usecase.create_document.CreateDocumentUseCase createDocumentUseCase, com.ml.architecture.mvp.mapper.Mapper<com.quasatix.dkv.api.entity.CreateDocumentResponse, com.quasatix.dkv.entity.CreateDocumentDataEntity> createDocumentEntityMapper) {
        return instance.provideCheckSymptomPresenter(viewInjector, useCaseInvoker, createDocumentUseCase, createDocumentEntityMapper);
    }
}
