/*
 * Dagger module that builds the lite health-folder detail presenter. Its unscoped @Provides method
 * forwards a view injector, an invoker, a document-by-type use case, a document-list mapper and a
 * user mapper to the presenter constructor, creating a new presenter for each request.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.UserDocumentListResponse;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserDocumentListDataEntity;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.healthfolderdetaillitecomponent.HealthFolderDetailLitePresenter;
import com.quasatix.dkv.usecase.get_documents_by_type.GetDocumentByTypeUseCase;

import dagger.Provides;

@dagger.Module
public class HealthFolderDetailLiteModule {

  @Provides public HealthFolderDetailLitePresenter provideHealthFolderDetailLitePresenter(
          ViewInjector viewInjector, UseCaseInvoker useCaseInvoker,
          GetDocumentByTypeUseCase getDocumentByTypeUseCase,
          Mapper<UserDocumentListResponse, UserDocumentListDataEntity> mapper,
          Mapper<UserInfoDataEntity, UserData> mapperUser) {
    // Unlike the full detail module, no token-refresh, family, delete or download collaborators
    // are passed.
    return new HealthFolderDetailLitePresenter(viewInjector, useCaseInvoker,
            getDocumentByTypeUseCase, mapper, mapperUser);
  }
}
