/*
 * Built through Builder, which copies a WebView, the AuthData, an optional loading view and a
 * listener. performLoginRequest builds an AppAuth authorization request from the AuthData and
 * loads its URI. The WebViewClient it installs sends every navigation to handleRedirect and shows
 * the loading view while pages load. handleRedirect checks the redirect's code and state, then
 * starts a worker thread that posts the token request through postTokenRequest and builds an
 * AuthState. Every outcome reaches the listener through deliver on the main thread, as null when
 * anything fails. handleRedirect reads authorizationRequest, so performLoginRequest must run
 * first.
 */
package com.quasatix.dkv.ui.custom_view.auth_webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quasatix.dkv.entity.AuthData;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ClientSecretBasic;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Objects;

/**
 * Runs the OAuth authorization-code sign-in inside a WebView: it loads the authorization page,
 * catches the redirect to the login redirect URI, exchanges its code at the token endpoint and
 * hands the resulting AuthState to the listener on the main thread.
 */
public class AuthWebView {

    public WebView webView;
    public AuthData authData;
    /**
     * Optional; setLoading does nothing while it is null.
     */
    public View loading;
    public AuthWebViewListener listener;
    /**
     * Null until performLoginRequest. handleRedirect reads its state from here and uses it to
     * build the response.
     */
    public AuthorizationRequest authorizationRequest;

    private AuthWebView(Builder builder) {
        this.webView = builder.webView;
        this.authData = builder.authData;
        this.loading = builder.loading;
        this.listener = builder.listener;
    }

    /** Loads the authorization page; the redirect it makes is handled by handleRedirect. */
    public void performLoginRequest() {
        AuthorizationServiceConfiguration configuration = new AuthorizationServiceConfiguration(
                Uri.parse(authData.getAuthorizationEndpointUri()),
                Uri.parse(authData.getTokenEndpointUri()),
                Uri.parse(authData.getRegistrationEndpointUri()));
        AuthorizationRequest.Builder request = new AuthorizationRequest.Builder(configuration,
                authData.getClientId(), authData.getResponseType(), Uri.parse(authData.getRedirectLoginUri()))
                .setScope(authData.getScope());
        // The AppAuth builder creates a PKCE code verifier by default. Clearing it sends the
        // request and the token exchange without one.
        if (!authData.isGenerateCodeVerifier()) {
            request.setCodeVerifier(null);
        }
        authorizationRequest = request.build();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading the redirect itself; any other URL
                // loads normally.
                return handleRedirect(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                setLoading(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                setLoading(false);
            }
        });
        setLoading(true);
        webView.loadUrl(authorizationRequest.toUri().toString());
    }

    /**
     * True when the url is the login redirect: its code is then exchanged for the tokens. A
     * redirect without a code, or whose state differs from the request's, ends the sign-in with
     * a null state.
     */
    public boolean handleRedirect(String url) {
        // This is a prefix match, so the redirect URI followed by its query, such as
        // ?code=...&state=..., counts as the redirect.
        if (url == null || !url.startsWith(authData.getRedirectLoginUri())) {
            return false;
        }
        AuthorizationResponse response = new AuthorizationResponse.Builder(authorizationRequest)
                .fromUri(Uri.parse(url))
                .build();
        // Objects.equals makes two missing states count as equal. A request state abc against a
        // returned abd ends with null.
        if (response.authorizationCode == null
                || !Objects.equals(authorizationRequest.state, response.state)) {
            deliver(null);
            return true;
        }
        // The view stays visible until deliver hides it.
        setLoading(true);
        TokenRequest tokenRequest = response.createTokenExchangeRequest();
        // The network call runs off the main thread. Any exception, from an HTTP error to
        // unparsable JSON, ends as a null state.
        new Thread(() -> {
            AuthState state;
            try {
                TokenResponse tokenResponse = new TokenResponse.Builder(tokenRequest)
                        .fromResponseJsonString(postTokenRequest(tokenRequest))
                        .build();
                state = new AuthState(response, tokenResponse, null);
            } catch (Exception e) {
                state = null;
            }
            deliver(state);
        }).start();
        return true;
    }

    private String postTokenRequest(TokenRequest tokenRequest) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> param : tokenRequest.getRequestParameters().entrySet()) {
            if (body.length() > 0) body.append('&');
            // Values are URL-encoded and keys are not, so a value a b/c becomes a+b%2Fc.
            body.append(param.getKey()).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(authData.getTokenEndpointUri()).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.setRequestProperty("Accept", "application/json");
        // ClientSecretBasic yields an HTTP Basic Authorization header from the client id and
        // secret.
        for (Map.Entry<String, String> header : new ClientSecretBasic(authData.getClientSecret())
                .getRequestHeaders(authData.getClientId()).entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        // Writing the body sends the request. The stream is closed before the response code is
        // read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        // Integer division keeps the hundreds digit: 200 and 204 pass, while 302 gives 3 and 400
        // gives 4, and both throw.
        if (connection.getResponseCode() / 100 != 2) {
            throw new IllegalStateException("Token endpoint answered " + connection.getResponseCode());
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            return bytes.toString("UTF-8");
        }
    }

    private void deliver(AuthState state) {
        // deliver runs on the UI thread for a code or state failure and on the worker after the
        // exchange. Posting puts both on the main thread, where the views and the listener can be
        // touched.
        new Handler(Looper.getMainLooper()).post(() -> {
            setLoading(false);
            listener.onAuthStateReceived(state);
        });
    }

    private void setLoading(boolean visible) {
        if (loading != null) {
            loading.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * build checks nothing. webView, authData and listener must be set; only the loading view may
     * stay null.
     */
    public static class Builder {
        public WebView webView;
        public AuthData authData;
        public View loading;
        public AuthWebViewListener listener;

        public Builder webView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public Builder authData(AuthData authData) {
            this.authData = authData;
            return this;
        }

        public Builder setLoading(View loading) {
            this.loading = loading;
            return this;
        }

        public Builder listener(AuthWebViewListener listener) {
            this.listener = listener;
            return this;
        }

        public AuthWebView build() {
            return new AuthWebView(this);
        }
    }
}
