/*
 * Takes the current password and a new one typed twice, checks them locally and passes valid input
 * to an injected presenter. A progress bar shows until the presenter reports back through
 * showDialog. Connectivity messages from channel 101 of the communicator go to the presenter,
 * which shows or hides the save button through updateUIConecitivy. Each createCustomView sets up
 * the views and the save click and injects the presenter; attach and detach happen in the
 * dependency-injector callbacks. refreshError sends the user back to login.
 */
package com.quasatix.dkv.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.Message;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.di.component.DaggerChangePasswordComponent;
import com.quasatix.dkv.di.module.ChangePasswordModule;
import com.quasatix.dkv.general.PopUp;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.mvp.changepassword.ChangePasswordPresenter;
import com.quasatix.dkv.mvp.changepassword.ChangePasswordView;
import com.quasatix.dkv.ui.activity.HomeActivity;

import javax.inject.Inject;

/**
 * Change of password (fragment 2015): the current password and the new one twice. Empty fields
 * and a repetition that differs are refused before anything is sent.
 */
public class ChangePasswordFragment extends ToolbarMenu_Fragment implements ChangePasswordView, Comunicator {

    @Inject
    public ChangePasswordPresenter changePasswordPresenter;
    public DkvApp mApplication;
    public EditText etOldPassword;
    public EditText etNewPassword;
    public EditText etRepeatPassword;
    public View bSave;
    public ProgressBar progressBar;

    public ChangePasswordFragment() {
        ComunicatorManager.getInstance().suscribeToChannel(101, 2015, this);
    }

    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View parentView) {
        View rootView = this.rootView;
        // An earlier root view is reused; the lookups, the click listener and the injection still
        // run on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_changepassword, container, false);
        }
        etOldPassword = rootView.findViewById(R.id.fragment_changepassword_old);
        etNewPassword = rootView.findViewById(R.id.fragment_changepassword_new);
        etRepeatPassword = rootView.findViewById(R.id.fragment_changepassword_repeat);
        progressBar = rootView.findViewById(R.id.fragment_changepassword_loading);
        bSave = rootView.findViewById(R.id.fragment_changepassword_save);
        bSave.setOnClickListener(v -> onClickSave());
        // getActivity() must be non-null here, because the application object supplies the Dagger
        // app component.
        mApplication = (DkvApp) getActivity().getApplication();
        DaggerChangePasswordComponent.builder()
                .appComponent(mApplication.getAppComponent())
                .changePasswordModule(new ChangePasswordModule())
                .build()
                .inject(this);
        return super.createCustomView(inflater, container, savedInstanceState, rootView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createCustomView(inflater, container, savedInstanceState, null);
    }

    public void onClickSave() {
        String oldPassword = etOldPassword.getText().toString();
        String newPassword = etNewPassword.getText().toString();
        String repeatPassword = etRepeatPassword.getText().toString();
        // The empty check runs first, then the mismatch check. Only isEmpty is tested, so a field
        // of spaces passes. For example, old "a", new "b" and repeat "c" give the mismatch
        // message; new and repeat both "b" reach the presenter.
        if (oldPassword.isEmpty() || newPassword.isEmpty() || repeatPassword.isEmpty()) {
            PopUp.show(R.string.fragment_changepassword_error_empty, fatherActivity);
        } else if (!newPassword.equals(repeatPassword)) {
            PopUp.show(R.string.fragment_changepassword_error_mismatch, fatherActivity);
        } else {
            // This bar is hidden again only in showDialog, so it stays up until the presenter
            // answers.
            progressBar.setVisibility(View.VISIBLE);
            changePasswordPresenter.saveClicked(getActivity(), oldPassword, newPassword);
        }
    }

    @Override
    public void initializeDependencyInjector() {
        changePasswordPresenter.attachView(this);
    }

    @Override
    public void removeDependencyInjector() {
        changePasswordPresenter.detachView();
    }

    @Override
    public void initUi() {
        // The save button's first state comes from a direct network check; later changes arrive as
        // connectivity messages.
        updateUIConecitivy(Utils.isNetworkAvailable(getActivity()));
    }

    @Override
    public void onRefresh() {
        // All the views are assigned together in createCustomView, so checking one tells whether
        // they exist yet.
        if (etOldPassword != null) {
            etOldPassword.setText("");
            etNewPassword.setText("");
            etRepeatPassword.setText("");
        }
    }

    @Override
    public void updateUIConecitivy(boolean status) {
        // Offline, the button is removed from the layout, not just disabled.
        bSave.setVisibility(status ? View.VISIBLE : View.GONE);
    }

    /** Saved: the dialog leads back to the personal data; refused: the form stays. */
    @Override
    public void showDialog(boolean result) {
        progressBar.setVisibility(View.GONE);
        new AlertDialog.Builder(fatherActivity)
                .setMessage(result ? R.string.fragment_changepassword_ok : R.string.fragment_changepassword_error)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // On success, the OK button triggers the activity's back handling; the typed
                    // fields are not cleared here.
                    if (result) {
                        ((HomeActivity) fatherActivity).onBackPressed();
                    }
                })
                .show();
    }

    @Override
    public void navigateTo(int requestcode) {
        ((HomeActivity) fatherActivity).changeFragment(requestcode, true, R.anim.right_to_left_in, R.anim.right_to_left_out, true);
    }

    @Override
    public void refreshError(String error) {
        // Any refresh error ends the session and opens login; the error text is ignored.
        Utils.logoutToLogin(getActivity());
    }

    @Override
    public void receiveMessage(Message message) {
        // Messages that arrive before injection are dropped, because the presenter is still null.
        if (message instanceof Connectivity_Message && changePasswordPresenter != null) {
            changePasswordPresenter.conectivityChanged(((Connectivity_Message) message).getMessageInfo());
        }
    }

    @Override
    public boolean isBlocked() {
        // Never blocked; the toolbar button callbacks below do nothing.
        return false;
    }

    @Override
    public void onClickFirstButton() {
    }

    @Override
    public void onClickMainButton(int id) {
    }

    @Override
    public void onClickSecondButton() {
    }
}
