/*
 * Gives Dagger a Factory for EditFilePresenter. It holds the module and six providers, and on each
 * get() it calls the module's provider method with freshly resolved values. A static method makes
 * the same module call for values that are already resolved.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.EditFileResponse;
import com.quasatix.dkv.entity.EditDocumentDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.editfile.EditFilePresenter;
import com.quasatix.dkv.usecase.puteditdocument.EditDocumentUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditDocumentModule_ProvidePresenterFactory implements Factory<EditFilePresenter> {
  private final EditDocumentModule module;

  /**
   * Providers, rather than values, are stored, so resolution waits until get() and is repeated on
   * every call. Whether the resulting objects are shared is left to each dependency's own binding.
   */
  private final Provider<ViewInjector> viewInjectorProvider;

  private final Provider<UseCaseInvoker> useCaseInvokerProvider;

  private final Provider<EditDocumentUseCase> editDocumentUseCaseProvider;

  private final Provider<Mapper<EditFileResponse, EditDocumentDataEntity>> editFileMapperProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<Mapper<UserInfoDataEntity, UserData>> userMapperProvider;

  /**
   * The constructor only stores the references and calls no provider, so creating the factory has
   * no side effects from the dependencies.
   */
  public EditDocumentModule_ProvidePresenterFactory(EditDocumentModule module,
      Provider<ViewInjector> viewInjectorProvider,
      Provider<UseCaseInvoker> useCaseInvokerProvider,
      Provider<EditDocumentUseCase> editDocumentUseCaseProvider,
      Provider<Mapper<EditFileResponse, EditDocumentDataEntity>> editFileMapperProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<Mapper<UserInfoDataEntity, UserData>> userMapperProvider) {
    this.module = module;
    this.viewInjectorProvider = viewInjectorProvider;
    this.useCaseInvokerProvider = useCaseInvokerProvider;
    this.editDocumentUseCaseProvider = editDocumentUseCaseProvider;
    this.editFileMapperProvider = editFileMapperProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.userMapperProvider = userMapperProvider;
  }

  /**
   * Resolves the six providers in parameter order and returns a new presenter on each call.
   */
  @Override
  public EditFilePresenter get() {
    // An exception from any provider ends the call before the module method runs.
    return module.provideEditFilePresenter(viewInjectorProvider.get(), useCaseInvokerProvider.get(), editDocumentUseCaseProvider.get(), editFileMapperProvider.get(), refreshTokenUseCaseProvider.get(), userMapperProvider.get());
  }

  /**
   * For callers that already hold resolved values. It gives the same result get() would give for
   * those inputs, because both go through the same module method.
   */
  public static EditFilePresenter createEditFilePresenter(EditDocumentModule module,
      ViewInjector viewInjector, UseCaseInvoker useCaseInvoker,
      EditDocumentUseCase editDocumentUseCase,
      Mapper<EditFileResponse, EditDocumentDataEntity> editFileMapper,
      RefreshTokenUseCase refreshTokenUseCase,
      Mapper<UserInfoDataEntity, UserData> userMapper) {
    return module.provideEditFilePresenter(viewInjector, useCaseInvoker, editDocumentUseCase, editFileMapper, refreshTokenUseCase, userMapper);
  }
}
