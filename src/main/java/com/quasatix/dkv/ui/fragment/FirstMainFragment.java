/*
 * Acts as a hub screen whose tap handlers forward to the presenter. The presenter then calls back
 * into navigateTo or into one of the methods that launch companion apps. Each launch reads the
 * stored auth token from preferences and builds a deep-link URI carrying the access token, refresh
 * token, expiry, token type and a product value. It then starts an intent restricted to one
 * package. Any exception during this, such as a missing token or no matching activity, falls back
 * to openMarket for that package. Unlike the other fragments, the constructor subscribes to no
 * communicator channel.
 */
package com.quasatix.dkv.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.android.gms.analytics.Tracker;
import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.Message;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.di.component.DaggerFirstMainComponent;
import com.quasatix.dkv.di.module.FirstMainModule;
import com.quasatix.dkv.entity.AuthToken;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.mvp.first_main_page.FirstMainPresenter;
import com.quasatix.dkv.mvp.first_main_page.FirstMainView;
import com.quasatix.dkv.ui.activity.HomeActivity;

import javax.inject.Inject;

@Deprecated
public class FirstMainFragment extends ToolbarMenu_Fragment implements Comunicator, FirstMainView {

    /**
     * Null until createCustomView runs inject. receiveMessage checks it, and attach and detach
     * assume it is set.
     */
    @Inject
    public FirstMainPresenter mFirstPagePresenter;

    public Tracker mTracker;

    public FirstMainFragment() {
        super();
    }

    @Override
    public void initUi() {

    }

    @Override
    public void initializeDependencyInjector() {
        mFirstPagePresenter.attachView(this);
    }

    @Override
    public void removeDependencyInjector() {
        mFirstPagePresenter.detachView();
    }

    @Override
    public View createCustomView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState, final View mRootView) {
        View v = rootView;

        if (v == null) {
            v = inflater.inflate(R.layout.first_screen_home, container, false);
        }

        ButterKnife.bind(this, v);

        final DkvApp app = (DkvApp) getActivity().getApplication();
        // The tracker is taken from the application each time a view is created.
        mTracker = app.getTracker();

        // A new component is built on every createCustomView call, replacing the presenter field.
        DaggerFirstMainComponent.builder()
                .appComponent(app.getAppComponent())
                .firstMainModule(new FirstMainModule())
                .build()
                .inject(this);

        return super.createCustomView(inflater, container, savedInstanceState, v);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public void onClickMainButton(int pParentId) {
    }

    @Override
    public void onClickFirstButton() {

    }

    @Override
    public void onClickSecondButton() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createCustomView(inflater, container, savedInstanceState, null);
    }

    @Override
    public void receiveMessage(Message message) {
        // Only connectivity messages are forwarded, and only once the presenter exists.
        if (message instanceof Connectivity_Message) {
            if (mFirstPagePresenter != null) {
                mFirstPagePresenter.connectivityChanged(((Connectivity_Message) message).getMessageInfo());
            }
        }
    }

    @Override
    public void updateUiConnectivity(boolean isAvailable) {
        // If you want to modify your UI based on the network state, this is the method.
    }

    /**
     * The host must be a HomeActivity. Navigation uses fade animations.
     */
    @Override
    public void navigateTo(int fragmentMenuItem) {
        ((HomeActivity) fatherActivity).changeFragment(fragmentMenuItem, true, R.anim.fade_in, R.anim.fade_out, true);
    }

    @Override
    public void openDigitalDoctor() {
        try {
            // If no token is stored, or a token getter returns null, the concat calls below throw
            // and control moves to the catch block.
            final AuthToken token = PreferenceManager.getInstance().getJSON("preferences_token", AuthToken.class);
            final Intent dkvAppIntent = new Intent();
            dkvAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Hand the stored session over to the Digital Doctor app through its deep link
            dkvAppIntent.setPackage("com.dkvservicios.digitaldoctor");
            // Each query value is appended as is, so an access token "a", a refresh token "r" and
            // an expiry of 60 give
            // "…home?access_token=a&refresh_token=r&expire_in=60&token_type=bearer&product=…".
            dkvAppIntent.setData(
                    Uri.parse("digitaldoctor://home?"
                            .concat("access_token").concat("=").concat(token.getAccesToken()).concat("&")
                            .concat("refresh_token").concat("=").concat(token.getRefreshToken()).concat("&")
                            .concat("expire_in").concat("=").concat(String.valueOf(token.getExpireOn())).concat("&")
                            .concat("token_type").concat("=").concat("bearer").concat("&")
                            .concat("product").concat("=").concat("quierocuidarmemas")
                    )
            );

            // setPackage limits the intent to that one app. If that app is not installed,
            // startActivity throws ActivityNotFoundException, which the broad catch turns into a
            // store visit.
            startActivity(dkvAppIntent);
        } catch (final Exception e) {

            // App not installed or no stored session: open its store page
            openMarket("com.dkvservicios.digitaldoctor");
        }
    }

    /**
     * Launches the market page through fatherActivity. If that also fails, the error is only
     * logged with a stack depth of 3.
     */
    private void openMarket(String packageName) {
        final Uri uri = Uri.parse("market://details?id=" + packageName);
        final Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            fatherActivity.startActivity(marketIntent);
        } catch (final ActivityNotFoundException e) {
            LogcatWritter.getInstance().error(new LogInfo.Builder().addMessage("App not found on market").addStackTraceDeep(3).addThrowable(e));
        }
    }

    @Override
    public void openExternalApp(String id) {
        try {
            final AuthToken token = PreferenceManager.getInstance().getJSON("preferences_token", AuthToken.class);
            final Intent dkvAppIntent = new Intent();
            dkvAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            dkvAppIntent.setPackage("com.dkvservicios.quierocuidarme");
            // id comes first as the option parameter. With id "2" the link begins
            // "…home?option=2&access_token=…". A null id makes concat throw, which also ends in
            // openMarket.
            dkvAppIntent.setData(
                    Uri.parse("quierocuidarmeapp://home?option=".concat(id).concat("&")
                            .concat("access_token").concat("=").concat(token.getAccesToken()).concat("&")
                            .concat("refresh_token").concat("=").concat(token.getRefreshToken()).concat("&")
                            .concat("expire_in").concat("=").concat(String.valueOf(token.getExpireOn())).concat("&")
                            .concat("token_type").concat("=").concat("bearer").concat("&")
                            .concat("product").concat("=").concat("quierocuidarmemas")
                    )
            );

            startActivity(dkvAppIntent);

        } catch (final Exception e) {

            // The fallback opens the store page of the package the intent targeted.
            openMarket("com.dkvservicios.quierocuidarme");
        }
    }

    @Override
    public void openExternalAppHome() {
        try {
            final AuthToken token = PreferenceManager.getInstance().getJSON("preferences_token", AuthToken.class);
            final Intent dkvAppIntent = new Intent();
            dkvAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            dkvAppIntent.setPackage("com.dkvservicios.quierocuidarme");
            // Uses the same link as openExternalApp but without the option parameter.
            dkvAppIntent.setData(
                    Uri.parse("quierocuidarmeapp://home?"
                            .concat("access_token").concat("=").concat(token.getAccesToken()).concat("&")
                            .concat("refresh_token").concat("=").concat(token.getRefreshToken()).concat("&")
                            .concat("expire_in").concat("=").concat(String.valueOf(token.getExpireOn())).concat("&")
                            .concat("token_type").concat("=").concat("bearer").concat("&")
                            .concat("product").concat("=").concat("quierocuidarmemas")
                    )
            );

            startActivity(dkvAppIntent);

        } catch (final Exception e) {
            openMarket("com.dkvservicios.quierocuidarme");
        }
    }

    /**
     * The tap handlers that follow each forward to one presenter method and assume the presenter
     * was injected.
     */
    public void qcClicked() {
        mFirstPagePresenter.qcClicked();
    }

    public void doctorClicked() {
        // doctorClicked calls medicalServices, not a method named after the doctor.
        mFirstPagePresenter.medicalServices();
    }

    public void healthMyDiaryClicked() {
        mFirstPagePresenter.healthMyDiaryClicked();
    }

    public void digitalDClicked() {
        mFirstPagePresenter.digitalDoctorClicked();
    }

    public void familyClicked() {
        mFirstPagePresenter.familyClicked();
    }

    public void healthFolderClicked() {
        mFirstPagePresenter.healthFolderClicked();
    }
}
