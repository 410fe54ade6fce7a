/*
 * Supplies SecondMainFragment with its presenter, built from a SecondMainModule and five services
 * taken from an AppComponent. A Builder collects the required AppComponent and an optional module,
 * and build() passes them to a component that keeps both. inject hands the module and the checked
 * services to the module's provider and assigns the returned presenter to the fragment.
 */
package com.quasatix.dkv.di.component;

import com.quasatix.dkv.di.module.SecondMainModule;
import com.quasatix.dkv.di.module.SecondMainModule_ProvidePresenterFactory;
import com.quasatix.dkv.ui.fragment.SecondMainFragment;
import com.quasatix.dkv.ui.fragment.SecondMainFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSecondMainComponent implements SecondMainComponent
{

    public SecondMainModule module;
    public AppComponent appComponent;

    private DaggerSecondMainComponent(Builder builder)
    {
        // Runs inside the private constructor, which only build() calls after its checks, so both
        // fields are non-null once construction finishes.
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
    public void inject(SecondMainFragment secondMainFragment)
    {
        this.injectFragment(secondMainFragment);
    }

    public final SecondMainFragment injectFragment(SecondMainFragment secondMainFragment)
    {

        // Getters run in argument order: viewInjector, useCaseInvoker, getCoachOpenCase,
        // coachListOpenCaseMapper, refreshToken. Any null result, or a null presenter from the
        // module, throws NullPointerException with the given message, and the fragment is then
        // left unassigned. The module is asked again on every call.
        SecondMainFragment_MembersInjector.injectMSecondMainPresenter(secondMainFragment, Preconditions.checkNotNull(SecondMainModule_ProvidePresenterFactory.provideSecondMainPresenter(this.module, Preconditions.checkNotNull(this.appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.useCaseInvoker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getCoachOpenCase(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.coachListOpenCaseMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.refreshToken(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
        return secondMainFragment;
    }

    public static final class Builder
    {
        public SecondMainModule module;
        public AppComponent appComponent;

        private Builder()
        {
        }

        public SecondMainComponent build()
        {
            // Without an explicit module a new default one is used, so module(...) is only needed
            // to swap in a different instance.
            if (this.module == null)
            {
                this.module = new SecondMainModule();
            }
            if (this.appComponent == null)
            {
                // A missing AppComponent is fatal because every dependency of the presenter except
                // the module comes from it.
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            else
            {
                return new DaggerSecondMainComponent(this);
            }
        }

        public Builder module(SecondMainModule secondMainModule)
        {
            // Passing null throws at once instead of failing later in build.
            this.module = Preconditions.checkNotNull(secondMainModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent)
        {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
