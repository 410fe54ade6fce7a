/*
 * Yields a PhoneMailSupportDataUseCase for every get(). The SupportProvider is resolved through
 * the stored provider and fed to module.providePhoneMailSupportDataUseCase. The result is checked
 * for null before it is returned. The factory keeps no state beyond the module and the provider.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.SupportProvider;
import com.quasatix.dkv.usecase.get_phone_mail_support.PhoneMailSupportDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for PhoneMailSupportDataUseCase, built by {@link UseCasesModule#providePhoneMailSupportDataUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvidePhoneMailSupportUseCaseFactory implements Factory<PhoneMailSupportDataUseCase> {
    /**
     * get() calls providePhoneMailSupportDataUseCase here with the resolved SupportProvider.
     */
    public final UseCasesModule module;

    /**
     * Resolved on each get(); the same SupportProvider type also feeds the send-email factory.
     */
    public final Provider<SupportProvider> provider;

    public UseCasesModule_ProvidePhoneMailSupportUseCaseFactory(UseCasesModule module, Provider<SupportProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Mirror of the constructor; neither parameter is inspected.
     */
    public static Factory<PhoneMailSupportDataUseCase> create(UseCasesModule module, Provider<SupportProvider> provider) {
        return new UseCasesModule_ProvidePhoneMailSupportUseCaseFactory(module, provider);
    }

    @Override
    public PhoneMailSupportDataUseCase get() {
        PhoneMailSupportDataUseCase result = module.providePhoneMailSupportDataUseCase(provider.get());
        // A null product is not allowed through: this throws NullPointerException with an
        // explanatory message.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
