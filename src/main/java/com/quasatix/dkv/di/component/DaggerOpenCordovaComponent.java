/*
 * Wires an OpenCordovaComponentFragment to its presenter, collecting six collaborators for it from
 * a parent AppComponent. A caller gets a Builder from builder, supplies the AppComponent and
 * optionally an OpenCordovaMainModule, and calls build, which hands both to the component through
 * initialize. Each inject call then fetches the collaborators, has the module build a presenter
 * from them and sets it on the fragment.
 */
package com.quasatix.dkv.di.component;

import com.quasatix.dkv.di.module.OpenCordovaMainModule;
import com.quasatix.dkv.di.module.OpenCordovaMainModule_ProvidePresenterFactory;
import com.quasatix.dkv.ui.fragment.OpenCordovaComponentFragment;
import com.quasatix.dkv.ui.fragment.OpenCordovaComponentFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerOpenCordovaComponent implements OpenCordovaComponent {
  public OpenCordovaMainModule openCordovaMainModule;

  public AppComponent appComponent;

  private DaggerOpenCordovaComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs from the constructor only after build has filled in a default module and rejected a
   * missing parent, so both fields are non-null afterwards.
   */
  public final void initialize(final Builder builder) {
    this.openCordovaMainModule = Builder.getModule(builder);
    this.appComponent = Builder.getAppComponent(builder);
  }

  @Override
  public void inject(OpenCordovaComponentFragment openCordovaComponentFragment) {
    injectOpenCordovaComponentFragment(openCordovaComponentFragment);
  }

  public final OpenCordovaComponentFragment injectOpenCordovaComponentFragment(
      OpenCordovaComponentFragment instance) {
    // Java evaluates these arguments left to right, so the parent's methods run in the listed
    // order from viewInjector to userDataMapper. The first one that returns null throws
    // NullPointerException before the presenter is built or the fragment is changed. No presenter
    // is kept, so every injection asks the module anew.
    OpenCordovaComponentFragment_MembersInjector.injectMOpenCordovaMainPresenter(instance,
        Preconditions.checkNotNull(
            OpenCordovaMainModule_ProvidePresenterFactory.provideOpenCordovaMainPresenter(openCordovaMainModule,
                Preconditions.checkNotNull(appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.useCaseInvoker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getCoachOpenCase(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.refreshToken(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.coachListOpenCaseMapper(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.userDataMapper(), "Cannot return null from a non-@Nullable component method")),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  public static final class Builder {
    public OpenCordovaMainModule module;

    public AppComponent appComponent;

    private Builder() {
    }

    public static OpenCordovaMainModule getModule(Builder builder) {
      return builder.module;
    }

    public static AppComponent getAppComponent(Builder builder) {
      return builder.appComponent;
    }

    /**
     * Rejects null at once with NullPointerException. An AppComponent that is simply never set is
     * caught later, by build.
     */
    public Builder appComponent(AppComponent component) {
      Preconditions.checkNotNull(component);
      this.appComponent = component;
      return this;
    }

    public Builder openCordovaMainModule(OpenCordovaMainModule module) {
      Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    /**
     * Only the module has a default; calling build without appComponent throws
     * IllegalStateException naming AppComponent.
     */
    public OpenCordovaComponent build() {
      if (module == null) {
        module = new OpenCordovaMainModule();
      }
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOpenCordovaComponent(this);
    }
  }
}
