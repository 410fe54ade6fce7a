/*
 * Implements ChangePasswordComponent by assembling a ChangePasswordPresenter from five
 * AppComponent bindings and storing it into a ChangePasswordFragment. Builder supplies the module
 * and the required AppComponent, and the constructor copies both into fields. Injection pulls the
 * ViewInjector, UseCaseInvoker, UpdateUserDataUseCase, the UserInfoDataEntity-to-UserData mapper
 * and RefreshTokenUseCase, null-checking each one, then passes them in that order with the module
 * to the presenter factory. The first null ends injection with a NullPointerException and leaves
 * the fragment's presenter unset.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.di.module.ChangePasswordModule;
import com.quasatix.dkv.di.module.ChangePasswordModule_ProvideChangePasswordPresenterFactory;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.changepassword.ChangePasswordPresenter;
import com.quasatix.dkv.ui.fragment.ChangePasswordFragment;
import com.quasatix.dkv.ui.fragment.ChangePasswordFragment_MembersInjector;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.update_userdata.UpdateUserDataUseCase;

import dagger.internal.Preconditions;

public final class DaggerChangePasswordComponent implements ChangePasswordComponent {
   public ChangePasswordModule changePasswordModule;

   public AppComponent appComponent;

   private DaggerChangePasswordComponent(Builder builder) {
      this.initialize(builder);
   }

   public static Builder builder() {
      return new Builder();
   }

   public final void initialize(Builder builder) {
      this.changePasswordModule = Builder.getChangePasswordModule(builder);
      this.appComponent = Builder.getAppComponent(builder);
   }

   @Override
   public void inject(ChangePasswordFragment changePasswordFragment) {
      this.injectChangePasswordFragment(changePasswordFragment);
   }

   /**
    * Each dependency is fetched and checked before the next, so the error comes from the first
    * AppComponent method that returned null, and the later ones are never called.
    */
   public final ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
      ChangePasswordModule module = this.changePasswordModule;
      ViewInjector viewInjector = this.appComponent.viewInjector();
      Preconditions.checkNotNull(viewInjector, "Cannot return null from a non-@Nullable component method");
      UseCaseInvoker useCaseInvoker = this.appComponent.useCaseInvoker();
      Preconditions.checkNotNull(useCaseInvoker, "Cannot return null from a non-@Nullable component method");
      UpdateUserDataUseCase updateUserDataUseCase = this.appComponent.updateUserData();
      Preconditions.checkNotNull(updateUserDataUseCase, "Cannot return null from a non-@Nullable component method");
      // Its type arguments have to match what the module's provider method declares for the call
      // below to compile.
      Mapper<UserInfoDataEntity, UserData> userDataMapper = this.appComponent.userDataMapper();
      Preconditions.checkNotNull(userDataMapper, "Cannot return null from a non-@Nullable component method");
      RefreshTokenUseCase refreshTokenUseCase = this.appComponent.refreshToken();
      Preconditions.checkNotNull(refreshTokenUseCase, "Cannot return null from a non-@Nullable component method");
      // Called on every injection, so each fragment gets a presenter from a new provider call
      // built with the dependencies fetched just above.
      ChangePasswordPresenter presenter = ChangePasswordModule_ProvideChangePasswordPresenterFactory.provideChangePasswordPresenter(module, viewInjector, useCaseInvoker, updateUserDataUseCase, userDataMapper, refreshTokenUseCase);
      Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
      ChangePasswordFragment_MembersInjector.injectChangePasswordPresenter(instance, presenter);
      return instance;
   }

   public static final class Builder {
      public ChangePasswordModule changePasswordModule;

      public AppComponent appComponent;

      private Builder() {
      }

      public static ChangePasswordModule getChangePasswordModule(Builder builder) {
         return builder.changePasswordModule;
      }

      public static AppComponent getAppComponent(Builder builder) {
         return builder.appComponent;
      }

      /**
       * Example: if changePasswordModule was never set but appComponent was, a new
       * ChangePasswordModule is made and the component returned; if appComponent is unset,
       * IllegalStateException is thrown.
       */
      public ChangePasswordComponent build() {
         if(this.changePasswordModule == null) {
            this.changePasswordModule = new ChangePasswordModule();
         }

         if(this.appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
         } else {
            return new DaggerChangePasswordComponent(this);
         }
      }

      public Builder changePasswordModule(ChangePasswordModule module) {
         this.changePasswordModule = Preconditions.checkNotNull(module);
         return this;
      }

      /**
       * This setter rejects null and build() checks the field, so a component built through the
       * builder never holds a null appComponent.
       */
      public Builder appComponent(AppComponent component) {
         this.appComponent = Preconditions.checkNotNull(component);
         return this;
      }


   }
}
