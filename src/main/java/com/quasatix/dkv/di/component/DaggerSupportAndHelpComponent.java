/*
 * Supplies SupportAndHelpFragment with its presenter, built from a SupportAndHelpModule and six
 * services taken from an AppComponent. Setup runs through a Builder in which the AppComponent is
 * required and the module is optional; build() creates the component, whose constructor copies
 * both references. Each inject call gathers and checks the services, lets the module create the
 * presenter, and stores it on the fragment.
 */
package com.quasatix.dkv.di.component;

import com.quasatix.dkv.di.module.SupportAndHelpModule;
import com.quasatix.dkv.di.module.SupportAndHelpModule_ProvidesPresenterFactory;
import com.quasatix.dkv.ui.fragment.SupportAndHelpFragment;
import com.quasatix.dkv.ui.fragment.SupportAndHelpFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSupportAndHelpComponent implements SupportAndHelpComponent
{

    public SupportAndHelpModule module;
    public AppComponent appComponent;

    private DaggerSupportAndHelpComponent(Builder builder)
    {
        // Fields are filled from the builder before the component is returned, so inject can rely
        // on both being present.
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
    public void inject(SupportAndHelpFragment supportAndHelpFragment)
    {
        this.injectFragment(supportAndHelpFragment);
    }

    public final SupportAndHelpFragment injectFragment(SupportAndHelpFragment supportAndHelpFragment)
    {

        // Services are fetched in argument order: viewInjector, useCaseInvoker, sendEmailData,
        // userDataMapper, refreshToken, phoneMailSupportData. A null from any of them, or a null
        // presenter from the module, throws NullPointerException with its message, and the
        // fragment keeps its previous presenter. Because the module is called on every inject, a
        // repeated call may assign a different presenter.
        SupportAndHelpFragment_MembersInjector.injectSupportAndHelpPresenter(supportAndHelpFragment, Preconditions.checkNotNull(SupportAndHelpModule_ProvidesPresenterFactory.provideSupportAndHelpPresenter(this.module, Preconditions.checkNotNull(this.appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.useCaseInvoker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.sendEmailData(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.userDataMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.refreshToken(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.phoneMailSupportData(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
        return supportAndHelpFragment;
    }

    public static final class Builder
    {
        public SupportAndHelpModule module;
        public AppComponent appComponent;

        private Builder()
        {
        }

        public SupportAndHelpComponent build()
        {
            // Falls back to a new default module when none was given, so module(...) only
            // overrides it.
            if (this.module == null)
            {
                this.module = new SupportAndHelpModule();
            }
            if (this.appComponent == null)
            {
                // Fails fast with IllegalStateException naming the AppComponent class, rather than
                // failing later at inject with a null dereference.
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            else
            {
                return new DaggerSupportAndHelpComponent(this);
            }
        }

        public Builder module(SupportAndHelpModule supportAndHelpModule)
        {
            // checkNotNull throws on null, keeping the "null means unset" meaning for build.
            this.module = Preconditions.checkNotNull(supportAndHelpModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent)
        {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
