/*
 * Runs a video call in a WebView. initView returns to the Mediktor Now screen unless
 * checkInit("pick_up") passes, then takes the partner from the user group and sets up the hang-up
 * button. Each resume logs in again with the stored credentials; the login reply in processMessage
 * saves the new token and opens the call page, whose URL carries own id, token, peer and role. The
 * page may use media only when its origin matches that URL, and pause and resume toggle the app's
 * in-call flag.
 */
package com.zenrolia.mediktor.mediktorui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenrolia.mediktor.lib.GlobalConstants;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.vo.ServerInfoVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.generic.GenericRTCActivity;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

public class VideoConfActivity extends GenericRTCActivity {

    public String externUserID;
    public String partnerID;
    public String namePartnerID;
    public String url;
    public WebView webView;

    public VideoConfActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
    }

    public FloatingActionButton btHangUp;

    public void initView(@Nullable Bundle savedInstanceState) {
        // When checkInit fails, the user is sent to the Mediktor Now activity with CLEAR_TOP,
        // which removes activities above it in the task, and this screen closes before any view is
        // set up.
        if (!this.checkInit("pick_up")) {
            Intent i = new Intent(VideoConfActivity.this, MediktorApp.getInstance().getExtendedClass(MediktorNowActivity.class));
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            VideoConfActivity.this.startActivity(i);
            VideoConfActivity.this.finish();
            return;
        }
        externUserID = MediktorApp.getInstance().getExternUser().getExternUserId();
        // The partner is the first group member other than the current user; get(0) throws if
        // there is no such member.
        partnerID = this.externUserGroup.getMembersOtherThanMe().get(0).getExternUserId();
        namePartnerID = MediktorCoreApp.getBO(ExternUserBO.class).getUserById(partnerID).getFullName();
        this.setContentView(R.layout.activity_video_conf);
        this.initToolbar();
        this.removeNavigationButton();

        this.setTitle(Utils.getText("videoconf"));
        btHangUp = (FloatingActionButton) findViewById(R.id.btHangUp);
        // Hanging up first sends the hang-up message and then closes the screen.
        btHangUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendHung_up();
                VideoConfActivity.this.finish();

            }
        });
        webView = (WebView) findViewById(R.id.webview);

    }

    /**
     * Back is swallowed, so the hang-up button is the only way out of the call from this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onResume() {
        super.onResume();

        RFMessage.addSubscriberForClass(ServerInfoVO.class, this);
        MediktorApp.getInstance().setInCall(true);
        // Login runs on every resume (the first one included), and each successful login loads the call page. Only here:
        // a second login in flight on the same server info would clear its username and password (the first reply takes
        // the new ones), and the page would open with rol=OBSERVER.
        doLoginProcess();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the in-call flag set in onResume.
        MediktorApp.getInstance().setInCall(false);
    }

    @Override
    public void processMessage(RFMessageNotifyParams rfMessageNotifyParams, RFMessage rfMessage) {
        super.processMessage(rfMessageNotifyParams, rfMessage);
        if (!rfMessage.hasError()) {
            // Only ServerInfoVO messages that answer a login request count; other server-info
            // notifications do not open the page.
            if (rfMessage instanceof ServerInfoVO &&
                    WebServiceType.WEBSERVICE_LOGIN.equals(rfMessageNotifyParams.getNotificationType())) {

                ServerInfoVO aux = (ServerInfoVO) rfMessage;

                ServerInfoVO serverInfoVO = MediktorApp.getInstance().getServerInfo();
                // Only the new token is copied into the app's shared server info, and it is saved
                // before the page is built so setURL reads the fresh value.
                serverInfoVO.setAuthToken(aux.getAuthToken());
                serverInfoVO.saveToFile();
                openWebView();
            }
         }
    }

    /**
     * Clears all cookies, session cookies included; CookieSyncManager is only started, stopped and
     * synced around the removal.
     */
    public static void clearCookies(Context context) {
        @SuppressWarnings("deprecation")
        CookieSyncManager cookieSyncMngr=CookieSyncManager.createInstance(context);
        cookieSyncMngr.startSync();
        CookieManager cookieManager=CookieManager.getInstance();
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();
        cookieSyncMngr.stopSync();
        cookieSyncMngr.sync();
    }

    private void doLoginProcess() {

        ServerInfoVO serverInfoVO = MediktorApp.getInstance().getServerInfo();
        // The new username and password are set to the current ones, so the login reuses the saved
        // credentials; they are saved to file before the request is sent.
        serverInfoVO.setNewUsername(MediktorApp.getInstance().getServerInfo().getUsername());
        serverInfoVO.setNewPassword(MediktorApp.getInstance().getServerInfo().getPassword());
        serverInfoVO.saveToFile();
        MediktorCoreApp.getBO(ConfigurationBO.class).doLogin(serverInfoVO);

    }

    private void openWebView() {

        Log.d("Web_View", "Has permision");
        // setURL already starts loading the call URL; the cache clear and WebView settings follow
        // that call.
        setURL(externUserID);
        webView.clearCache(true);
        setUpWebViewDefaults(webView);

    }

    private void openXwalkWebView() {
        setURL(externUserID);
        webView.loadUrl(url, null);
    }

    private void setURL(String externUserID) {
        String token = MediktorApp.getInstance().getServerInfo().getAuthToken();
        this.url = GlobalConstants.WS_RTC_PATH();
        this.externUserGroup.getProductId();
        // The URL is the RTC path plus a query, for example
        // path?externUserID=A&tokenauth=T&peer=B&rol=R, with the role taken from the user group.
        this.url += "?externUserID=" + externUserID + "&tokenauth=" + token + "&peer=" + this.partnerID + "&rol=" + this.externUserGroup.getMyRole();
        webView.loadUrl(url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setUpWebViewDefaults(WebView webView) {
        WebSettings settings = webView.getSettings();

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // The decision is moved onto the UI thread; all requested resources are granted
                // when the requesting origin matches the call URL, and the request is denied
                // otherwise.
                VideoConfActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    public void run() {
                        if (isCallOrigin(request.getOrigin())) {
                            request.grant(request.getResources());
                        } else {
                            request.deny();
                        }
                    }
                });
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });
        settings.setJavaScriptEnabled(true);

        // Pages loaded from file URLs may not read other file or web content.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // Turn on DOM storage
        settings.setDomStorageEnabled(true);

        // Allow JS to open windows
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Allow file scheme
        settings.setAllowFileAccess(true);

        CookieManager cookieManager = CookieManager.getInstance();

        // setAcceptThirdPartyCookies exists only from Lollipop, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

        settings.setSupportMultipleWindows(true);

        settings.setSupportZoom(false);

        // Media may start without a tap, so the call streams can play as soon as the page loads.
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    private boolean isCallOrigin(Uri origin) {
        // A missing origin, a missing call URL, or a call URL without scheme or host means no
        // match.
        if (origin == null || this.url == null) return false;
        Uri base = Uri.parse(this.url);
        String scheme = base.getScheme();
        String host = base.getHost();
        if (scheme == null || host == null) return false;
        return scheme.equalsIgnoreCase(origin.getScheme())
                && host.equalsIgnoreCase(origin.getHost())
                && portOf(base) == portOf(origin);
    }

    private static int portOf(Uri uri) {
        int port = uri.getPort();
        if (port != -1) return port;
        return "https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80;
    }

}
