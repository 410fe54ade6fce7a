/*
 * Supplies the family-list fragment with its presenter. It takes the view injector, the use-case
 * invoker, the family-data use case, the family mapper and the user-data mapper from an
 * AppComponent and passes them to a FamilyModule factory method. The Builder requires an
 * AppComponent, defaults the module, and build() copies both into the component. Every inject call
 * repeats the lookups and the factory call.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.di.module.FamilyModule;
import com.quasatix.dkv.di.module.FamilyModule_ProvidePresenterFactory;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.family.FamilyPresenter;
import com.quasatix.dkv.ui.fragment.FamilyFragment;
import com.quasatix.dkv.ui.fragment.FamilyFragment_MembersInjector;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;

import dagger.internal.Preconditions;

public final class DaggerFamilyComponent implements FamilyComponent {
  public FamilyModule familyModule;

  public AppComponent appComponent;

  private DaggerFamilyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the builder's references at build time; later builder changes do not reach this
   * component.
   */
  public final void initialize(final Builder builder) {
    this.familyModule = Builder.getFamilyModule(builder);
    this.appComponent = Builder.getAppComponent(builder);
  }

  @Override
  public void inject(FamilyFragment familyFragment) {
    injectFamilyFragment(familyFragment);
  }

  /**
   * Returns the fragment it was given after its presenter field is set.
   */
  public final FamilyFragment injectFamilyFragment(FamilyFragment familyFragment) {
    FamilyFragment_MembersInjector.injectMFamilyPresenter(familyFragment,
        getFamilyPresenter());
    return familyFragment;
  }

  /**
   * Unlike the edit and document paths, this one takes no refresh-token use case. Each fetched
   * dependency is null-checked before the next is requested, so the first null fails with a
   * NullPointerException and its message.
   */
  private FamilyPresenter getFamilyPresenter() {
    ViewInjector viewInjector = Preconditions.checkNotNull(appComponent.viewInjector(),
        "Cannot return null from a non-@Nullable component method");
    UseCaseInvoker useCaseInvoker = Preconditions.checkNotNull(appComponent.useCaseInvoker(),
        "Cannot return null from a non-@Nullable component method");
    FamilyDataUseCase familyData = Preconditions.checkNotNull(appComponent.familyData(),
        "Cannot return null from a non-@Nullable component method");
    Mapper<FamilyResponse, FamilyDataEntity> familyMapper = Preconditions.checkNotNull(
        appComponent.familyMapper(),
        "Cannot return null from a non-@Nullable component method");
    Mapper<UserInfoDataEntity, UserData> userDataMapper = Preconditions.checkNotNull(
        appComponent.userDataMapper(),
        "Cannot return null from a non-@Nullable component method");
    // Arguments follow the factory's parameter order, and a null result from it is rejected here.
    return Preconditions.checkNotNull(
        FamilyModule_ProvidePresenterFactory.createFamilyPresenter(familyModule, viewInjector,
            useCaseInvoker, familyData, familyMapper, userDataMapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class Builder {
    public FamilyModule familyModule;

    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * With no module set, a new FamilyModule is created. Without an AppComponent, build throws
     * IllegalStateException instead of building a component whose getters would fail later.
     */
    public FamilyComponent build() {
      if (familyModule == null) {
        this.familyModule = new FamilyModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFamilyComponent(this);
    }

    /**
     * Null is rejected with NullPointerException at once; the default applies only when this
     * setter was never called.
     */
    public Builder familyModule(FamilyModule familyModule) {
      this.familyModule = Preconditions.checkNotNull(familyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public static FamilyModule getFamilyModule(Builder builder) {
      return builder.familyModule;
    }

    public static AppComponent getAppComponent(Builder builder) {
      return builder.appComponent;
    }
  }
}
