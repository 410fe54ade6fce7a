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

import dagger.internal.Factory;

public final class SupportAndHelpModule_ProvidesPresenterFactory implements Factory<SupportAndHelpPresenter> {
  /**
   * Plain delegation: the module decides how the presenter is built. Construction changes belong
   * in SupportAndHelpModule, and this argument list must follow its signature.
   */
  public static SupportAndHelpPresenter provideSupportAndHelpPresenter(SupportAndHelpModule module, ViewInjector viewInjector, UseCaseInvoker invoker, SendEmailDataUseCase sendEmailDataUseCase, Mapper<UserInfoDataEntity, UserData> userDataMapper, RefreshTokenUseCase refreshTokenUseCase, PhoneMailSupportDataUseCase phoneMailUseCase) {
    return module.provideSupportAndHelpPresenter(viewInjector, invoker, sendEmailDataUseCase, userDataMapper, refreshTokenUseCase, phoneMailUseCase);
  }
}
