/*
 * Lets the user rate an experience on a rating bar, then continue to a contact form, a valuation
 * step or the main screen. initUi loads the logged user through the presenter, resets the view and
 * installs a listener that picks the button and message texts from the rating. closeCase passes
 * the stored rating to the presenter. The presenter callbacks redirectContactForm and
 * redirectPlayStore open the contact form or signal channel 2001 and return to the main screen.
 * refreshView runs at start and after each action, onResume clears the bar, and connectivity
 * updates turn rating on or off.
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

import butterknife.ButterKnife;

import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.comunication.Message;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.CloseCoachResponse;
import com.quasatix.dkv.di.component.DaggerCoachComponent;
import com.quasatix.dkv.di.module.CoachModule;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.utils.MessageUtils;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.coach_close.CoachClosePresenter;
import com.quasatix.dkv.mvp.coach_close.CoachCloseView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.ui.dialog.CustomDialog;

import javax.inject.Inject;

public class EvisitCloseFragment extends ToolbarMenu_Fragment implements Comunicator, CoachCloseView {

    public Button bValuateApp;

    public ProgressBar mProgressClose;

    public RatingBar rbExperience;

    public TextView mNoValuateTv;

    public TextView mMessage;

    @Inject
    public CoachClosePresenter mClosePresenter;


    /**
     * Last rating taken from the bar, where 0 means not rated yet. refreshView and onResume set it
     * back to 0.
     */
    public float ratingValue;
    public String mServiceId;
    public String mEncounterId;
    public boolean mNoValuate;
    /**
     * Read once in initUi from network availability, then kept current by updateUiConnectivity.
     */
    public boolean isOnline;
    /**
     * Logged user forwarded by redirectContactForm; it stays null until showUserLoggedInfo runs.
     */
    public UserData mUserData;

    public EvisitCloseFragment() {
        mNoValuate = false;
        ratingValue = 0;
    }

    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
        // Reuses a root view the base class already holds, so the layout is inflated only once.
        View rootView = this.rootView;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_evisit_close, container, false);
        }
        ButterKnife.bind(this, rootView);

        DkvApp app = (DkvApp) getActivity().getApplication();
        // Injects mClosePresenter, which initUi and the attach and detach hooks rely on.
        DaggerCoachComponent.builder()
                .appComponent(app.getAppComponent())
                .coachModule(new CoachModule())
                .build()
                .injectEvisitCloseFragment(this);


        return super.createCustomView(inflater, container, savedInstanceState, rootView);
    }

    @Override
    public void initUi() {
        mClosePresenter.getLoggedUserInfo(requireContext());
        refreshView();
        // A rating above 0 and below 4 offers contact, with the contact texts. A rating of 4 or
        // more offers valuation, with the thanks text. For example, 3 shows "contact" and 4 shows
        // "value". A rating of 0, as set by onResume, leaves the views unchanged but still stores
        // 0.
        rbExperience.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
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
        // Sets the initial online state; later changes arrive through updateUiConnectivity.
        isOnline = Utils.isNetworkAvailable(fatherActivity);
    }




    @Override
    public void refreshError(String error) {

    }


    @Override
    public void onRefresh() {

    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (rbExperience != null) {
            // Clears the bar whenever the screen comes back. Because the listener ignores a rating
            // of 0, the texts already on screen stay as they were.
            rbExperience.setRating(0.0f);
            ratingValue = 0.0f;
        }
    }

    @Override
    public void onClickMainButton(int id) {
        // Runs for any button id. It sends the service id string and the encounter id on channel
        // 2048, tagged "ServiceId" and "EncounterId", before opening the Cordova screen.
        MessageUtils.sendStringMessage(ComunicatorManager.getInstance(),
                2048, getActivity().getString(R.string.serviceId), "ServiceId");

        MessageUtils.sendStringMessage(ComunicatorManager.getInstance(),
                2048, mEncounterId, "EncounterId");
        navigateTo(ChildGenerator.FRAGMENT_OPEN_CORDOVA);
        refreshView();
    }

    @Override
    public void onClickFirstButton() {

    }

    @Override
    public void onClickSecondButton() {

    }

    @Override
    public void navigateTo(int fragment) {
        ((HomeActivity) this.fatherActivity).changeFragment(fragment, true, R.anim.fade_in, R.anim.fade_out, false);


    }


    /**
     * Hands the stored rating to the presenter, which can be 0 if the user never rated, then
     * resets the view.
     */
    public void closeCase() {
        mClosePresenter.userClickButton(ratingValue);
        refreshView();
    }

    public void noValuate() {
        navigateTo(ChildGenerator.FRAGMENT_MAIN);
        refreshView();
    }

    /**
     * Restores the start state: the action button and message are hidden, the exit text is shown
     * and the stored rating is zeroed. The bar itself keeps its stars; onResume is what clears
     * those.
     */
    private void refreshView() {
        bValuateApp.setVisibility(View.GONE);
        mMessage.setVisibility(View.GONE);
        mNoValuateTv.setText(R.string.exit_no_value);
        ratingValue = 0f;
        mNoValuate = false;
    }



    @Override
    public void receiveMessage(Message message) {

    }

    @Override
    public void initializeDependencyInjector() {
        mClosePresenter.attachView(this);
    }

    @Override
    public void removeDependencyInjector() {
        mClosePresenter.detachView();
    }

    @Override
    public void showUserLoggedInfo(UserData user) {
        mUserData = user;

    }

    @Override
    public void updateUiConnectivity(boolean isOnline) {
        this.isOnline = isOnline;
        // Disables the rating bar while offline so no new rating can be given.
        rbExperience.setEnabled(isOnline);

    }

    @Override
    public void closeSuccess(CloseCoachResponse closeCoachResponse) {

    }

    @Override
    public void closeError(String error) {

    }

    @Override
    public void closeReasonSuccess(CoachReasonsOpenCloseDataEntity closeCoachResponse) {

    }

    @Override
    public void closeReasonError(String error) {

    }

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
        // Sends a true boolean tagged "qc" on channel 2001, then lets the presenter move to the
        // main screen.
        MessageUtils.sendDefaultBooleanMessage(ComunicatorManager.getInstance(), 2001, true, "qc");
        mClosePresenter.moveToMain();
    }

    private void showSuccessDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder();

        builder.setMessage(getString(R.string.show_seasons))
                .setPositiveButton(getActivity().getString(R.string.dialog_ok_button),
                        (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            navigateTo(ChildGenerator.FRAGMENT_MAIN);
                            refreshView();
                        }
                )
                .setCancelable(false)
                .setTitle(getString(R.string.finish_coaching))
                .setIcon(R.drawable.icn_popup_check);
        final CustomDialog dialogFragment = builder.build();
        dialogFragment.show(getActivity().getSupportFragmentManager(), null);
    }

}
