/*
 * Supplies a HealthFolderDetailLiteFragment with its presenter. A Builder takes a required
 * AppComponent and an optional HealthFolderDetailLiteModule, which is defaulted in build(). Each
 * injection pulls five dependencies from the AppComponent, null-checks each one, builds the
 * presenter through the module's factory, and sets it on the fragment. Every call repeats these
 * steps.
 */
package com.quasatix.dkv.di.component;

import com.quasatix.dkv.di.module.HealthFolderDetailLiteModule;
import com.quasatix.dkv.di.module.HealthFolderDetailLiteModule_ProvidePresenterFactory;
import com.quasatix.dkv.ui.fragment.HealthFolderDetailLiteFragment;
import com.quasatix.dkv.ui.fragment.HealthFolderDetailLiteFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerHealthFolderDetailLiteComponent implements HealthFolderDetailLiteComponent {
  /**
   * This is assigned once in initialize. It stays public and writable, so later changes affect
   * later injections.
   */
  public AppComponent appComponent;

  public HealthFolderDetailLiteModule module;

  private DaggerHealthFolderDetailLiteComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * References are copied rather than the Builder itself, so the component is unaffected by
   * Builder changes made after build().
   */
  public final void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(HealthFolderDetailLiteFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Argument order follows the factory's parameter list. The first null stops evaluation with a
   * NullPointerException before the factory is called or the fragment is changed. A null factory
   * result fails the outer check instead.
   */
  public final HealthFolderDetailLiteFragment injectFragment(HealthFolderDetailLiteFragment instance) {
    HealthFolderDetailLiteFragment_MembersInjector.injectMPresenter(instance,
        Preconditions.checkNotNull(
            HealthFolderDetailLiteModule_ProvidePresenterFactory
                .proxyProvideHealthFolderDetailLitePresenter(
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
                            appComponent.getDocumentByType(),
                            "Cannot return null from a non-@Nullable component method"
                        ),
                    Preconditions
                        .checkNotNull(
                            appComponent.userDocumentListMapper(),
                            "Cannot return null from a non-@Nullable component method"
                        ),
                    Preconditions
                        .checkNotNull(
                            appComponent.userDataMapper(),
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

    public HealthFolderDetailLiteModule module;

    private Builder() {
    }

    /**
     * If no module was set, a new HealthFolderDetailLiteModule is stored on the Builder, so
     * repeated build() calls reuse it. A missing AppComponent always throws an
     * IllegalStateException.
     */
    public HealthFolderDetailLiteComponent build() {
      if (this.module == null) {
        this.module = new HealthFolderDetailLiteModule();
      }
      if (this.appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHealthFolderDetailLiteComponent(this);
    }

    /**
     * Null is rejected immediately, and the builder is returned for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * This overrides the module build() would create. It must not be null.
     */
    public Builder healthFolderDetailLiteModule(HealthFolderDetailLiteModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
