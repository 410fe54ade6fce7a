/*
 * Drives the consent screen: getConsent loads consent data through a use case, maps it, keeps it
 * in consentData and shows its message, and acceptConsent and onSeeMoreClicked later read that
 * stored value. Both use-case flows handle an error code of 401 the same way: the first one starts
 * a token refresh and retries the same call, and any later 401 sends the user to login. Results
 * and errors reach the screen through the view, and onSeeMoreClicked also publishes the terms URL
 * through ComunicatorManager before navigating.
 */
package com.quasatix.dkv.mvp.consent;

import android.app.Activity;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.api.entity.Api_ConsentResponse;
import com.quasatix.dkv.entity.ConsentData;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.UrlTerms_Message;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.usecase.accept_consent.AcceptConsentError;
import com.quasatix.dkv.usecase.accept_consent.AcceptConsentUseCase;
import com.quasatix.dkv.usecase.get_coach_reason_open.GetCoachReasonOpenError;
import com.quasatix.dkv.usecase.get_consent.GetConsentError;
import com.quasatix.dkv.usecase.get_consent.GetConsentUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

public class ConsentPresenter extends Presenter<ConsentView> {

    /**
     * Shared by getConsent and acceptConsent, so once either has started a token refresh, any
     * later 401 from both flows goes to logoutToLogin.
     */
    public Boolean isFirstErrorOAuthToken = true;
    /**
     * Stays null until a getConsent call succeeds; acceptConsent and onSeeMoreClicked read it, so
     * they depend on that call having completed.
     */
    public ConsentData consentData = null;

    public final UseCaseInvoker useCaseInvoker;
    public final GetConsentUseCase get_consent_useCase;
    public final AcceptConsentUseCase accept_consent_useCase;
    public final RefreshTokenUseCase mRefreshTokenUseCase;
    public final Mapper<Api_ConsentResponse, ConsentData> mapper_consentData;

    public ConsentPresenter(ViewInjector viewInjector,
                            UseCaseInvoker useCaseInvoker,
                            GetConsentUseCase get_consent_useCase,
                            AcceptConsentUseCase accept_consent_useCase,
                            RefreshTokenUseCase mRefreshTokenUseCase,
                            Mapper<Api_ConsentResponse, ConsentData> mapper_consentData
    ) {
        super(viewInjector, ConsentView.class);
        this.useCaseInvoker = useCaseInvoker;
        this.get_consent_useCase = get_consent_useCase;
        this.accept_consent_useCase = accept_consent_useCase;
        this.mRefreshTokenUseCase = mRefreshTokenUseCase;
        this.mapper_consentData = mapper_consentData;
    }

    /**
     * With isthirdAttempt true, a failed accept is retried once with false; e.g. acceptConsent(a,
     * true) fails, calls acceptConsent(a, false), and a second failure calls logout.
     */
    public void acceptConsent(Activity activity, boolean isthirdAttempt) {
        accept_consent_useCase.prepare(activity, consentData);
        new UseCaseExecution<>(accept_consent_useCase)
                .result(result -> {
                    if (result) getView().goHome();
                    else if (isthirdAttempt) acceptConsent(activity, false);
                    else getView().logout();
                })
                .error(AcceptConsentError.class, e -> {
                    // Only a 401 error code, compared ignoring case, takes the refresh path; other
                    // codes follow the same retry-or-logout rule as a false result.
                    if (e.getErrorCode().equalsIgnoreCase("401")) {
                        if (isFirstErrorOAuthToken) {
                            new UseCaseExecution<>(mRefreshTokenUseCase)
                                    .result(response -> {
                                        // After a refresh the call is repeated with the same
                                        // isthirdAttempt value, so the refresh does not use up the
                                        // single retry.
                                        acceptConsent(activity, isthirdAttempt);
                                    })
                                    .error(RefreshDataError.class, e1 -> {
                                        // A failed refresh only reports the fixed text "Token
                                        // Error" to the view; the accept is not retried.
                                        getView().refreshError("Token Error");
                                    })
                                    .execute(useCaseInvoker);
                            // Cleared once the refresh has been started, so the next 401 goes to
                            // logoutToLogin instead of refreshing again.
                            isFirstErrorOAuthToken = false;
                        } else {
                            Utils.logoutToLogin(activity);
                        }
                    } else {
                        if (isthirdAttempt) acceptConsent(activity, false); else getView().logout();
                    }
                })
                .execute(useCaseInvoker);
    }

    public void getConsent(Activity activity) {
        get_consent_useCase.setActivity(activity);
        new UseCaseExecution<>(get_consent_useCase)
                .result(response -> {
                    // The mapped data is kept for later accept and terms calls, and only its
                    // message is shown.
                    consentData = mapper_consentData.map(response);
                    getView().showConsent(consentData.getMessage());
                })
                .error(GetConsentError.class, e -> {
                    if (e.getErrorCode().equalsIgnoreCase("401")) {
                        if (isFirstErrorOAuthToken) {
                            new UseCaseExecution<>(mRefreshTokenUseCase)
                                    .result(response -> {
                                        getConsent(activity);
                                    })
                                    .error(RefreshDataError.class, e1 -> {
                                        getView().refreshError("Token Error");
                                    })
                                    .execute(useCaseInvoker);
                            isFirstErrorOAuthToken = false;
                        } else {
                            Utils.logoutToLogin(activity);
                        }
                    } else {
                        // Non-401 errors show the literal text "Error" in place of a consent
                        // message, and consentData keeps its earlier value.
                        getView().showConsent("Error");
                    }
                })
                .execute(useCaseInvoker);
    }

    /**
     * Sends the stored consent URL as a UrlTerms_Message and then opens the terms fragment; if
     * sending throws ComunicatorSendException, navigation is skipped and the error is logged.
     */
    public void onSeeMoreClicked() {
        try {
            ComunicatorManager
                    .getInstance()
                    .sendMessage(2011, new UrlTerms_Message(consentData.getUrl()));
            getView().navigateTo(ChildGenerator.FRAGMENT_TERMS);
        } catch (ComunicatorSendException e) {
            LogcatWritter.getInstance()
                    .error(
                            new LogInfo.Builder()
                                    .addThrowable(e)
                                    .addShowThreadHeader(false)
                                    .addMessage("ConsentPresenter:onSeeMoreClicked"));
        }
    }

    @Override
    public void onViewAttached() {
        getView().initUi();
    }
}
