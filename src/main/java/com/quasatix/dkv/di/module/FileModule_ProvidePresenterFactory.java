package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.CreateDocumentResponse;
import com.quasatix.dkv.entity.CreateDocumentDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.createdocument.CreateDocumentPresenter;
import com.quasatix.dkv.usecase.create_document.CreateDocumentUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.internal.Factory;

/**
 * Builds CreateDocumentPresenter through FileModule.provideCreateDocumentPresenter. Look it up by
 * the type it builds, not by its class name.
 */
public final class FileModule_ProvidePresenterFactory
    implements Factory<CreateDocumentPresenter> {
  /**
   * Arguments reach the module in the same order. mapper is the response mapper and mapperUser is
   * the user mapper.
   */
  public static CreateDocumentPresenter proxyProvideCreateDocumentPresenter(FileModule instance,
      ViewInjector viewInjector, UseCaseInvoker useCaseInvoker,
      CreateDocumentUseCase createDocumentUseCase, RefreshTokenUseCase refreshTokenUseCase,
      Mapper<CreateDocumentResponse, CreateDocumentDataEntity> mapper,
      Mapper<UserInfoDataEntity, UserData> mapperUser) {
    return instance.provideCreateDocumentPresenter(viewInjector, useCaseInvoker,
        createDocumentUseCase, refreshTokenUseCase, mapper, mapperUser);
  }
}
