/*
 * Runs the support and help screen, where the user can phone support, type and send a message, or
 * open the FAQ, initial help, privacy and terms screens through the presenter. createCustomView
 * binds the views and injects the presenter, which initializeDependencyInjector, initUi and every
 * click handler then dereference. mUserData stays null until showUserLoggedInfo stores it.
 * mEmailMessage holds the latest e-mail message received on the communicator channel. That message
 * is sent once the user data arrives and is cleared by either send callback. Logged-user data is
 * published on channel 2006 both when it first arrives and when sendUserLoggedInfo is called.
 */
package com.quasatix.dkv.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.comunication.Message;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.di.component.DaggerSupportAndHelpComponent;
import com.quasatix.dkv.di.module.SupportAndHelpModule;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.EmailMessage;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.supportandhelp.SupportAndHelpPresenter;
import com.quasatix.dkv.mvp.supportandhelp.SupportAndHelpView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.dialog.CustomDialog;
import com.quasatix.dkv.ui.dialog.ToastDialog;

import javax.inject.Inject;

public class SupportAndHelpFragment extends ToolbarMenu_Fragment implements SupportAndHelpView, Comunicator {
    @BindView(R.id.etMessage)
    public EditText etMessage;
    @Inject
    public SupportAndHelpPresenter supportAndHelpPresenter;
    @BindView(R.id.tvPhoneNumber)
    public TextView phoneNumber;
    public EmailMessage mEmailMessage;
    public UserData mUserData;

    public SupportAndHelpFragment() {
        // Subscribes this fragment to its communicator channel to receive e-mail messages
        ComunicatorManager.getInstance().suscribeToChannel(101, 2005, this);
    }

    private void showMakeCallDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder();
        // The contact phone resource is formatted into the dialog text, so the same number is
        // shown in the message and used for dialing.
        builder.setMessage(String.format(fatherActivity.getString(R.string.dialog_phone_message_contact),
                fatherActivity.getString(R.string.contact_phone)))
                .setPositiveButton(fatherActivity.getString(R.string.dialog_ok_button), (dialog, which) -> {
                    // ACTION_DIAL only opens the dialer with the number filled in, so the user
                    // still has to start the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.contact_phone))));
                    dialog.dismiss();
                })
                .setNegativeButton(fatherActivity.getString(R.string.dialog_go_back_button), (dialog, which) -> dialog.dismiss())
                .setCancelable(true)
                .setIcon(R.drawable.icn_phone).setTint(ContextCompat.getColor(getActivity(), R.color.primaryGreen));
        CustomDialog dialog = builder.build();
        // The host activity is cast to AppCompatActivity to reach its support fragment manager;
        // any other host fails with a ClassCastException.
        dialog.show(((AppCompatActivity) fatherActivity).getSupportFragmentManager(), null);
    }

    /**
     * Shows the generic error toast, used both for an empty message and for a failed user-data
     * send.
     */
    private void showWarningDialog() {
        ToastDialog.Builder builder = new ToastDialog.Builder();
        builder.setMessage(fatherActivity.getString(R.string.default_toast_error))
                .setCancelable(true)
                .setButton((dialog, which) -> dialog.dismiss()).setView(rootView)
                .setBackgroundColor(R.drawable.toast_background_error);
        ToastDialog dialog = builder.build();
        dialog.show(((AppCompatActivity) fatherActivity).getSupportFragmentManager(), null);
    }

    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
        // A root view already kept by the base class is reused rather than inflated again, and
        // ButterKnife binds whichever view is used.
        View rootView = this.rootView;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_support_and_help, container, false);
        }
        ButterKnife.bind(this, rootView);

        DkvApp dkvApp = (DkvApp) getActivity().getApplication();

        // The presenter field is filled here, so this must run before anything touches
        // supportAndHelpPresenter.
        DaggerSupportAndHelpComponent.builder()
                .appComponent(dkvApp.getAppComponent())
                .module(new SupportAndHelpModule())
                .build()
                .inject(this);

        // Hands the chosen root view to the base class instead of the null view passed in by
        // onCreateView.
        return super.createCustomView(inflater, container, savedInstanceState, rootView);
    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void initUi() {
        // Starts the user-data request; until showUserLoggedInfo runs, mUserData is null.
        supportAndHelpPresenter.getUserLoggedInfo(getContext());
    }

    @Override
    public void initializeDependencyInjector() {
        supportAndHelpPresenter.attachView(this);
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public void moveTo(Class<?> newActivity) {
        Intent intent = new Intent(fatherActivity, newActivity);
        startActivity(intent);
    }

    @Override
    public void navigateTo(int idFragment) {
        ((HomeActivity) fatherActivity).changeFragment(idFragment, true, R.anim.fade_in, R.anim.fade_out, false);
    }

    @Override
    public void navigateToContactForm(int idFragment) {
        ((HomeActivity) fatherActivity).changeFragmentWithDifferentParent(idFragment, getFragmentId(), true, R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onClickFirstButton() {

    }

    @Override
    public void onClickMainButton(int button) {

    }

    @Override
    public void onClickSecondButton() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createCustomView(inflater, container, savedInstanceState, null);
    }

    @Override
    public void onRefresh() {

    }

    @OnClick(R.id.tvCallLink)
    public void onCall() {
        showMakeCallDialog();
    }

    @OnClick(R.id.cl_faq)
    public void onFaqClicked() {
        supportAndHelpPresenter.onArrowFaqClick();
    }

    @OnClick(R.id.cl_initial_help)
    public void onInitialHelpClicked() {
        // The help flag is stored before the presenter handles the click, so it is already set
        // when that handling runs.
        PreferenceManager.getInstance().setBoolean("preferences_help", true);
        supportAndHelpPresenter.onArrowHelpClick();
    }

    @OnClick(R.id.cl_privacity)
    public void onPrivacityClick() {
        supportAndHelpPresenter.privacityClicked();
    }

    @OnClick(R.id.cl_tems)
    public void onTermsClick() {
        supportAndHelpPresenter.termsClicked();
    }

    @Override
    public void receiveMessage(Message message) {
        // Only EmailMessage instances are kept, and a newer one replaces an unsent older one.
        if (message instanceof EmailMessage) {
            mEmailMessage = (EmailMessage) message;
        }
    }

    @Override
    public void refreshError(String error) {

    }

    @Override
    public void removeDependencyInjector() {
        supportAndHelpPresenter.detachView();
    }

    @OnClick(R.id.btnSend)
    public void sendEmail() {
        // Only an empty field counts as empty here, so a message of two spaces has length 2 and is
        // still sent.
        if (etMessage.getText().toString().length() > 0) {
            supportAndHelpPresenter.sendEmail(getActivity(), mUserData.getEmail(),
                    fatherActivity.getResources().getString(R.string.label_subject),
                    etMessage.getText().toString());
            // The field is cleared as soon as the text is handed to the presenter, before the send
            // result is known.
            etMessage.setText("");
        } else {
            showWarningDialog();
        }

    }

    @Override
    public void sendUserLoggedInfo() {
        // Wraps the current mUserData, which may still be null, in the message published on
        // channel 2006.
        UserLoggedMessage userLoggedMessage = new UserLoggedMessage(mUserData);
        try {
            // If this send throws, the back navigation below is skipped and a warning is shown.
            ComunicatorManager.getInstance().sendMessage(2006, userLoggedMessage);
            ((HomeActivity) fatherActivity).onBackPressed();
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
            showWarningDialog();
        }

    }

    @Override
    public void setPhone(String phone) {
        phoneNumber.setText(phone);
    }

    @Override
    public void showEmailSendFailure(String errorMessage) {
        // Clearing the pending message stops a later showUserLoggedInfo from sending it again.
        mEmailMessage = null;
        Utils.showSnackbar(rootView, errorMessage, ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), getFragmentId());
    }

    @Override
    public void showEmailSendSucceeded() {
        mEmailMessage = null;
        CustomDialog.Builder builder = new CustomDialog.Builder();
        builder.setMessage(fatherActivity.getString(R.string.send_ok_message_contact))
                .setPositiveButton(fatherActivity.getString(R.string.dialog_ok_button), (dialog, which) -> dialog.dismiss())
                .setNegativeButton("", (dialog, which) -> dialog.dismiss())
                .setCancelable(true)
                .setIcon(R.drawable.icn_popup_check);
        CustomDialog dialog = builder.build();
        dialog.show(((AppCompatActivity) fatherActivity).getSupportFragmentManager(), null);
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void showUserLoggedInfo(UserData userData) {
        mUserData = userData;
        // Requests the support contact details, which reach the screen through setPhone.
        supportAndHelpPresenter.getPhoneMailSupport(getActivity());

        try {
            // Unlike sendUserLoggedInfo, a failed publish here is only logged; no dialog is shown
            // and no navigation happens.
            ComunicatorManager.getInstance().sendMessage(2006, new UserLoggedMessage(mUserData));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
        // An e-mail message received earlier is sent once the user data is known
        if (mEmailMessage != null) {
            // mEmailMessage is left set here and is only cleared by the success or failure
            // callback.
            supportAndHelpPresenter.sendEmail(getActivity(), mUserData.getEmail(),
                    fatherActivity.getResources().getString(R.string.label_subject),
                    mEmailMessage.getMessageInfo());
        }
    }
}
