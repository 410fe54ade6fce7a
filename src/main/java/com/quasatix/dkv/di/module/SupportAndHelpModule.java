/*
 * Builds SupportAndHelpPresenter for the injection graph: provideSupportAndHelpPresenter receives
 * the view injector, the invoker, three use cases and a user-data mapper, and passes them to a new
 * presenter on each call.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.supportandhelp.SupportAndHelpPresenter;
import com.quasatix.dkv.usecase.get_phone_mail_support.PhoneMailSupportDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.send_emaildata.SendEmailDataUseCase;

import dagger.Module;
import dagger.Provides;

@Module public class SupportAndHelpModule {
  @Provides public SupportAndHelpPresenter provideSupportAndHelpPresenter(ViewInjector viewInjector,
      UseCaseInvoker invoker, SendEmailDataUseCase sendEmailDataUseCase,
      Mapper<UserInfoDataEntity, UserData> userDataMapper,
      RefreshTokenUseCase refreshTokenUseCase,
      PhoneMailSupportDataUseCase phoneMailUseCase) {
    // The constructor order matches this method's parameter order exactly, so adding a dependency
    // means changing both lists in step.
    return new SupportAndHelpPresenter(viewInjector, invoker, sendEmailDataUseCase,
        userDataMapper, refreshTokenUseCase, phoneMailUseCase);
  }
}
