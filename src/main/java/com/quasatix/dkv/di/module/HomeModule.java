/*
 * Supplies the home presenter to a Dagger graph from a view injector, a use case invoker, four use
 * cases and three mappers, forwarding them to the presenter's constructor.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.ApiPhotoResponse;
import com.quasatix.dkv.api.entity.ApiUserFinalResponse;
import com.quasatix.dkv.entity.PhotoDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.home.HomePresenter;
import com.quasatix.dkv.usecase.get_user_photo.GetUserPhotoUseCase;
import com.quasatix.dkv.usecase.push_use_case.PushSubscribeUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.unsubscribe_push.PushUnSubscribeUseCase;

import dagger.Module;
import dagger.Provides;

@Module public class HomeModule {

  @Provides public HomePresenter provideHomePresenter(ViewInjector viewInjector,
      UseCaseInvoker useCaseInvoker, PushUnSubscribeUseCase pushUnSubscribeUseCase,
      PushSubscribeUseCase pushSubscribeUseCase,
      Mapper<UserInfoDataEntity, UserData> userDataMapper,
      Mapper<ApiPhotoResponse, PhotoDataEntity> photoDataMapper,
      Mapper<ApiUserFinalResponse, UserInfoDataEntity> userInfoDataMapperMapper,
      GetUserPhotoUseCase getUserPhotoUseCase, RefreshTokenUseCase refreshTokenUseCase) {
    // The constructor takes getUserPhotoUseCase straight after userDataMapper, ahead of the photo
    // and user info mappers, whereas the parameter list puts it after them. Because the moved
    // value's type differs from its neighbours, a misordered edit fails to compile.
    return new HomePresenter(viewInjector, useCaseInvoker, pushUnSubscribeUseCase,
        pushSubscribeUseCase, userDataMapper, getUserPhotoUseCase, photoDataMapper,
        userInfoDataMapperMapper, refreshTokenUseCase);
  }

}
