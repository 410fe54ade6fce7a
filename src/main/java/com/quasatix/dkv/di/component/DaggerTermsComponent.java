/*
 * Supplies TermsFragment with its presenter, built from a TermsModule and the view injector of an
 * AppComponent. A Builder needs the AppComponent and creates a default module when none is given,
 * and build() returns the component that performs the injection.
 */
package com.quasatix.dkv.di.component;

import com.quasatix.dkv.di.module.TermsModule;
import com.quasatix.dkv.di.module.TermsModule_ProvideTermsPresenterFactory;
import com.quasatix.dkv.ui.fragment.TermsFragment;
import com.quasatix.dkv.ui.fragment.TermsFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerTermsComponent implements TermsComponent
{

    public TermsModule module;
    public AppComponent appComponent;

    private DaggerTermsComponent(Builder builder)
    {
        // The constructor copies the builder's references, which build() has already checked.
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
    public void inject(TermsFragment termsFragment)
    {
        this.injectFragment(termsFragment);
    }

    public final TermsFragment injectFragment(TermsFragment termsFragment)
    {

        // Only viewInjector is taken from the AppComponent; a null from it, or a null presenter,
        // throws NullPointerException before assignment. Each call asks the module for a presenter
        // again.
        TermsFragment_MembersInjector.injectTermsPresenter(termsFragment, Preconditions.checkNotNull(TermsModule_ProvideTermsPresenterFactory.provideTermsPresenter(this.module, Preconditions.checkNotNull(this.appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
        return termsFragment;
    }

    public static final class Builder
    {
        public TermsModule module;
        public AppComponent appComponent;

        private Builder()
        {
        }

        public TermsComponent build()
        {
            if (this.module == null)
            {
                // An unset module is replaced with a default TermsModule.
                this.module = new TermsModule();
            }
            if (this.appComponent == null)
            {
                // Building without an AppComponent throws IllegalStateException.
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            else
            {
                return new DaggerTermsComponent(this);
            }
        }

        public Builder module(TermsModule termsModule)
        {
            // A null module is rejected here with NullPointerException.
            this.module = Preconditions.checkNotNull(termsModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent)
        {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
