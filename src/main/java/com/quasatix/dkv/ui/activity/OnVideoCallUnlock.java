/*
 * Shows the same incoming call screen as the notification activity and acts as the next step when
 * a call arrives while the lock screen restricts input. An accepted call always goes to
 * HomeActivity, carrying the action and call ids from this activity's own intent. The rest of the
 * flow is the same as the notification screen. onCreate starts a one-minute auto-close timer, and
 * initUi starts the ringtone and the animations. Discard either goes back or closes the task, and
 * onDestroy re-enables the keyguard.
 */
package com.quasatix.dkv.ui.activity;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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

public class OnVideoCallUnlock extends AppCompatActivity implements OnCallView{

    public static final String TAG = "OnVideoCall";

    /**
     * 60000 ms, one minute, before the screen closes itself.
     */
    public static final int DELAY_TO_FINISH_CALL = 60000;
    @Inject
    public OnCallNewPresenter mOnCallNewPresenter;
    public ImageView mImageCalling;
    public ImageView mImageDiscard;

    public SoundPoolManager mSoundPoolManager;
    /**
     * Created in finishCall during onCreate; onDestroy and both buttons assume it is non-null.
     */
    public Handler mHandler;
    /**
     * Taken from the application on each onResume; it chooses between going back and removing the
     * task.
     */
    public Boolean mIsHomeActivityVisible = false;
    public Intent mIntent;
    /**
     * Holds the keyguard lock disabled in initUi, and is null when input was not restricted.
     */
    private KeyguardManager.KeyguardLock mKeyguardLock;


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
        getExtras();
        mSoundPoolManager = SoundPoolManager.getInstance(this);

        mOnCallNewPresenter.attachView(this);

        // Starting the timer here ensures mHandler exists before any button or onDestroy uses it.
        finishCall();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG,"onDestroy");
        mOnCallNewPresenter.detachView();
        // Cancels the pending auto-close so it cannot fire after destruction.
        mHandler.removeCallbacksAndMessages(null);
        mSoundPoolManager.release();
        if (mKeyguardLock != null) {
            mKeyguardLock.reenableKeyguard();
        }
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

    /** Accepts the dialing to the medic <br>
     OnClick event
     */
    public void answerDoctor(){
        // The timer is cancelled first, then HomeActivity is opened and the ringtone stopped; this
        // activity itself stays open.
        mHandler.removeCallbacksAndMessages(null);
        startActivity(mIntent);
        mSoundPoolManager.stopIncomingSound();
    }

        /** Discards the dialing to the medic <br>
     OnClick event
     */
    public void discardCall(){
        // If home was resumed at the last onResume, Back returns there; otherwise finishActivity
        // removes the task and stops the ringtone and the timer.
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
        // After 60000 ms without a response, the ringtone stops and the same back-or-remove choice
        // as in discardCall is made.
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

    private void finishActivity(){
        finishAndRemoveTask();
        mSoundPoolManager.stopIncomingSound();
        mHandler.removeCallbacksAndMessages(null);
    }

    private void getExtras(){
        // There is no keyguard check here, so answering always leads to HomeActivity with the
        // service, encounter and appointment ids from the starting intent.
        mIntent  = new Intent(this, HomeActivity.class);

        mIntent.setAction(getIntent().getAction());
        mIntent.putExtra(Constants.serviceIdKey, getIntent().getStringExtra(Constants.serviceIdKey));
        mIntent.putExtra(Constants.encounterIdKey, getIntent().getStringExtra(Constants.encounterIdKey));
        mIntent.putExtra(Constants.appointmentIdKey, getIntent().getStringExtra(Constants.appointmentIdKey));

    }


    /**
     * Only when the lock screen restricts input is the keyguard disabled and the lock kept for
     * onDestroy to re-enable.
     */
    private void hideKeyboard(){
        boolean isOnkeyGuardRestricted = false;
        KeyguardManager myKM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        if( myKM!=null ) {
            isOnkeyGuardRestricted = myKM.inKeyguardRestrictedInputMode();
        }
        KeyguardManager.KeyguardLock kl = null;
        if( myKM!=null ) {
            kl = myKM.newKeyguardLock("OnVideoCall");
        }
        if( isOnkeyGuardRestricted ) {
            kl.disableKeyguard();
            mKeyguardLock = kl;
        }
    }
}
