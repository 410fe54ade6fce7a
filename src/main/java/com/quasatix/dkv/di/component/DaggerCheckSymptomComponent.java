/*
 * Implements CheckSymptomComponent by creating a CheckSymptomPresenter and assigning it to a
 * CheckSymptomFragment on each inject call. The Builder holds a CheckSymptomModule, created by
 * default in build(), and an AppComponent that build() requires. Injection fetches the
 * ViewInjector, UseCaseInvoker, CreateDocumentUseCase and the
 * CreateDocumentResponse-to-CreateDocumentDataEntity mapper from AppComponent, checks each for
 * null, and passes them with the module to the presenter factory. Nothing is cached, so every
 * injection yields a presenter from a new provider call.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.CreateDocumentResponse;
import com.quasatix.dkv.di.module.CheckSymptomModule;
import com.quasatix.dkv.di.module.CheckSymptomModule_ProvideCheckSymptomPresenterFactory;
import com.quasatix.dkv.entity.CreateDocumentDataEntity;
import com.quasatix.dkv.mvp.checksymptom.CheckSymptomPresenter;
import com.quasatix.dkv.ui.fragment.CheckSymptomFragment;
import com.quasatix.dkv.ui.fragment.CheckSymptomFragment_MembersInjector;
import com.quasatix.dkv.usecase.create_document.CreateDocumentUseCase;

import dagger.internal.Preconditions;

public final class DaggerCheckSymptomComponent implements CheckSymptomComponent {
   public CheckSymptomModule checkSymptomModule;

   public AppComponent appComponent;

   private DaggerCheckSymptomComponent(Builder builder) {
      this.initialize(builder);
   }

   public static Builder builder() {
      return new Builder();
   }

   /**
    * Copies the module and AppComponent out of the builder; the component keeps no reference to
    * the builder itself.
    */
   public final void initialize(Builder builder) {
      this.checkSymptomModule = Builder.getCheckSymptomModule(builder);
      this.appComponent = Builder.getAppComponent(builder);
   }

   @Override
   public void inject(CheckSymptomFragment checkSymptomFragment) {
      this.injectCheckSymptomFragment(checkSymptomFragment);
   }

   public final CheckSymptomFragment injectCheckSymptomFragment(CheckSymptomFragment instance) {
      CheckSymptomModule module = this.checkSymptomModule;
      ViewInjector viewInjector = this.appComponent.viewInjector();
      Preconditions.checkNotNull(viewInjector, "Cannot return null from a non-@Nullable component method");
      UseCaseInvoker useCaseInvoker = this.appComponent.useCaseInvoker();
      Preconditions.checkNotNull(useCaseInvoker, "Cannot return null from a non-@Nullable component method");
      CreateDocumentUseCase createDocumentUseCase = this.appComponent.createDocumentUseCase();
      Preconditions.checkNotNull(createDocumentUseCase, "Cannot return null from a non-@Nullable component method");
      // This is passed on as a raw Mapper, which turns off generic checking at that call, so a
      // mismatch between these type arguments and what the presenter expects would show up only at
      // runtime.
      Mapper<CreateDocumentResponse, CreateDocumentDataEntity> createDocumentMapper = this.appComponent.createDocumentMapper();
      Preconditions.checkNotNull(createDocumentMapper, "Cannot return null from a non-@Nullable component method");
      CheckSymptomPresenter presenter = CheckSymptomModule_ProvideCheckSymptomPresenterFactory.provideCheckSymptomPresenter(module, viewInjector, useCaseInvoker, createDocumentUseCase, (Mapper) createDocumentMapper);
      Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
      // Stores the presenter through injectMSummaryPresenter; the method then returns the same
      // fragment it was given.
      CheckSymptomFragment_MembersInjector.injectMSummaryPresenter(instance, presenter);
      return instance;
   }

   public static final class Builder {
      public CheckSymptomModule checkSymptomModule;

      public AppComponent appComponent;

      private Builder() {
      }

      public static CheckSymptomModule getCheckSymptomModule(Builder builder) {
         return builder.checkSymptomModule;
      }

      public static AppComponent getAppComponent(Builder builder) {
         return builder.appComponent;
      }

      /**
       * The module default comes first, so a build without an AppComponent throws
       * IllegalStateException only after a default CheckSymptomModule has been stored in the
       * builder.
       */
      public CheckSymptomComponent build() {
         if(this.checkSymptomModule == null) {
            this.checkSymptomModule = new CheckSymptomModule();
         }

         if(this.appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
         } else {
            return new DaggerCheckSymptomComponent(this);
         }
      }

      /**
       * Both setters return this for chaining and throw NullPointerException on null, so a later
       * build() sees either a real object or the untouched field.
       */
      public Builder checkSymptomModule(CheckSymptomModule module) {
         this.checkSymptomModule = Preconditions.checkNotNull(module);
         return this;
      }

      public Builder appComponent(AppComponent component) {
         this.appComponent = Preconditions.checkNotNull(component);
         return this;
      }


   }
}
