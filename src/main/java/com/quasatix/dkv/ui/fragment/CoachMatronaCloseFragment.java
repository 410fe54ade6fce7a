/*
 * Lets the user close a coaching case for the service named by R.string.serviceIdMatrona by
 * choosing a close reason and, optionally, rating the midwife. Encounter and service ids arrive as
 * bus messages in receiveMessage. The injected presenter loads the close reasons, the logged user
 * and connectivity, and reports back through the CoachCloseView callbacks. Both buttons send the
 * reason id at the selector's position to closeCoach. On success, closeSuccess shows a finish
 * dialog if no_valuate was tapped, or otherwise hands the current rating to the presenter.
 * refreshView then resets the prompts, the rating and the flag.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.quasatix.dkv.general.Constants;
import com.quasatix.dkv.general.utils.MessageUtils;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.CloseMessage;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.message.StringMessage;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.coach_close.CoachClosePresenter;
import com.quasatix.dkv.mvp.coach_close.CoachCloseView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.ui.custom_view.CustomSelectTextView;
import com.quasatix.dkv.ui.dialog.CustomDialog;

import java.util.ArrayList;

import javax.inject.Inject;

public class CoachMatronaCloseFragment extends ToolbarMenu_Fragment implements
        Comunicator,
        CoachCloseView {

    /**
     * Set from a CloseMessage or an encounter-id StringMessage; used as the case to close and
     * forwarded on the main button.
     */
    public String mEncounterId;
    public String mServiceId;
    /**
     * Parallel lists: index i of the descriptions matches index i of the reason ids, so the
     * selector position picks the id that is sent. Both are cleared in initUi and filled by
     * initializeListReasons.
     */
    public ArrayList<String> mReasonListDescription = new ArrayList<>();
    public ArrayList<String> mReasonListReasonId = new ArrayList<>();
    /**
     * Last rating reported by the bar, where 0 means none chosen; reset in onResume and
     * refreshView.
     */
    public float ratingValue = 0f;
    /**
     * True from a no_valuate tap until the next refreshView, failed close or unsent close. It makes
     * closeSuccess show the finish dialog instead of taking the rating path.
     */
    public boolean mNoValuate = false;
    public UserData mUserData;
    @Inject
    public CoachClosePresenter mClosePresenter;

    @BindView(R.id.reasons)
    public CustomSelectTextView mCustomTvReasons;
    @BindView(R.id.progress_bar_close)
    public ProgressBar mProgressClose;
    @BindView(R.id.rb_midwife_experience)
    public RatingBar rbMidWife;
    @BindView(R.id.valuate_app)
    public Button bValuateApp;
    @BindView(R.id.thanks)
    public TextView mMessage;
    @BindView(R.id.no_valuate)
    public TextView mNoValuateTv;

    /**
     * Taken from Utils.isNetworkAvailable in initUi, then kept current by updateUiConnectivity.
     */
    public boolean isOnline;

    /**
     * Subscription happens here, before createCustomView injects the presenter, so messages can
     * arrive while mClosePresenter is still null; receiveMessage checks for that.
     */
    public CoachMatronaCloseFragment() {
        // Listen for the messages sent to this fragment
        ComunicatorManager.getInstance().suscribeToChannel(101, 2039, this);
    }

    @Override
    public View createCustomView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View rootView1) {
        // Reuses the root view the base class kept, if any, instead of inflating a second layout.
        View rootView = this.rootView;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_coach_matrona_close, container, false);
        }

        // Bind the view with ButterKnife
        ButterKnife.bind(this, rootView);
        DkvApp application = (DkvApp) requireActivity().getApplication();

        // The presenter is injected before the base class's createCustomView runs.
        DaggerCoachComponent.builder()
                .appComponent(application.getAppComponent())
                .coachModule(new CoachModule())
                .build()
                .injectCoachMatronaCloseFragment(this);


        return super.createCustomView(inflater, container, savedInstanceState, rootView);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initUi() {
        mClosePresenter.getLoggedUserInfo(requireContext());
        refreshView();
        // Clearing before the request keeps a repeated initUi from appending the reasons twice.
        mReasonListDescription.clear();
        mReasonListReasonId.clear();
        mClosePresenter.getReasonsCloseCoach(getString(R.string.serviceIdMatrona), getActivity());
        rbMidWife.setOnRatingBarChangeListener((ratingBar,
                                                rating,
                                                fromUser) -> {
            // A rating of 3.5 shows the contact prompt and 4 shows the rate-the-app prompt. A
            // rating of exactly 0, as set by onResume, leaves the prompts unchanged.
            if (rating < 4) {
                if (rating != 0) {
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
            // Stored even when it is 0, so closeSuccess always passes the bar's latest value.
            ratingValue = rating;
        });

        isOnline = Utils.isNetworkAvailable(fatherActivity);
    }

    @Override
    public void initializeDependencyInjector() {
        mClosePresenter.attachView(this);
    }

    @Override
    public void onClickFirstButton () {

    }

    @Override
    public void onClickSecondButton () {

    }

    @Override
    public void onClickMainButton (int viewId) {
        // Both ids go out on channel 2048 before the navigation call is made.
        MessageUtils.sendStringMessage(ComunicatorManager.getInstance(), 2048, requireActivity().getString(R.string.serviceIdMatrona), "ServiceId");
        MessageUtils.sendStringMessage(ComunicatorManager.getInstance(), 2048, mEncounterId, "EncounterId");

        navigateTo(ChildGenerator.FRAGMENT_OPEN_CORDOVA);
        refreshView();
    }

    @Override
    public void onRefresh () {

    }

    @Override
    public boolean isBlocked () {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Views exist only after createCustomView has bound them, so the reset is skipped until
        // then.
        if(rbMidWife!=null){
            rbMidWife.setRating(0);
            ratingValue = 0;
        }
    }

    @Override
    public void closeReasonSuccess (CoachReasonsOpenCloseDataEntity coachCloseDataEntity) {
        // Appends to the lists, which relies on initUi having cleared them.
        initializeListReasons(coachCloseDataEntity);
        mCustomTvReasons.setData(mReasonListDescription);
        mCustomTvReasons.setTitle(getString(R.string.close_reason));
        // Guards the get call, which would throw on an empty list; the selector then stays as it
        // was.
        if (!mReasonListDescription.isEmpty()) {
            mCustomTvReasons.setText(mReasonListDescription.get(mCustomTvReasons.getPosition()));
            mCustomTvReasons.setEnabled(true);
        }
    }
    @Override
    public void closeReasonError (String msgError) {
        Utils.showSnackbar(rootView, fatherActivity.getString(R.string.default_toast_error), ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error), getFragmentId());
    }

    //Recovery list reasons.
    private void initializeListReasons (CoachReasonsOpenCloseDataEntity coachCloseDataEntity) {
        for (CoachReasonOpenCloseEntity openReason : coachCloseDataEntity.getListReasons()) {
            mReasonListDescription.add(openReason.getDescription());
            mReasonListReasonId.add(openReason.getmReasonId());
        }
    }
    @OnClick(R.id.valuate_app)
    public void closeCase() {
        mProgressClose.setVisibility(View.VISIBLE);
        // The reason id is read at the selector's position. With no reasons loaded, nothing is
        // sent, the progress bar is hidden again and an error is shown.
        if (mReasonListReasonId != null && !mReasonListReasonId.isEmpty()) {
            CloseCoachRequest closeCoachRequest = new CloseCoachRequest();
            closeCoachRequest.setCloseReason(mReasonListReasonId.get(mCustomTvReasons.getPosition()));
            mClosePresenter.closeCoach(getActivity(), mEncounterId, closeCoachRequest);
        } else {
            mProgressClose.setVisibility(View.GONE);
            Utils.showSnackbar(rootView, fatherActivity.getString(R.string.default_toast_error), ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error), getFragmentId());
        }
    }

    @OnClick(R.id.no_valuate)
    public void noValuate() {
        // Set before the request because closeSuccess reads the flag when the asynchronous reply
        // arrives.
        mNoValuate = true;
        mProgressClose.setVisibility(View.VISIBLE);
        if (mReasonListReasonId != null && !mReasonListReasonId.isEmpty()) {
            CloseCoachRequest closeCoachRequest = new CloseCoachRequest();
            closeCoachRequest.setCloseReason(mReasonListReasonId.get(mCustomTvReasons.getPosition()));
            mClosePresenter.closeCoach(getActivity(), mEncounterId, closeCoachRequest);
        } else {
            // Reset here since no request is in flight that could consume the flag.
            mNoValuate = false;
            mProgressClose.setVisibility(View.GONE);
            Utils.showSnackbar(rootView, fatherActivity.getString(R.string.default_toast_error), ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error), getFragmentId());
        }
    }

    @Override
    public void closeSuccess (CloseCoachResponse closeCoachResponse) {
        // The flag picks the branch: the no_valuate path ends with the dialog, while the rating
        // path lets the presenter decide the follow-up from ratingValue.
        if (mNoValuate) {
            showSuccessDialog();
        } else {
            mClosePresenter.userClickButton(ratingValue);
        }
        mProgressClose.setVisibility(View.GONE);
        // Runs after the branch, so the flag and rating are read before refreshView clears them.
        refreshView();
    }

    @Override
    public void closeError (String errorMessage) {
        // Cleared so a later close made with the rating button is not treated as a no_valuate
        // close.
        mNoValuate = false;
        mProgressClose.setVisibility(View.GONE);
        Utils.showSnackbar(rootView, fatherActivity.getString(R.string.default_toast_error), ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error), getFragmentId());
    }

    @Override
    public void refreshError (String errorMessage) {
    }

    /**
     * The dialog cannot be cancelled, so OK is its only exit; OK goes to the main fragment and
     * resets the view.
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

    /**
     * Refresh all what is necesary after close the case
     */
    private void refreshView() {
        // Hiding the button and message means the user must pick a rating again before the rating
        // path is offered.
        bValuateApp.setVisibility(View.GONE);
        mMessage.setVisibility(View.GONE);
        mNoValuateTv.setText(R.string.exit_no_value);
        ratingValue = 0;
        mNoValuate = false;
    }

    /**
     * Requires the host activity to be a HomeActivity, as the cast would otherwise throw.
     */
    @Override
    public void navigateTo(int navigateTo) {
        ((HomeActivity) fatherActivity).changeFragment(navigateTo, true, R.anim.fade_in, R.anim.fade_out, true);
    }

    @Override
    public void removeDependencyInjector() {
        mClosePresenter.detachView();
    }

    @Override
    public void receiveMessage (Message msg) {
        // Connectivity changes are dropped while the presenter has not yet been injected.
        if (msg instanceof Connectivity_Message && mClosePresenter != null) {
            mClosePresenter.connectivityChanged(((Connectivity_Message) msg).getMessageInfo());
        } else if (msg instanceof CloseMessage) {
            mEncounterId = (String) msg.getMessageInfo();
        } else if (msg instanceof StringMessage) {
            StringMessage stringMessage = (StringMessage) msg;
            // The extra is compared without case against both keys independently, and each match
            // overwrites the earlier value.
            if (stringMessage.getExtra().equalsIgnoreCase(Constants.serviceIdKey)) {
                mServiceId = stringMessage.getMessageInfo();
            }
            if (stringMessage.getExtra().equalsIgnoreCase(Constants.encounterIdKey)) {
                mEncounterId = stringMessage.getMessageInfo();
            }
        }
    }

    /**
     * Opens the contact form and then re-broadcasts mUserData on channel 2006. mUserData stays
     * null until showUserLoggedInfo has run.
     */
    @Override
    public void redirectContactForm() {
        ((HomeActivity) fatherActivity).changeFragmentMain(ChildGenerator.FRAGMENT_CONTACTFORM, true, R.anim.fade_in, R.anim.fade_out);
        try {
            ComunicatorManager.getInstance().sendMessage(2006, new UserLoggedMessage(mUserData));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void redirectPlayStore() {
        // Posts a true flag on channel 2001 before the presenter moves to the main screen.
        MessageUtils.sendDefaultBooleanMessage(ComunicatorManager.getInstance(), 2001, true, "qc");
        mClosePresenter.moveToMain();
    }

    @Override
    public void updateUiConnectivity (boolean connectivity) {
        isOnline = connectivity;
        // While offline the rating bar is disabled, so no new rating prompt can appear.
        rbMidWife.setEnabled(isOnline);
    }

    @Override
    public void showUserLoggedInfo(UserData userData) {
        // Stored so redirectContactForm can send the same user again later.
        mUserData=  userData;
        try {
            ComunicatorManager.getInstance().sendMessage(2006, new UserLoggedMessage(mUserData));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }
}
