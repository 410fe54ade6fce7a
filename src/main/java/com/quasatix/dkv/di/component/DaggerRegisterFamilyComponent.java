/*
 * Supplies the family-registration fragment with its presenter, built from a RegisterFamilyModule
 * and services taken from an AppComponent. A caller gets a Builder from builder(), must set the
 * AppComponent, may set its own module, and then calls build(); the constructor copies both
 * references from the builder. Each inject call gathers six services from the AppComponent, passes
 * them with the module to the module's presenter provider, and assigns the result to the fragment.
 */
package com.quasatix.dkv.di.component;

import com.quasatix.dkv.di.module.RegisterFamilyModule;
import com.quasatix.dkv.di.module.RegisterFamilyModule_ProvidePresenterFactory;
import com.quasatix.dkv.ui.fragment.RegisterFamiliarFragment;
import com.quasatix.dkv.ui.fragment.RegisterFamiliarFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerRegisterFamilyComponent implements RegisterFamilyComponent
{

    public RegisterFamilyModule module;
    public AppComponent appComponent;

    private DaggerRegisterFamilyComponent(Builder builder)
    {
        // The constructor calls initialize, so module and appComponent are set before any inject
        // call, and build() has already made sure neither is null.
        this.initialize(builder);
    }

    public static Builder builder()
    {
        return new Builder();
    }

    public final void initialize(final Builder builder)
    {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(RegisterFamiliarFragment registerFamiliarFragment)
    {
        this.injectFragment(registerFamiliarFragment);
    }

    public final RegisterFamiliarFragment injectFragment(RegisterFamiliarFragment registerFamiliarFragment)
    {

        // Java evaluates these arguments left to right, so the AppComponent getters run in the
        // written order, and the first one that returns null throws NullPointerException before
        // the module is asked. A null presenter from the module throws too. Nothing is cached
        // here, so each inject call asks the module for a presenter again.
        RegisterFamiliarFragment_MembersInjector.injectFamiliarPresenter(registerFamiliarFragment, Preconditions.checkNotNull(RegisterFamilyModule_ProvidePresenterFactory.provideRegisterFamiliarPresenter(this.module, Preconditions.checkNotNull(this.appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.useCaseInvoker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.registerFamiliar(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.registerFamiliarMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.refreshToken(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.userDataMapper(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
        return registerFamiliarFragment;
    }

    public static final class Builder
    {
        public RegisterFamilyModule module;
        public AppComponent appComponent;

        private Builder()
        {
        }

        public RegisterFamilyComponent build()
        {
            // A missing module is not an error: a default module is created here. Building twice
            // from one builder gives both components the same module instance.
            if (this.module == null)
            {
                this.module = new RegisterFamilyModule();
            }
            if (this.appComponent == null)
            {
                // The AppComponent is the one required input; without it build fails with
                // IllegalStateException naming that class.
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            else
            {
                return new DaggerRegisterFamilyComponent(this);
            }
        }

        public Builder module(RegisterFamilyModule registerFamilyModule)
        {
            // checkNotNull rejects null with NullPointerException, so this field is null only when
            // it was never set, which build treats as "use the default".
            this.module = Preconditions.checkNotNull(registerFamilyModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent)
        {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
