/*
 * Lets the user rate the app with a rating bar and submit the rating through a send button. The
 * button is visible only while the device is online and the rating is above zero. The presenter is
 * injected in createCustomView and attached through initializeDependencyInjector. It later calls
 * back into redirectPlayStore or redirectContactForm to move on, and into updateUiConnectivity
 * when connectivity messages from the communicator are forwarded to it. isOnline and ratingValue
 * are shared by the rating listener, onResume and updateUiConnectivity.
 */
package com.quasatix.dkv.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.ButterKnife;

import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.comunication.Message;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.di.component.DaggerFeedbackComponent;
import com.quasatix.dkv.di.module.FeedbackModule;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.feedback.FeedbackPresenter;
import com.quasatix.dkv.mvp.feedback.FeedbackView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.generator.ChildGenerator;

import javax.inject.Inject;

/**
 * Prompt the user to send a feedback about the application.
 */
public class FeedbackFragment extends ToolbarMenu_Fragment implements Comunicator, FeedbackView {

    /**
     * rb_rating and b_send are assigned by FeedbackFragment_ViewBinding. They are null before
     * binding and after unbind.
     */
    public AppCompatRatingBar rb_rating;
    public Button b_send;

    @Inject
    public FeedbackPresenter feedbackPresenter;

    /**
     * Read by the rating listener at event time and written by initUi and updateUiConnectivity.
     */
    public boolean isOnline;
    /**
     * Last rating reported by the bar, with 0 meaning nothing chosen. This is the exact value
     * onSendClicked hands to the presenter.
     */
    public float ratingValue = 0f;

    public FeedbackFragment() {
        super();
        // Subscribing on channel 2008 at construction means a connectivity message can arrive
        // before injection, which receiveMessage guards against.
        ComunicatorManager.getInstance().suscribeToChannel(101, 2008, this);
    }

    @Override
    public View createCustomView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState, final View mRootView) {
        // Reuses rootView when it is set. removeDependencyInjector nulls rootView, so the next
        // createCustomView inflates a fresh layout.
        View v = rootView;

        if (v == null) {
            v = inflater.inflate(R.layout.fragment_feedback, container, false);
        }

        ButterKnife.bind(this, v);

        final DkvApp app = (DkvApp) getActivity().getApplication();

        DaggerFeedbackComponent.builder()
                .appComponent(app.getAppComponent())
                .feedbackModule(new FeedbackModule())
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
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return createCustomView(inflater, container, savedInstanceState, null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume starts with no rating. ratingValue is reset alongside the bar so a send
        // cannot carry a stale value.
        if (rb_rating != null) {
            rb_rating.setRating(0f);
            ratingValue = 0f;
        }
    }

    public void onSendClicked() {
        // Sends whatever the listener last stored. After a resume with no touch this is 0.
        feedbackPresenter.userClickButton(ratingValue);
    }

    @Override
    public void initializeDependencyInjector() {
        this.feedbackPresenter.attachView(this);
    }

    @Override
    public void initUi() {
        feedbackPresenter.getLoggedUserInfo(getContext());

        // The send button only shows once a rating was chosen while online
        rb_rating.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
                    // For example, a rating of 3 while online shows the button, and the same
                    // rating while offline keeps it invisible.
                    b_send.setVisibility(isOnline && rating != 0f ? View.VISIBLE : View.INVISIBLE);
                    ratingValue = rating;
        });

        // This is set after the listener is registered. That order is fine because the listener
        // reads isOnline only when a rating changes.
        isOnline = Utils.isNetworkAvailable(fatherActivity);
    }

    @Override
    public void removeDependencyInjector() {
        // Clearing rootView before detaching forces a fresh layout on the next createCustomView.
        rootView = null;
        this.feedbackPresenter.detachView();
    }

    @Override
    public void showUserLoggedInfo(final UserData pUserData) {
        // A null user is skipped, so nothing is broadcast on channel 2006.
        if (pUserData != null) {
            Message message = new UserLoggedMessage(pUserData);

            try {
                // The contact form gets the user; the screen stays open for the rating.
                ComunicatorManager.getInstance().sendMessage(2006, message);
            } catch (ComunicatorSendException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void receiveMessage(Message message) {

        if (message instanceof Connectivity_Message) {
            if (feedbackPresenter != null) {
                // Messages that arrive before feedbackPresenter is injected are dropped instead of
                // queued.
                feedbackPresenter.connectivityChanged(((Connectivity_Message) message).getMessageInfo());
            }
        }
    }

    @Override
    public void updateUiConnectivity(boolean isAvailable) {
        // Recomputes visibility from the stored rating. A rating of 4 given earlier reappears as a
        // visible button once the device is back online. The bar is disabled while offline so the
        // rating cannot change.
        isOnline = isAvailable;
        b_send.setVisibility(isOnline && ratingValue != 0f ? View.VISIBLE : View.INVISIBLE);
        rb_rating.setEnabled(isOnline);
    }

    @Override
    public void redirectPlayStore() {

        // Targets the store page for this app's own package name.
        final Uri uri = Uri.parse("market://details?id=" + fatherActivity.getPackageName());
        final Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            startActivity(marketIntent);
        } catch (final ActivityNotFoundException e) {
            // When no activity can handle the market URI, the failure is only logged with a stack
            // depth of 3, and the user sees nothing.
            LogcatWritter.getInstance().error(new LogInfo.Builder().addMessage("App not found on market").addStackTraceDeep(3).addThrowable(e));
        }
    }

    /**
     * Requires a HomeActivity host and switches to the contact form with fade animations.
     */
    @Override
    public void redirectContactForm() {
        ((HomeActivity) fatherActivity).changeFragment(ChildGenerator.FRAGMENT_CONTACTFORM, true, R.anim.fade_in, R.anim.fade_out, false);
    }
}
