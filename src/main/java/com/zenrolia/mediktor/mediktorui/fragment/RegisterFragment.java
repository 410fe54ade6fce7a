/*
 * Registration screen that collects an alias, an email and a password, and keeps the sign-up
 * button enabled only while the email matches the platform email pattern and the password has at
 * least six characters. Every edit or key press re-runs validFields, which also colours each field
 * red or white. Submitting writes the credentials into the shared ServerInfoVO, saves it and hands
 * it to ConfigurationBO. The outcome comes back later as a message to processMessage, which this
 * fragment only receives between onResume and onPause. Success leads through a dialog to the main
 * activity, while validation errors clear the pending credentials and show the first error.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.vo.ErrorVO;
import com.zenrolia.mediktor.lib.model.vo.ServerInfoVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.CEActivity;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;

public class RegisterFragment extends GenericFragment {

    /**
     * Minimum password length in characters: a 5-character password keeps the form invalid, and a
     * 6-character one passes the password check.
     */
    public static final int ERROR_MIN_LENGTH_PASSWORD = 6;

    /**
     * Root view from onCreateView; every widget field below is looked up from it, so they all stay
     * null until onCreateView has run.
     */
    public View layoutMain = null;
    public ScrollView scrollView6;
    public EditText etRegisterNickname,etRegisterEmail,etRegisterPassword;
    public CheckBox cb_register_visible_password;
    public TextView btnRegisterSignup, textView9;
    public TextInputLayout tilyRegisterNickname, tilyRegisterEmail;
    public TextView tvUserRegisterPassword;
    /**
     * One-shot flag, set true on each view creation and cleared on the first email edit, so the
     * scroll to the sign-up button happens once per view.
     */
    public Boolean scrollRegister;

    @Override
    public String getTitle() {
        return Utils.getText("sign_register_title");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here (false), because the returned view is attached by the
        // fragment's host.
        layoutMain = inflater.inflate(R.layout.layout_register, container, false);

        scrollView6 = (ScrollView) layoutMain.findViewById(R.id.scrollView6);
        etRegisterNickname = (EditText) layoutMain.findViewById(R.id.etRegisterNickname);
        etRegisterEmail = (EditText) layoutMain.findViewById(R.id.etRegisterEmail);
        etRegisterPassword = (EditText) layoutMain.findViewById(R.id.etRegisterPassword);
        cb_register_visible_password = (CheckBox) layoutMain.findViewById(R.id.cb_register_visible_password);
        btnRegisterSignup = (TextView) layoutMain.findViewById(R.id.btn_register_signup);
        textView9 = (TextView) layoutMain.findViewById(R.id.textView9);

        // Starts disabled because all fields are empty; from here on only validation results
        // change the button state.
        enableRegisterButton(false);

        tvUserRegisterPassword = (TextView) layoutMain.findViewById(R.id.tvUserRegisterPassword);
        tvUserRegisterPassword.setText(Utils.getText("sign_register_error_password"));

        etRegisterNickname.setHint(Utils.getText("access.nombreAlias"));
        textView9.setText(Utils.getText("sign_register_alias_info"));

        etRegisterEmail.setHint(Utils.getText("sign_register_email_required"));
        etRegisterPassword.setHint(Utils.getText("sign_register_password_required"));
        cb_register_visible_password.setText(Utils.getText("sign_register_password_visible"));
        btnRegisterSignup.setText(Utils.getText("sign_register_sign_up"));

        scrollRegister = true;

        // Re-validates on key down only, so each key press is checked once; returning false leaves
        // the key for the field to handle normally.
        View.OnKeyListener keyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if(keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    enableRegisterButton(validFields());
                }
                return false;
            }
        };
        etRegisterEmail.setOnKeyListener(keyListener);
        etRegisterPassword.setOnKeyListener(keyListener);
        etRegisterNickname.setOnKeyListener(keyListener);

        //Password input
        etRegisterPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The checkbox switches the field between the visible and hidden password input types.
        cb_register_visible_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                etRegisterPassword.setInputType(cb_register_visible_password.isChecked() ?
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // Keep the cursor at the end of the text
                etRegisterPassword.setSelection(etRegisterPassword.getText().length());
            }
        });

        // Sign up
        btnRegisterSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation is repeated at click time rather than trusting the button state; a
                // failing form disables the button again.
                if (validFields()){
                   doRegister();
                }
                else{
                    enableRegisterButton(false);
                }
            }
        });

        // A view holds a single OnKeyListener, so this one replaces the shared key listener on the
        // password field. Enter submits on key down, and both down and up of Enter return true so
        // the field takes no other action on it; any other key returns false.
        etRegisterPassword.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean shouldHideKeyboard = false;
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (validFields()){
                            doRegister();
                        }
                        else{
                            enableRegisterButton(false);
                        }
                    }
                    shouldHideKeyboard = true;
                }
                return shouldHideKeyboard;
            }
        });

        etRegisterEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs just before the first change to the email text, so the view scrolls towards
                // the sign-up button as soon as typing starts.
                if(scrollRegister){
                    scrollRegister = false;
                    focusOnView();
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every change re-runs the full validation, which also recolours both fields, not
                // just the email.
                enableRegisterButton(validFields() ? true: false);
            }
            @Override
            public void afterTextChanged(Editable editable) {}
        });

        etRegisterPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                enableRegisterButton(validFields() ? true: false);
            }
            @Override
            public void afterTextChanged(Editable editable) {}
        });

        return layoutMain;
    }

    private void enableRegisterButton(boolean enable){
        btnRegisterSignup.setEnabled(enable);
        // A disabled button is dimmed to 40% opacity, an enabled one fully opaque.
        btnRegisterSignup.setAlpha(enable ? 1.0F : 0.4F);
    }
    private final void focusOnView(){
        // Posted to the view's queue so the scroll runs after layout, when getBottom returns the
        // laid-out position of the button.
        scrollView6.post(new Runnable() {
            @Override
            public void run() {
                scrollView6.scrollTo(0, btnRegisterSignup.getBottom());
            }
        });
    }
    private void doRegister() {
        // The app-wide ServerInfoVO is updated and saved before the request, so the pending
        // credentials are stored; processMessage clears them again if the server returns
        // validation errors.
        ServerInfoVO SInfo = MediktorApp.getInstance().getServerInfo();
        SInfo.setNewUsername(etRegisterEmail.getText().toString());
        SInfo.setNewPassword(etRegisterPassword.getText().toString());
        SInfo.setAlias(etRegisterNickname.getText().toString());
        SInfo.saveToFile();
        // The result arrives asynchronously as a ServerInfoVO message with the register
        // notification type, handled in processMessage.
        MediktorCoreApp.getBO(ConfigurationBO.class).doRegister(SInfo);
    }

    /**
     * Checks email and password separately, painting each field RojoMaterial when it fails and
     * Blanco when it passes, and returns true only when both pass. Example: a valid email with a
     * 4-character password leaves the email white, turns the password red and returns false.
     */
    private boolean validFields() {
         boolean allFields = true;
        if (!isEmailValid(etRegisterEmail.getText().toString())) {
            showErrorEmail();
            allFields = false;
        }
        else{
            etRegisterEmail.setTextColor(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(), R.color.Blanco));
        }

        if (etRegisterPassword.length() < ERROR_MIN_LENGTH_PASSWORD) {
            showErrorPassword();
            allFields = false;
        }
        else{
            etRegisterPassword.setTextColor(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(), R.color.Blanco));
            if(isEmailValid(etRegisterEmail.getText().toString())){
                allFields = true;
            }
        }
        return allFields;
    }

    public boolean isEmailValid(CharSequence email) {
        // Whole-string match against Android's built-in email pattern; an empty field does not
        // match.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Shows the errors in the fields
     */
    private void showErrorEmail() {
        etRegisterEmail.setTextColor(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(), R.color.RojoMaterial));
    }

    private void showErrorPassword() {
        etRegisterPassword.setTextColor(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(), R.color.RojoMaterial));
    }

    private void openMediktorNow(){
        // The main activity class comes from getExtendedClass, so a subclass registered for
        // CEActivity can be started in its place.
        Context context = MediktorApp.getInstance().getAppContext();
        if (context != null){
            Intent mainIntent = new Intent(context, MediktorApp.getInstance().getExtendedClass(CEActivity.class));
            context.startActivity(mainIntent);
        }
        Activity activity = MediktorApp.getInstance().getCurrentActivity();
        // RESULT_OK is set before finishing, so whatever started the current activity receives a
        // successful result.
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
    }

    @Override
    public void processMessage(RFMessageNotifyParams params, RFMessage message) {
        // The base class handles the message first; the code below only adds this screen's
        // reactions.
        super.processMessage(params, message);

        // no error...
        if (!message.hasError())
        {
            if (message instanceof ServerInfoVO)
            {
                ServerInfoVO serverInfo  = (ServerInfoVO) message;
                // Only register responses are acted on; an error-free ServerInfoVO for any other
                // notification type is ignored here.
                if (WebServiceType.WEBSERVICE_REGISTER.equals(params.getNotificationType()))
                {
                    // there is validation errors from service
                    if (serverInfo.getValidationErrors() != null && serverInfo.getValidationErrors().size() > 0)
                    {
                        // Clears the pending credentials and saves again, so a rejected
                        // registration leaves no new username or password in the stored file; only
                        // the first error's description is shown.
                        serverInfo.setNewUsername(null);
                        serverInfo.setNewPassword(null);
                        serverInfo.saveToFile();
                        UIUtils.showDialog(MediktorApp.getInstance().getCurrentActivity(),serverInfo.getValidationErrors().get(0).getDescription());
                    }
                    else {
                        // On success nothing navigates until the user presses OK, which then opens
                        // the main activity and finishes the current one.
                        AlertDialog.Builder builder = new AlertDialog.Builder(MediktorApp.getInstance().getCurrentActivity());
                        builder.setTitle(Utils.getText("register_success_title"));
                        builder.setMessage(Utils.getText("register_success_body"));
                        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                openMediktorNow();
                            }

                        });
                        builder.create().show();
                    }
                }
            }
        }
        else
        {
            // Failed login or register requests show the message's error text as a long toast;
            // errors for other notification types produce nothing here.
            if (WebServiceType.WEBSERVICE_LOGIN.equals(params.getNotificationType()) ||
                    WebServiceType.WEBSERVICE_REGISTER.equals(params.getNotificationType())) {
                Toast.makeText(getActivity(), message.getErrorMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onResume() {
        MediktorApp.getInstance().TrackPage("/Register");
        // Subscribing here and unsubscribing in onPause means responses that arrive while the
        // fragment is paused are not delivered to it.
        RFMessage.addSubscriberForClass(ServerInfoVO.class, this);
        try {
            // The input type is reapplied from the checkbox state on resume, so the visibility of
            // the password text matches the checkbox.
            if (cb_register_visible_password.isChecked()) {
                etRegisterPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                etRegisterPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                etRegisterPassword.setSelection(etRegisterPassword.getText().length());
            }
        } catch (Exception e) {}
        super.onResume();
    }

    @Override
    public void onPause() {
        // Drops every subscription this fragment holds on the bus, including the ServerInfoVO one
        // added in onResume.
        RFMessageBus.getInstance().unsubscribeAll(this);
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void refreshSessionData()
    {
        getActivity();
    }

    @Override
    public void updateData(){
        super.updateData();
        // Runs after the base update; refreshSessionData only calls getActivity and ignores its
        // result.
        refreshSessionData();
    }

}
