/*
 * Injects the presenter and attaches itself. In initUi it starts three presenter calls in turn:
 * the error texts, the provinces and localities, and splashFinished. The results of the first two
 * only write a log line, so neither holds up navigation here. The presenter then decides the exit
 * through the view methods. Most of them end in open, which starts the next screen with a fade and
 * finishes the splash. The version dialog waits for the user, and a session refresh leads on to
 * the questionary check or to login.
 */
package com.quasatix.dkv.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.di.component.DaggerSplashComponent;
import com.quasatix.dkv.di.module.SplashModule;
import com.quasatix.dkv.entity.ErrorsDataEntity;
import com.quasatix.dkv.entity.ProvinceLocalitiesDataEntity;
import com.quasatix.dkv.general.utils.FingerprintUtils;
import com.quasatix.dkv.mvp.splash.SplashPresenter;
import com.quasatix.dkv.mvp.splash.SplashView;
import com.raldavex.ivs.ui.initial_questionary.InitialQuestionaryActivity;

import javax.inject.Inject;

/**
 * Launcher screen: loads the error texts and the provinces, checks the version and lets the
 * presenter route to home, fingerprint, the initial questionary or login.
 */
public class SplashActivity extends AppCompatActivity implements SplashView {

    @Inject public SplashPresenter mSplashPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        DaggerSplashComponent.builder()
                .setAppComponent(((DkvApp) getApplication()).getAppComponent())
                .setModule(new SplashModule())
                .build()
                .inject(this);
        mSplashPresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSplashPresenter.detachView();
    }

    @Override
    public void initUi() {
        mSplashPresenter.getErrorList(this, 0);
        mSplashPresenter.getProvincesLocalities(this);
        mSplashPresenter.splashFinished(this);
    }

    /** The store offers a newer version; the user may update or go on with this one. */
    @Override
    public void showVersionDialog() {
        // Not cancelable, so back or a tap outside cannot dismiss it. Update opens this app's
        // store page through the market scheme and closes the splash; later asks the presenter for
        // the next step.
        new AlertDialog.Builder(this)
                .setTitle(R.string.splash_version_title)
                .setMessage(R.string.splash_version_text)
                .setCancelable(false)
                .setPositiveButton(R.string.splash_version_update, (dialog, which) -> {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getPackageName())));
                    finish();
                })
                .setNegativeButton(R.string.splash_version_later, (dialog, which) -> mSplashPresenter.navigateNextStep())
                .show();
    }

    @Override
    public void checkInitialQuestionary() {
        mSplashPresenter.checkInitialQuestionary(this);
    }

    @Override
    public void onErrorListRetrieved(ErrorsDataEntity errors) {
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

    @Override
    public void goHome() {
        open(HomeActivity.class);
    }

    /** Without an enrolled fingerprint the prompt cannot run, so the user logs in instead. */
    @Override
    public void showFingerprint() {
        // Runs the same support and enrolment checks as the fingerprint screen, so that screen
        // opens only when it can scan. The true extra selects its authenticate mode.
        if (FingerprintUtils.isApiSupported() && FingerprintUtils.hasEnrolledFingerprints(this)) {
            Intent intent = new Intent(this, FingerPrintPermissionActivity.class);
            intent.putExtra(FingerPrintPermissionActivity.EXTRA_AUTHENTICATE, true);
            startActivity(intent);
            // Leaves without the fade used by open.
            finish();
        } else {
            goLogin();
        }
    }

    @Override
    public void goLogin() {
        open(LoginActivity.class);
    }

    @Override
    public void goInitialQuestionary() {
        open(InitialQuestionaryActivity.class);
    }

    @Override
    public void onRefreshSuccess() {
        // A refreshed session goes on to the questionary check instead of opening a screen
        // directly.
        checkInitialQuestionary();
    }

    @Override
    public void onRefreshError() {
        goLogin();
    }

    @Override
    public void goOnboarding() {
        open(OnboardingActivity.class);
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        // Called right after startActivity so the fade applies to this switch; finish keeps back
        // from returning to the splash.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
