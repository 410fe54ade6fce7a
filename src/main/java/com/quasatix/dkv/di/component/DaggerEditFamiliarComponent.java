/*
 * Supplies the familiar-editing fragment with its presenter. It gathers nine dependencies from an
 * AppComponent, passes them to an EditFamiliarModule factory method, and sets the result on the
 * fragment through its members injector. The call order is builder(), then appComponent(...)
 * (required) and optionally editFamiliarModule(...), then build(), which copies both references
 * into the component. The dependencies are requested again on every inject call.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.EditFamiliarResponse;
import com.quasatix.dkv.api.entity.FamiliarDeleteResponse;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.di.module.EditFamiliarModule;
import com.quasatix.dkv.di.module.EditFamiliarModule_ProvidePresenterFactory;
import com.quasatix.dkv.entity.DeleteFamiliarDataEntity;
import com.quasatix.dkv.entity.EditFamiliarDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.registeredfamiliar.EditFamiliarPresenter;
import com.quasatix.dkv.ui.fragment.EditFamiliarFragment;
import com.quasatix.dkv.ui.fragment.EditFamiliarFragment_MembersInjector;
import com.quasatix.dkv.usecase.delete_familiar.DeleteFamiliarUseCase;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;
import com.quasatix.dkv.usecase.puteditfamiliar.EditFamiliarUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.internal.Preconditions;

public final class DaggerEditFamiliarComponent implements EditFamiliarComponent {
  /**
   * Assigned in initialize and read on each injection; the constructor sets it before inject can
   * be called.
   */
  public EditFamiliarModule editFamiliarModule;

  public AppComponent appComponent;

  private DaggerEditFamiliarComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Takes the builder's current references, so the component does not follow later changes to the
   * Builder.
   */
  public final void initialize(final Builder builder) {
    this.editFamiliarModule = Builder.getEditFamiliarModule(builder);
    this.appComponent = Builder.getAppComponent(builder);
  }

  @Override
  public void inject(EditFamiliarFragment editFamiliarFragment) {
    injectEditFamiliarFragment(editFamiliarFragment);
  }

  /**
   * Sets the presenter on the fragment and returns that same fragment.
   */
  public final EditFamiliarFragment injectEditFamiliarFragment(
      EditFamiliarFragment editFamiliarFragment) {
    EditFamiliarFragment_MembersInjector.injectEditFamiliarPresenter(editFamiliarFragment,
        getEditFamiliarPresenter());
    return editFamiliarFragment;
  }

  /**
   * Collects use cases for edit, delete and family data, their response mappers, the refresh-token
   * use case and the user-data mapper. Each one is null-checked as it is fetched, so the first
   * null from appComponent stops the method with a NullPointerException before any later one is
   * requested.
   */
  private EditFamiliarPresenter getEditFamiliarPresenter() {
    ViewInjector viewInjector = Preconditions.checkNotNull(appComponent.viewInjector(),
        "Cannot return null from a non-@Nullable component method");
    UseCaseInvoker useCaseInvoker = Preconditions.checkNotNull(appComponent.useCaseInvoker(),
        "Cannot return null from a non-@Nullable component method");
    EditFamiliarUseCase editFamiliar = Preconditions.checkNotNull(appComponent.editFamiliar(),
        "Cannot return null from a non-@Nullable component method");
    DeleteFamiliarUseCase deleteFamiliar = Preconditions.checkNotNull(
        appComponent.deleteFamiliar(),
        "Cannot return null from a non-@Nullable component method");
    Mapper<EditFamiliarResponse, EditFamiliarDataEntity> editFamiliarMapper =
        Preconditions.checkNotNull(appComponent.editFamiliarMapper(),
            "Cannot return null from a non-@Nullable component method");
    Mapper<FamiliarDeleteResponse, DeleteFamiliarDataEntity> deleteFamiliarMapper =
        Preconditions.checkNotNull(appComponent.deleteFamiliarMapper(),
            "Cannot return null from a non-@Nullable component method");
    FamilyDataUseCase familyData = Preconditions.checkNotNull(appComponent.familyData(),
        "Cannot return null from a non-@Nullable component method");
    RefreshTokenUseCase refreshToken = Preconditions.checkNotNull(appComponent.refreshToken(),
        "Cannot return null from a non-@Nullable component method");
    Mapper<FamilyResponse, FamilyDataEntity> familyMapper = Preconditions.checkNotNull(
        appComponent.familyMapper(),
        "Cannot return null from a non-@Nullable component method");
    Mapper<UserInfoDataEntity, UserData> userDataMapper = Preconditions.checkNotNull(
        appComponent.userDataMapper(),
        "Cannot return null from a non-@Nullable component method");
    // The nine arguments follow the factory's parameter order, with refreshToken between
    // familyData and familyMapper. Reordering two arguments of the same type would still compile,
    // but it would wire the wrong objects. A null presenter from the module fails here.
    return Preconditions.checkNotNull(
        EditFamiliarModule_ProvidePresenterFactory.createEditFamiliarPresenter(editFamiliarModule,
            viewInjector, useCaseInvoker, editFamiliar, deleteFamiliar, editFamiliarMapper,
            deleteFamiliarMapper, familyData, refreshToken, familyMapper, userDataMapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class Builder {
    public EditFamiliarModule editFamiliarModule;

    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module defaults to a new EditFamiliarModule when none was set. A missing AppComponent
     * throws IllegalStateException whose message begins with its canonical name and ends with "
     * must be set".
     */
    public EditFamiliarComponent build() {
      if (editFamiliarModule == null) {
        this.editFamiliarModule = new EditFamiliarModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditFamiliarComponent(this);
    }

    /**
     * Rejects null with NullPointerException immediately; only an unset module gets the default in
     * build.
     */
    public Builder editFamiliarModule(EditFamiliarModule editFamiliarModule) {
      this.editFamiliarModule = Preconditions.checkNotNull(editFamiliarModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Read by initialize to copy the module into the component.
     */
    public static EditFamiliarModule getEditFamiliarModule(Builder builder) {
      return builder.editFamiliarModule;
    }

    public static AppComponent getAppComponent(Builder builder) {
      return builder.appComponent;
    }
  }
}
