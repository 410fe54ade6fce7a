/*
 * Supplies the file-editing fragment with its presenter. The presenter's dependencies come from an
 * AppComponent and are passed to an EditDocumentModule factory method. A Builder must have an
 * AppComponent before build(); the module is optional and defaults to a new instance. Each inject
 * call fetches the dependencies again and calls the factory again.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.EditFileResponse;
import com.quasatix.dkv.di.module.EditDocumentModule;
import com.quasatix.dkv.di.module.EditDocumentModule_ProvidePresenterFactory;
import com.quasatix.dkv.entity.EditDocumentDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.editfile.EditFilePresenter;
import com.quasatix.dkv.ui.fragment.EditFileFragment;
import com.quasatix.dkv.ui.fragment.EditFileFragment_MembersInjector;
import com.quasatix.dkv.usecase.puteditdocument.EditDocumentUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.internal.Preconditions;

public final class DaggerEditFileComponent implements EditFileComponent {
  /**
   * Copied from the builder by initialize; the presenter getter passes it to the factory as the
   * module argument.
   */
  public EditDocumentModule editDocumentModule;

  public AppComponent appComponent;

  private DaggerEditFileComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Captures the builder's references once, so later builder changes have no effect on this
   * component.
   */
  public final void initialize(final Builder builder) {
    this.editDocumentModule = Builder.getEditDocumentModule(builder);
    this.appComponent = Builder.getAppComponent(builder);
  }

  @Override
  public void inject(EditFileFragment editFileFragment) {
    injectEditFileFragment(editFileFragment);
  }

  /**
   * Sets the presenter on the fragment through the members injector and returns the same fragment.
   */
  public final EditFileFragment injectEditFileFragment(EditFileFragment editFileFragment) {
    EditFileFragment_MembersInjector.injectMEditFilePresenter(editFileFragment,
        getEditFilePresenter());
    return editFileFragment;
  }

  /**
   * Requests six dependencies from appComponent, each null-checked in turn, so the first null one
   * ends the call with a NullPointerException and its message. They are then passed to the factory
   * in its parameter order, with the mapper before refreshToken; a null presenter from the factory
   * fails the final check.
   */
  private EditFilePresenter getEditFilePresenter() {
    ViewInjector viewInjector = Preconditions.checkNotNull(appComponent.viewInjector(),
        "Cannot return null from a non-@Nullable component method");
    UseCaseInvoker useCaseInvoker = Preconditions.checkNotNull(appComponent.useCaseInvoker(),
        "Cannot return null from a non-@Nullable component method");
    EditDocumentUseCase editDocument = Preconditions.checkNotNull(appComponent.editDocument(),
        "Cannot return null from a non-@Nullable component method");
    Mapper<EditFileResponse, EditDocumentDataEntity> editDocumentMapper =
        Preconditions.checkNotNull(appComponent.editDocumentMapper(),
            "Cannot return null from a non-@Nullable component method");
    RefreshTokenUseCase refreshToken = Preconditions.checkNotNull(appComponent.refreshToken(),
        "Cannot return null from a non-@Nullable component method");
    Mapper<UserInfoDataEntity, UserData> userDataMapper = Preconditions.checkNotNull(
        appComponent.userDataMapper(),
        "Cannot return null from a non-@Nullable component method");
    return Preconditions.checkNotNull(EditDocumentModule_ProvidePresenterFactory
        .createEditFilePresenter(editDocumentModule, viewInjector, useCaseInvoker, editDocument,
            editDocumentMapper, refreshToken, userDataMapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class Builder {
    public EditDocumentModule editDocumentModule;

    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * Example: setting only appComponent yields a component that uses a fresh EditDocumentModule.
     * Calling build() without appComponent throws IllegalStateException naming AppComponent.
     */
    public EditFileComponent build() {
      if (editDocumentModule == null) {
        this.editDocumentModule = new EditDocumentModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditFileComponent(this);
    }

    /**
     * A null argument throws NullPointerException here rather than being replaced by the default
     * module.
     */
    public Builder editDocumentModule(EditDocumentModule editDocumentModule) {
      this.editDocumentModule = Preconditions.checkNotNull(editDocumentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public static EditDocumentModule getEditDocumentModule(Builder builder) {
      return builder.editDocumentModule;
    }

    public static AppComponent getAppComponent(Builder builder) {
      return builder.appComponent;
    }
  }
}
