/*
 * Ends a coaching case. It loads the close reasons through the injected presenter, lets the user
 * rate the experience, and sends a close request with the reason chosen in the selector. The
 * service id, encounter id, coach version and toolbar title arrive as messages and are stored in
 * fields. initUi and closeCase call equalsIgnoreCase on coachVersion, so a CoachVersionMessage
 * must have arrived before either runs. The two bound click targets call closeCase or noValuate.
 * Both send the same request, and the mNoValuate flag decides in closeSuccess whether to show the
 * success dialog or pass the rating to the presenter.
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
import com.quasatix.dkv.general.Constants;
import com.quasatix.dkv.general.utils.MessageUtils;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.CloseMessage;
import com.quasatix.dkv.message.CoachVersionMessage;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.message.StringMessage;
import com.quasatix.dkv.message.TitleCoachMessage;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.coach_close.CoachClosePresenter;
import com.quasatix.dkv.mvp.coach_close.CoachCloseView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.ui.custom_view.CustomSelectTextView;
import com.quasatix.dkv.ui.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CoachCloseFragment extends ToolbarMenu_Fragment implements Comunicator, CoachCloseView {


    /**
     * Selector whose current position indexes both reason lists, so the id sent always matches the
     * description shown.
     */
    public CustomSelectTextView mCustomTvReasons;

    public ProgressBar mProgressClose;

    public RatingBar rbExperience;

    public Button bValuateApp;

    public TextView mMessage;

    public TextView mNoValuateTv;

    public View lyInfoDiary;

    public View lyInfoHealthFolder;

    /**
     * Last known connectivity, written by initUi and by updateUiConnectivity.
     */
    public boolean isOnline;

    public UserData mUserData;

    /**
     * True while a close started by noValuate is pending; closeSuccess reads it to choose the
     * dialog over forwarding the rating. It is cleared by closeError, refreshView and noValuate's
     * empty-list branch.
     */
    public boolean mNoValuate = false;

    /**
     * Parallel to mReasonListReasonId: index i of both lists refers to the same reason.
     */
    public ArrayList<String> mReasonListDescription;

    public ArrayList<String> mReasonListReasonId;

    /**
     * Encounter to close, set either by a CloseMessage or by a StringMessage tagged with the
     * encounter key.
     */
    public String mEncounterId;

    /**
     * Latest rating bar value, 0 when nothing is rated; refreshView and onResume put it back to 0.
     */
    public float ratingValue = 0.0f;

    public String mServiceId;

    /**
     * Compared case-insensitively with "COACH" and "COVID19C" to choose analytics and which info
     * panels are shown.
     */
    public String coachVersion;
    public String titleToolBar;
    @Inject
    public CoachClosePresenter mClosePresenter;

    public CoachCloseFragment() {
        super();
        mReasonListDescription = new ArrayList<>();
        mReasonListReasonId = new ArrayList<>();
        // Subscribing here, in the constructor, lets the fragment collect ids and settings sent on
        // channels 101 and 2038 before its view exists.
        ComunicatorManager.getInstance().suscribeToChannel(101, 2038, this);
    }

    // Vamos a coger los motivos del cierre
    private void initializeListReasons(CoachReasonsOpenCloseDataEntity coachReasonsOpenCloseDataEntity) {
        // The lists are refilled from scratch, keeping both lists in the same
        // order.
        List<CoachReasonOpenCloseEntity> listReasons = coachReasonsOpenCloseDataEntity.getListReasons();
        mReasonListDescription.clear();
        mReasonListReasonId.clear();

        for (CoachReasonOpenCloseEntity coachReasonOpenCloseEntity : listReasons) {
            mReasonListDescription.add(coachReasonOpenCloseEntity.getDescription());
            mReasonListReasonId.add(coachReasonOpenCloseEntity.getmReasonId());
        }
    }


    /**
     * Hides the action button and the message and clears the rating state. The rating bar's own
     * value is not touched here; onResume resets that.
     */
    private void refreshView() {
        bValuateApp.setVisibility(View.GONE);
        mMessage.setVisibility(View.GONE);
        mNoValuateTv.setText(R.string.exit_no_value);
        ratingValue = 0;
        mNoValuate = false;
    }

    /**
     * The dialog cannot be cancelled, so its OK button is the only way out; it navigates to the
     * main fragment and resets the view.
     */
    private void showSuccessDialog() {
        new CustomDialog.Builder()
                .setMessage(getString(R.string.show_seasons))
                .setPositiveButton(getActivity().getString(R.string.dialog_ok_button), (dialog, which) -> {
                    dialog.dismiss();
                    navigateTo(ChildGenerator.FRAGMENT_MAIN);
                    refreshView();

                })
                .setCancelable(false)
                .setTitle(getString(R.string.finish_coaching))
                .setIcon(R.drawable.icn_popup_check)
                .build()
                .show(getActivity().getSupportFragmentManager(), null);
    }

    /**
     * Sends the reason id at the selector's position without touching mNoValuate, so on success
     * closeSuccess passes ratingValue to the presenter. With no reasons loaded, the spinner is
     * hidden again and an error snackbar is shown instead.
     */
    public void closeCase() {
        mProgressClose.setVisibility(View.VISIBLE);
        if (mReasonListReasonId != null && !mReasonListReasonId.isEmpty()) {
            CloseCoachRequest closeCoachRequest = new CloseCoachRequest();
            closeCoachRequest.setCloseReason(mReasonListReasonId.get(mCustomTvReasons.getPosition()));
            mClosePresenter.closeCoach(getActivity(), mEncounterId, closeCoachRequest);
            // Any version other than COACH, for example COVID19C, logs the analytics event right
            // after closeCoach is called, whatever the request's result.
            if (!coachVersion.equalsIgnoreCase("COACH")) {
                Utils.sendAnalyticsEvent(((DkvApp) requireActivity().getApplication()), "Covid", "Pulsacion en valorar chat COVID19", "click", "/covid", "valoracion_chat");
            }
        } else {
            mProgressClose.setVisibility(View.GONE);
            Utils.showSnackbar(rootView, fatherActivity.getString(R.string.default_toast_error), ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), getFragmentId());
        }
    }

    /**
     * Clearing the flag means a later successful closeCase is handled as a rated close, not as the
     * no-rating dialog path.
     */
    @Override
    public void closeError(String error) {
        mNoValuate = false;
        mProgressClose.setVisibility(View.GONE);
        Utils.showSnackbar(rootView, fatherActivity.getString(R.string.default_toast_error), ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error), getFragmentId());
    }

    /**
     * The reason lists keep what they held before, so if the first load fails they stay empty and
     * both close actions show the error snackbar.
     */
    @Override
    public void closeReasonError(String error) {
        mProgressClose.setVisibility(View.GONE);
        Utils.showSnackbar(rootView, fatherActivity.getString(R.string.default_toast_error), ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), getFragmentId());
    }

    @Override
    public void closeReasonSuccess(CoachReasonsOpenCloseDataEntity coachReasonsOpenCloseDataEntity) {
        mProgressClose.setVisibility(View.GONE);
        initializeListReasons(coachReasonsOpenCloseDataEntity);
        mCustomTvReasons.setData(mReasonListDescription);
        mCustomTvReasons.setTitle("Motivo de Cierre");
        // Shows the entry at the control's current position. The lists must be filled and passed
        // to setData first; with no reasons the selector stays off.
        if (!mReasonListDescription.isEmpty()) {
            mCustomTvReasons.setText(mReasonListDescription.get(mCustomTvReasons.getPosition()));
            mCustomTvReasons.setEnabled(true);
        }
    }

    /**
     * Tapping no_valuate sets mNoValuate, so success shows the dialog; rating 3 and tapping the
     * button calls userClickButton(3.0). refreshView runs in both cases, so the flag is cleared as
     * soon as the dialog is shown.
     */
    @Override
    public void closeSuccess(CloseCoachResponse closeCoachResponse) {
        if (mNoValuate) {
            showSuccessDialog();

        } else {
            mClosePresenter.userClickButton(ratingValue);
        }
        mProgressClose.setVisibility(View.GONE);
        refreshView();

    }

    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
        // The layout is inflated only once; a later call reuses the existing rootView and binds it
        // again.
        View rootView = (this.rootView == null) ? inflater.inflate(R.layout.fragment_coach_close, container, false) : this.rootView;
        ButterKnife.bind(this, rootView);

        DkvApp myApp = (DkvApp) getActivity().getApplication();
        // Injection sets mClosePresenter here; presenter calls elsewhere in this class rely on
        // this method having run first.
        DaggerCoachComponent.builder().appComponent(myApp.getAppComponent())
                .coachModule(new CoachModule())
                .build()
                .injectCoachCloseFragment(this);

        return super.createCustomView(inflater, container, savedInstanceState, rootView);
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The order matters: refreshView clears the rating views before the reasons request is sent
     * and before the rating listener is attached.
     */
    @Override
    public void initUi() {
        try {
            // carga la toolbar del coaching en funcion del coaching seleccionado
            ComunicatorManager.getInstance().sendMessage(1001, new TitleCoachMessage(titleToolBar));
        } catch (ComunicatorSendException comunicatorSendException) {
            comunicatorSendException.printStackTrace();
        }

        //recuperar los datos del usuario logeado
        mClosePresenter.getLoggedUserInfo(requireContext());
        refreshView();
        mClosePresenter.getReasonsCloseCoach(mServiceId, getActivity());
        rbExperience.setOnRatingBarChangeListener((v, rating, fromUser) -> {
            // A rating of 4 or more, such as 4 or 5, shows the button as value with the thanks
            // text. Any other non-zero rating, such as 2, shows it as contact. A rating of 0
            // leaves the views unchanged but still stores 0.
            if (rating >= 4.0) {
                bValuateApp.setText(R.string.value);
                bValuateApp.setVisibility(View.VISIBLE);
                mMessage.setText(R.string.message_thanks);
                mMessage.setVisibility(View.VISIBLE);
                mNoValuateTv.setText(R.string.exit_no_value);
            } else if (rating != 0) {
                bValuateApp.setText(R.string.contact);
                bValuateApp.setVisibility(View.VISIBLE);
                mMessage.setText(R.string.message);
                mMessage.setVisibility(View.VISIBLE);
                mNoValuateTv.setText(R.string.no_contact);
            }
            ratingValue = rating;
        });


        isOnline = Utils.isNetworkAvailable(fatherActivity);
        // Both info panels are shown only for COACH or COVID19C, in any letter case; every other
        // version hides them.
        int visibility = (coachVersion.equalsIgnoreCase("COACH") || coachVersion.equalsIgnoreCase("COVID19C")) ? View.VISIBLE : View.GONE;
        lyInfoDiary.setVisibility(visibility);
        lyInfoHealthFolder.setVisibility(visibility);
    }

    @Override
    public void initializeDependencyInjector() {
        mClosePresenter.attachView(this);
    }

    @Override
    public void navigateTo(int typeFragment) {
        ((HomeActivity) fatherActivity).changeFragment(typeFragment, true, R.anim.fade_in,R.anim.fade_out, false);

    }
    /**
     * Sends the same request as closeCase but sets mNoValuate first, so success shows the dialog;
     * no analytics event is sent. The flag is cleared again when there is no reason to send.
     */
    public void noValuate(){
        mNoValuate = true;
        mProgressClose.setVisibility(View.VISIBLE);
        CloseCoachRequest closeCoachRequest = new CloseCoachRequest();
        if (mReasonListReasonId != null && !mReasonListReasonId.isEmpty()) {
            closeCoachRequest.setCloseReason(mReasonListReasonId.get(mCustomTvReasons.getPosition()));
            mClosePresenter.closeCoach(getActivity(), mEncounterId, closeCoachRequest);
        } else {
            mNoValuate = false;
            mProgressClose.setVisibility(View.GONE);
            Utils.showSnackbar(rootView, fatherActivity.getString(R.string.default_toast_error), ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), getFragmentId());
        }
    }

    @Override
    public void onClickFirstButton() {

    }

    @Override
    public void onClickMainButton(int buttonFunction) {
        // The service and encounter ids are published on channel 2048, tagged ServiceId and
        // EncounterId, before navigating, so the fragment opened next can receive them.
        MessageUtils.sendStringMessage(ComunicatorManager.getInstance(),
                2048,
                mServiceId,
                "ServiceId");
        MessageUtils.sendStringMessage(ComunicatorManager.getInstance(),
                2048,
                mEncounterId,
                "EncounterId");

        navigateTo(ChildGenerator.FRAGMENT_OPEN_CORDOVA);
        refreshView();

    }

    @Override
    public void onClickSecondButton() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // rbExperience is null until the views are bound, so the reset is skipped on an unbound
        // fragment.
        if (rbExperience != null) {
            rbExperience.setRating(0);
            ratingValue = 0;
        }
    }

    @Override
    public void receiveMessage(Message message) {
        // A connectivity message that arrives while the presenter is still null falls into the
        // else branch and matches neither string type.
        if (message instanceof Connectivity_Message && mClosePresenter != null) {
            mClosePresenter.connectivityChanged(((Connectivity_Message) message).getMessageInfo());
        } else {
            if (message instanceof CloseMessage) {
                mEncounterId = (String) message.getMessageInfo();
            } else if (message instanceof StringMessage) {
                String messageReceived = (String) message.getMessageInfo();
                // One StringMessage can set mServiceId, mEncounterId or neither, depending on its
                // extra tag; messages with other tags are ignored.
                if (((StringMessage) message).getExtra().equalsIgnoreCase(Constants.serviceIdKey)) {
                    mServiceId = messageReceived;
                }
                if (((StringMessage) message).getExtra().equalsIgnoreCase(Constants.encounterIdKey)) {
                    mEncounterId = messageReceived;
                }
            }
        }
        // These two checks run for every message, independently of the branches above.
        if (message instanceof CoachVersionMessage) {
            coachVersion = ((CoachVersionMessage) message).getMessageInfo();
        }
        if (message instanceof TitleCoachMessage) {
            // Asignamos en el parametro titletoolbar el titulo del coaching seleccionado
            titleToolBar = (String) message.getMessageInfo();
        }
    }

    @Override
    public void redirectContactForm() {
        ((HomeActivity) fatherActivity).changeFragmentMain(ChildGenerator.FRAGMENT_CONTACTFORM, true, R.anim.fade_in, R.anim.fade_out);
        try {
            // mUserData stays null until showUserLoggedInfo has run, and a send failure is only
            // printed.
            ComunicatorManager.getInstance().sendMessage(2006, new UserLoggedMessage(mUserData));
        } catch (ComunicatorSendException comunicatorSendException) {
            comunicatorSendException.printStackTrace();
        }
    }

    @Override
    public void redirectPlayStore() {
        // Publishes true tagged qc on channel 2001, then asks the presenter to move to the main
        // screen.
        MessageUtils.sendDefaultBooleanMessage(ComunicatorManager.getInstance(),
                2001,
                true,
                "qc");
        mClosePresenter.moveToMain();
    }

    @Override
    public void refreshError(String error) {

    }

    @Override
    public void removeDependencyInjector() {
        mClosePresenter.detachView();
    }

    @Override
    public void showUserLoggedInfo(UserData userData) {
        mUserData = userData;
    }

    @Override
    public void updateUiConnectivity(boolean isOnline) {
        this.isOnline = isOnline;
        // Rating is disabled while offline and enabled again when connectivity returns.
        rbExperience.setEnabled(isOnline);
    }
}
