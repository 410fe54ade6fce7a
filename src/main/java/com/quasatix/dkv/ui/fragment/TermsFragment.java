/*
 * Shows the terms page in a WebView whose URL arrives as a message on communicator channel 2011.
 * The URL is stored in urlTerms whenever it arrives. If the presenter is already injected, it gets
 * the URL at once; otherwise initUi passes it on after createCustomView has injected the presenter
 * and bound the WebView. loadUrl is the view operation that puts a URL into the WebView.
 */
package com.quasatix.dkv.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.Message;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.di.component.DaggerTermsComponent;
import com.quasatix.dkv.di.module.TermsModule;
import com.quasatix.dkv.message.UrlTerms_Message;
import com.quasatix.dkv.mvp.terms.TermsPresenter;
import com.quasatix.dkv.mvp.terms.TermsView;

import javax.inject.Inject;

public class TermsFragment extends ToolbarMenu_Fragment implements Comunicator, TermsView {

    @Inject
    public TermsPresenter termsPresenter;


    @BindView(R.id.fragment_terms_body)
    public WebView wv_body;
    /**
     * Starts non-null, so initUi forwards the value even when no message has arrived yet.
     */
    public String urlTerms = "";

    public TermsFragment() {
        // Subscribes this fragment to its communicator channel to receive the terms URL
        ComunicatorManager.getInstance().suscribeToChannel(101, 2011, this);
    }


    @Override
    public void initUi() {
        // The check only skips when a received message carried a null URL.
        if (urlTerms != null){
            termsPresenter.loadReceived(urlTerms);
        }
    }

    @Override
    public void initializeDependencyInjector() {
        termsPresenter.attachView(this);
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
        View rootView = this.rootView;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_terms, container, false);
        }
        ButterKnife.bind(this, rootView);

        DkvApp dkvApp = (DkvApp)getActivity().getApplication();

        // The presenter is injected here, after the view is bound, so receiveMessage calls made
        // before this only store the URL.
        DaggerTermsComponent.builder()
                .appComponent(dkvApp.getAppComponent())
                .module(new TermsModule())
                .build()
                .inject(this);

        return super.createCustomView(inflater,container,savedInstanceState,rootView);
    }

    @Override
    public void receiveMessage(Message message) {
        // Other message types on this channel are ignored.
        if (message instanceof UrlTerms_Message){
            urlTerms = ((UrlTerms_Message) message).getMessageInfo();
            // A message can arrive before injection, and this guard defers that case to initUi.
            if (termsPresenter != null){
                termsPresenter.loadReceived(urlTerms);
            }
        }
    }

    @Override
    public void onClickFirstButton() {

    }

    @Override
    public void onClickMainButton(int id) {

    }

    @Override
    public void onClickSecondButton() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createCustomView(inflater, container, savedInstanceState, null);
    }

    @Override
    public void removeDependencyInjector() {
        termsPresenter.detachView();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void loadUrl(String url) {
        // wv_body is set only while the view binding is active, so this must not run before
        // binding or after unbind.
        wv_body.loadUrl(url);
    }
}
