/*
 * Implements AboutComponent by building an AboutPresenter on each injection and storing it into an
 * AboutFragment. Builder collects an AboutModule and an AppComponent; build() supplies a default
 * module but requires the AppComponent, and the constructor copies both into fields through
 * initialize. On inject, the ViewInjector is fetched from AppComponent and passed with the module
 * to the presenter factory, and the result is set on the fragment. No presenter is cached here, so
 * each inject call asks the module's provider again.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.quasatix.dkv.di.module.AboutModule;
import com.quasatix.dkv.di.module.AboutModule_ProvideAboutPresenterFactory;
import com.quasatix.dkv.mvp.about.AboutPresenter;
import com.quasatix.dkv.ui.fragment.AboutFragment;
import com.quasatix.dkv.ui.fragment.AboutFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerAboutComponent implements AboutComponent {
   public AboutModule aboutModule;

   public AppComponent appComponent;

   private DaggerAboutComponent(Builder builder) {
      this.initialize(builder);
   }

   public static Builder builder() {
      return new Builder();
   }

   /**
    * Runs once from the constructor and copies the builder's choices, so the component no longer
    * depends on the builder afterwards.
    */
   public final void initialize(Builder builder) {
      this.aboutModule = Builder.getAboutModule(builder);
      this.appComponent = Builder.getAppComponent(builder);
   }

   @Override
   public void inject(AboutFragment aboutFragment) {
      this.injectAboutFragment(aboutFragment);
   }

   /**
    * Returns the instance it received; a null viewInjector or presenter raises
    * NullPointerException with the given message before the fragment is touched.
    */
   public final AboutFragment injectAboutFragment(AboutFragment instance) {
      AboutModule module = this.aboutModule;
      ViewInjector viewInjector = this.appComponent.viewInjector();
      Preconditions.checkNotNull(viewInjector, "Cannot return null from a non-@Nullable component method");
      AboutPresenter presenter = AboutModule_ProvideAboutPresenterFactory.provideAboutPresenter(module, viewInjector);
      Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
      // Writes the presenter into the fragment, replacing any presenter set by an earlier
      // injection.
      AboutFragment_MembersInjector.injectAboutPresenter(instance, presenter);
      return instance;
   }

   public static final class Builder {
      public AboutModule aboutModule;

      public AppComponent appComponent;

      private Builder() {
      }

      public static AboutModule getAboutModule(Builder builder) {
         return builder.aboutModule;
      }

      public static AppComponent getAppComponent(Builder builder) {
         return builder.appComponent;
      }

      /**
       * Example: builder().appComponent(app).build() gets a fresh AboutModule, while
       * builder().build() without appComponent throws IllegalStateException naming AppComponent.
       */
      public AboutComponent build() {
         if(this.aboutModule == null) {
            this.aboutModule = new AboutModule();
         }

         if(this.appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
         } else {
            return new DaggerAboutComponent(this);
         }
      }

      /**
       * Rejects null at once, so the default module in build() is used only when this setter is
       * never called.
       */
      public Builder aboutModule(AboutModule module) {
         this.aboutModule = Preconditions.checkNotNull(module);
         return this;
      }

      public Builder appComponent(AppComponent component) {
         this.appComponent = Preconditions.checkNotNull(component);
         return this;
      }


   }
}
