/*
 * Injects a presenter into each of seven online-appointments fragments, wiring each one from the
 * shared app-level component plus a per-screen module. A caller gets a Builder, must supply the
 * app component, may supply modules, and calls build, which fills in any missing modules with
 * default instances before copying everything into the component through initialize. Each inject
 * overload hands the fragment to a helper that fetches the needed objects from appComponent,
 * passes them with the screen's module to that module's presenter factory, and stores the result
 * on the fragment through its members injector. The component holds no presenters: every injection
 * queries appComponent and the factory again.
 */
package com.quasatix.dkv.di.component;

import com.quasatix.dkv.di.module.OnlineAppointmentsConfiguratorModule;
import com.quasatix.dkv.di.module.OnlineAppointmentsConfiguratorModule_ProvidePresenterFactory;
import com.quasatix.dkv.di.module.OnlineAppointmentsDetailsModule;
import com.quasatix.dkv.di.module.OnlineAppointmentsDetailsModule_ProvidePresenterFactory;
import com.quasatix.dkv.di.module.OnlineAppointmentsModule;
import com.quasatix.dkv.di.module.OnlineAppointmentsModule_ProvidePresenterFactory;
import com.quasatix.dkv.di.module.OnlineAppointmentsSearchFormModule;
import com.quasatix.dkv.di.module.OnlineAppointmentsSearchFormModule_ProvidePresenterFactory;
import com.quasatix.dkv.di.module.OnlineAppointmentsSearchResultsModule;
import com.quasatix.dkv.di.module.OnlineAppointmentsSearchResultsModule_ProvidePresenterFactory;
import com.quasatix.dkv.di.module.OnlineAppointmentsSecondOpinionModule;
import com.quasatix.dkv.di.module.OnlineAppointmentsSecondOpinionModule_ProvidePresenterFactory;
import com.quasatix.dkv.di.module.OnlineAppointmentsSecondOpinionSummaryModule;
import com.quasatix.dkv.di.module.OnlineAppointmentsSecondOpinionSummaryModule_ProvidePresenterFactory;
import com.quasatix.dkv.ui.fragment.OnlineAppointmentsConfiguratorFragment;
import com.quasatix.dkv.ui.fragment.OnlineAppointmentsConfiguratorFragment_MembersInjector;
import com.quasatix.dkv.ui.fragment.OnlineAppointmentsDetailsFragment;
import com.quasatix.dkv.ui.fragment.OnlineAppointmentsDetailsFragment_MembersInjector;
import com.quasatix.dkv.ui.fragment.OnlineAppointmentsFragment;
import com.quasatix.dkv.ui.fragment.OnlineAppointmentsFragment_MembersInjector;
import com.quasatix.dkv.ui.fragment.OnlineAppointmentsSearchFormFragment;
import com.quasatix.dkv.ui.fragment.OnlineAppointmentsSearchFormFragment_MembersInjector;
import com.quasatix.dkv.ui.fragment.OnlineAppointmentsSearchResultsFragment;
import com.quasatix.dkv.ui.fragment.OnlineAppointmentsSearchResultsFragment_MembersInjector;
import com.quasatix.dkv.ui.fragment.OnlineAppointmentsSecondOpinionFragment;
import com.quasatix.dkv.ui.fragment.OnlineAppointmentsSecondOpinionFragment_MembersInjector;
import com.quasatix.dkv.ui.fragment.OnlineAppointmentsSecondOpinionSummaryFragment;
import com.quasatix.dkv.ui.fragment.OnlineAppointmentsSecondOpinionSummaryFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerOnlineAppointmentsComponent implements OnlineAppointmentsComponent {
  /**
   * Source of every shared dependency the helpers pass to the presenter factories. build rejects a
   * missing one, so it is non-null after construction. The field is public and read at injection
   * time, so reassigning it changes what later inject calls receive.
   */
  public AppComponent appComponent;

  /**
   * Each module field is passed as the first argument to its screen's presenter factory. Like
   * appComponent, these are public and read on every injection, not just at construction.
   */
  public OnlineAppointmentsModule onlineAppointmentsModule;

  public OnlineAppointmentsSecondOpinionModule onlineAppointmentsSecondOpinionModule;

  public OnlineAppointmentsSearchFormModule onlineAppointmentsSearchFormModule;

  public OnlineAppointmentsSearchResultsModule onlineAppointmentsSearchResultsModule;

  public OnlineAppointmentsConfiguratorModule onlineAppointmentsConfiguratorModule;

  public OnlineAppointmentsDetailsModule onlineAppointmentsDetailsModule;

  public OnlineAppointmentsSecondOpinionSummaryModule
      onlineAppointmentsSecondOpinionSummaryModule;

  /**
   * Private, so build is the only way to create an instance. By then every field of the builder
   * except a directly assigned appComponent has been checked or defaulted.
   */
  private DaggerOnlineAppointmentsComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh, empty builder each time. Nothing is shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies references only, so the component and the builder point to the same module objects. The
   * assignments are independent, so their order does not matter. Any later change to the builder's
   * fields is not seen here.
   */
  public final void initialize(final Builder builder) {
    this.onlineAppointmentsModule = builder.onlineAppointmentsModule;
    this.appComponent = builder.appComponent;
    this.onlineAppointmentsSecondOpinionModule = builder.onlineAppointmentsSecondOpinionModule;
    this.onlineAppointmentsSearchFormModule = builder.onlineAppointmentsSearchFormModule;
    this.onlineAppointmentsSearchResultsModule = builder.onlineAppointmentsSearchResultsModule;
    this.onlineAppointmentsConfiguratorModule = builder.onlineAppointmentsConfiguratorModule;
    this.onlineAppointmentsDetailsModule = builder.onlineAppointmentsDetailsModule;
    this.onlineAppointmentsSecondOpinionSummaryModule =
        builder.onlineAppointmentsSecondOpinionSummaryModule;
  }

  /**
   * Every inject overload simply delegates and drops the helper's return value. Overload
   * resolution on the static fragment type picks which presenter gets built.
   */
  @Override
  public void inject(OnlineAppointmentsConfiguratorFragment fragment) {
    injectOnlineAppointmentsConfiguratorFragment(fragment);
  }

  @Override
  public void inject(OnlineAppointmentsDetailsFragment fragment) {
    injectOnlineAppointmentsDetailsFragment(fragment);
  }

  @Override
  public void inject(OnlineAppointmentsFragment fragment) {
    injectOnlineAppointmentsFragment(fragment);
  }

  @Override
  public void inject(OnlineAppointmentsSearchFormFragment fragment) {
    injectOnlineAppointmentsSearchFormFragment(fragment);
  }

  @Override
  public void inject(OnlineAppointmentsSearchResultsFragment fragment) {
    injectOnlineAppointmentsSearchResultsFragment(fragment);
  }

  @Override
  public void inject(OnlineAppointmentsSecondOpinionFragment fragment) {
    injectOnlineAppointmentsSecondOpinionFragment(fragment);
  }

  @Override
  public void inject(OnlineAppointmentsSecondOpinionSummaryFragment fragment) {
    injectOnlineAppointmentsSecondOpinionSummaryFragment(fragment);
  }

  public final OnlineAppointmentsConfiguratorFragment injectOnlineAppointmentsConfiguratorFragment(
      OnlineAppointmentsConfiguratorFragment instance) {
    // The configurator presenter gets seven app-level objects: view injector, use case invoker,
    // appointment availability, refresh token, create event, availability mapper and user data
    // mapper.
    OnlineAppointmentsConfiguratorFragment_MembersInjector.injectOnlineAppointmentsConfiguratorPresenter(instance,
        Preconditions.checkNotNull(OnlineAppointmentsConfiguratorModule_ProvidePresenterFactory.provideOnlineAppointmentsConfiguratorPresenter(onlineAppointmentsConfiguratorModule, Preconditions.checkNotNull(appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.useCaseInvoker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.appointmentAvailability(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.refreshToken(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.createEvent(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.appointmentAvailabilityMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.userDataMapper(), "Cannot return null from a non-@Nullable component method")),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Same pattern as the configurator helper, with six app-level objects. Appointment confirmation
   * and its mapper are specific to this screen; the rest are the shared view injector, use case
   * invoker, refresh token and user data mapper.
   */
  public final OnlineAppointmentsDetailsFragment injectOnlineAppointmentsDetailsFragment(
      OnlineAppointmentsDetailsFragment instance) {
    OnlineAppointmentsDetailsFragment_MembersInjector.injectOnlineAppointmentsDetailsPresenter(instance,
        Preconditions.checkNotNull(OnlineAppointmentsDetailsModule_ProvidePresenterFactory.provideOnlineAppointmentsDetailsPresenter(onlineAppointmentsDetailsModule, Preconditions.checkNotNull(appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.useCaseInvoker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.confirmAppointment(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.appointmentConfirmMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.refreshToken(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.userDataMapper(), "Cannot return null from a non-@Nullable component method")),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * The widest landing-screen wiring, with ten objects. They include signInMediktor,
   * signInFamiliarMediktor, audit, clientData and availableCoach. The fragment setter is named
   * injectMOnlineAppointmentsPresenter, so a rename on the fragment side must match it.
   */
  public final OnlineAppointmentsFragment injectOnlineAppointmentsFragment(
      OnlineAppointmentsFragment instance) {
    OnlineAppointmentsFragment_MembersInjector.injectMOnlineAppointmentsPresenter(instance, Preconditions.checkNotNull(OnlineAppointmentsModule_ProvidePresenterFactory.provideOnlineAppointmentsPresenter(onlineAppointmentsModule, Preconditions.checkNotNull(appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.useCaseInvoker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.signInMediktor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.signInFamiliarMediktor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.audit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.clientData(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.availableCoach(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.refreshToken(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.clientDataMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.userDataMapper(), "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Takes eleven app-level objects, the most of any helper here, covering family, specialities,
   * provinces-localities and client data with their mappers. Adding a parameter to the module's
   * provide method means adding the matching getter call in the same position here.
   */
  public final OnlineAppointmentsSearchFormFragment injectOnlineAppointmentsSearchFormFragment(
      OnlineAppointmentsSearchFormFragment instance) {
    OnlineAppointmentsSearchFormFragment_MembersInjector.injectOnlineAppointmentsSearchFormPresenter(instance,
        Preconditions.checkNotNull(OnlineAppointmentsSearchFormModule_ProvidePresenterFactory.provideOnlineAppointmentsSearchFormPresenter(onlineAppointmentsSearchFormModule, Preconditions.checkNotNull(appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.useCaseInvoker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.refreshToken(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.userDataMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provincesLocalitiesMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.familyData(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.familyMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.specialitiesData(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.specialitiesMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.clientData(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.clientDataMapper(), "Cannot return null from a non-@Nullable component method")),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Needs only five objects. It is the only helper that passes medicalChartList and its mapper,
   * and it does not pass refreshToken.
   */
  public final OnlineAppointmentsSearchResultsFragment injectOnlineAppointmentsSearchResultsFragment(
      OnlineAppointmentsSearchResultsFragment instance) {
    OnlineAppointmentsSearchResultsFragment_MembersInjector.injectOnlineAppointmentsSearchResultsPresenter(instance,
        Preconditions.checkNotNull(OnlineAppointmentsSearchResultsModule_ProvidePresenterFactory.provideOnlineAppointmentsSearchResultsPresenter(onlineAppointmentsSearchResultsModule, Preconditions.checkNotNull(appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.useCaseInvoker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.medicalChartList(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.medicalChartListMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.userDataMapper(), "Cannot return null from a non-@Nullable component method")),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Seven objects, with sendEmailData unique to this screen. refreshToken comes last in the list,
   * unlike in the other helpers, which matters only because arguments must line up with the
   * provider's parameter order.
   */
  public final OnlineAppointmentsSecondOpinionFragment injectOnlineAppointmentsSecondOpinionFragment(
      OnlineAppointmentsSecondOpinionFragment instance) {
    OnlineAppointmentsSecondOpinionFragment_MembersInjector.injectOnlineAppointmentsSecondOpinionPresenter(instance,
        Preconditions.checkNotNull(OnlineAppointmentsSecondOpinionModule_ProvidePresenterFactory.provideOnlineAppointmentsSecondOpinionPresenter(onlineAppointmentsSecondOpinionModule, Preconditions.checkNotNull(appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.useCaseInvoker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.userDataMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.familyData(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.familyMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.sendEmailData(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.refreshToken(), "Cannot return null from a non-@Nullable component method")),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * The smallest wiring: just the view injector and use case invoker besides the module. The
   * setter name injectMOnlineAppointmentsSecondOpinionSummaryPresenter must match the fragment's
   * injector.
   */
  public final OnlineAppointmentsSecondOpinionSummaryFragment injectOnlineAppointmentsSecondOpinionSummaryFragment(
      OnlineAppointmentsSecondOpinionSummaryFragment instance) {
    OnlineAppointmentsSecondOpinionSummaryFragment_MembersInjector.injectMOnlineAppointmentsSecondOpinionSummaryPresenter(instance,
        Preconditions.checkNotNull(OnlineAppointmentsSecondOpinionSummaryModule_ProvidePresenterFactory.provideOnlineAppointmentsSecondOpinionSummaryPresenter(onlineAppointmentsSecondOpinionSummaryModule, Preconditions.checkNotNull(appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.useCaseInvoker(), "Cannot return null from a non-@Nullable component method")),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Collects inputs for one component. Only three setters exist: appComponent,
   * onlineAppointmentsModule and onlineAppointmentsSecondOpinionSummaryModule. The other five
   * modules can be supplied only by assigning the public fields directly; otherwise build creates
   * defaults.
   */
  public static final class Builder {
    /**
     * Required. build throws if it is still null. Assigning the field directly bypasses the
     * setter's null check but not build's check.
     */
    public AppComponent appComponent;

    public OnlineAppointmentsModule onlineAppointmentsModule;

    public OnlineAppointmentsSecondOpinionModule onlineAppointmentsSecondOpinionModule;

    public OnlineAppointmentsSearchFormModule onlineAppointmentsSearchFormModule;

    public OnlineAppointmentsSearchResultsModule onlineAppointmentsSearchResultsModule;

    public OnlineAppointmentsConfiguratorModule onlineAppointmentsConfiguratorModule;

    public OnlineAppointmentsDetailsModule onlineAppointmentsDetailsModule;

    public OnlineAppointmentsSecondOpinionSummaryModule
        onlineAppointmentsSecondOpinionSummaryModule;

    /**
     * Private, so instances come only from DaggerOnlineAppointmentsComponent.builder().
     */
    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Fails with a NullPointerException immediately rather than at build time. A second call
      // overwrites the first value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder onlineAppointmentsModule(OnlineAppointmentsModule onlineAppointmentsModule) {
      // Null is rejected here. Leaving the setter uncalled instead leads build to create a default
      // module.
      this.onlineAppointmentsModule = Preconditions.checkNotNull(onlineAppointmentsModule);
      return this;
    }

    public Builder onlineAppointmentsSecondOpinionSummaryModule(
        OnlineAppointmentsSecondOpinionSummaryModule onlineAppointmentsSecondOpinionSummaryModule) {
      // Same rule as the other module setter: a null argument is rejected, and skipping the call
      // gives a default module.
      this.onlineAppointmentsSecondOpinionSummaryModule = Preconditions.checkNotNull(onlineAppointmentsSecondOpinionSummaryModule);
      return this;
    }

    /**
     * Mutates the builder before checking appComponent. For example, builder().build() first
     * creates seven default modules and then throws. Setting appComponent on that same builder and
     * building again reuses those seven defaults. Two successful builds from one builder produce
     * two components that share the same module objects.
     */
    public OnlineAppointmentsComponent build() {
      if (onlineAppointmentsModule == null) {
        this.onlineAppointmentsModule = new OnlineAppointmentsModule();
      }
      if (onlineAppointmentsSecondOpinionModule == null) {
        this.onlineAppointmentsSecondOpinionModule = new OnlineAppointmentsSecondOpinionModule();
      }
      if (onlineAppointmentsSearchFormModule == null) {
        this.onlineAppointmentsSearchFormModule = new OnlineAppointmentsSearchFormModule();
      }
      if (onlineAppointmentsSearchResultsModule == null) {
        this.onlineAppointmentsSearchResultsModule = new OnlineAppointmentsSearchResultsModule();
      }
      if (onlineAppointmentsConfiguratorModule == null) {
        this.onlineAppointmentsConfiguratorModule = new OnlineAppointmentsConfiguratorModule();
      }
      if (onlineAppointmentsDetailsModule == null) {
        this.onlineAppointmentsDetailsModule = new OnlineAppointmentsDetailsModule();
      }
      if (onlineAppointmentsSecondOpinionSummaryModule == null) {
        this.onlineAppointmentsSecondOpinionSummaryModule = new OnlineAppointmentsSecondOpinionSummaryModule();
      }
      // The message is the AppComponent canonical name followed by " must be set". It is checked
      // after the defaults because, unlike the modules, this dependency has no default.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Hands over the builder itself. The constructor reads its fields once through initialize
      // and keeps no reference to it.
      return new DaggerOnlineAppointmentsComponent(this);
    }
  }
}
