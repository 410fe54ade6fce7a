/*
 * Implements CallComponent for two call screens, OnVideoCallNotificationActivity and
 * OnVideoCallUnlock, each of which receives an OnCallNewPresenter. Builder gathers a CallModule
 * and an AppComponent; build() creates a default CallModule when none was set and fails when
 * AppComponent is missing. Both inject paths fetch the ViewInjector from AppComponent, hand it
 * with the module to the same presenter factory, check the result and set it on the activity. Each
 * call asks the factory anew, so the two activities, and repeated injections of one activity,
 * receive whatever the module returns for that call.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.quasatix.dkv.di.module.CallModule;
import com.quasatix.dkv.di.module.CallModule_ProvideCallPresenterFactory;
import com.quasatix.dkv.mvp.oncallnew.OnCallNewPresenter;
import com.quasatix.dkv.ui.activity.OnVideoCallNotificationActivity;
import com.quasatix.dkv.ui.activity.OnVideoCallNotificationActivity_MembersInjector;
import com.quasatix.dkv.ui.activity.OnVideoCallUnlock;
import com.quasatix.dkv.ui.activity.OnVideoCallUnlock_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerCallComponent implements CallComponent {
   public CallModule callModule;

   public AppComponent appComponent;

   private DaggerCallComponent(Builder builder) {
      this.initialize(builder);
   }

   public static Builder builder() {
      return new Builder();
   }

   public final void initialize(Builder builder) {
      this.callModule = Builder.getCallModule(builder);
      this.appComponent = Builder.getAppComponent(builder);
   }

   /**
    * Overloads are chosen by the static argument type, so a reference typed as the notification
    * activity always takes this path.
    */
   @Override
   public void inject(OnVideoCallNotificationActivity instance) {
      this.injectOnVideoCallNotificationActivity(instance);
   }

   @Override
   public void inject(OnVideoCallUnlock instance) {
      this.injectOnVideoCallUnlock(instance);
   }

   /**
    * Follows the same sequence as injectOnVideoCallUnlock; any change to how the presenter is
    * obtained has to be made in both methods to keep the two screens alike.
    */
   public final OnVideoCallNotificationActivity injectOnVideoCallNotificationActivity(OnVideoCallNotificationActivity instance) {
      CallModule module = this.callModule;
      // Read on every injection rather than stored, so this is whatever AppComponent returns at
      // that moment.
      ViewInjector viewInjector = this.appComponent.viewInjector();
      Preconditions.checkNotNull(viewInjector, "Cannot return null from a non-@Nullable component method");
      OnCallNewPresenter presenter = CallModule_ProvideCallPresenterFactory.provideCallPresenter(module, viewInjector);
      Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
      OnVideoCallNotificationActivity_MembersInjector.injectMOnCallNewPresenter(instance, presenter);
      return instance;
   }

   /**
    * Returns the injected instance; throws NullPointerException if AppComponent yields a null
    * ViewInjector or the module yields a null presenter.
    */
   public final OnVideoCallUnlock injectOnVideoCallUnlock(OnVideoCallUnlock instance) {
      CallModule module = this.callModule;
      ViewInjector viewInjector = this.appComponent.viewInjector();
      Preconditions.checkNotNull(viewInjector, "Cannot return null from a non-@Nullable component method");
      OnCallNewPresenter presenter = CallModule_ProvideCallPresenterFactory.provideCallPresenter(module, viewInjector);
      Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
      OnVideoCallUnlock_MembersInjector.injectMOnCallNewPresenter(instance, presenter);
      return instance;
   }

   public static final class Builder {
      public CallModule callModule;

      public AppComponent appComponent;

      private Builder() {
      }

      public static CallModule getCallModule(Builder builder) {
         return builder.callModule;
      }

      public static AppComponent getAppComponent(Builder builder) {
         return builder.appComponent;
      }

      /**
       * The module default is filled in before the AppComponent check, so a failing build still
       * leaves the builder holding a new CallModule.
       */
      public CallComponent build() {
         if(this.callModule == null) {
            this.callModule = new CallModule();
         }

         if(this.appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
         } else {
            return new DaggerCallComponent(this);
         }
      }

      /**
       * Passing null throws at once instead of falling back to the default in build().
       */
      public Builder callModule(CallModule module) {
         this.callModule = Preconditions.checkNotNull(module);
         return this;
      }

      public Builder appComponent(AppComponent component) {
         this.appComponent = Preconditions.checkNotNull(component);
         return this;
      }


   }
}
