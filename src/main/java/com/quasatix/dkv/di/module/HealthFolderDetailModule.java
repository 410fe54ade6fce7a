/*
 * Dagger module that builds the full health-folder detail presenter. Its unscoped @Provides method
 * receives twelve injected values covering document listing, token refresh, family data, user
 * mapping, document deletion and file download. It creates a new HealthFolderDetailPresenter on
 * each request.
 */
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

import dagger.Provides;

@dagger.Module
public class HealthFolderDetailModule {

  /**
   * familyHealth is the mapper from FamilyResponse to FamilyDataEntity; the factory for this
   * module passes it as mapperFamily.
   */
  @Provides public HealthFolderDetailPresenter provideHealthFolderDetailPresenter(
      ViewInjector viewInjector, UseCaseInvoker useCaseInvoker,
      GetDocumentByTypeUseCase getDocumentByTypeUseCase, RefreshTokenUseCase refreshTokenUseCase,
      Mapper<UserDocumentListResponse, UserDocumentListDataEntity> mapper,
      FamilyDataUseCase familyDataUseCase, Mapper<FamilyResponse, FamilyDataEntity> familyHealth,
      Mapper<UserInfoDataEntity, UserData> mapperUser,
      Mapper<ApiGenericResponse, DeleteDocumentDataEntity> mapperDeleteDocument,
      DeleteDocumentUseCase deleteDocumentUseCase, DownloadFileDataUseCase downloadFileUseCase,
      Mapper<DownloadFileResponse, DownloadFileDataEntity> downloadFileMapper) {
    // The order differs from the parameters only at the end: the constructor takes the download
    // mapper before the download use case, so the last two arguments are swapped relative to this
    // method's list.
    return new HealthFolderDetailPresenter(viewInjector, useCaseInvoker, getDocumentByTypeUseCase,
        refreshTokenUseCase, mapper, familyDataUseCase, familyHealth, mapperUser,
        mapperDeleteDocument, deleteDocumentUseCase, downloadFileMapper, downloadFileUseCase);
  }
}
