/*
 * Returns a MedicalChartListUseCase each time get() is called. It fetches a MedicalChartProvider
 * from its provider and passes it to module.provideMedicalChartListUseCase, then checks the result
 * for null. It shares its dependency type with the medical chart data factory, but each factory
 * holds its own provider reference.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.MedicalChartProvider;
import com.quasatix.dkv.usecase.get_medial_chart_list.MedicalChartListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for MedicalChartListUseCase, built by {@link UseCasesModule#provideMedicalChartListUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideMedicalChartListUseCaseFactory implements Factory<MedicalChartListUseCase> {
    /**
     * Owns provideMedicalChartListUseCase, the single call that get() makes after resolving the
     * provider.
     */
    public final UseCasesModule module;

    /**
     * Read lazily inside get(); construction alone never touches the MedicalChartProvider.
     */
    public final Provider<MedicalChartProvider> provider;

    public UseCasesModule_ProvideMedicalChartListUseCaseFactory(UseCasesModule module, Provider<MedicalChartProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Convenience wrapper for the constructor that validates nothing.
     */
    public static Factory<MedicalChartListUseCase> create(UseCasesModule module, Provider<MedicalChartProvider> provider) {
        return new UseCasesModule_ProvideMedicalChartListUseCaseFactory(module, provider);
    }

    @Override
    public MedicalChartListUseCase get() {
        MedicalChartListUseCase result = module.provideMedicalChartListUseCase(provider.get());
        // Guards against a null return, throwing so the problem shows up where the use case is
        // built.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
