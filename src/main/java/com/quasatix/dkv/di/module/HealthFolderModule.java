/*
 * Supplies the health folder presenter to a Dagger graph. It takes a view injector, a use case
 * invoker, five use cases and five mappers and forwards all twelve to the presenter's constructor.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.CreateDocumentResponse;
import com.quasatix.dkv.api.entity.DownloadFileResponse;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.api.entity.UserDocumentListResponse;
import com.quasatix.dkv.entity.CreateDocumentDataEntity;
import com.quasatix.dkv.entity.DownloadFileDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserDocumentListDataEntity;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.healthfolder.HealthFolderPresenter;
import com.quasatix.dkv.usecase.create_document.CreateDocumentUseCase;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;
import com.quasatix.dkv.usecase.get_health_folder_document.UserDocumentListUseCase;
import com.quasatix.dkv.usecase.getdownloadfile.DownloadFileDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.Module;
import dagger.Provides;

@Module
public class HealthFolderModule {

  /**
   * The factory follows this parameter order when calling. It differs from the presenter's
   * constructor order, so both lists must be edited together when a dependency is added.
   */
  @Provides public HealthFolderPresenter providePresenter(ViewInjector viewInjector,
      UseCaseInvoker useCaseInvoker, UserDocumentListUseCase userDocumentListUseCase,
      Mapper<UserDocumentListResponse, UserDocumentListDataEntity> userDocumentListMapper,
      FamilyDataUseCase familyDataUseCase, RefreshTokenUseCase refreshTokenUseCase,
      Mapper<FamilyResponse, FamilyDataEntity> familyMapper,
      Mapper<UserInfoDataEntity, UserData> userDataMapper,
      DownloadFileDataUseCase downloadFileDataUseCase,
      Mapper<DownloadFileResponse, DownloadFileDataEntity> downloadFileDataEntityMapper,
      CreateDocumentUseCase createDocumentUseCase,
      Mapper<CreateDocumentResponse, CreateDocumentDataEntity> createDocumentMapper) {
    // The constructor expects refreshTokenUseCase before userDocumentListMapper, and the download
    // mapper before the download use case, the reverse of the parameter order above. The types
    // differ in each swapped pair, so the compiler rejects a wrong reordering.
    return new HealthFolderPresenter(viewInjector, useCaseInvoker, userDocumentListUseCase,
        refreshTokenUseCase, userDocumentListMapper, familyDataUseCase, familyMapper,
        userDataMapper, downloadFileDataEntityMapper, downloadFileDataUseCase,
        createDocumentUseCase, createDocumentMapper);
  }

}
