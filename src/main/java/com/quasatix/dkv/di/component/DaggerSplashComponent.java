/*
 * Supplies SplashActivity with its splash presenter, built from a SplashModule and nine services
 * taken from an AppComponent. The Builder uses setModule and setAppComponent rather than the bare
 * names its sibling builders use, but it follows the same rules: the AppComponent is required and
 * the module is optional. After build(), each inject call collects the services, checks each one
 * for null, asks the module for a presenter and assigns it to the activity.
 */
package com.quasatix.dkv.di.component;

import com.quasatix.dkv.di.module.SplashModule;
import com.quasatix.dkv.di.module.SplashModule_ProvideSplashPresenterFactory;
import com.quasatix.dkv.ui.activity.SplashActivity;
import com.quasatix.dkv.ui.activity.SplashActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSplashComponent implements SplashComponent
{

    public SplashModule module;
    public AppComponent appComponent;

    private DaggerSplashComponent(Builder builder)
    {
        // Copies the builder's references; build() has already replaced a null module and rejected
        // a null AppComponent.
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
    public void inject(SplashActivity splashActivity)
    {
        this.injectActivity(splashActivity);
    }

    /**
     * Returns the same activity it received, after assignment, so a caller can chain on it.
     */
    public final SplashActivity injectActivity(SplashActivity splashActivity)
    {

        // The nine getters run left to right: viewInjector, useCaseInvoker, getError,
        // errorsMapper, provincesLocalities, provincesLocalitiesMapper, checkVersion,
        // refreshToken, checkInitialQuestionary. The first null stops everything with
        // NullPointerException, and nothing is assigned to the activity. The presenter itself must
        // also be non-null. No presenter is kept between calls.
        SplashActivity_MembersInjector.injectMSplashPresenter(splashActivity, Preconditions.checkNotNull(SplashModule_ProvideSplashPresenterFactory.provideSplashPresenter(this.module, Preconditions.checkNotNull(this.appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.useCaseInvoker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getError(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.errorsMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.provincesLocalities(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.provincesLocalitiesMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.checkVersion(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.refreshToken(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.checkInitialQuestionary(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
        return splashActivity;
    }

    public static final class Builder
    {
        public SplashModule module;
        public AppComponent appComponent;

        private Builder()
        {
        }

        public SplashComponent build()
        {
            // An unset module becomes a default SplashModule. A builder that is built again reuses
            // the module object created here.
            if (this.module == null)
            {
                this.module = new SplashModule();
            }
            if (this.appComponent == null)
            {
                // An AppComponent is required because it supplies all nine services.
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            else
            {
                return new DaggerSplashComponent(this);
            }
        }

        public Builder setModule(SplashModule splashModule)
        {
            // A null argument throws NullPointerException here, so a null field always means
            // "never set".
            this.module = Preconditions.checkNotNull(splashModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent)
        {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
