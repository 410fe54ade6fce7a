/*
 * Shows consent text from ConsentPresenter in a WebView and lets the user accept or cancel it; the
 * accept and cancel controls are visible only while mNeedConsent is true. The constructor
 * subscribes to ComunicatorManager, and a NeedConsent_Message can arrive before or after the views
 * exist, so both receiveMessage and initUi apply the flag. createCustomView binds the views and
 * runs Dagger injection. The presenter is attached in initializeDependencyInjector and detached in
 * removeDependencyInjector, and it answers through ConsentView callbacks such as showConsent,
 * goHome and logout.
 */
package com.quasatix.dkv.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.comunication.Message;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.di.component.DaggerConsentComponent;
import com.quasatix.dkv.di.module.ConsentModule;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.NeedConsent_Message;
import com.quasatix.dkv.mvp.consent.ConsentPresenter;
import com.quasatix.dkv.mvp.consent.ConsentView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.generator.ChildGenerator;

import javax.inject.Inject;

public class ConsentFragment extends ToolbarMenu_Fragment implements Comunicator, ConsentView {

    //region Bindings
    public WebView mWebViewBody;
    public ProgressBar mProgressBarLoading;
    public Button mButtonAccept;
    public TextView mTvCancel;
    //endregion

    //region Attributes
    @Inject
    public ConsentPresenter mConsentPresenter;
    public DkvApp mApplication;
    /**
     * Defaults to false, so accept and cancel stay hidden until a NeedConsent_Message carrying
     * true arrives.
     */
    public boolean mNeedConsent = false;

    //endregion

    //region Constructors
    public ConsentFragment() {
        // Subscribes at construction, before any view is bound, so messages can arrive while the
        // bindings are still null.
        ComunicatorManager.getInstance().suscribeToChannel(101, 2010, this);
    }

    //endregion

    //region Lifecycle
    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
        View rootView = this.rootView;
        // Reuses a root view the base class already holds instead of inflating a second one.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_consent, container, false);
        }

        ButterKnife.bind(this, rootView);

        mApplication = (DkvApp) requireActivity().getApplication();
        // Builds a consent component on top of the app component and injects mConsentPresenter;
        // this must happen before initializeDependencyInjector or initUi use the presenter, or
        // they would dereference null.
        DaggerConsentComponent.builder().appComponent(mApplication.getAppComponent()).consentModule(new ConsentModule()).build().injectConsentFragment(this);
        return super.createCustomView(inflater, container, savedInstanceState, rootView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing null leaves the choice between reusing a view and inflating one to the rootView
        // check in createCustomView.
        return createCustomView(inflater, container, savedInstanceState, null);
    }
    //endregion

    //region OverrideMethods
    @Override
    public void onClickMainButton(int id) {
        Utils.sendAnalyticsEvent(mApplication, "Terminos y condiciones web", "Back", "click", "/termsweb", "termsweb_back_click");
    }

    @Override
    public void onClickFirstButton() {

    }

    @Override
    public void onClickSecondButton() {

    }

    @Override
    public void receiveMessage(Message message) {
        if (message instanceof NeedConsent_Message) {
            mNeedConsent = ((NeedConsent_Message) message).getMessageInfo();
            // The views are null before binding and after unbind, so in that case only the flag is
            // stored and initUi applies it later.
            if (mButtonAccept != null && mTvCancel != null) {
                // For example, true makes both controls visible, while false sets them to GONE so
                // they take no layout space.
                int visibility = mNeedConsent ? View.VISIBLE : View.GONE;
                mButtonAccept.setVisibility(visibility);
                mTvCancel.setVisibility(visibility);
            }
        }
    }

    /**
     * Casts fatherActivity to HomeActivity, so any other host would throw ClassCastException; the
     * fragment change uses fade animations.
     */
    @Override
    public void navigateTo(int idNavegable) {
        ((HomeActivity) fatherActivity).changeFragment(idNavegable, true, R.anim.fade_in, R.anim.fade_out, true);
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public void goHome() {
        try {
            // Sends a message with false before leaving; if the send fails it is only logged, and
            // navigation to the main fragment still happens.
            ComunicatorManager.getInstance().sendMessage(1001, new NeedConsent_Message(false));
        } catch (ComunicatorSendException e) {
            LogcatWritter.getInstance().error(new LogInfo.Builder().addMessage("ConsentFragment:goHome").addShowThreadHeader(false).addThrowable(e));
        }
        navigateTo(ChildGenerator.FRAGMENT_MAIN);
    }

    @Override
    public void logout() {
        ((HomeActivity) fatherActivity).onBackPressed();
    }

    @Override
    public void initializeDependencyInjector() {
        mConsentPresenter.attachView(this);
    }

    @Override
    public void removeDependencyInjector() {
        mConsentPresenter.detachView();
    }

    @Override
    public void initUi() {
        // The spinner stays visible until showConsent hides it after the presenter delivers the
        // text.
        mProgressBarLoading.setVisibility(View.VISIBLE);
        mConsentPresenter.getConsent(getActivity());
        // Applies a flag that may have arrived while the views were unbound.
        int visibility = mNeedConsent ? View.VISIBLE : View.GONE;
        mButtonAccept.setVisibility(visibility);
        mTvCancel.setVisibility(visibility);
    }

    public void seeMoreClicked() {
        mConsentPresenter.onSeeMoreClicked();
        Utils.sendAnalyticsEvent(mApplication, "Terminos y condiciones", "Ver m\u00e1s", "click", "/terms", "terms_web_click");
    }

    public void onAcceptClicked() {
        // Passes true as the acceptance flag, together with the hosting activity.
        mConsentPresenter.acceptConsent(getActivity(), true);
    }

    public void onCancelClicked() {
        ((HomeActivity) fatherActivity).onBackPressed();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void refreshError(String error) {

    }

    @Override
    public void showConsent(String consent) {
        mProgressBarLoading.setVisibility(View.GONE);
        // Null base and history URLs load the consent as inline HTML decoded as UTF-8.
        mWebViewBody.loadDataWithBaseURL(null, consent, "text/html", "utf-8", null);
        mWebViewBody.getSettings();
        mWebViewBody.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_back_oppacity));
    }
    //endregion
}
