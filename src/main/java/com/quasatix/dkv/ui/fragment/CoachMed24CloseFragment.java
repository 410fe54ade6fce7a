/*
 * Runs the screen for closing a coaching case. The presenter loads a list of close reasons, which
 * is kept as two parallel lists (descriptions for the selector, ids for the request). The user
 * rates the experience and then taps either the rating button (closeCase) or the no-rating text
 * (noValuate). Both send a close request with the selected reason id and the encounter id that
 * arrived earlier as a CloseMessage. On success, the mNoValuate flag decides between a final
 * dialog and passing the rating to the presenter. createCustomView must bind the views and inject
 * the presenter before initUi or any click uses them.
 */
package com.quasatix.dkv.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.comunication.Message;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.CloseCoachRequest;
import com.quasatix.dkv.api.entity.CloseCoachResponse;
import com.quasatix.dkv.di.component.DaggerCoachComponent;
import com.quasatix.dkv.di.module.CoachModule;
import com.quasatix.dkv.entity.CoachReasonOpenCloseEntity;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.utils.MessageUtils;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.CloseMessage;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.coach_close.CoachClosePresenter;
import com.quasatix.dkv.mvp.coach_close.CoachCloseView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.ui.custom_view.CustomSelectTextView;
import com.quasatix.dkv.ui.dialog.CustomDialog;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Acts as the presenter's view, and also listens on the shared communicator for connectivity
 * changes and the encounter id.
 */
public class CoachMed24CloseFragment extends ToolbarMenu_Fragment
        implements CoachCloseView , Comunicator {

    public CustomSelectTextView mCustomTvReasons;

    public ProgressBar mProgressClose;

    @Inject
    public CoachClosePresenter mClosePresenter;

    public RatingBar rbMidWife;

    public Button bValuateApp;

    public TextView mMessage;

    public TextView mNoValuateTv;

    /**
     * Parallel to mReasonListReasonId: index i in both lists refers to the same reason, so the
     * selector position picks the id.
     */
    public ArrayList<String> mReasonListDescription = new ArrayList<>();
    public ArrayList<String> mReasonListReasonId = new ArrayList<>();
    /**
     * Set only by an incoming CloseMessage; it is passed as is to closeCoach, including when no
     * such message has arrived.
     */
    public String mEncounterId;
    public UserData mUserData;
    /**
     * Chooses the branch in closeSuccess; it is set by noValuate and cleared by refreshView,
     * closeError and noValuate's empty-list branch.
     */
    public boolean mNoValuate = false;
    /**
     * Last rating reported by the bar, handed to the presenter after a close started from the
     * rating button.
     */
    public float ratingValue = 0f;

    public CoachMed24CloseFragment() {
        super();
        // Subscribing in the constructor lets messages arrive before the view is created or the
        // presenter is injected.
        ComunicatorManager.getInstance()
                .suscribeToChannel(101, 2049, this);
    }

    /**
     * Clears both lists before filling them in the same loop, so a reload never leaves stale or
     * shifted entries and the indexes stay aligned.
     */
    private void initializeListReasons(final CoachReasonsOpenCloseDataEntity openCloseReasons) {
        mReasonListDescription.clear();
        mReasonListReasonId.clear();
        for (CoachReasonOpenCloseEntity reason : openCloseReasons.getListReasons()) {
            mReasonListDescription.add(reason.getDescription());
            mReasonListReasonId.add(reason.getmReasonId());
        }
    }

    @Override
    public void receiveMessage(final Message message) {
        if (message instanceof Connectivity_Message) {
            // The presenter is injected only in createCustomView, so a connectivity message may
            // arrive while it is still null.
            if (null != mClosePresenter) {
                mClosePresenter.connectivityChanged(((Connectivity_Message) message).getMessageInfo());
            }
        } else if (message instanceof CloseMessage) {
            this.mEncounterId = (String) message.getMessageInfo();
        }
    }

    @Override
    public void navigateTo(final int fragment) {
        ((HomeActivity) fatherActivity).changeFragment(fragment, true, R.anim.fade_in,
                R.anim.fade_out, false);
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void initUi() {
        // The result comes back through showUserLoggedInfo and is kept for redirectContactForm.
        mClosePresenter.getLoggedUserInfo(requireContext());

        // Resets the button, message and flags before the rating listener can fire.
        refreshView();

        // Binding change listener
        rbMidWife.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // For example, 3.5 shows the contact button and message, and 4.0 or 5.0 shows the
            // value button and thanks text; 0 changes no view but still zeroes ratingValue.
            if (rating < 4f) {
                if (rating != 0f) {
                    bValuateApp.setText(R.string.contact);
                    bValuateApp.setVisibility(View.VISIBLE);
                    mMessage.setText(R.string.message);
                    mMessage.setVisibility(View.VISIBLE);
                    mNoValuateTv.setText(R.string.no_contact);
                }

            } else {
                bValuateApp.setText(R.string.value);
                bValuateApp.setVisibility(View.VISIBLE);
                mMessage.setText(R.string.message_thanks);
                mMessage.setVisibility(View.VISIBLE);
                mNoValuateTv.setText(R.string.exit_no_value);
            }
            ratingValue = rating;
        });


    // The reasons arrive through closeReasonSuccess or closeReasonError; the same "1000" service
    // id is sent again in onClickMainButton.
    mClosePresenter.getReasonsCloseCoach("1000", requireActivity());

    }

    @Override
    public void updateUiConnectivity(final boolean isConnected) {

    }

    @Override
    public void onClickFirstButton() {

    }

    @Override
    public void onClickSecondButton() {

    }

    @Override
    public void refreshError(final String errorCode) {

    }

    public void closeCase() {
        // The progress bar stays visible on the request path until closeSuccess or closeError
        // hides it.
        mProgressClose.setVisibility(View.VISIBLE);

        if (mReasonListReasonId != null && !mReasonListReasonId.isEmpty()) {
            CloseCoachRequest closeCoachRequest = new CloseCoachRequest();
            // The selector position indexes the id list, which is aligned with the description
            // list shown in the selector.
            closeCoachRequest.setCloseReason(
                    mReasonListReasonId.get(mCustomTvReasons.getPosition()));

            mClosePresenter.closeCoach(requireActivity(), mEncounterId, closeCoachRequest);
        } else {
            mProgressClose.setVisibility(View.GONE);
            Utils.showSnackbar(rootView,
                   fatherActivity.getString(R.string.default_toast_error),
                   ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error), getFragmentId());
        }
    }

    public void noValuate() {
        // Must be set before the request so closeSuccess, which may run later, takes the dialog
        // branch.
        mNoValuate = true;

        mProgressClose.setVisibility(View.VISIBLE);

        if (mReasonListReasonId != null && !mReasonListReasonId.isEmpty()) {
            CloseCoachRequest closeCoachRequest = new CloseCoachRequest();
            closeCoachRequest.setCloseReason(
                    mReasonListReasonId.get(mCustomTvReasons.getPosition()));

            mClosePresenter.closeCoach(requireActivity(), mEncounterId, closeCoachRequest);
        } else {
            // No request was sent, so the flag is cleared to keep a later close from the rating
            // button off the dialog path.
            mNoValuate = false;
            mProgressClose.setVisibility(View.GONE);
            Utils.showSnackbar(rootView,
                    fatherActivity.getString(R.string.default_toast_error),
                    ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error), getFragmentId());
        }
    }

    @Override
    public void closeReasonSuccess(final CoachReasonsOpenCloseDataEntity reasonsOpenCloseDataEntity) {
        mProgressClose.setVisibility(View.GONE);
        // The lists are rebuilt first, because the selector's text below reads from the new
        // description list.
        initializeListReasons(reasonsOpenCloseDataEntity);
        mCustomTvReasons.setData(mReasonListDescription);
        mCustomTvReasons.setTitle(getString(R.string.close_reason));
        // Reads the description at the selector's current position; with no reasons the selector
        // stays off.
        if (!mReasonListDescription.isEmpty()) {
            mCustomTvReasons.setText(mReasonListDescription.get(mCustomTvReasons.getPosition()));
            mCustomTvReasons.setEnabled(true);
        }
    }

    @Override
    public void closeSuccess(final CloseCoachResponse closeReasonsEntity) {
        // After noValuate the flag is true and the dialog shows; after closeCase it is false and
        // the presenter receives ratingValue, for example 3.5.
        if (mNoValuate) {
            showSuccessDialog();
        } else {
            mClosePresenter.userClickButton(ratingValue);
        }

        mProgressClose.setVisibility(View.GONE);
        // Runs after the branch above has read mNoValuate and ratingValue, then zeroes both.
        refreshView();
    }

    /**
     * Returns the screen to its initial state, but leaves the rating bar's own value alone;
     * onResume zeroes that.
     */
    private void refreshView() {
        bValuateApp.setVisibility(View.GONE);
        mMessage.setVisibility(View.GONE);
        mNoValuateTv.setText(R.string.exit_no_value);
        ratingValue = 0f;
        mNoValuate = false;
    }

    @Override
    public void closeReasonError(final String error) {
        mProgressClose.setVisibility(View.GONE);
        Utils.showSnackbar(rootView,
                fatherActivity.getString(R.string.default_toast_error),
                ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error), getFragmentId());
    }

    @Override
    public void closeError(final String error) {
        // Cleared so a later successful close from the rating button does not take the dialog
        // path.
        mNoValuate = false;
        mProgressClose.setVisibility(View.GONE);
        Utils.showSnackbar(rootView,
                fatherActivity.getString(R.string.default_toast_error),
                ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error), getFragmentId());
    }

    @Override
    public void initializeDependencyInjector() {
         // Links the presenter to this view so its callbacks reach the methods here;
         // removeDependencyInjector undoes this.
         mClosePresenter.attachView(this);
    }

    @Override
    public void removeDependencyInjector() {
         mClosePresenter.detachView();
    }

    @Override
    public void redirectContactForm() {
        ((HomeActivity) fatherActivity)
                .changeFragmentMain(ChildGenerator.FRAGMENT_CONTACTFORM, true,
                        R.anim.fade_in, R.anim.fade_out);

        // mUserData is whatever showUserLoggedInfo stored, and is null if that callback has not
        // run yet.
        try {
            ComunicatorManager.getInstance()
                    .sendMessage(2006,
                            new UserLoggedMessage(mUserData));
        } catch (ComunicatorSendException e) {
            // A send failure is only printed, after the navigation above has already started.
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // rbMidWife is null until the views are bound and after they are unbound.
        if (rbMidWife != null) {
            rbMidWife.setRating(0f);
            ratingValue = 0f;
        }
    }

    @Override
    public void redirectPlayStore() {
        // Sends a true flag on channel 2001 tagged "qc" before the presenter moves to the main
        // screen.
        MessageUtils.sendDefaultBooleanMessage(ComunicatorManager.getInstance(),
                2001, true,
                "qc");
        mClosePresenter.moveToMain();
    }

    @Override
    public void onClickMainButton(final int buttonPressed) {
        // The service id and the encounter id are sent on channel 2048 before navigation, so the
        // next screen can receive them.
        MessageUtils.sendStringMessage(ComunicatorManager.getInstance(),
                2048, "1000", "ServiceId");
        MessageUtils.sendStringMessage(ComunicatorManager.getInstance(),
                2048, this.mEncounterId, "EncounterId");
        navigateTo(ChildGenerator.FRAGMENT_OPEN_CORDOVA);
        refreshView();
    }

    @Override
    public View createCustomView(final LayoutInflater inflater, final ViewGroup container,
                                 final Bundle savedInstanceState, final View custom) {
        View mainView;

        // Reuses an existing root view instead of inflating again, but binding and injection still
        // run on every call.
        if (rootView == null) {
            mainView = inflater.inflate(R.layout.fragment_coach_med24_close, container, false);
        } else {

            mainView = rootView;
        }

        ButterKnife.bind(this, mainView);
        // Dagger configuration
        DkvApp application = (DkvApp) requireActivity().getApplication();

        // Sets mClosePresenter through the component; initUi, the clicks and the presenter
        // callbacks all depend on this having run.
        DaggerCoachComponent.builder()
                .appComponent(application.getAppComponent())
                .coachModule(new CoachModule())
                .build()
                .injectCoachMed24CloseFragment(this);

        return super.createCustomView(inflater, container, savedInstanceState, mainView);
    }

    /**
     * The dialog cannot be cancelled, so only its OK button closes it, which goes to the main
     * screen and resets the view state.
     */
    private void showSuccessDialog() {
        new CustomDialog.Builder()
                .setMessage(getString(R.string.show_seasons))
                .setPositiveButton(requireActivity().getString(R.string.dialog_ok_button), (dialog, which) -> {
                    dialog.dismiss();
                    navigateTo(ChildGenerator.FRAGMENT_MAIN);
                    refreshView();
                })
                .setCancelable(false)
                .setTitle(getString(R.string.finish_coaching))
                .setIcon(R.drawable.icn_popup_check)
                .build()
                .show(requireActivity().getSupportFragmentManager(), null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showUserLoggedInfo(final UserData userData) {
        // Kept for the message sent in redirectContactForm.
        this.mUserData = userData;
    }
}
