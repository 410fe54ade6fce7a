/*
 * Lists the screen operations SupportAndHelpPresenter calls. The @ThreadDecoratedView annotation
 * marks it for the thread-decorating library that DecoratedSupportAndHelpView uses.
 */
package com.quasatix.dkv.mvp.supportandhelp;

import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView public interface SupportAndHelpView {
  void hideProgressBar();

  void initUi();

  void moveTo(Class<?> activity);

  void navigateTo(int resource);

  void navigateToContactForm(int resource);

  void refreshError(String errorMessage);

  void sendUserLoggedInfo();

  void setPhone(String string);

  void showEmailSendFailure(String errorMessage);

  void showEmailSendSucceeded();

  void showProgressBar();

  void showUserLoggedInfo(UserData userData);
}
