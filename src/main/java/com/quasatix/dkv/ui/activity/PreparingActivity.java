/*
 * Injects the presenter, attaches itself, and in initUi asks the presenter to load the user info;
 * the presenter then picks the exit through the view methods. Home and login replace this screen
 * with a fade through open, and a refresh error logs the user out. The questionary is started for
 * a result, so its outcome decides between home and login.
 */
package com.quasatix.dkv.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.di.component.DaggerPreparingComponent;
import com.quasatix.dkv.di.module.PreparingModule;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.mvp.preparing.PreparingPresenter;
import com.quasatix.dkv.mvp.preparing.PreparingView;
import com.raldavex.ivs.ui.initial_questionary.InitialQuestionaryActivity;

import javax.inject.Inject;

/**
 * Shown right after login while the user's data is loaded and stored; then opens home, or the
 * initial questionary first when the user has not answered it.
 */
public class PreparingActivity extends AppCompatActivity implements PreparingView {

    @Inject public PreparingPresenter preparingPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preparing);
        DaggerPreparingComponent.newBuilder()
                .setAppComponent(((DkvApp) getApplication()).getAppComponent())
                .setModule(new PreparingModule())
                .build()
                .inject(this);
        preparingPresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        preparingPresenter.detachView();
    }

    @Override
    public void initUi() {
        preparingPresenter.getUserInfo(this);
    }

    @Override
    public void goBackToLogin() {
        open(LoginActivity.class);
    }

    @Override
    public void goInitialQuestionary() {
        // Request code 1 is passed here. onActivityResult decides by the result code alone, and
        // this screen stays open underneath until then.
        startActivityForResult(new Intent(this, InitialQuestionaryActivity.class), 1);
    }

    /** The questionary ends with RESULT_OK and leads on to home. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            goToHome();
        } else {
            // Any other result, such as RESULT_CANCELED when the user backs out, returns to login.
            goBackToLogin();
        }
    }

    @Override
    public void goToHome() {
        open(HomeActivity.class);
    }

    @Override
    public void refreshError(String s) {
        // The error text is not shown; logoutToLogin does the leaving.
        Utils.logoutToLogin(this);
        finish();
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        // Called right after startActivity so the fade applies to this switch; finish keeps back
        // from returning here.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
