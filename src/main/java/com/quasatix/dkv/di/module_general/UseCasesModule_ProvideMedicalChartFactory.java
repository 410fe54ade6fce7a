/*
 * Creates a MedicalChartDataUseCase from a MedicalChartProvider on every get(). The provider is
 * asked first, its value goes to the module's provideMedicalChartDataUseCase, and a null outcome
 * is turned into an exception. State is limited to the two final fields.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.MedicalChartProvider;
import com.quasatix.dkv.usecase.get_medical_chart.MedicalChartDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for MedicalChartDataUseCase, built by {@link UseCasesModule#provideMedicalChartDataUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideMedicalChartFactory implements Factory<MedicalChartDataUseCase> {
    /**
     * Builder invoked by get(); it receives whatever the provider yields.
     */
    public final UseCasesModule module;

    /**
     * Consulted once per get() call; it is not read in the constructor.
     */
    public final Provider<MedicalChartProvider> provider;

    public UseCasesModule_ProvideMedicalChartFactory(UseCasesModule module, Provider<MedicalChartProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Factory method mirroring the constructor, with no argument checks.
     */
    public static Factory<MedicalChartDataUseCase> create(UseCasesModule module, Provider<MedicalChartProvider> provider) {
        return new UseCasesModule_ProvideMedicalChartFactory(module, provider);
    }

    @Override
    public MedicalChartDataUseCase get() {
        MedicalChartDataUseCase result = module.provideMedicalChartDataUseCase(provider.get());
        // A null here surfaces at once as a NullPointerException, not later as a null dependency.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
