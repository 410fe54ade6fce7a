/*
 * Injects a configuration presenter into ConfigurationFragment; the presenter is made by a
 * ConfigurationModule factory from the AppComponent's view injector. Callers set a required
 * AppComponent and an optional ConfigurationModule on the Builder, call build(), and then call
 * injectConfigurationFragment. Each injection fetches the view injector and calls the factory
 * again, null-checking both before the fragment's field is set.
 */
package com.quasatix.dkv.di.component;

import com.quasatix.dkv.di.module.ConfigurationModule;
import com.quasatix.dkv.di.module.ConfigurationModule_ProvideConfigurationPresenterFactory;
import com.quasatix.dkv.ui.fragment.ConfigurationFragment;
import com.quasatix.dkv.ui.fragment.ConfigurationFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerConfigurationComponent implements ConfigurationComponent {
    public ConfigurationModule configurationModule;

    public AppComponent appComponent;

    private DaggerConfigurationComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Copies the references once, so builder changes made afterwards do not reach this component.
     */
    public final void initialize(final Builder builder) {

        this.configurationModule = builder.configurationModule;
        this.appComponent = builder.appComponent;
    }

    @Override
    public void injectConfigurationFragment(ConfigurationFragment fragment) {

        injectConfigurationFragment2(fragment);
    }

    public final ConfigurationFragment injectConfigurationFragment2(ConfigurationFragment instance) {

        // A null view injector throws NullPointerException before the factory runs. A null
        // presenter throws after it, with the @Provides message, so the fragment never receives
        // null.
        ConfigurationFragment_MembersInjector.injectConfigurationPresenter(instance, Preconditions.checkNotNull(ConfigurationModule_ProvideConfigurationPresenterFactory.provideConfigurationPresenter(configurationModule, Preconditions.checkNotNull(appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }

    public static final class Builder {
        public ConfigurationModule configurationModule;

        public AppComponent appComponent;

        private Builder() {

        }

        public Builder configurationModule(ConfigurationModule configurationModule) {

            this.configurationModule = Preconditions.checkNotNull(configurationModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * ConfigurationModule defaults to an instance made with no arguments. A missing
         * AppComponent fails here with IllegalStateException rather than at injection time.
         */
        public ConfigurationComponent build() {
            if (configurationModule == null) {
                this.configurationModule = new ConfigurationModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerConfigurationComponent(this);
        }
    }
}
