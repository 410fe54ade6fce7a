/*
 * Injects the presenter into a HealthFolderDetailFragment. A Builder must receive an AppComponent
 * and may receive a HealthFolderDetailModule, and build() creates a default module when none was
 * set. On each inject call, the component asks the AppComponent for the presenter's dependencies,
 * including document lookup, deletion and download collaborators. It checks each one for null,
 * hands them with the module to the module's factory, and assigns the checked presenter to the
 * fragment. No dependency or presenter is held between calls.
 */
package com.quasatix.dkv.di.component;

import com.quasatix.dkv.di.module.HealthFolderDetailModule;
import com.quasatix.dkv.di.module.HealthFolderDetailModule_ProvidePresenterFactory;
import com.quasatix.dkv.ui.fragment.HealthFolderDetailFragment;
import com.quasatix.dkv.ui.fragment.HealthFolderDetailFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerHealthFolderDetailComponent implements HealthFolderDetailComponent {
  /**
   * This is read again on every injection rather than captured once. It is public and mutable, so
   * reassigning it redirects later injections.
   */
  public AppComponent appComponent;

  public HealthFolderDetailModule module;

  /**
   * Instances can only be made through Builder.build(). That guarantees the module is non-null and
   * the AppComponent has been set.
   */
  private DaggerHealthFolderDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The Builder's current references are copied. Editing the Builder afterwards does not change
   * this component.
   */
  public final void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(HealthFolderDetailFragment fragment) {
    // The fragment returned by injectFragment is discarded, because inject is declared void.
    injectFragment(fragment);
  }

  public final HealthFolderDetailFragment injectFragment(HealthFolderDetailFragment instance) {
    HealthFolderDetailFragment_MembersInjector.injectHealthFolderDetailPresenter(instance,
        Preconditions.checkNotNull(
            HealthFolderDetailModule_ProvidePresenterFactory
                .proxyProvideHealthFolderDetailPresenter(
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
                            appComponent.refreshToken(),
                            "Cannot return null from a non-@Nullable component method"
                        ),
                    Preconditions
                        .checkNotNull(
                            appComponent.userDocumentListMapper(),
                            "Cannot return null from a non-@Nullable component method"
                        ),
                    Preconditions
                        .checkNotNull(
                            appComponent.familyData(),
                            "Cannot return null from a non-@Nullable component method"),
                    Preconditions
                        .checkNotNull(
                            appComponent.familyMapper(),
                            "Cannot return null from a non-@Nullable component method"
                        ),
                    Preconditions
                        .checkNotNull(
                            appComponent.userDataMapper(),
                            "Cannot return null from a non-@Nullable component method"
                        ),
                    Preconditions
                        .checkNotNull(
                            appComponent.deleteDocumentMapper(),
                            "Cannot return null from a non-@Nullable component method"
                        ),
                    Preconditions
                        .checkNotNull(
                            appComponent.deleteDocument(),
                            "Cannot return null from a non-@Nullable component method"
                        ),
                    Preconditions
                        .checkNotNull(
                            appComponent.downloadFileData(),
                            "Cannot return null from a non-@Nullable component method"
                        ),
                    Preconditions
                        .checkNotNull(
                            appComponent.downloadFileMapper(),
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

    public HealthFolderDetailModule module;

    private Builder() {
    }

    /**
     * Calling build() twice yields two components that share one module and one AppComponent. The
     * default module is created only once per Builder, because the field is filled in on the first
     * build() call.
     */
    public HealthFolderDetailComponent build() {
      if (this.module == null) {
        this.module = new HealthFolderDetailModule();
      }
      if (this.appComponent == null) {
        // The message is AppComponent's canonical name plus " must be set", which identifies which
        // input was missing.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHealthFolderDetailComponent(this);
    }

    /**
     * Null fails here at once with a NullPointerException. Without this check it would surface
     * only through the IllegalStateException in build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Setting the module here prevents build() from creating a default one. Null is refused.
     */
    public Builder healthFolderDetailModule(HealthFolderDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
