/*
 * Runs the sign-in screen. onCreate inflates the layout, binds the views, gets a LoginPresenter
 * from the login component and attaches itself as that presenter's view. initUi, reached through
 * LoginView, clears WebView cookies, builds the authorization settings and starts the login
 * request in an AuthWebView. That view's listener encrypts and stores the tokens, then hands
 * control back to the presenter with loginAction. goToHome and goFingerprintPermission both
 * request the error list and province data before leaving, while the remaining callbacks only log.
 */
package com.quasatix.dkv.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.UnAndSubscribePushResponse;
import com.quasatix.dkv.di.component.DaggerLoginComponent;
import com.quasatix.dkv.di.module.LoginModule;
import com.quasatix.dkv.entity.AuthData;
import com.quasatix.dkv.entity.AuthToken;
import com.quasatix.dkv.entity.ErrorsDataEntity;
import com.quasatix.dkv.entity.ProvinceLocalitiesDataEntity;
import com.quasatix.dkv.general.TokenEncryptor;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.mvp.login.LoginPresenter;
import com.quasatix.dkv.mvp.login.LoginView;
import com.quasatix.dkv.ui.custom_view.auth_webview.AuthWebView;
import com.quasatix.dkv.ui.custom_view.auth_webview.AuthWebViewListener;

import javax.inject.Inject;

import net.openid.appauth.AuthState;

public class LoginActivity extends AppCompatActivity implements LoginView {

    /**
     * Filled by the component's inject call in onCreate and null until then, so nothing may use it
     * before that call.
     */
    @Inject public LoginPresenter mLoginPresenter;
    /**
     * Views bound by ButterKnife.bind from the login layout; initUi relies on the WebView and the
     * loading overlay being set.
     */
    public WebView mWvLoginWebview;
    public RelativeLayout mRlLoading;
    public ProgressBar mProgressLogin;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding has to come before anything that touches the view fields, including initUi,
        // which reads mWvLoginWebview and mRlLoading.
        ButterKnife.bind(this);
        // Kept in a field because the auth listener later passes the application to the analytics
        // call.
        this.mApplication = (DkvApp) getApplication();

        // The component is built from the application-wide component, so mApplication must already
        // be set; once inject returns, mLoginPresenter is non-null.
        DaggerLoginComponent.builder()
                .appComponent(mApplication.getAppComponent())
                .loginModule(new LoginModule())
                .build()
                .inject(this);

        // Colour the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // setStatusBarColor only takes effect with this flag, and both exist only from API 21,
            // hence the version check.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar));
        }
        // Use of the presenter coming from Dagger
        mLoginPresenter.attachView(this);
    }

    @Override
    public void goFingerprintPermission() {
        // The error list and province data are requested before this screen closes; the callbacks
        // on this activity only log the outcome.
        mLoginPresenter.getErrorList(this, 0);
        mLoginPresenter.getProvincesLocalities(this);
        final Intent intent = new Intent(this, FingerPrintPermissionActivity.class);
        startActivity(intent);
        // Finishing removes the login screen from the back stack, so Back from the next screen
        // does not return here.
        finish();
    }

    @Override
    public void goToHome() {
        mLoginPresenter.getErrorList(this, 0);
        mLoginPresenter.getProvincesLocalities(this);
        final Intent intent = new Intent(this, PreparingActivity.class);
        startActivity(intent);
        // Passing 0 for both animations switches to PreparingActivity without a transition.
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void initUi() {
        // Cookies are cleared first so that the web login starts without a session left over from
        // an earlier sign-in.
        clearCookies();
        setScale();
        // This value becomes the response type, which asks the authorization server for an
        // authorization code.
        String loginAuthUrl = "code";
        AuthData data = new AuthData();
        data.setClientId(getString(R.string.authdata_clientId));
        data.setClientSecret(getString(R.string.authdata_clientSecret));
        data.setScope(getString(R.string.authdata_scope));
        // The base URL comes from the system property dkv.login.url when it is set, otherwise from
        // the default. The token, registration and authorization endpoints each append a path from
        // string resources, and registration and authorization share the same path.
        data.setTokenEndpointUri(System.getProperty("dkv.login.url", "https://health-portal.example/") + getString(R.string.authdata_accessTokenURL));
        data.setRegistrationEndpointUri(System.getProperty("dkv.login.url", "https://health-portal.example/") + getString(R.string.authdata_authURL));
        data.setResponseType(loginAuthUrl);
        data.setAuthorizationEndpointUri(System.getProperty("dkv.login.url", "https://health-portal.example/") + getString(R.string.authdata_authURL));
        data.setRedirectLoginUri(getString(R.string.authdata_redirectUri));
        // Login and logout redirect to the same URI.
        data.setRedirectLogoutUri(getString(R.string.authdata_redirectUri));
        data.setGenerateCodeVerifier(false);
        // The builder ties the bound WebView, the loading overlay and the listener to the auth
        // data; performLoginRequest then starts the request.
        mAuthWebView = new AuthWebView.Builder()
                .webView(mWvLoginWebview)
                .authData(data)
                .setLoading(mRlLoading)
                .listener(authWebViewListener)
                .build();

        mAuthWebView.performLoginRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        mLoginPresenter.detachView();
    }

    private void clearCookies() {
        // From API 22 the newer calls are used. Below that, cookies are removed inside a
        // CookieSyncManager start/stop cycle, and sync pushes the change to storage.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1){
            // The null callback means the result of the removal is not awaited.
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncMngr=CookieSyncManager.createInstance(this);
            cookieSyncMngr.startSync();
            CookieManager cookieManager=CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    /**
     * Overview mode with a wide viewport and a single-column layout lets the login page zoom out
     * to fit the screen width.
     */
    private void setScale(){
        mWvLoginWebview.getSettings().setLoadWithOverviewMode(true);
        mWvLoginWebview.getSettings().setUseWideViewPort(true);
        mWvLoginWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWvLoginWebview.setInitialScale(1);
    }

    /**
     * Set in onCreate before any callback can read it.
     */
    public DkvApp mApplication;

    public AuthWebView mAuthWebView;
    /**
     * Receives the AuthState from the web login. Only when the state is non-null and holds an
     * access token, a refresh token and an expiry does it encrypt both tokens, send the analytics
     * event, save the session and call loginAction. Any other case shows a toast with the reason.
     * Example: a state with an access token but no refresh token takes the inner else branch and
     * shows the AuthState data message.
     */
    public AuthWebViewListener authWebViewListener =  (AuthState authState) -> {
        boolean sesionState = false;
        String errorMessage = "";
        if (authState != null) {
            // If any one of the three values is missing, the whole state is rejected, because
            // AuthToken is built from all three.
            if (!(authState.getAccessToken() == null || authState.getRefreshToken() == null || authState.getAccessTokenExpirationTime() == null)) {
                //Crear el objeto AuthToken con los códigos del AuthState recibido
                AuthToken token = new AuthToken(
                        TokenEncryptor.encrypt(authState.getAccessToken()),
                        TokenEncryptor.encrypt(authState.getRefreshToken()),
                        authState.getAccessTokenExpirationTime());
                String label = "Inicar sesión";
                String category = "Login";
                String action  = "click";
                String screen = "/login";
                Utils.sendAnalyticsEvent(mApplication, category, label, action, screen, "login_login_click");

                // The session flag and the encrypted token, stored as JSON, are both saved before
                // loginAction runs.
                PreferenceManager.getInstance().setBoolean("active_sesion",true);
                PreferenceManager.getInstance().setJSON("preferences_token", token);

                mLoginPresenter.loginAction(this);
                sesionState = true;
            } else {
                errorMessage = "Error al obtener algún dato de AuthState";
            }
        } else {
            errorMessage = "El objeto AuthState recibido es nulo";
        }
        // sesionState stays false on both failure branches, so the toast shows whichever message
        // was set.
        if(!sesionState){
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Called when push registration fails
     *
     * @param strErrorMessage Error message received
     */
    @Override
    public void onPushRegisterError(String strErrorMessage) {
        // Only a fixed message is logged; strErrorMessage is not included.
        LogcatWritter.getInstance().error(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage("onPushRegisterError - Failed"));
    }

    /**
     * Called when push registration succeeds
     *
     * @param unAndSubscribePushResponse Push subscription response
     */
    @Override
    public void onPushRegisterSuccess(UnAndSubscribePushResponse unAndSubscribePushResponse) {
        LogcatWritter.getInstance().info(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage("onPushRegisterSuccess - Success"));
    }

    @Override
    public void refreshError(String strErrorMessage) {

    }

    @Override
    public void onErrorListRetrieved(ErrorsDataEntity errorsDataEntity) {
        LogcatWritter.getInstance().info(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage("ErrorList - Success"));
    }

    @Override
    public void onErrorListFailed() {
        LogcatWritter.getInstance().error(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage("ErrorList - Failed"));
    }

    @Override
    public void onProvincesLocalitiesRetrieved(ProvinceLocalitiesDataEntity provinceLocalitiesDataEntity) {
        LogcatWritter.getInstance().info(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage("ProvincesLocalitiesRequest - Success"));
    }

    @Override
    public void onProvincesLocalitiesFailed() {
        LogcatWritter.getInstance().error(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage("ProvincesLocalitiesRequest - Failed"));
    }
}
