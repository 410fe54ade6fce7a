/*
 * Shows an incoming video call screen that can appear over the lock screen. onCreate injects the
 * presenter, builds the intent to forward to, gets the sound manager and starts a one-minute timer
 * that ends the screen if nobody responds. initUi, reached through OnCallView, starts the shaking
 * icons and the ringtone and disables a restricted keyguard. Accepting opens the forwarded
 * activity, while discarding goes back or closes the task depending on whether home was resumed at
 * the last onResume. onDestroy cancels the timer, releases the sound and re-enables any keyguard
 * lock taken.
 */
package com.quasatix.dkv.ui.activity;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.di.component.DaggerCallComponent;
import com.quasatix.dkv.di.module.CallModule;
import com.quasatix.dkv.general.Constants;
import com.quasatix.dkv.general.SoundPoolManager;
import com.quasatix.dkv.mvp.oncallnew.OnCallNewPresenter;
import com.quasatix.dkv.mvp.oncallnew.OnCallView;

import javax.inject.Inject;

/**
 * Incoming video call activity
 * <p>
 * This class is responsible for handling a screen where the patient can
 * answer or discard an incoming video call.
 */

public class OnVideoCallNotificationActivity extends AppCompatActivity implements OnCallView{

    public static final String TAG = "OnVideoCallNotification";

    /**
     * In milliseconds: the ringing screen closes itself after 60000 ms, one minute, unless the
     * timer is cancelled.
     */
    public static final int DELAY_TO_FINISH_CALL = 60000;
    @Inject
    public OnCallNewPresenter mOnCallNewPresenter;
    public ImageView mImageCalling;
    public ImageView mImageDiscard;

    public SoundPoolManager mSoundPoolManager;
    /**
     * Created in finishCall during onCreate; onDestroy and both buttons call it without a null
     * check.
     */
    public Handler mHandler;
    /**
     * Refreshed on each onResume from the application; it decides whether ending the call goes
     * back to the home screen or removes the whole task.
     */
    public Boolean mIsHomeActivityVisible = false;
    /**
     * Built once in getExtras and started when the call is accepted.
     */
    public Intent mIntent;
    /**
     * Set only when initUi disabled a restricted keyguard; onDestroy re-enables it.
     */
    public KeyguardManager.KeyguardLock mKeyguardLock;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_videocall);
        ButterKnife.bind(this);
        final DkvApp application = (DkvApp) getApplication();
        DaggerCallComponent.builder()
                .appComponent(application.getAppComponent())
                .callModule(new CallModule())
                .build()
                .inject(this);
        // Reads the starting intent's action and call ids into mIntent before any button can be
        // pressed.
        getExtras();
        mSoundPoolManager = SoundPoolManager.getInstance(this);

        mOnCallNewPresenter.attachView(this);

        // Runs during onCreate so that mHandler exists before onDestroy or the button handlers use
        // it.
        finishCall();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG,"onDestroy");
        mOnCallNewPresenter.detachView();
        // Removes the pending auto-close so it cannot fire on a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        mSoundPoolManager.release();
        if (mKeyguardLock != null) mKeyguardLock.reenableKeyguard();
    }


    @Override
    public void onResume() {
        super.onResume();
        mIsHomeActivityVisible = DkvApp.getInstance(getApplicationContext()).isHomeResumed();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onAttachedToWindow() {
        // These flags let the window show over the lock screen, turn the screen on and keep it on
        // while ringing, in full screen.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_FULLSCREEN |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    /** Accepts the dialing to the medic <br>
     OnClick event
     */
    public void answerDoctor(){
        // The activity is not finished here; the auto-close timer is cancelled once the call is answered.
        startActivity(mIntent);
        mSoundPoolManager.stopIncomingSound();
        mHandler.removeCallbacksAndMessages(null);
    }

        /** Discards the dialing to the medic <br>
     OnClick event
     */
    public void discardCall(){
        // With the home screen resumed underneath, Back returns to it and the timer is cancelled;
        // otherwise finishActivity removes the task.
        if(mIsHomeActivityVisible){
            onBackPressed();
            mHandler.removeCallbacksAndMessages(null);
        } else {
            finishActivity();
        }
    }



    @Override
    public void initUi() {
        mImageCalling.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake_anim));
        mImageDiscard.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake_anim));
        mSoundPoolManager.playIncomingSound();
        hideKeyboard();
    }

    private void finishCall(){
        mHandler = new Handler();
        // When the timer fires after 60000 ms, the ringtone stops and the same back-or-remove
        // choice as in discardCall is made.
        mHandler.postDelayed(() -> {
            mSoundPoolManager.stopIncomingSound();
            if(mIsHomeActivityVisible){
                onBackPressed();
            }
            else {
                finishAndRemoveTask();
            }
        },DELAY_TO_FINISH_CALL);
    }

    /**
     * Ends the task first, then stops the ringtone and the pending auto-close.
     */
    private void finishActivity(){
        finishAndRemoveTask();
        mSoundPoolManager.stopIncomingSound();
        mHandler.removeCallbacksAndMessages(null);
    }

    private void getExtras(){
        KeyguardManager myKM = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);

        // When the lock screen restricts input, answering goes through OnVideoCallUnlock;
        // otherwise it goes straight to HomeActivity. Either way, the action and the service,
        // encounter and appointment ids are copied across from the starting intent.
        mIntent = (myKM.inKeyguardRestrictedInputMode())? new Intent(this,
                OnVideoCallUnlock.class) : new
                Intent(this, HomeActivity.class);

        mIntent.setAction(getIntent().getAction());
        mIntent.putExtra(Constants.serviceIdKey, getIntent().getStringExtra(Constants.serviceIdKey));
        mIntent.putExtra(Constants.encounterIdKey, getIntent().getStringExtra(Constants.encounterIdKey));
        mIntent.putExtra(Constants.appointmentIdKey, getIntent().getStringExtra(Constants.appointmentIdKey));

    }


    /**
     * Only when the lock screen restricts input is the keyguard disabled with a named lock, which
     * is kept so onDestroy can re-enable it.
     */
    private void hideKeyboard(){
        boolean isOnkeyGuardRestricted = false;
        KeyguardManager myKM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        if( myKM!=null ) {
            isOnkeyGuardRestricted = myKM.inKeyguardRestrictedInputMode();
        }
        KeyguardManager.KeyguardLock kl = null;
        if( myKM!=null ) {
            kl = myKM.newKeyguardLock("OnVideoCallNotification");
        }
        if( isOnkeyGuardRestricted ) {
            kl.disableKeyguard();
            mKeyguardLock = kl;
        }
    }

}
