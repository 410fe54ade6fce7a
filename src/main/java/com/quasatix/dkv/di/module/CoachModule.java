/*
 * Binds four coach-related presenters, each built fresh per request from the view injector and use
 * case invoker plus screen-specific collaborators. The close presenter takes the case-closing and
 * close-reason use cases, while the two reasons presenters both take the open-reason and
 * coach-creation use cases. All but the welcome presenter also receive the token refresh use case,
 * the user-data mapper and the mapper from CoachReasonOpenCloseResponse to
 * CoachReasonsOpenCloseDataEntity. The welcome presenter needs only the injector and invoker, so
 * it is the cheapest to create.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.CoachReasonOpenCloseResponse;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.coach_close.CoachClosePresenter;
import com.quasatix.dkv.mvp.coach_reasons.CoachMatronaReasonsPresenter;
import com.quasatix.dkv.mvp.coach_reasons.CoachMatronaWelcomePresenter;
import com.quasatix.dkv.mvp.coach_reasons.CoachReasonsPresenter;
import com.quasatix.dkv.usecase.close_coach_case.CloseCoachUseCase;
import com.quasatix.dkv.usecase.get_coach_reason_close.GetCoachReasonCloseUseCase;
import com.quasatix.dkv.usecase.get_coach_reason_open.GetCoachReasonOpenUseCase;
import com.quasatix.dkv.usecase.get_create_coach.CreateCoachUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.Provides;

@dagger.Module
public class CoachModule {

    /**
     * Arguments are forwarded in declaration order, with the reasons mapper before the user-data
     * mapper, which is the order the CoachClosePresenter constructor takes.
     */
    @Provides
    public CoachClosePresenter provideClosePresenter(ViewInjector viewInjector, UseCaseInvoker useCaseInvoker,
                                                     CloseCoachUseCase closeCoachUseCase, GetCoachReasonCloseUseCase getCoachReasonCloseUseCase, RefreshTokenUseCase refreshTokenUseCase,
                                                     Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity> reasonsMapper,
                                                     Mapper<UserInfoDataEntity, UserData> userDataMapper) {
        return new CoachClosePresenter(viewInjector, useCaseInvoker, closeCoachUseCase, getCoachReasonCloseUseCase, refreshTokenUseCase, reasonsMapper, userDataMapper);
    }

    /**
     * The constructor receives the arguments in a different order from this signature: the
     * user-data mapper third, then the open-reason use case, coach creation, token refresh and the
     * reasons mapper. Changing either list means keeping this mapping aligned, and the factory
     * follows the signature order, not the constructor's.
     */
    @Provides
    public CoachMatronaReasonsPresenter provideMatronaPresenter(ViewInjector viewInjector, UseCaseInvoker useCaseInvoker,
                                                                Mapper<UserInfoDataEntity, UserData> userDataMapper, RefreshTokenUseCase refreshTokenUseCase,
                                                                GetCoachReasonOpenUseCase getCoachReasonOpenUseCase, CreateCoachUseCase createCoachUseCase,
                                                                Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity> reasonsMapper) {
        return new CoachMatronaReasonsPresenter(viewInjector, useCaseInvoker, userDataMapper, getCoachReasonOpenUseCase, createCoachUseCase, refreshTokenUseCase, reasonsMapper);
    }

    /**
     * Needs no use cases of its own; only the injector and invoker are passed.
     */
    @Provides
    public CoachMatronaWelcomePresenter provideMatronaWelcomePresenter(ViewInjector viewInjector, UseCaseInvoker useCaseInvoker) {
        return new CoachMatronaWelcomePresenter(viewInjector, useCaseInvoker);
    }

    /**
     * Takes the same collaborators as provideMatronaPresenter, but passes them to the constructor
     * in the order declared here, with the user-data mapper third and the refresh use case after
     * coach creation.
     */
    @Provides
    public CoachReasonsPresenter provideCoachReasonsPresenter(ViewInjector viewInjector, UseCaseInvoker useCaseInvoker,
                                                              Mapper<UserInfoDataEntity, UserData> userInfoDataEntityUserDataMapper,
                                                              GetCoachReasonOpenUseCase getCoachReasonOpenUseCase, CreateCoachUseCase createCoachUseCase, RefreshTokenUseCase refreshTokenUseCase,
                                                              Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity> reasonsMapper) {
        return new CoachReasonsPresenter(viewInjector, useCaseInvoker, userInfoDataEntityUserDataMapper, getCoachReasonOpenUseCase, createCoachUseCase, refreshTokenUseCase, reasonsMapper);
    }
}
