/*
 * Shows a web page inside a toolbar fragment that an injected presenter drives. createCustomView
 * reuses or inflates the layout, finds the web view and runs Dagger injection against the
 * application's component. attachView and detachView connect the presenter to this view and
 * disconnect it. initUi sets up the web view and hands the configured URL to the presenter, and
 * loadUrl is the view call that puts an address into the web view.
 */
package com.quasatix.dkv.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.quasatix.dkv.BuildConfig;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.di.component.DaggerPrivacityComponent;
import com.quasatix.dkv.di.module.PrivacityModule;
import com.quasatix.dkv.mvp.privacity.PrivacityPresenter;
import com.quasatix.dkv.mvp.privacity.PrivacityView;

import javax.inject.Inject;

/**
 * The privacy page (Support and help, 2050): the rights form of BuildConfig.PRIVACITY_URL in a
 * web view.
 */
public class PrivacityFragment extends ToolbarMenu_Fragment implements PrivacityView {

    @Inject
    public PrivacityPresenter privacityPresenter;

    public WebView wv_body;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createCustomView(inflater, container, savedInstanceState, null);
    }

    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View customView) {
        // A root view the superclass already holds is kept, so inflation happens only when none
        // exists; the web view lookup and the injection still run on every call.
        View rootView = this.rootView;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_privacity, container, false);
        }
        wv_body = rootView.findViewById(R.id.fragment_privacity_body);
        DkvApp app = (DkvApp) requireActivity().getApplication();
        // privacityPresenter stays null until this inject call, so attachView, detachView or
        // initUi before it would throw NullPointerException. requireActivity throws if the
        // fragment is not attached, and the cast fails unless the application is a DkvApp.
        DaggerPrivacityComponent.newBuilder()
                .setAppComponent(app.getAppComponent())
                .setModule(new PrivacityModule())
                .build()
                .inject(this);
        return super.createCustomView(inflater, container, savedInstanceState, rootView);
    }

    @Override
    public void initializeDependencyInjector() {
        privacityPresenter.attachView(this);
    }

    @Override
    public void removeDependencyInjector() {
        privacityPresenter.detachView();
    }

    @Override
    public void initUi() {
        // The client goes in before the first load, so the form's own links stay in this view.
        configWebView();
        privacityPresenter.loadReceived(BuildConfig.PRIVACITY_URL);
    }

    @Override
    public void configWebView() {
        wv_body.getSettings().setJavaScriptEnabled(true);
        wv_body.setWebViewClient(new WebViewClient());
    }

    @Override
    public void loadUrl(String url) {
        wv_body.loadUrl(url);
    }

    /**
     * Left empty: refreshing and the three toolbar button callbacks do nothing on this screen.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onClickFirstButton() {
    }

    @Override
    public void onClickSecondButton() {
    }

    @Override
    public void onClickMainButton(int button) {
    }
}
