/*
 * A deprecated home-screen fragment that forwards profile and coach taps to SecondMainPresenter
 * and acts on its callbacks. openExternalApp and openDigitalDoctor read the saved AuthToken from
 * preferences, put its values into a deep-link URI and start an activity in a fixed package; when
 * that fails they open that package's store page. getOpenList keeps a non-empty reasons list, or
 * else pushes OpenCordovaComponentFragment onto the back stack. navigateTo asks HomeActivity to
 * switch fragments with fade animations.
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
import com.quasatix.dkv.di.component.DaggerSecondMainComponent;
import com.quasatix.dkv.di.module.SecondMainModule;
import com.quasatix.dkv.entity.AuthToken;
import com.quasatix.dkv.entity.CoachListOpenCaseDataEntity;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.mvp.second_main_page.SecondMainPresenter;
import com.quasatix.dkv.mvp.second_main_page.SecondMainView;
import com.quasatix.dkv.ui.activity.HomeActivity;

import javax.inject.Inject;

@Deprecated
public class SecondMainFragment extends ToolbarMenu_Fragment implements Comunicator, SecondMainView {
    public static final String TAG = "SecondMainFragment";
    /**
     * Injected in createCustomView. receiveMessage checks it for null in case a message arrives
     * earlier.
     */
    @Inject
    public SecondMainPresenter mSecondMainPresenter;
    /**
     * Taken from the application in createCustomView.
     */
    public Tracker mTracker;
    /**
     * Set only by getOpenList, and only when the reasons list is non-empty.
     */
    public CoachListOpenCaseDataEntity mCoachListOpenCaseDataEntity;

    @Override
    public void initUi() {

    }

    /**
     * Reached from the user icon and user label taps, and from profileClick.
     */
    public void profileMyDiaryClicked() {
        mSecondMainPresenter.profileClicked();
    }

    @Override
    public void onClickMainButton(int buttonId) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes null as mView; createCustomView ignores that argument and hands its own rootView
        // to the parent.
        return createCustomView(inflater, container, savedInstanceState, null);
    }

    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View mView) {
        // Reuses an existing rootView rather than inflating the layout again.
        View rootView = this.rootView;
        if (rootView == null)
            rootView = inflater.inflate(R.layout.second_screen_home, container, false);
        ButterKnife.bind(this, rootView);

        DkvApp application = (DkvApp) getActivity().getApplication();
        mTracker = application.getTracker();
        DaggerSecondMainComponent.builder().appComponent(application.getAppComponent()).module(new SecondMainModule()).build().inject(this);
        return super.createCustomView(inflater, container, savedInstanceState, rootView);
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public void initializeDependencyInjector() {
        mSecondMainPresenter.attachView(this);

    }

    @Override
    public void removeDependencyInjector() {
        mSecondMainPresenter.detachView();
    }

    @Override
    public void receiveMessage(Message msg) {
        // Connectivity changes are dropped while the presenter is not yet injected.
        if (msg instanceof Connectivity_Message) {
            if (mSecondMainPresenter != null) {
                mSecondMainPresenter.connectivityChanged(((Connectivity_Message) msg).getMessageInfo());
            }
        }

    }

    @Override
    public void refreshError(String error) {

    }

    @Override
    public void onClickFirstButton() {

    }

    @Override
    public void onClickSecondButton() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void updateUiConnectivity(boolean who) {


    }

    @Override
    public void openExternalApp(String providerOption) {
        try {
            // startActivity finding no app for the package sends the user to the store page. Any
            // other exception in this block, such as a failure while reading the token, is logged.
            AuthToken token = PreferenceManager.getInstance().getJSON("preferences_token", AuthToken.class);
            Intent mIntent = new Intent();
            mIntent.setPackage("com.dkvservicios.quierocuidarme");
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The query has the shape
            // option=<providerOption>&access_token=…&refresh_token=…&expire_in=<expireOn>&token_type=bearer&product=…,
            // built by plain string concatenation.
            mIntent.setData(Uri.parse("quierocuidarmeapp://home?option=".concat(providerOption).concat("&").concat("access_token")
                    .concat("=").concat(token.getAccesToken()).concat("&").concat("refresh_token").concat("=")
                    .concat(token.getRefreshToken()).concat("&").concat("expire_in").concat("=")
                    .concat(String.valueOf(token.getExpireOn())).concat("&").concat("token_type").concat("=")
                    .concat("bearer").concat("&").concat("product").concat("=").concat("quierocuidarmemas")));
            startActivity(mIntent);
        } catch (final ActivityNotFoundException e) {
            // This more specific catch must come before the generic one, and only this case falls
            // back to the store.
            openMarket("com.dkvservicios.quierocuidarme");
        } catch (final Exception e) {
            LogcatWritter.getInstance().error(new LogInfo.Builder().addMessage("Could not open external app").addStackTraceDeep(3).addThrowable(e));
        }
    }

    @Override
    public void openDigitalDoctor() {
        try {
            AuthToken token = PreferenceManager.getInstance()
                    .getJSON("preferences_token", AuthToken.class);
            Intent mIntent = new Intent();
            mIntent.setPackage("com.dkvservicios.digitaldoctor");
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Same query as openExternalApp but without the option parameter and with a different
            // scheme.
            mIntent.setData(Uri.parse("digitaldoctor://home?".concat("access_token").concat("=")
                    .concat(token.getAccesToken()).concat("&").concat("refresh_token").concat("=")
                    .concat(token.getRefreshToken()).concat("&").concat("expire_in").concat("=")
                    .concat(String.valueOf(token.getExpireOn())).concat("&").concat("token_type").concat("=")
                    .concat("bearer").concat("&").concat("product").concat("=").concat("quierocuidarmemas")));
            startActivity(mIntent);
        } catch (final Exception e) {
            // Unlike openExternalApp, any exception here, including a failure while reading the
            // token, leads to the store page.
            openMarket("com.dkvservicios.digitaldoctor");
        }
    }

    // Opens the store page of the given package
    private void openMarket(final String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // Started through fatherActivity. If no app can handle the store URI, the error is
            // only logged.
            fatherActivity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            LogcatWritter.getInstance().error(new LogInfo.Builder().addMessage("App not found on market").addStackTraceDeep(3).addThrowable(e));
        }
    }

    @Override
    public void navigateTo(int idFragment) {
        ((HomeActivity) this.fatherActivity).changeFragment(idFragment, true, R.anim.fade_in, R.anim.fade_out, true);
    }

    @Override
    public void getOpenList(CoachListOpenCaseDataEntity dataList) {
        // An empty reasons list pushes OpenCordovaComponentFragment onto the home frame layout;
        // getListReasons must not return null.
        if (dataList.getListReasons().size() > 0) {
            mCoachListOpenCaseDataEntity = dataList;

        } else {
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.activity_home_frameLayout, new OpenCordovaComponentFragment(), "OpenCordovaCompFragment").addToBackStack((String) null).commit();

        }
    }

    @Override
    public void getOpenListError(String error) {

    }

    /**
     * The view binding points the coach icon and label here. Its body is empty, whereas coachClick
     * goes to the presenter.
     */
    public void coachClicked() {

    }

    @Override
    public void profileClick() {
        // Shares the same path as a direct tap on the profile icon.
        profileMyDiaryClicked();
    }

    @Override
    public void coachClick() {
        mSecondMainPresenter.coachClicked();
    }

}
