/*
 * Supplies the health folder lite presenter to a Dagger object graph. Its single provider method
 * takes a view injector, a use case invoker, three use cases and three mappers and passes them
 * straight to the presenter's constructor. Dagger resolves each parameter from bindings elsewhere
 * in the graph, so every parameter type here must be bound somewhere for the graph to build.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.DocumentTypesResponse;
import com.quasatix.dkv.api.entity.HealthFolderComponentFileResponse;
import com.quasatix.dkv.entity.DocumentTypeDataEntity;
import com.quasatix.dkv.entity.SendFileToDoctorDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.healthfolder_component.HealthFolderLitePresenter;
import com.quasatix.dkv.usecase.document_types.GetDocumentTypesUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.send_documents_usecase.SendDocumentToDoctorUseCase;

import dagger.Module;
import dagger.Provides;

import java.util.List;

@Module
public class HealthFolderLiteModule {

  /**
   * No scope annotation is present, so the graph calls this again on each injection, and each call
   * constructs a new presenter.
   */
  @Provides
  public HealthFolderLitePresenter providePresenter(ViewInjector viewInjector,
      UseCaseInvoker useCaseInvoker,
      RefreshTokenUseCase refreshTokenUseCase,
      GetDocumentTypesUseCase getDocumentTypesUseCase,
      Mapper<DocumentTypesResponse, List<DocumentTypeDataEntity>> documentsTypesMapper,
      Mapper<UserInfoDataEntity, UserData> userDataMapper,
      Mapper<HealthFolderComponentFileResponse, SendFileToDoctorDataEntity> fileMapper,
      SendDocumentToDoctorUseCase sendDocumentToDoctorUseCase) {
    // The constructor receives the arguments in the same order they arrive here. The three mappers
    // have distinct generic types, so swapping two of them would fail to compile rather than pass
    // the wrong mapper.
    return new HealthFolderLitePresenter(viewInjector, useCaseInvoker, refreshTokenUseCase,
        getDocumentTypesUseCase, documentsTypesMapper, userDataMapper, fileMapper,
        sendDocumentToDoctorUseCase);
  }

}
