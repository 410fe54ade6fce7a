/*
 * Gives an EventDetailFragment its detail presenter, which DeleteEventModule makes from eleven
 * dependencies taken from a parent AppComponent. Configuration flows from Builder to build, then
 * to the private constructor and initialize. initialize copies the module and the AppComponent
 * into fields that every later injection shares. inject delegates to injectEventDetailFragment,
 * which resolves the dependencies, null-checks each one and the resulting presenter, and sets the
 * presenter on the fragment.
 */
package com.quasatix.dkv.di.component;

import com.quasatix.dkv.di.module.DeleteEventModule;
import com.quasatix.dkv.di.module.DeleteEventModule_ProvidePresenterFactory;
import com.quasatix.dkv.ui.fragment.EventDetailFragment;
import com.quasatix.dkv.ui.fragment.EventDetailFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerDeleteEventComponent implements DeleteEventComponent {
  /**
   * Set by initialize to either the module passed to the builder or the default created in build.
   */
  public DeleteEventModule deleteEventModule;

  public AppComponent appComponent;

  private DaggerDeleteEventComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final void initialize(final Builder builder) {
    this.deleteEventModule = builder.deleteEventModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(EventDetailFragment eventDetailFragment) {
    injectEventDetailFragment(eventDetailFragment);
  }

  /**
   * The eleven getters run in argument order, ending with getEvents. A null from any of them, or
   * from the module's factory, throws a NullPointerException before injectMDetailPresenter is
   * reached, so this call assigns nothing.
   */
  public final EventDetailFragment injectEventDetailFragment(EventDetailFragment instance) {
    EventDetailFragment_MembersInjector.injectMDetailPresenter(instance, Preconditions.checkNotNull(DeleteEventModule_ProvidePresenterFactory.createEventDetailPresenter(deleteEventModule, Preconditions.checkNotNull(appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.useCaseInvoker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.userDataMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.deleteEvent(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.deleteEventOnline(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getEventOnline(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.refreshToken(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.appointmentMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.deleteEventMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.healthDiaryEventListMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getEvents(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  public static final class Builder {
    public DeleteEventModule deleteEventModule;

    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * If only an AppComponent is supplied, as in builder().appComponent(app).build(), the result
     * uses a new DeleteEventModule. Omitting appComponent throws an IllegalStateException whose
     * message starts with the AppComponent canonical name.
     */
    public DeleteEventComponent build() {
      if (deleteEventModule == null) {
        this.deleteEventModule = new DeleteEventModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeleteEventComponent(this);
    }

    /**
     * Replaces the default module, and null is rejected immediately.
     */
    public Builder deleteEventModule(DeleteEventModule deleteEventModule) {
      this.deleteEventModule = Preconditions.checkNotNull(deleteEventModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
