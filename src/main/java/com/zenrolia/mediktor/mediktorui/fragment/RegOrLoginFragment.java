/*
 * Entry screen that offers skipping sign-in, Google sign-in, email registration, login for
 * existing users and the legal terms. The int argument "showWarning" chooses the layout: 0 gives
 * the full welcome screen, a positive value a compact one under the toolbar, with a chat warning
 * for 1 or a profile warning for 2. While resumed, the fragment subscribes to ServerInfoVO
 * messages, and processMessage reacts to login or register results by saving the server info and
 * calling openMediktorNow. In warning mode that returns RESULT_OK to the host activity; otherwise
 * it starts the next screen and closes the current one. Google and email flows come back through
 * onActivityResult and end in the same path.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.vo.ServerInfoVO;
import com.zenrolia.mediktor.lib.model.ws.AcceptTermsRequest;
import com.zenrolia.mediktor.lib.model.ws.AcceptTermsResponse;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.CEActivity;
import com.zenrolia.mediktor.mediktorui.activity.LegalTermsActivity;
import com.zenrolia.mediktor.mediktorui.activity.RegisterActivity;
import com.zenrolia.mediktor.mediktorui.activity.UserLoginActivity;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;

/**
 * Fragment that displays User Registration and Login screens
 */
public class RegOrLoginFragment extends GenericFragment {

    /**
     * Root of the inflated layout; every view field below is looked up from it in onCreateView.
     */
    public View layoutMain;

    public ScrollView scrollView5;
    public LinearLayout tvSignTopBar;
    public LinearLayout lySign;
    public ImageView ivSignBackgrounImage;
    public LinearLayout lySignLogo;
    public TextView tvLogoTitle;
    public LinearLayout lySignWarningChat;
    public LinearLayout lySignWarningProfile;
    public TextView textView10;
    public TextView textView11;
    public TextView yvSignWarningProfileTitle;
    public TextView yvSignWarningProfileContent;
    public TextView tvSignGoogleLogin;
    public TextView tvSignLoginText;
    public TextView tvSignSkipSign;
    public LinearLayout lySignGoogleLogin;
    public TextView tvSignEmailLogin;
    public LinearLayout lySignLogin;
    public TextView tvSignLogin;
    public LinearLayout lySignLegal;
    public TextView ltvSignLegalLink;

    /**
     * Opened in onCreateView; the code reads the "legal" flag and writes the "firstrun" flag here.
     */
    public SharedPreferences prefs;
    /**
     * Request code for the Google sign-in intent, matched in onActivityResult.
     */
    public static final int RC_SIGN_IN = 9001;
    /**
     * Set only when a Google login id is configured; the sign-in button that uses it is wired only
     * in that branch.
     */
    public GoogleApiClient mGoogleApiClient;


    /**
     * One request code is shared by the login and registration activities, so a RESULT_OK from
     * either continues the same way.
     */
    public static final int ACTIVITY_RESULT_USERLOGIN_REGISTER = 1;

    /**
     * Read from the fragment arguments: 0 is the welcome layout, 1 the chat warning, 2 the profile
     * warning, and other positive values the compact layout without warning texts.
     */
    public int showWarning = 0;
    public AcceptTermsResponse acceptTermsResponse = null;
    /**
     * Any earlier response stops receiving notifications before a new one is subscribed, so only
     * the newest reply reaches processMessage, where an AcceptTermsResponse triggers a server-info
     * fetch.
     */
    private void acceptTerms(){
        if (acceptTermsResponse != null)
            acceptTermsResponse.removeSubscriber(this);
        acceptTermsResponse = new AcceptTermsResponse();
        acceptTermsResponse.addSubscriber(this);
        AcceptTermsRequest request = new AcceptTermsRequest();
        acceptTermsResponse.setRequest(request);
        MediktorCoreApp.getBO(ConfigurationBO.class).doRequestAcceptTerms(acceptTermsResponse);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getTitle() {
        return Utils.getText("sign_title");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        layoutMain = inflater.inflate(R.layout.layout_regorlogin, container, false);

        scrollView5 = layoutMain.findViewById(R.id.scrollView5);
        tvSignTopBar = layoutMain.findViewById(R.id.tvSignTopBar);
        lySign = layoutMain.findViewById(R.id.lySign);
        ivSignBackgrounImage = layoutMain.findViewById(R.id.ivSignBackgrounImage);
        lySignLogo = layoutMain.findViewById(R.id.lySignLogo);
        tvLogoTitle = layoutMain.findViewById(R.id.tvLogoTitle);
        lySignWarningChat = layoutMain.findViewById(R.id.lySignWarningChat);
        lySignWarningProfile = layoutMain.findViewById(R.id.lySignWarningProfile);
        textView10 = layoutMain.findViewById(R.id.textView10);
        textView11 = layoutMain.findViewById(R.id.textView11);
        yvSignWarningProfileTitle = layoutMain.findViewById(R.id.yvSignWarningProfileTitle);
        yvSignWarningProfileContent = layoutMain.findViewById(R.id.yvSignWarningProfileContent);
        tvSignGoogleLogin = layoutMain.findViewById(R.id.tvSignGoogleLogin);
        tvSignLoginText = layoutMain.findViewById(R.id.tvSignLoginText);
        tvSignSkipSign = layoutMain.findViewById(R.id.tvSignSkipSign);
        lySignGoogleLogin = layoutMain.findViewById(R.id.lySignGoogleLogin);
        tvSignEmailLogin = layoutMain.findViewById(R.id.tvSignEmailLogin);
        lySignLogin = layoutMain.findViewById(R.id.lySignLogin);
        tvSignLogin = layoutMain.findViewById(R.id.tvSignLogin);
        lySignLegal = layoutMain.findViewById(R.id.lySignLegal);
        ltvSignLegalLink = layoutMain.findViewById(R.id.ltvSignLegalLink);

        // With no arguments or no "showWarning" key, showWarning stays 0 and the full welcome
        // layout is shown.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("showWarning")) {
                showWarning = args.getInt("showWarning");
            }
        }
        prefs = getActivity().getSharedPreferences("com.zenrolia.mediktor", Context.MODE_PRIVATE);

        // Skipping marks the general info as shown and saves it, clears "firstrun", then logs in
        // with the stored server info; the reply returns through processMessage as a login
        // notification.
        tvSignSkipSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServerInfoVO sis = MediktorApp.getInstance().getServerInfo();
                sis.setShownGeneralInfo(true);
                sis.saveToFile();

                // commit writes synchronously, so the flag is stored before the login request
                // starts.
                RegOrLoginFragment.this.prefs.edit().putBoolean("firstrun", false).commit();

                MediktorCoreApp.getBO(ConfigurationBO.class).doLogin(sis);
            }
        });

        // A null or empty Google id hides the button; INVISIBLE keeps its space in the layout.
        if (MediktorCoreApp.getInstance().getAppConfigManager().getGoogleLoginId() == null || MediktorCoreApp.getInstance().getAppConfigManager().getGoogleLoginId().equals("")) {
            lySignGoogleLogin.setVisibility(View.INVISIBLE);
        }
        else {
            // The client reports connection failures through this listener, which shows an error
            // dialog.
            mGoogleApiClient = MediktorCoreApp.getBO(ConfigurationBO.class).initGoogleSignInAPI(getActivity(), new GoogleApiClient.OnConnectionFailedListener() {
                @Override
                public void onConnectionFailed(ConnectionResult connectionResult) {
                    UIUtils.showDialog(getActivity(), Utils.getText("sign_google_conn_error"));
                }
            });

            lySignGoogleLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                    // The chosen account comes back in onActivityResult under RC_SIGN_IN.
                    startActivityForResult(signInIntent, RC_SIGN_IN);
                }
            });
        }

        tvSignEmailLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEmailRegister();
            }
        });

        lySignLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUserLogin();
            }
        });

        ltvSignLegalLink.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openLegals();
            }
        });

        // Applies layout and texts once before the first onResume, which applies them again.
        setWarningVisible(showWarning);

        return layoutMain;
    }

    /**
     * Any positive type hides the top bar, logo and legal link and moves lySign down 48dp. For
     * example, type 2 hides the chat warning, shows the profile warning with its texts and sets
     * the shared button labels.
     */
    private void setWarningVisible(int type) {
        if (type > 0) {
            lySignWarningChat.setVisibility(View.VISIBLE);
            tvSignTopBar.setVisibility(View.GONE);
            lySignLogo.setVisibility(View.GONE);
            lySignLegal.setVisibility(View.GONE);

            if (type == 1) {
                //chat
                lySignWarningChat.setVisibility(View.VISIBLE);
                lySignWarningProfile.setVisibility(View.GONE);
                textView10.setText(Utils.getText("sign_warning_chat_text1"));
                textView11.setText(Utils.getText("sign_warning__chat_text2"));
            }
            else if (type == 2) {
                //profile
                lySignWarningChat.setVisibility(View.GONE);
                lySignWarningProfile.setVisibility(View.VISIBLE);
                yvSignWarningProfileTitle.setText(Utils.getText("sign_warning_profile_text1"));
                yvSignWarningProfileContent.setText(Utils.getText("sign_warning_profile_text2"));
            }
            // Button labels are only set for types 1 and 2; another positive type keeps the labels
            // from the layout file.
            if (type == 1 || type == 2) {
                tvSignEmailLogin.setText(Utils.getText("tmk295"));
                tvSignGoogleLogin.setText(Utils.getText("sign_login_google"));
                tvSignLogin.setText(Utils.getText("init_session"));
                tvSignLoginText.setText(Utils.getText("already_registered_ask"));
            }

            // The cast assumes lySign sits inside a RelativeLayout; any other parent would throw
            // ClassCastException here.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lySign.getLayoutParams();
            layoutParams.setMargins(0, UIUtils.dpToPx(48, getContext()), 0, 0);
            lySign.setLayoutParams(layoutParams);
            lySign.requestLayout();
        }
        else {
            lySignWarningChat.setVisibility(View.GONE);
            tvSignTopBar.setVisibility(View.VISIBLE);
            lySignLogo.setVisibility(View.VISIBLE);
            lySignLegal.setVisibility(View.VISIBLE);
            tvSignLoginText.setText(Utils.getText("already_registered_ask"));
            tvSignLogin.setText(Utils.getText("init_session"));
            // Html.fromHtml renders the markup in the legal text so the link text is formatted.
            ltvSignLegalLink.setText(Html.fromHtml(Utils.getText("accept_terms_and_legal_conditions_html")));
            tvSignSkipSign.setText(Utils.getText("skip_register"));
            tvSignGoogleLogin.setText(Utils.getText("sign_login_google"));
            tvSignEmailLogin.setText(Utils.getText("tmk295"));
        }
    }

    @Override
    public void onResume() {
        // In warning mode the toolbar is shown and the scroll view is pushed below it using the
        // toolbar's minimum height; otherwise the toolbar is hidden and the top margin is reset to
        // 0.
        if (showWarning > 0) {
            setToolbarVisible(true);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView5.getLayoutParams();
            layoutParams.topMargin = getToolbar().getMinimumHeight();
            scrollView5.setLayoutParams(layoutParams);
        }
        else {
            setToolbarVisible(false);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView5.getLayoutParams();
            layoutParams.topMargin = 0;
            scrollView5.setLayoutParams(layoutParams);
        }

        MediktorApp.getInstance().TrackPage("/RegOrLogin");

        // Subscribing here and unsubscribing in onPause means server-info messages are only
        // handled while the fragment is resumed.
        RFMessage.addSubscriberForClass(ServerInfoVO.class, this);
        setWarningVisible(showWarning);
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pairs with the subscription in onResume so a paused fragment no longer receives bus
        // messages.
        RFMessageBus.getInstance().unsubscribeAll(this);
        super.onPause();
    }

    @Override
    public void processMessage(RFMessageNotifyParams notifyParams, RFMessage message) {
        super.processMessage(notifyParams, message);
        updateData();

        // Reapplies the layout on every message, including errors.
        setWarningVisible(showWarning);
        // Errors are shown only for login and register calls; errors from any other service are
        // ignored here.
        if (message.hasError()) {
            if (WebServiceType.WEBSERVICE_LOGIN.equals(notifyParams.getNotificationType())
                    || WebServiceType.WEBSERVICE_REGISTER.equals(notifyParams.getNotificationType())) {
                Toast.makeText(getActivity(), message.getErrorMessage(), Toast.LENGTH_LONG).show();
            }
        }
        else {
            // Example: skip tap, then doLogin, then a ServerInfoVO arrives with WEBSERVICE_LOGIN,
            // is saved to file and openMediktorNow continues.
            if (message instanceof ServerInfoVO
                    && (WebServiceType.WEBSERVICE_LOGIN.equals(notifyParams.getNotificationType())
                    || WebServiceType.WEBSERVICE_REGISTER.equals(notifyParams.getNotificationType()))) {

                ServerInfoVO sivo = (ServerInfoVO)message;
                sivo.saveToFile();

                openMediktorNow();
            }

            // Once the terms are accepted, fresh server info is requested, and its reply comes
            // back through this method.
            if (message instanceof AcceptTermsResponse) {
                MediktorCoreApp.getBO(ConfigurationBO.class).doGetServerInfo();
            }
        }
    }

    @Override
    public void updateData() {

        super.updateData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void acceptConditions() {
        ServerInfoVO serverInfo = MediktorApp.getInstance().getServerInfo();
        // Stores the server's conditions timestamp as the accepted one, or the literal "ACCEPTED"
        // when the server gave none.
        serverInfo.setConditionsLastAccepted(serverInfo.getConditionsLastModified() != null ? serverInfo.getConditionsLastModified() : "ACCEPTED" );
        serverInfo.saveToFile();
    }

    private void openMediktorNow() {
        Activity act;
        // In warning mode this screen was opened for a result, so the host gets RESULT_OK and is
        // finished; if the fragment is detached, nothing happens.
        if (showWarning > 0) {
            act = getActivity();
            if (act != null) {
                Intent data = new Intent();
                act.setResult(Activity.RESULT_OK, data);
            }
            else
                return;
        }
        else {
            Context appContext = MediktorApp.getInstance().getAppContext();
            if (appContext == null)
                return;

            ServerInfoVO serverInfo = MediktorApp.getInstance().getServerInfo();
            serverInfo.setShownGeneralInfo(true);
            serverInfo.saveToFile();

            // A missing "legal" preference counts as true, so the CE screen is opened unless the
            // flag was stored as false.
            if (prefs.getBoolean("legal", true)) {
                Intent intent = new Intent(appContext, MediktorApp.getInstance().getExtendedClass(CEActivity.class));
                // NEW_TASK together with CLEAR_TASK starts CEActivity in a new task and clears the
                // activities already in it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                appContext.startActivity(intent);
            } else {
                (MediktorApp.getInstance()).goToHome();
            }

            // The activity that is finished is the app's current activity, which may not be this
            // fragment's host.
            act = MediktorApp.getInstance().getCurrentActivity();
            if (act == null)
                return;
        }

        act.finish();
    }

    private void openUserLogin() {
        // The registration screen below uses the same request code, and a RESULT_OK from either
        // leads to openMediktorNow.
        Context appContext = MediktorApp.getInstance().getAppContext();
        if (appContext != null)
            startActivityForResult(new Intent(appContext, MediktorApp.getInstance().getExtendedClass(UserLoginActivity.class)), ACTIVITY_RESULT_USERLOGIN_REGISTER);
    }

    private void openEmailRegister() {
        Context appContext = MediktorApp.getInstance().getAppContext();
        if (appContext != null)
            startActivityForResult(new Intent(appContext, MediktorApp.getInstance().getExtendedClass(RegisterActivity.class)), ACTIVITY_RESULT_USERLOGIN_REGISTER);
    }

    private void openLegals() {
        Context appContext = MediktorApp.getInstance().getAppContext();
        if (appContext != null) {
            Intent intent = new Intent(appContext, MediktorApp.getInstance().getExtendedClass(LegalTermsActivity.class));

            Bundle b = new Bundle();
            // "skipTerms" is passed as true to the legal screen; NEW_TASK is needed because
            // startActivity is called on the application context.
            b.putBoolean("skipTerms", true);
            intent.putExtras(b);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The Google result is read from the returned intent whatever the resultCode is; success
        // or failure is decided by the result itself.
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                // Signed in successfully
                ServerInfoVO serverInfo = MediktorApp.getInstance().getServerInfo();
                // The Google ID token is saved with the server info and used to register; the
                // reply arrives in processMessage as a register notification.
                serverInfo.setGoogleIdToken(result.getSignInAccount().getIdToken());
                serverInfo.saveToFile();
                MediktorCoreApp.getBO(ConfigurationBO.class).doRegister(serverInfo);
            } else {
                // A cancelled sign-in is ignored without a message; any other failure shows the
                // connection error dialog.
                if (result.getStatus().getStatusCode() == GoogleSignInStatusCodes.SIGN_IN_CANCELLED)  {
                    // sign-in cancelled by the user, do nothing
                }
                else
                    UIUtils.showDialog(getActivity(), Utils.getText("sign_google_conn_error"));
            }

            // The Google client is signed out after every sign-in result, success or failure, so
            // it does not keep the account signed in between attempts.
            signOut();
        }
        else if (requestCode == ACTIVITY_RESULT_USERLOGIN_REGISTER && resultCode == Activity.RESULT_OK) {
            openMediktorNow();
        }
    }

    private void signOut() {

        Auth.GoogleSignInApi.signOut(mGoogleApiClient);
    }
}
