package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.document_view.DocumentViewPresenter;

import dagger.internal.Factory;

public final class FileModule_ProvidePresenterDocumentFactory
    implements Factory<DocumentViewPresenter> {
  /**
   * Passes its arguments through unchanged. Keep this parameter list in step with
   * FileModule.provideDocumentViewPresenter, or the call stops compiling.
   */
  public static DocumentViewPresenter proxyProvideDocumentViewPresenter(FileModule instance,
      ViewInjector viewInjector, UseCaseInvoker useCaseInvoker,
      Mapper<UserInfoDataEntity, UserData> mapperUser) {
    return instance.provideDocumentViewPresenter(viewInjector, useCaseInvoker, mapperUser);
  }
}
