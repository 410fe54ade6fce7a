/*
 * Dagger module that builds the two document presenters from values the graph injects. Each
 * @Provides method passes its parameters straight into the presenter constructor. Neither method
 * has a scope annotation, so Dagger calls the method again, creating a new presenter, each time
 * one is requested.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.CreateDocumentResponse;
import com.quasatix.dkv.entity.CreateDocumentDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.createdocument.CreateDocumentPresenter;
import com.quasatix.dkv.mvp.document_view.DocumentViewPresenter;
import com.quasatix.dkv.usecase.create_document.CreateDocumentUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.Provides;

@dagger.Module
public class FileModule {

  /**
   * All six inputs are forwarded by position, so the constructor's parameter order must stay in
   * step with this list when either side changes.
   */
  @Provides public CreateDocumentPresenter provideCreateDocumentPresenter(ViewInjector viewInjector,
      UseCaseInvoker useCaseInvoker, CreateDocumentUseCase createDocumentUseCase,
      RefreshTokenUseCase refreshTokenUseCase,
      Mapper<CreateDocumentResponse, CreateDocumentDataEntity> mapperData,
      Mapper<UserInfoDataEntity, UserData> mapperUserData) {
    return new CreateDocumentPresenter(viewInjector, useCaseInvoker, createDocumentUseCase,
        refreshTokenUseCase, mapperData, mapperUserData);
  }

  /**
   * Only three inputs go in here; unlike the create-document presenter, no document use case or
   * token use case is passed.
   */
  @Provides public DocumentViewPresenter provideDocumentViewPresenter(ViewInjector viewInjector,
      UseCaseInvoker useCaseInvoker, Mapper<UserInfoDataEntity, UserData> mapperUserData) {
    return new DocumentViewPresenter(viewInjector, useCaseInvoker, mapperUserData);
  }

}
