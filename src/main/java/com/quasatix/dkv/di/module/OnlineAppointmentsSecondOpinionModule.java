/*
 * Supplies the second-opinion presenter to Dagger. Its one @Provides method takes a view injector,
 * a use-case invoker, a family-data use case, an email-sending use case, a token refresh use case
 * and two mappers from the object graph. It passes them, in the constructor's order, into a new
 * OnlineAppointmentsSecondOpinionPresenter. The method has no scope annotation, so each request
 * for the presenter runs it again and gets a separate instance.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsSecondOpinionPresenter;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.send_emaildata.SendEmailDataUseCase;

import dagger.Provides;

@dagger.Module
public class OnlineAppointmentsSecondOpinionModule {

    /**
     * Both Mapper parameters share a raw type but have different type arguments, and Dagger keys
     * bindings by the full generic type, so each one resolves to its own binding. Every argument
     * goes to the constructor unchanged, with no null checks.
     */
    @Provides
    public OnlineAppointmentsSecondOpinionPresenter provideOnlineAppointmentsSecondOpinionPresenter(ViewInjector viewInjector,
                                                                                                    UseCaseInvoker useCaseInvoker,
                                                                                                    Mapper<UserInfoDataEntity, UserData> userInfoDataEntityMapper,
                                                                                                    FamilyDataUseCase familyDataUseCase,
                                                                                                    Mapper<FamilyResponse, FamilyDataEntity> familyDataEntityMapper,
                                                                                                    SendEmailDataUseCase sendEmailDataUseCase,
                                                                                                    RefreshTokenUseCase refreshTokenUseCase) {
        return new OnlineAppointmentsSecondOpinionPresenter(viewInjector,useCaseInvoker,userInfoDataEntityMapper,familyDataUseCase,familyDataEntityMapper,sendEmailDataUseCase,refreshTokenUseCase);
    }
}
