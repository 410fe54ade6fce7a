/*
 * Supplies the EditFamiliarPresenter to the Dagger graph. The provider method takes a view
 * injector, a use-case invoker, four use cases and four mappers. It hands them to the presenter
 * constructor in a different sequence from the one it receives them in. A companion factory class
 * calls the method whenever a presenter is needed.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.EditFamiliarResponse;
import com.quasatix.dkv.api.entity.FamiliarDeleteResponse;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.entity.DeleteFamiliarDataEntity;
import com.quasatix.dkv.entity.EditFamiliarDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.registeredfamiliar.EditFamiliarPresenter;
import com.quasatix.dkv.usecase.delete_familiar.DeleteFamiliarUseCase;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;
import com.quasatix.dkv.usecase.puteditfamiliar.EditFamiliarUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * The module has no fields, so every presenter it builds depends only on the arguments passed in.
 */
@Module
public class EditFamiliarModule {

    /**
     * The ten parameters are resolved by type. The four Mapper parameters differ only in their
     * generic type pairs, so each pair needs its own binding in the graph.
     */
    @Provides
    public EditFamiliarPresenter provideEditFamiliarPresenter(ViewInjector viewInjector,
                                                              UseCaseInvoker useCaseInvoker,
                                                              EditFamiliarUseCase editFamiliarUseCase,
                                                              DeleteFamiliarUseCase deleteFamiliarUseCase,
                                                              Mapper<EditFamiliarResponse, EditFamiliarDataEntity> editFamiliarMapper,
                                                              Mapper<FamiliarDeleteResponse, DeleteFamiliarDataEntity> deleteFamiliarMapper,
                                                              FamilyDataUseCase familyDataUseCase,
                                                              RefreshTokenUseCase refreshTokenUseCase,
                                                              Mapper<FamilyResponse, FamilyDataEntity> familyResponseFamilyDataEntityMapper,
                                                              Mapper<UserInfoDataEntity, UserData> userMapper) {
        // The constructor takes refreshTokenUseCase fifth, directly after the two familiar use
        // cases, while this method receives it eighth. That pushes both familiar mappers and
        // familyDataUseCase one place later. Arguments are matched by position, so edits to either
        // list must keep this mapping intact.
        return new EditFamiliarPresenter(viewInjector,
                useCaseInvoker,
                editFamiliarUseCase,
                deleteFamiliarUseCase,
                refreshTokenUseCase,
                editFamiliarMapper,
                deleteFamiliarMapper,
                familyDataUseCase,
                familyResponseFamilyDataEntityMapper,
                userMapper);
    }

}
