/*
 * Drives the support-and-help screen. It loads a support phone number and the logged-in user's
 * data, sends contact emails, and routes clicks to navigation calls on the view. Each async flow
 * shows the progress bar first and hides it in its callbacks. Sending mail retries once after a
 * token refresh when the server answers 401. The isFirstErrorOAuthToken flag, shared across calls,
 * makes a second 401 log the user out.
 */
package com.quasatix.dkv.mvp.supportandhelp;

import android.app.Activity;
import android.content.Context;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.EmailRequest;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.ui.activity.OnboardingActivity;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.usecase.get_coach_reason_open.GetCoachReasonOpenError;
import com.quasatix.dkv.usecase.get_phone_mail_support.PhoneMailSupportDataError;
import com.quasatix.dkv.usecase.get_phone_mail_support.PhoneMailSupportDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.send_emaildata.SendEmailDataError;
import com.quasatix.dkv.usecase.send_emaildata.SendEmailDataUseCase;

import java.util.Date;

public class SupportAndHelpPresenter extends Presenter<SupportAndHelpView> {
  public final UseCaseInvoker mUseCaseInvoker;
  public final SendEmailDataUseCase mSendEmailDataUseCase;
  public final Mapper<UserInfoDataEntity, UserData> mMapperUser;

  public PhoneMailSupportDataUseCase mPhoneMailSupportDataUseCase;
  public RefreshTokenUseCase mRefreshTokenUseCase;

  /**
   * Set to false once the first 401 refresh has been started, and never set back in this class.
   * Any later 401 from this presenter instance therefore goes to logout instead of another
   * refresh.
   */
  public boolean isFirstErrorOAuthToken = true;

  public SupportAndHelpPresenter(ViewInjector viewInjector, UseCaseInvoker useCaseInvoker,
      SendEmailDataUseCase sendEmailDataUseCase, Mapper<UserInfoDataEntity, UserData> mapperUser,
      RefreshTokenUseCase refreshTokenUseCase,
      PhoneMailSupportDataUseCase phoneMailSupportDataUseCase) {
    super(viewInjector, SupportAndHelpView.class);
    this.mUseCaseInvoker = useCaseInvoker;
    this.mSendEmailDataUseCase = sendEmailDataUseCase;
    this.mMapperUser = mapperUser;
    this.mRefreshTokenUseCase = refreshTokenUseCase;
    this.mPhoneMailSupportDataUseCase = phoneMailSupportDataUseCase;
  }

  /**
   * On success it shows the phone from the response; on PhoneMailSupportDataError it shows the
   * app's R.string.contact_phone instead.
   */
  public void getPhoneMailSupport(Activity activity) {
    getView().showProgressBar();
    // Passes the current time in milliseconds along with the activity as the request parameters.
    mPhoneMailSupportDataUseCase.setRequestParams(activity, new Date().getTime());
    new UseCaseExecution<>(mPhoneMailSupportDataUseCase).result(response -> {
      getView().hideProgressBar();
      getView().setPhone(response.getReturnValue().getData().getPhone());
    }).error(PhoneMailSupportDataError.class, getCoachReasonOpenError -> {
      getView().hideProgressBar();
      getView().setPhone(activity.getString(R.string.contact_phone));
    }).execute(mUseCaseInvoker);
  }

  public void getUserLoggedInfo(Context activity) {
    getView().showProgressBar();
    // The callback maps the stored entity to UserData with mMapperUser before the view gets it.
    new GetUserDataEntity(userInfoDataEntity -> {
      UserData userData = mMapperUser.map(userInfoDataEntity);
      getView().hideProgressBar();
      getView().showUserLoggedInfo(userData);
    }).execute(activity);
  }

  public void onArrowFaqClick() {
    getView().navigateTo(ChildGenerator.FRAGMENT_FAQ_LIST);
  }

  public void onArrowHelpClick() {
    getView().moveTo(OnboardingActivity.class);
  }

  @Override public void onViewAttached() {
    getView().initUi();
  }

  public void privacityClicked() {
    getView().navigateTo(ChildGenerator.FRAGMENT_PRIVACITY);
  }

  public void sendEmail(Activity activity, String emailOrigin, String subject, String message) {
    getView().showProgressBar();
    EmailRequest emailRequest = new EmailRequest(emailOrigin, subject, message, 0);
    // The use case keeps these params, so they must be set before the execution below is started.
    mSendEmailDataUseCase.setParams(activity, emailRequest);

    UseCaseExecution useCaseExecution = new UseCaseExecution(mSendEmailDataUseCase);
    useCaseExecution.result(result -> {
      getView().showEmailSendSucceeded();
      getView().hideProgressBar();
    }).error(SendEmailDataError.class, sendEmailDataError -> {
      // Only a message equal to "401", ignoring case, takes the token-refresh path; every other
      // error shows a failure message.
      if (((GetCoachReasonOpenError) sendEmailDataError).getMessage()
          .equalsIgnoreCase("401")) {
        if (isFirstErrorOAuthToken) {
          // On a successful refresh, it calls sendEmail again with the same arguments, which shows
          // the progress bar again and starts a new send.
          new UseCaseExecution(mRefreshTokenUseCase).result(refreshTokenResult -> {
            sendEmail(activity, emailOrigin, subject, message);
          }).error(RefreshDataError.class, getCoachReasonOpenError -> {
            getView().refreshError("Token Error");
            getView().hideProgressBar();
          }).execute(mUseCaseInvoker);
          // Trace: the first 401 starts a refresh, then the retry is sent. If that retry also
          // returns 401, the flag is already false, so the else branch hides progress and logs
          // out.
          isFirstErrorOAuthToken = false;
        } else {
          getView().hideProgressBar();
          Utils.logoutToLogin(activity);
        }
      } else {
        getView().hideProgressBar();
        // The raw error message is turned into display text by Utils.convertError before the view
        // shows it.
        getView().showEmailSendFailure(Utils.convertError(((SendEmailDataError) sendEmailDataError).getMessage()));
      }
    }).execute(mUseCaseInvoker);
  }

  /**
   * Asks the view to send the user info before opening the contact form.
   */
  public void sendEmailClicked() {
    getView().sendUserLoggedInfo();
    getView().navigateToContactForm(ChildGenerator.FRAGMENT_CONTACTFORM);
  }

  public void termsClicked() {
    getView().navigateTo(ChildGenerator.FRAGMENT_CONSENT);
  }
}
