/*
 * Gives one screen two modes, chosen by the EXTRA_AUTHENTICATE flag read in onCreate, which also
 * decides what the accept and cancel buttons do. Accept in either mode calls startAuthentication,
 * which checks fingerprint support, creates a FingerPrintHandler with this activity as its
 * listener and waits for its callbacks. Failed attempts and help messages only change the text. A
 * hard error leaves at once: to login in authenticate mode, to PreparingActivity otherwise.
 * Success marks the session active, and in opt-in mode also switches fingerprint sign-in on,
 * before going to PreparingActivity.
 */
package com.quasatix.dkv.ui.activity;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.R;
import com.quasatix.dkv.general.FingerPrintHandler;
import com.quasatix.dkv.general.utils.FingerprintUtils;

/**
 * After login, asks whether to sign in by fingerprint from now on; from the splash, with
 * EXTRA_AUTHENTICATE, it asks for the fingerprint to reopen the stored session. Both leave for
 * PreparingActivity; a fingerprint that cannot be read leaves for login.
 */
public class FingerPrintPermissionActivity extends AppCompatActivity implements FingerPrintHandler.AuthentictionListener {

    /**
     * Extra key: true selects authenticate mode, and a missing or false value selects the opt-in
     * mode.
     */
    public static final String EXTRA_AUTHENTICATE = "fingerprint_authenticate";
    public boolean mAuthenticate;
    /**
     * Set only by accept in opt-in mode, so a success in authenticate mode leaves
     * fingerprint_activated untouched.
     */
    public boolean mActivate;
    /**
     * Each call to startAuthentication replaces this with a new handler.
     */
    public FingerPrintHandler mFingerPrintHandler;
    public TextView mTvMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fingerprint_permission);
        mTvMessage = findViewById(R.id.activity_fingerprint_message);
        mAuthenticate = getIntent().getBooleanExtra(EXTRA_AUTHENTICATE, false);
        if (mAuthenticate) {
            mTvMessage.setText(R.string.fingerprint_authenticate);
            findViewById(R.id.activity_fingerprint_accept).setOnClickListener(v -> startAuthentication());
            findViewById(R.id.activity_fingerprint_cancel).setOnClickListener(v -> goLogin());
        } else {
            mTvMessage.setText(R.string.fingerprint_permission);
            findViewById(R.id.activity_fingerprint_accept).setOnClickListener(v -> {
                mActivate = true;
                startAuthentication();
            });
            findViewById(R.id.activity_fingerprint_cancel).setOnClickListener(v -> {
                // Declining writes false and skips the scan entirely.
                PreferenceManager.getInstance().setBoolean("fingerprint_activated", false);
                goPreparing();
            });
        }
    }

    private void startAuthentication() {
        // Without API support or an enrolled finger, the error path runs with id 0, so the user
        // leaves just as after a hard scan error.
        if (!FingerprintUtils.isApiSupported() || !FingerprintUtils.hasEnrolledFingerprints(this)) {
            onAuthenticationError(0, getString(R.string.fingerprint_error));
            return;
        }
        mTvMessage.setText(R.string.fingerprint_touch);
        mFingerPrintHandler = new FingerPrintHandler(this);
        mFingerPrintHandler.setListener(this);
        mFingerPrintHandler.startAuthentication(getSystemService(FingerprintManager.class), null);
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // The message is set just before the screen finishes, so it shows only briefly.
        mTvMessage.setText(errString);
        if (mAuthenticate) {
            goLogin();
        } else {
            goPreparing();
        }
    }

    @Override
    public void onAuthenticationFailed() {
        // A rejected finger keeps the screen open for another try.
        mTvMessage.setText(R.string.fingerprint_error);
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        mTvMessage.setText(helpString);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        if (mActivate) {
            PreferenceManager.getInstance().setBoolean("fingerprint_activated", true);
        }
        PreferenceManager.getInstance().setBoolean("active_sesion", true);
        goPreparing();
    }

    private void goPreparing() {
        startActivity(new Intent(this, PreparingActivity.class));
        finish();
    }

    private void goLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
