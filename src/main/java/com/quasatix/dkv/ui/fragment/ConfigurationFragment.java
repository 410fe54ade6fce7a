/*
 * Shows a configuration web page inside a WebView. initUi sets up the WebView, builds a URL
 * carrying the stored access token and passes it to the presenter through loadReceived, and
 * loadUrl is the view method that loads a URL into the WebView. Navigation stays inside the
 * WebView, except for URLs containing the Google accounts host, which open in an external app.
 * Leaving the screen blanks the WebView before the presenter is detached.
 */
package com.quasatix.dkv.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.Message;
import com.ml.preference.PreferenceJsonParseException;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.di.component.DaggerConfigurationComponent;
import com.quasatix.dkv.di.module.ConfigurationModule;
import com.quasatix.dkv.entity.AuthToken;
import com.quasatix.dkv.general.Constants;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.mvp.configuration.ConfigurationPresenter;
import com.quasatix.dkv.mvp.configuration.ConfigurationView;

import javax.inject.Inject;

public class ConfigurationFragment extends ToolbarMenu_Fragment implements Comunicator, ConfigurationView {

    public WebView wv_body;

    @Inject
    public ConfigurationPresenter configurationPresenter;

    public ConfigurationFragment() {
        super();
        ComunicatorManager.getInstance().suscribeToChannel(101, 2053, this);


    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void initializeDependencyInjector() {
        configurationPresenter.attachView(this);
    }

    @Override
    public void removeDependencyInjector() {
        // Loading a blank page replaces the current page before the presenter is detached.
        wv_body.loadUrl("about:blank");
        configurationPresenter.detachView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing null lets createCustomView inflate the layout or reuse a kept root view.
        return createCustomView(inflater,container,savedInstanceState,null);
    }

    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View customView) {
        View rootView = this.rootView;
        // A root view kept from an earlier creation is reused instead of being inflated again.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.fragment_configuration, container, false);
        }

        ButterKnife.bind(this, rootView);
        DkvApp app = (DkvApp) getActivity().getApplication();
        // Injection must come before initializeDependencyInjector, which attaches this view to the
        // presenter.
        DaggerConfigurationComponent.builder().appComponent(app.getAppComponent()).configurationModule(new ConfigurationModule()).build().injectConfigurationFragment(this);
        return super.createCustomView(inflater, container, savedInstanceState, rootView);
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public void initUi() {
        // The WebView is configured before any URL is requested, so the first page already loads
        // with JavaScript and the navigation client in place.
        configWebView();
        try {
            // If the stored token cannot be parsed, nothing is loaded and the error snackbar is shown.
            String tokenDKV = PreferenceManager.getInstance().getJSON("preferences_token", AuthToken.class).getAccesToken();
            String url = "https://portal.example/private/AccesoOAuth.aspx?t=" + tokenDKV + Constants.configQuerySuffix;
            // The URL goes to the presenter instead of being loaded here, and loading happens
            // through loadUrl.
            configurationPresenter.loadReceived(url);
        } catch (PreferenceJsonParseException e) {
            e.printStackTrace();
            Utils.showSnackbar(rootView, fatherActivity.getString(R.string.default_toast_error), ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error), getFragmentId());
        }

    }

    @Override
    public void onClickFirstButton() {

    }

    @Override
    public void onClickMainButton(int numButton) {

    }

    @Override
    public void onClickSecondButton() {

    }

    @Override
    public void receiveMessage(final Message message) {

    }

    @Override
    public void configWebView() {
        //Habilitar javaScript
        wv_body.getSettings().setJavaScriptEnabled(true);
        // The client returns true for every request, so the WebView never navigates on its own.
        // Matching URLs go to an external app, and all others are loaded explicitly into the same
        // WebView.
        wv_body.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,  WebResourceRequest  request ) {
                // A URL containing the Google accounts host is handed to an ACTION_VIEW intent so
                // it opens outside the WebView, which stays on its current page.
                if (request.getUrl().toString().contains("accounts.google.com")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(request.getUrl().toString()));
                    startActivity(intent);
                }
                else {
                    view.loadUrl(request.getUrl().toString());
                }

                return true;
            }
        });
    }
    @Override
    public void loadUrl(String urlRequestTokenOAUTH) {
        // Loads into the same WebView whose client was set in configWebView, so links on the
        // loaded page follow the rules above.
        wv_body.loadUrl(urlRequestTokenOAUTH);
    }


}
