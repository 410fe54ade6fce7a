/*
 * Runs the screen that closes a coaching case. It loads close reasons into a selector, collects an
 * experience rating and sends the close request through CoachClosePresenter, which answers through
 * the CoachCloseView methods. The encounter and service ids arrive as messages on the communicator
 * channels subscribed in the constructor, and onClickMainButton sends them back out before it
 * navigates. The two reason lists are filled together and read at the selector's position, so the
 * shown description and the id sent with the request share one index. Each button sets mNoValuate
 * before the request, and closeSuccess reads it to show a finish dialog or pass the rating to the
 * presenter.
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
 * Acts both as a communicator subscriber and as the presenter's view. The presenter is injected
 * into a field and then attached in initializeDependencyInjector.
 */
public class CvdCloseFragment
        extends ToolbarMenu_Fragment
        implements Comunicator, CoachCloseView {

    @BindView(R.id.reasons)
    public CustomSelectTextView mCustomTvReasons;
    @BindView(R.id.progress_bar_close)
    public ProgressBar mProgressClose;
    @BindView(R.id.rb_experience)
    public RatingBar rbExperience;
    @BindView(R.id.valuate_app)
    public Button bValuateApp;
    @Inject
    public CoachClosePresenter mClosePresenter;
    @BindView(R.id.thanks)
    public TextView mMessage;
    @BindView(R.id.no_valuate)
    public TextView mNoValuateTv;
    /**
     * Set to true only by noValuate and read by closeSuccess. closeCase and refreshView clear it again.
     */
    public boolean mNoValuate = false;

    /**
     * Reason descriptions shown by the selector, kept in the same order and size as
     * mReasonListReasonId.
     */
    public ArrayList<String> mReasonListDescription = new ArrayList<>();

    /**
     * Reason ids sent as the close reason, read at the index the selector currently shows.
     */
    public ArrayList<String> mReasonListReasonId = new ArrayList<>();

    /**
     * Set from a StringMessage whose extra matches Constants.serviceIdKey, and null until such a
     * message arrives.
     */
    public String mServiceId;

    /**
     * Set by a CloseMessage or by a StringMessage keyed with Constants.encounterIdKey. It is
     * passed to closeCoach and forwarded by onClickMainButton.
     */
    public String mEncounterId;

    /**
     * Last rating reported by the rating bar. refreshView and onResume reset it to 0, and it is
     * handed to the presenter after a rated close.
     */
    public float ratingValue = 0;

    /**
     * Seeded by a network check in initUi and later overwritten by updateUiConnectivity.
     */
    public boolean isOnline;

    public UserData mUserData;
    /**
     * Holds the value of the most recent CoachVersionMessage.
     */
    public String cvdVersion;

    public CvdCloseFragment() {
        // Registers on channels 101 and 2056 at construction, so receiveMessage can run before any
        // view is bound. Its connectivity branch checks the presenter for null.
        ComunicatorManager.getInstance().suscribeToChannel(101, 2056, this);
    }

    private void initializeListReasons(CoachReasonsOpenCloseDataEntity reasonListsEntity) {
        // Both lists are cleared first so a repeated load replaces entries rather than appending.
        // They are then filled in one pass, so index i in each list refers to the same reason.
        mReasonListDescription.clear();
        mReasonListReasonId.clear();
        for (CoachReasonOpenCloseEntity openCloseEntity: reasonListsEntity.getListReasons()) {
            mReasonListDescription.add(openCloseEntity.getDescription());
            mReasonListReasonId.add(openCloseEntity.getmReasonId());
        }
    }

    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState, View root) {

        // Reuses a view kept from an earlier creation, and inflates the layout only when none
        // exists.
        View rootView = this.rootView;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_coach_close, container, false);
        }
        // Binds the annotated fields and the two click handlers to this view. The view callbacks
        // below all read these fields.
        ButterKnife.bind(this, rootView);

        DkvApp app = (DkvApp)getActivity().getApplication();

        return super.createCustomView(inflater, container, savedInstanceState, rootView);
    }

    @Override
    public void initUi() {
        // Resets the follow-up controls before any rating exists, then requests the reasons. The
        // answer comes back through closeReasonSuccess or closeReasonError.
        mClosePresenter.getLoggedUserInfo(requireContext());
        refreshView();
        mClosePresenter.getReasonsCloseCoach(getString(R.string.serviceId), getActivity());
        // A rating above 0 and below 4 offers the contact action and its message, while 4 or more
        // offers the app rating action. For example, 3.5 shows contact and 4.0 shows value. A
        // rating of 0 changes no view but still stores 0.
        rbExperience.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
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
            this.ratingValue = rating;
        });
        isOnline = Utils.isNetworkAvailable(fatherActivity);
    }

    private void refreshView() {
        // Hides the follow-up button and message, restores the default exit label, and clears both
        // the stored rating and the no-rating flag.
        bValuateApp.setVisibility(View.GONE);
        mMessage.setVisibility(View.GONE);
        mNoValuateTv.setText(R.string.exit_no_value);
        ratingValue = 0;
        mNoValuate = false;
    }

    @Override
    public void closeError(String errorMessage) {
        // Stops the progress indicator and shows the generic error text in a snackbar.
        mProgressClose.setVisibility(View.GONE);

        Utils.showSnackbar(rootView, fatherActivity.getString(R.string.default_toast_error),
                ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error),
                getFragmentId());
    }

    @Override
    public void closeReasonError(String reason) {
        mProgressClose.setVisibility(View.GONE);

        Utils.showSnackbar(rootView, fatherActivity.getString(R.string.default_toast_error),
                ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                getFragmentId());
    }

    @Override
    public void closeReasonSuccess(CoachReasonsOpenCloseDataEntity listReasons) {
        mProgressClose.setVisibility(View.GONE);
        initializeListReasons(listReasons);
        // The selector receives the description list, so its positions line up with
        // mReasonListReasonId.
        mCustomTvReasons.setData(mReasonListDescription);
        mCustomTvReasons.setTitle("Motivo de Cierre");
        // Shows the description at the selector's current position as the initial text; with no
        // reasons the selector stays off.
        if (!mReasonListDescription.isEmpty()) {
            mCustomTvReasons.setText(mReasonListDescription.get(mCustomTvReasons.getPosition()));
            mCustomTvReasons.setEnabled(true);
        }
    }

    @Override
    public void closeSuccess(CloseCoachResponse responseClose) {
        // A close started by noValuate ends in the finish dialog. A close started by closeCase
        // hands the stored rating to the presenter, which decides what comes next.
        if (mNoValuate) {
            showSuccessDialog();
        } else {
            mClosePresenter.userClickButton(ratingValue);
        }
        mProgressClose.setVisibility(View.GONE);
        // Clears mNoValuate, so the next close starts with the flag false unless noValuate sets it
        // again.
        refreshView();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void refreshError(String errorMessage) {
    }

    private void showSuccessDialog() {
        // The dialog is not cancelable, so the only way out is the OK button, which navigates to
        // the main fragment and resets the controls.
        new CustomDialog.Builder()
                .setMessage(getString(R.string.show_seasons))
                .setPositiveButton(getActivity().getString(R.string.dialog_ok_button), (dialog, which) -> {
                    dialog.dismiss();
                    navigateTo(ChildGenerator.FRAGMENT_MAIN);
                    refreshView();})
                .setCancelable(false)
                .setTitle(getString(R.string.finish_coaching))
                .setIcon(R.drawable.icn_popup_check)
                .build()
                .show(getActivity().getSupportFragmentManager(), null);
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public void onClickFirstButton() {
    }

    @Override
    public void onClickMainButton(int dialog) {
        // Sends the service id taken from resources rather than mServiceId, together with the
        // current encounter id, each tagged by its extra. Only then does it navigate to
        // FRAGMENT_OPEN_CORDOVA.
        MessageUtils.sendStringMessage(ComunicatorManager.getInstance(), 2048, getActivity().getString(R.string.serviceId), "ServiceId");
        MessageUtils.sendStringMessage(ComunicatorManager.getInstance(), 2048, mEncounterId, "EncounterId");
        navigateTo(ChildGenerator.FRAGMENT_OPEN_CORDOVA);
        refreshView();
    }
    @Override
    public void onClickSecondButton() {
    }

    @Override
    public void receiveMessage(Message message) {
        // Only the first matching type in this chain is handled. The two extra checks inside the
        // StringMessage branch are independent, so an extra that equals both keys sets both
        // fields.
        if (message instanceof Connectivity_Message && mClosePresenter != null) {
            mClosePresenter.connectivityChanged(((Connectivity_Message) message).getMessageInfo());
        } else if (message instanceof CloseMessage) {
            mEncounterId = (String)message.getMessageInfo();
        } else if (message instanceof StringMessage) {
            StringMessage stringMessage = (StringMessage) message;
            if(stringMessage.getExtra().equalsIgnoreCase(Constants.serviceIdKey)) {
                mServiceId = stringMessage.getMessageInfo();
            }
            if(stringMessage.getExtra().equalsIgnoreCase(Constants.encounterIdKey)) {
                mEncounterId = stringMessage.getMessageInfo();
            }
        }

        // Checked outside the chain above, so it runs whichever branch matched before it.
        if (message instanceof CoachVersionMessage) {
            cvdVersion = ((CoachVersionMessage) message).getMessageInfo();
        }
    }

    @Override
    public void initializeDependencyInjector() {
        // After this call the presenter can call back into the view methods of this fragment.
        mClosePresenter.attachView(this);
    }

    @Override
    public void removeDependencyInjector() {
        mClosePresenter.detachView();
    }

    @OnClick(R.id.valuate_app)
    public void closeCase() {
        // Cleared so that a successful close passes the rating to the presenter instead of showing
        // the dialog.
        mNoValuate = false;
        mProgressClose.setVisibility(View.VISIBLE);
        // The reason id is taken from the same position the selector shows. With no reasons
        // loaded, the progress bar is hidden and an error snackbar is shown.
        if( mReasonListReasonId != null && !mReasonListReasonId.isEmpty()) {
            CloseCoachRequest closeRequest = new CloseCoachRequest();
            closeRequest.setCloseReason(mReasonListReasonId.get(mCustomTvReasons.getPosition()));
            mClosePresenter.closeCoach(getActivity(), mEncounterId, closeRequest);

        } else {
            mProgressClose.setVisibility(View.GONE);
            Utils.showSnackbar(rootView, fatherActivity.getString(R.string.default_toast_error),
                    ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                    getFragmentId());
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick(R.id.no_valuate)
    public void noValuate() {
        // Set before the request so closeSuccess shows the finish dialog. If no reasons are
        // loaded, the flag stays true until refreshView or closeCase clears it.
        mNoValuate = true;
        mProgressClose.setVisibility(View.VISIBLE);
        CloseCoachRequest closeRequest = new CloseCoachRequest();
        if( mReasonListReasonId != null && !mReasonListReasonId.isEmpty()) {
            closeRequest.setCloseReason(mReasonListReasonId.get(mCustomTvReasons.getPosition()));
            mClosePresenter.closeCoach(getActivity(), mEncounterId, closeRequest);

        } else {
            mProgressClose.setVisibility(View.GONE);
            Utils.showSnackbar(rootView, fatherActivity.getString(R.string.default_toast_error),
                    ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                    getFragmentId());
        }
    }

    @Override
    public void showUserLoggedInfo(UserData userData) {
        mUserData = userData;
    }

    @Override
    public void updateUiConnectivity(boolean isOnline) {
        this.isOnline = isOnline;
        // While offline the rating bar is disabled, so no rating can be changed.
        rbExperience.setEnabled(isOnline);
    }

    @Override
    public void redirectContactForm() {
        ((HomeActivity) fatherActivity).changeFragmentMain(ChildGenerator.FRAGMENT_CONTACTFORM, true, R.anim.fade_in, R.anim.fade_out);
        // The contact form is switched in first, and the user data is then sent on channel 2006. A
        // send failure is only printed.
        try {
            ComunicatorManager.getInstance().sendMessage(2006, new UserLoggedMessage(mUserData));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateTo(int fragmentIdTo) {
        ((HomeActivity) fatherActivity).changeFragment(fragmentIdTo, true, R.anim.fade_in, R.anim.fade_out, false);
    }

    @Override
    public void redirectPlayStore() {
        // Sends true tagged "qc" on channel 2001, then asks the presenter to move to the main
        // screen.
        MessageUtils.sendDefaultBooleanMessage(ComunicatorManager.getInstance(), 2001, true, "qc");
        mClosePresenter.moveToMain();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The rating bar is null before binding and after unbind. When bound, each return to the
        // screen starts unrated.
        if(rbExperience != null) {
            rbExperience.setRating(0);
            ratingValue = 0;
        }
    }

}
