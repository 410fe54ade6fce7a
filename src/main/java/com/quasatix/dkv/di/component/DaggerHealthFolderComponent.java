/*
 * Connects a HealthFolderFragment to its presenter. A Builder collects a required AppComponent and
 * a HealthFolderModule, creating a default module if none is given, and the component keeps both.
 * Each inject call fetches the presenter's dependencies from the AppComponent, rejects any null,
 * and passes them with the module to the module's presenter factory. The null-checked result is
 * then stored in the fragment. Nothing is cached, so every injection repeats all the lookups and
 * the factory call.
 */
package com.quasatix.dkv.di.component;

import com.quasatix.dkv.di.module.HealthFolderModule;
import com.quasatix.dkv.di.module.HealthFolderModule_ProvidePresenterFactory;
import com.quasatix.dkv.ui.fragment.HealthFolderFragment;
import com.quasatix.dkv.ui.fragment.HealthFolderFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerHealthFolderComponent implements HealthFolderComponent {
  /**
   * This is copied from the Builder at construction. It is public and not final, so reassigning it
   * later changes what every later injection reads.
   */
  public AppComponent appComponent;

  public HealthFolderModule module;

  /**
   * The constructor is private, so instances come only from Builder.build(), which has already
   * supplied a module and rejected a missing AppComponent.
   */
  private DaggerHealthFolderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only the references are copied. Changing the Builder's public fields after build() does not
   * reach a component that already exists.
   */
  public final void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(HealthFolderFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Arguments are evaluated left to right. The first AppComponent accessor that returns null
   * throws a NullPointerException with the message shown, before any later accessor or the factory
   * runs, and the fragment is left unchanged. Their positional order must match the factory's
   * parameter list. A null presenter from the factory is rejected in the same way. The method
   * returns the same fragment it was given.
   */
  public final HealthFolderFragment injectFragment(HealthFolderFragment instance) {
    HealthFolderFragment_MembersInjector.injectMHealthFolderPresenter(instance,
        Preconditions.checkNotNull(
            HealthFolderModule_ProvidePresenterFactory
                .proxyProvidePresenter(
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
                            appComponent.userDocumentList(),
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
                            appComponent.refreshToken(),
                            "Cannot return null from a non-@Nullable component method"
                        ),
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
                            appComponent.downloadFileData(),
                            "Cannot return null from a non-@Nullable component method"
                        ),
                    Preconditions
                        .checkNotNull(
                            appComponent.downloadFileMapper(),
                            "Cannot return null from a non-@Nullable component method"
                        ),
                    Preconditions
                        .checkNotNull(
                            appComponent.createDocumentUseCase(),
                            "Cannot return null from a non-@Nullable component method"),
                    Preconditions
                        .checkNotNull(
                            appComponent.createDocumentMapper(),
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

    public HealthFolderModule module;

    private Builder() {
    }

    /**
     * The module is optional and the AppComponent is not. Each call returns a new component that
     * shares the same module and AppComponent references.
     */
    public HealthFolderComponent build() {
      if (this.module == null) {
        this.module = new HealthFolderModule();
      }
      if (this.appComponent == null) {
        // For example, calling build() without appComponent(...) throws an IllegalStateException
        // whose message is the AppComponent's canonical name followed by " must be set".
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHealthFolderComponent(this);
    }

    /**
     * A null argument fails here with a NullPointerException rather than later in build(). The
     * builder is returned so calls can be chained.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * This replaces the default module that build() would otherwise create.
     */
    public Builder healthFolderModule(HealthFolderModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
