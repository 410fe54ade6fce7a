/*
 * Wires the two document screens, creating and viewing a document, by building a presenter for
 * each fragment and setting it through that fragment's members injector. The presenter's
 * dependencies come from an AppComponent, and the presenter is made by a FileModule provide
 * method. A caller gets a Builder from builder(), must set an AppComponent, may set a FileModule,
 * and then calls build(); the private constructor copies both references from the builder. Every
 * inject call asks the AppComponent for each dependency again and calls the module's provide
 * method again, so no presenter is held by this component between injections.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.CreateDocumentResponse;
import com.quasatix.dkv.di.module.FileModule;
import com.quasatix.dkv.di.module.FileModule_ProvidePresenterDocumentFactory;
import com.quasatix.dkv.di.module.FileModule_ProvidePresenterFactory;
import com.quasatix.dkv.entity.CreateDocumentDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.createdocument.CreateDocumentPresenter;
import com.quasatix.dkv.mvp.document_view.DocumentViewPresenter;
import com.quasatix.dkv.ui.fragment.CreateDocumentFragment;
import com.quasatix.dkv.ui.fragment.CreateDocumentFragment_MembersInjector;
import com.quasatix.dkv.ui.fragment.DocumentViewerFragment;
import com.quasatix.dkv.ui.fragment.DocumentViewerFragment_MembersInjector;
import com.quasatix.dkv.usecase.create_document.CreateDocumentUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.internal.Preconditions;

public final class DaggerDocumentComponent implements DocumentComponent {
  /**
   * Set once in initialize and read by both presenter getters; the private constructor fills it
   * before any inject call can run.
   */
  public FileModule fileModule;

  public AppComponent appComponent;

  private DaggerDocumentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the builder's references as they are at build time, so later setter calls on the same
   * Builder do not reach a component that is already built.
   */
  public final void initialize(final Builder builder) {
    this.fileModule = Builder.getFileModule(builder);
    this.appComponent = Builder.getAppComponent(builder);
  }

  @Override
  public void inject(CreateDocumentFragment creatFileFragment) {
    injectCreateDocumentFragment(creatFileFragment);
  }

  @Override
  public void inject(DocumentViewerFragment documentViewerFragment) {
    injectDocumentViewerFragment(documentViewerFragment);
  }

  /**
   * Returns the same fragment it was given, with its presenter field set; inject ignores the
   * return value.
   */
  public final CreateDocumentFragment injectCreateDocumentFragment(
      CreateDocumentFragment createDocumentFragment) {
    CreateDocumentFragment_MembersInjector.injectCreateDocumentPresenter(createDocumentFragment,
        getCreateDocumentPresenter());
    return createDocumentFragment;
  }

  public final DocumentViewerFragment injectDocumentViewerFragment(
      DocumentViewerFragment documentViewerFragment) {
    DocumentViewerFragment_MembersInjector.injectMDocumentViewPresenter(documentViewerFragment,
        getDocumentViewPresenter());
    return documentViewerFragment;
  }

  /**
   * Fetches six dependencies from appComponent and passes them to the FileModule provide method in
   * the order of its parameters. A null from any component method fails at that point with a
   * NullPointerException carrying the message, before the module is called.
   */
  private CreateDocumentPresenter getCreateDocumentPresenter() {
    ViewInjector viewInjector = Preconditions.checkNotNull(appComponent.viewInjector(),
        "Cannot return null from a non-@Nullable component method");
    UseCaseInvoker useCaseInvoker = Preconditions.checkNotNull(appComponent.useCaseInvoker(),
        "Cannot return null from a non-@Nullable component method");
    CreateDocumentUseCase createDocumentUseCase = Preconditions.checkNotNull(
        appComponent.createDocumentUseCase(),
        "Cannot return null from a non-@Nullable component method");
    RefreshTokenUseCase refreshToken = Preconditions.checkNotNull(appComponent.refreshToken(),
        "Cannot return null from a non-@Nullable component method");
    Mapper<CreateDocumentResponse, CreateDocumentDataEntity> createDocumentMapper =
        Preconditions.checkNotNull(appComponent.createDocumentMapper(),
            "Cannot return null from a non-@Nullable component method");
    Mapper<UserInfoDataEntity, UserData> userDataMapper = Preconditions.checkNotNull(
        appComponent.userDataMapper(),
        "Cannot return null from a non-@Nullable component method");
    // The module's result is null-checked too, so a null presenter fails here rather than being
    // set on the fragment.
    return Preconditions.checkNotNull(FileModule_ProvidePresenterFactory
        .proxyProvidePresenter(fileModule, viewInjector, useCaseInvoker, createDocumentUseCase,
            refreshToken, createDocumentMapper, userDataMapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Uses only three of the create path's dependencies (view injector, invoker and user-data
   * mapper) and a different FileModule provide method.
   */
  private DocumentViewPresenter getDocumentViewPresenter() {
    ViewInjector viewInjector = Preconditions.checkNotNull(appComponent.viewInjector(),
        "Cannot return null from a non-@Nullable component method");
    UseCaseInvoker useCaseInvoker = Preconditions.checkNotNull(appComponent.useCaseInvoker(),
        "Cannot return null from a non-@Nullable component method");
    Mapper<UserInfoDataEntity, UserData> userDataMapper = Preconditions.checkNotNull(
        appComponent.userDataMapper(),
        "Cannot return null from a non-@Nullable component method");
    return Preconditions.checkNotNull(FileModule_ProvidePresenterDocumentFactory
        .proxyProvidePresenterDocument(fileModule, viewInjector, useCaseInvoker, userDataMapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class Builder {
    public FileModule fileModule;

    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * FileModule falls back to a new instance, but AppComponent has no default. For example,
     * builder().build() with no appComponent call throws IllegalStateException with the message
     * "com.quasatix.dkv.di.component.AppComponent must be set".
     */
    public DocumentComponent build() {
      if (fileModule == null) {
        this.fileModule = new FileModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDocumentComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once; it does not fall back to the default
     * module that build creates.
     */
    public Builder fileModule(FileModule fileModule) {
      this.fileModule = Preconditions.checkNotNull(fileModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Static accessor that initialize uses to read the builder's module.
     */
    public static FileModule getFileModule(Builder builder) {
      return builder.fileModule;
    }

    public static AppComponent getAppComponent(Builder builder) {
      return builder.appComponent;
    }
  }
}
