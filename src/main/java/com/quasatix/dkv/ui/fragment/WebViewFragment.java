/*
 * Shows a WebView and loads a URL that arrives as a StringMessage over the communicator channel.
 * The constructor subscribes to the channel. receiveMessage stores the URL in mUrl and passes it
 * to the presenter once the presenter is injected. initUi re-sends any stored URL.
 * createCustomView must run first, because it binds mWebView and injects the presenter that
 * loadUrl, initializeDependencyInjector and initUi depend on.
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
import com.quasatix.dkv.di.component.DaggerWebViewComponent;
import com.quasatix.dkv.di.module.WebViewModule;
import com.quasatix.dkv.message.StringMessage;
import com.quasatix.dkv.mvp.webview_cards.CardsWebViewPresenter;
import com.quasatix.dkv.mvp.webview_cards.CardsWebViewView;

import javax.inject.Inject;

public class WebViewFragment extends ToolbarMenu_Fragment implements Comunicator, CardsWebViewView {

    // region Members
    @Inject
    public CardsWebViewPresenter cardsWebViewPresenter;

    @BindView(R.id.webview)
    public WebView mWebView;

    /**
     * Starts empty so initUi skips loading until a message has set a URL.
     */
    public String mUrl = "";
    // endregion

    //region Constructor
    public WebViewFragment() {

        // Subscribing happens at construction, before any view or presenter exists, so a message
        // can arrive early; receiveMessage copes with this by keeping the URL in mUrl.
        ComunicatorManager.getInstance().suscribeToChannel(101, 2046, this);

    }

    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View rootView) {
        // The view kept by the base fragment is reused; the passed one is ignored
        rootView = this.rootView;
        // Inflates only when the base fragment has no root view yet, so a recreated view keeps the
        // existing WebView and its page.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.webview_fragment, container, false);
        }

        // mWebView stays null until this binding runs, and loadUrl dereferences it.
        ButterKnife.bind(this, rootView);

        // Requires the fragment to be attached (getActivity non-null); the cast assumes the
        // application class is DkvApp.
        DkvApp app = (DkvApp) getActivity().getApplication();
        // Each call builds a fresh component and module and assigns cardsWebViewPresenter.
        DaggerWebViewComponent.builder()
                .appComponent(app.getAppComponent())
                .webViewModule(new WebViewModule())
                .build().inject(this);

        return super.createCustomView(inflater, container, savedInstanceState, rootView);
    }

    //endregion


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Null is passed because createCustomView ignores its rootView argument and uses
        // this.rootView.
        return createCustomView(inflater, container, savedInstanceState, null);
    }

    @Override
    public void initializeDependencyInjector() {
        // The presenter must already be injected by createCustomView, or this dereference throws.
        cardsWebViewPresenter.attachView(this);
    }

    @Override
    public void removeDependencyInjector() {
        cardsWebViewPresenter.detachView();
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public void onClickFirstButton() {

    }

    @Override
    public void onClickSecondButton() {

    }

    @Override
    public void onClickMainButton(int code) {

    }

    @Override
    public void onRefresh() {


    }

    @Override
    public void initUi() {
        // Re-sends a URL that arrived before the presenter existed.
        if (mUrl != null && !mUrl.isEmpty()) {
            cardsWebViewPresenter.loadReceived(mUrl);
        }
    }

    @Override
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    public void receiveMessage(Message msg) {
        // Other message types are ignored.
        if (msg instanceof StringMessage) {
            mUrl = ((StringMessage) msg).getMessageInfo();

            // Before injection the URL is only kept in mUrl, and initUi loads it later.
            if (cardsWebViewPresenter != null) {
                cardsWebViewPresenter.loadReceived(mUrl);
            }
        }
    }

}
