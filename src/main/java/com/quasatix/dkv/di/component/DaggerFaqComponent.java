/*
 * Supplies the FAQ fragment with its presenter. It takes a view injector, the use-case invoker,
 * the FAQ data use case, the FAQ mapper and the user-data mapper from an AppComponent and passes
 * them to a FaqModule provide method. A Builder must receive an AppComponent before build(); the
 * module defaults to a new instance. The lookups and the provide call run again on every
 * injection.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.FaqResponse;
import com.quasatix.dkv.di.module.FaqModule;
import com.quasatix.dkv.di.module.FaqModule_ProvidePresenterFactory;
import com.quasatix.dkv.entity.FaqDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.faq.FaqPresenter;
import com.quasatix.dkv.ui.fragment.FaqFragment;
import com.quasatix.dkv.ui.fragment.FaqFragment_MembersInjector;
import com.quasatix.dkv.usecase.get_faqdata.FaqDataUseCase;

import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class DaggerFaqComponent implements FaqComponent {
  public FaqModule faqModule;

  public AppComponent appComponent;

  private DaggerFaqComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the builder's references once at build time.
   */
  public final void initialize(final Builder builder) {
    this.faqModule = Builder.getFaqModule(builder);
    this.appComponent = Builder.getAppComponent(builder);
  }

  @Override
  public void inject(FaqFragment faqFragment) {
    injectFaqFragment(faqFragment);
  }

  /**
   * Sets the presenter on the fragment and returns that same fragment.
   */
  public final FaqFragment injectFaqFragment(FaqFragment faqFragment) {
    FaqFragment_MembersInjector.injectFaqPresenter(faqFragment, getFaqPresenter());
    return faqFragment;
  }

  /**
   * Each dependency is null-checked as it is fetched, and a null fails with a NullPointerException
   * before the module is called.
   */
  private FaqPresenter getFaqPresenter() {
    ViewInjector viewInjector = Preconditions.checkNotNull(appComponent.viewInjector(),
        "Cannot return null from a non-@Nullable component method");
    UseCaseInvoker useCaseInvoker = Preconditions.checkNotNull(appComponent.useCaseInvoker(),
        "Cannot return null from a non-@Nullable component method");
    FaqDataUseCase faqData = Preconditions.checkNotNull(appComponent.faqData(),
        "Cannot return null from a non-@Nullable component method");
    // This mapper turns one FaqResponse into an ArrayList of FaqDataEntity, a list rather than the
    // single entity the other screens' mappers return.
    Mapper<FaqResponse, ArrayList<FaqDataEntity>> faqMapper = Preconditions.checkNotNull(
        appComponent.faqMapper(),
        "Cannot return null from a non-@Nullable component method");
    Mapper<UserInfoDataEntity, UserData> userDataMapper = Preconditions.checkNotNull(
        appComponent.userDataMapper(),
        "Cannot return null from a non-@Nullable component method");
    // Arguments follow the provide method's parameter order, and a null presenter from it fails
    // this check.
    return Preconditions.checkNotNull(
        FaqModule_ProvidePresenterFactory.proxyProvidePresenter(faqModule, viewInjector,
            useCaseInvoker, faqData, faqMapper, userDataMapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class Builder {
    public FaqModule faqModule;

    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * A missing module is replaced by a new FaqModule. A missing AppComponent throws
     * IllegalStateException naming it.
     */
    public FaqComponent build() {
      if (faqModule == null) {
        this.faqModule = new FaqModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFaqComponent(this);
    }

    /**
     * Throws NullPointerException on null instead of using the default module.
     */
    public Builder faqModule(FaqModule faqModule) {
      this.faqModule = Preconditions.checkNotNull(faqModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public static FaqModule getFaqModule(Builder builder) {
      return builder.faqModule;
    }

    public static AppComponent getAppComponent(Builder builder) {
      return builder.appComponent;
    }
  }
}
