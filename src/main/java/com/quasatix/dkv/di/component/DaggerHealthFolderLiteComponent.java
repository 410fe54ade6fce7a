/*
 * Provides a HealthFolderLiteFragment with its presenter. A Builder requires an AppComponent and
 * accepts a HealthFolderLiteModule, creating a default module when none is set. Each inject call
 * asks the AppComponent for the presenter's dependencies, such as document-type lookup and sending
 * documents to a doctor. It null-checks them one by one, passes them with the module to the
 * module's factory, and writes the checked result into the fragment. The component stores no
 * presenter, so each injection runs the factory again.
 */
package com.quasatix.dkv.di.component;

import com.quasatix.dkv.di.module.HealthFolderLiteModule;
import com.quasatix.dkv.di.module.HealthFolderLiteModule_ProvidePresenterFactory;
import com.quasatix.dkv.ui.fragment.HealthFolderLiteFragment;
import com.quasatix.dkv.ui.fragment.HealthFolderLiteFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerHealthFolderLiteComponent implements HealthFolderLiteComponent {
  /**
   * This is copied from the Builder when the component is constructed. Because the field is public
   * and non-final, replacing it changes the source of dependencies for all later injections.
   */
  public AppComponent appComponent;

  public HealthFolderLiteModule module;

  private DaggerHealthFolderLiteComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builder fields changed after build() have no effect here, because only the references held at
   * that moment are copied.
   */
  public final void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(HealthFolderLiteFragment fragment) {
    // The return value of injectFragment is ignored. The fragment is modified in place.
    injectFragment(fragment);
  }

  /**
   * The eight dependency arguments are evaluated left to right in the factory's parameter order. A
   * null from any accessor throws a NullPointerException at that point, skipping the remaining
   * accessors and the factory, and leaving the fragment's presenter unset. The factory's result
   * gets a separate null check with its own message.
   */
  public final HealthFolderLiteFragment injectFragment(HealthFolderLiteFragment instance) {
    HealthFolderLiteFragment_MembersInjector.injectMHealthFolderLitePresenter(instance,
        Preconditions.checkNotNull(
            HealthFolderLiteModule_ProvidePresenterFactory
                .proxyProvideHealthFolderLitePresenter(
                    module,
                    Preconditions.checkNotNull(
                        appComponent.viewInjector(),
                        "Cannot return null from a non-@Nullable component method"
                    ),
                    Preconditions.checkNotNull(
                        appComponent.useCaseInvoker(),
                        "Cannot return null from a non-@Nullable component method"
                    ),
                    Preconditions
                        .checkNotNull(
                            appComponent.refreshToken(),
                            "Cannot return null from a non-@Nullable component method"
                        ),
                    Preconditions
                        .checkNotNull(
                            appComponent.getDocumentTypes(),
                            "Cannot return null from a non-@Nullable component method"
                        ),
                    Preconditions
                        .checkNotNull(
                            appComponent.documentTypesMapper(),
                            "Cannot return null from a non-@Nullable component method"
                        ),
                    Preconditions
                        .checkNotNull(
                            appComponent.userDataMapper(),
                            "Cannot return null from a non-@Nullable component method"
                        ),
                    Preconditions
                        .checkNotNull(
                            appComponent.sendFileToDoctorMapper(),
                            "Cannot return null from a non-@Nullable component method"
                        ),
                    Preconditions
                        .checkNotNull(
                            appComponent.sendDocumentToDoctor(),
                            "Cannot return null from a non-@Nullable component method"
                        )
                ),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    );
    return instance;
  }

  public static final class Builder {
    public AppComponent appComponent;

    public HealthFolderLiteModule module;

    private Builder() {
    }

    /**
     * Each call constructs a fresh component over the same module and AppComponent references. A
     * default module created here is kept on the Builder for later calls.
     */
    public HealthFolderLiteComponent build() {
      if (this.module == null) {
        this.module = new HealthFolderLiteModule();
      }
      if (this.appComponent == null) {
        // For example, Builder().build() without appComponent(...) fails with an
        // IllegalStateException naming AppComponent's canonical class name.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHealthFolderLiteComponent(this);
    }

    /**
     * A null argument throws a NullPointerException here, so build() only needs to detect an
     * AppComponent that was never set.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * This is optional, and it replaces the default module created in build(). Null is rejected.
     */
    public Builder healthFolderLiteModule(HealthFolderLiteModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
