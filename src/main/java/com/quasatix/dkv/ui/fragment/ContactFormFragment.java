/*
 * Lets a user type a message and send it from the contact form, showing their name and email when
 * known. The constructor subscribes to ComunicatorManager, and receiveMessage records login data
 * and a boolean flag and toggles the send button on connectivity changes. onResume clears the text
 * and sets the button from a direct network check. SendEmail sends the text as an EmailMessage and
 * goes back, or shows an error toast when the text is empty or the send fails.
 */
package com.quasatix.dkv.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.comunication.Message;
import com.quasatix.dkv.R;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.message.DefaultBooleanMessage;
import com.quasatix.dkv.message.EmailMessage;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.dialog.ToastDialog;

/**
 * Contact us form Fragment
 */
public class ContactFormFragment extends ToolbarMenu_Fragment implements Comunicator {

    //region Constants
    public static String TAG = ContactFormFragment.class.getCanonicalName();
    //endregion

    //region Bindings
    public EditText etMessage;
    public Button btnSend;
    public TextView tvUserName;
    public TextView tvEmail;
    //endregion

    //region Aattributtes
    public UserData mUserData;
    public Boolean mIsFinCoach;
    //endregion

    //region Constructors
    public ContactFormFragment() {
        // Registered at construction, so messages can arrive before any view is bound.
        ComunicatorManager.getInstance().suscribeToChannel(101, 2006, this);
    }
    //endregion

    //region Butterkfie bindings
    public void SendEmail() {
        // Empty text never sends. For example, "" has length 0 and shows the warning, while "hi"
        // is sent on 2005 and then triggers back navigation.
        if (etMessage.getText().toString().length() > 0) {
            EmailMessage emailMessage = new EmailMessage(etMessage.getText().toString());
            try {
                // Back navigation runs only if sendMessage did not throw; a failure keeps the user
                // on the form with the warning shown.
                ComunicatorManager.getInstance().sendMessage(2005, emailMessage);
                ((HomeActivity) fatherActivity).onBackPressed();
            } catch (ComunicatorSendException e) {
                e.printStackTrace();
                showWarningDialog();
            }
        } else {
            showWarningDialog();
        }
    }
    //endregion

    //region Lifecycle
    @Override
    public void initializeDependencyInjector() {
    }

    @Override
    public void removeDependencyInjector() {

    }

    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
        View rootView = this.rootView;
        // Reuses a root view the base class already holds instead of inflating again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_contact_form, container, false);
        }
        ButterKnife.bind(this, rootView);
        return super.createCustomView(inflater, container, savedInstanceState, rootView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createCustomView(inflater, container, savedInstanceState, null);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // mUserData is set only by a UserLoggedMessage; if none has arrived by the time the view
        // is created, the labels keep their layout text.
        if (mUserData != null) {
            tvUserName.setText(Utils.concatCapitalizedWords(mUserData.getName(), mUserData.getSurname()));
            tvEmail.setText(mUserData.getEmail());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //Activator of send button
        if (null != etMessage) {
            etMessage.setText("");
        }
        // Checks the network directly on resume, because connectivity messages that arrived while
        // btnSend was unbound were ignored.
        if (Utils.isNetworkAvailable(requireContext())) {
            btnSend.setEnabled(true);
            btnSend.setBackgroundColor(ContextCompat.getColor(fatherActivity, R.color.primaryGreen));
        } else {
            btnSend.setEnabled(false);
            btnSend.setBackgroundColor(ContextCompat.getColor(fatherActivity, R.color.primaryGreenOffline));
        }
    }
    //endregion

    //region Overridden methods from ToolbarMenu_Fragment
    @Override
    public void onClickMainButton(int id) {
        Log.d(TAG, "main");
    }

    @Override
    public void onClickFirstButton() {
        Log.d(TAG, "onClickFirstButton");
    }

    @Override
    public void onClickSecondButton() {
        Log.d(TAG, "onClickSecondButton");
    }
    //endregion

    //region Overridden methods from Comunicator

    @Override
    public void receiveMessage(Message message) {
        // The checks are separate ifs, so each message type is handled independently of the
        // others.
        if (message instanceof Connectivity_Message) {
            updateUI(((Connectivity_Message) message).getMessageInfo());
        }
        if (message instanceof UserLoggedMessage) {
            mUserData = (UserData) message.getMessageInfo();
        }

        if (message instanceof DefaultBooleanMessage) {
            mIsFinCoach = ((Boolean) message.getMessageInfo()).booleanValue();
        }
    }
    //endregion

    //region Private helpers
    private void showWarningDialog() {
        // Builds an error toast attached to rootView that is dismissed by its button; showing it
        // casts fatherActivity to AppCompatActivity for its fragment manager.
        ToastDialog.Builder builder = new ToastDialog.Builder();

        builder.setMessage(fatherActivity.getString(R.string.default_toast_error))
                .setCancelable(true)
                .setButton((dialog, which) -> dialog.dismiss())
                .setView(rootView)
                .setBackgroundColor(R.drawable.toast_background_error);
        builder.build().show(((AppCompatActivity) fatherActivity).getSupportFragmentManager(), null);
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public void onRefresh() {

    }

    //region Offline
    private void updateUI(boolean isConnected) {
        // btnSend is null before binding and after unbind; a connectivity change then is dropped,
        // and onResume restores the correct state.
        if (btnSend != null) {
            btnSend.setEnabled(isConnected);
            btnSend.setBackgroundColor(isConnected
                    ? ContextCompat.getColor(fatherActivity, R.color.primaryGreen)
                    : ContextCompat.getColor(fatherActivity, R.color.primaryGreenOffline));
        }
    }
    //endregion
    //endregion
}
