package com.quasatix.dkv.ui.custom_view.auth_webview;

import net.openid.appauth.AuthState;

/**
 * Receives the end of the web sign-in: the AuthState with the tokens, or null when it failed.
 */
public interface AuthWebViewListener {
    void onAuthStateReceived(AuthState authState);
}
