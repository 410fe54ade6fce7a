package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.ApiGenericResponse;
import com.quasatix.dkv.api.entity.DownloadFileResponse;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.api.entity.UserDocumentListResponse;
import com.quasatix.dkv.entity.DeleteDocumentDataEntity;
import com.quasatix.dkv.entity.DownloadFileDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserDocumentListDataEntity;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.healthfolderdetailfragment.HealthFolderDetailPresenter;
import com.quasatix.dkv.usecase.delete_document.DeleteDocumentUseCase;
import com.quasatix.dkv.usecase.get_documents_by_type.GetDocumentByTypeUseCase;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;
import com.quasatix.dkv.usecase.getdownloadfile.DownloadFileDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.internal.Factory;

/**
 * Holds no state. The caller supplies the module instance.
 */
public final class HealthFolderDetailModule_ProvidePresenterFactory
    implements Factory<HealthFolderDetailPresenter> {
  /**
   * Follows the order of provideHealthFolderDetailPresenter. Here usecaseGetDownloadFile comes
   * before mapperGetDownloadFile, even though the constructor takes them the other way round.
   */
  public static HealthFolderDetailPresenter proxyProvideHealthFolderDetailPresenter(
      HealthFolderDetailModule instance, ViewInjector viewInjector,
      UseCaseInvoker useCaseInvoker, GetDocumentByTypeUseCase useCase,
      RefreshTokenUseCase useCaseRefresh,
      Mapper<UserDocumentListResponse, UserDocumentListDataEntity> mapper,
      FamilyDataUseCase useCaseFamily, Mapper<FamilyResponse, FamilyDataEntity> mapperFamily,
      Mapper<UserInfoDataEntity, UserData> mapperUser,
      Mapper<ApiGenericResponse, DeleteDocumentDataEntity> mapperDeleteDocument,
      DeleteDocumentUseCase deleteUseCase, DownloadFileDataUseCase usecaseGetDownloadFile,
      Mapper<DownloadFileResponse, DownloadFileDataEntity> mapperGetDownloadFile) {
    // The four Mapper arguments share a raw type. Only their type arguments keep them apart, and
    // each needs a matching binding.
    return instance.provideHealthFolderDetailPresenter(viewInjector, useCaseInvoker, useCase,
        useCaseRefresh, mapper, useCaseFamily, mapperFamily, mapperUser, mapperDeleteDocument,
        deleteUseCase, usecaseGetDownloadFile, mapperGetDownloadFile);
  }
}
