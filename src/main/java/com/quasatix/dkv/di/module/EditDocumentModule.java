/*
 * Supplies the EditFilePresenter to the Dagger graph. A single provider method forwards a view
 * injector, a use-case invoker, the document-edit and token-refresh use cases and two mappers
 * straight to the presenter constructor.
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

import dagger.Module;
import dagger.Provides;

@Module
public class EditDocumentModule {

    /**
     * All six parameters have distinct types, so Dagger can resolve each one from the graph
     * without ambiguity.
     */
    @Provides
    public EditFilePresenter provideEditFilePresenter(ViewInjector viewInjector,
                                                      UseCaseInvoker useCaseInvoker,
                                                      EditDocumentUseCase editDocumentUseCase,
                                                      Mapper<EditFileResponse, EditDocumentDataEntity> editFileMapper,
                                                      RefreshTokenUseCase refreshTokenUseCase,
                                                      Mapper<UserInfoDataEntity, UserData> userMapper) {
        // The arguments reach the constructor in the order they arrive, with no reordering. Each
        // call creates a new presenter.
        return new EditFilePresenter(viewInjector, useCaseInvoker, editDocumentUseCase, editFileMapper, refreshTokenUseCase, userMapper);
    }
}
