/*
 * Shows the logged user's name, email, phone, birth date, postal code and photo, filled through
 * showUser and onPhotoReceived. An edit button's click goes to an injected presenter, and its
 * visibility follows connectivity. initUi hands start-up to the presenter's initializeUi, while
 * the view's own initializeUi requests user info and photo and sets the edit button from a network
 * check. Channel 101 connectivity messages reach the presenter. Photo errors show the default
 * avatar with a snackbar, and refresh errors send the user to login.
 */
package com.quasatix.dkv.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.Message;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.di.component.DaggerPersonalDataUserComponent;
import com.quasatix.dkv.di.module.PersonalDataUserModule;
import com.quasatix.dkv.entity.PhotoDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.mvp.personaldatauser.PersonalDataUserPresenter;
import com.quasatix.dkv.mvp.personaldatauser.PersonalDataUserView;
import com.quasatix.dkv.ui.activity.HomeActivity;

import javax.inject.Inject;

/**
 * Personal data of the logged user (fragment 2004): name, contact data and photo, with the way
 * to edit them (2014).
 */
public class PersonalDataUserFragment extends ToolbarMenu_Fragment implements PersonalDataUserView, Comunicator {

    @Inject
    public PersonalDataUserPresenter personalDataUserPresenter;
    public DkvApp mApplication;
    public TextView tvName;
    public TextView tvEmail;
    public TextView tvPhone;
    public TextView tvBirthDate;
    public TextView tvPostalCode;
    public View bEdit;
    public SimpleDraweeView ivAvatar;

    public PersonalDataUserFragment() {
        // Like the edit screen, it listens to channel 101 for connectivity changes.
        ComunicatorManager.getInstance().suscribeToChannel(101, 2004, this);
    }

    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View parentView) {
        View rootView = this.rootView;
        // A kept root view is reused; the lookups, the edit listener and the injection still run
        // on each call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_personaldata_user, container, false);
        }
        tvName = rootView.findViewById(R.id.fragment_personaldata_user_name);
        tvEmail = rootView.findViewById(R.id.fragment_personaldata_user_email);
        tvPhone = rootView.findViewById(R.id.fragment_personaldata_user_phone);
        tvBirthDate = rootView.findViewById(R.id.fragment_personaldata_user_birthdate);
        tvPostalCode = rootView.findViewById(R.id.fragment_personaldata_user_postalcode);
        ivAvatar = rootView.findViewById(R.id.fragment_personaldata_user_avatar);
        bEdit = rootView.findViewById(R.id.fragment_personaldata_user_edit);
        // The lambda reads the presenter at click time, so injecting it a few lines later is
        // enough.
        bEdit.setOnClickListener(v -> personalDataUserPresenter.editClicked());
        mApplication = (DkvApp) getActivity().getApplication();
        DaggerPersonalDataUserComponent.newBuilder()
                .setAppComponent(mApplication.getAppComponent())
                .setModule(new PersonalDataUserModule())
                .build()
                .inject(this);
        return super.createCustomView(inflater, container, savedInstanceState, rootView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createCustomView(inflater, container, savedInstanceState, null);
    }

    @Override
    public void initializeDependencyInjector() {
        personalDataUserPresenter.attachView(this);
    }

    @Override
    public void removeDependencyInjector() {
        personalDataUserPresenter.detachView();
    }

    @Override
    public void initUi() {
        personalDataUserPresenter.initializeUi();
    }

    @Override
    public void initializeUi() {
        // Both requests start here, and their results land in showUser, onPhotoReceived or
        // getUserPhotoError. The edit button is set right away from a direct network check.
        personalDataUserPresenter.getUserInfo(getActivity());
        personalDataUserPresenter.getUserPhoto(getActivity());
        updateUIConecitivy(Utils.isNetworkAvailable(getActivity()));
    }

    @Override
    public void onRefresh() {
        // Called as the fragment comes back, before it is attached again: onCreateView loads it then
        if (personalDataUserPresenter != null && getActivity() != null) {
            initializeUi();
        }
    }

    /** A null user (a failed request) leaves the fields empty. */
    @Override
    public void showUser(UserData userData) {
        if (userData == null) {
            return;
        }
        // Name, surname and, when present, the second surname are joined with single spaces. For
        // example, A, B and null give "A B"; A, B and C give "A B C".
        tvName.setText(userData.getName() + " " + userData.getSurname()
                + (userData.getSecond_surname() == null ? "" : " " + userData.getSecond_surname()));
        tvEmail.setText(userData.getEmail());
        tvPhone.setText(userData.getMobile_phone());
        tvBirthDate.setText(Utils.formatDateDisplay(userData.getBirth_date()));
        tvPostalCode.setText(userData.getPostal_code());
    }

    @Override
    public void getUserPhotoError(String error) {
        ivAvatar.setActualImageResource(R.drawable.avatar_datos_personales);
        // The snackbar uses the error toast background and this fragment's id. requireContext
        // throws unless the fragment is attached.
        Utils.showSnackbar(rootView, error, ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error), getFragmentId());
    }

    @Override
    public void navigateTo(int id) {
        ((HomeActivity) fatherActivity).changeFragment(id, true, R.anim.right_to_left_in, R.anim.right_to_left_out, true);
    }

    @Override
    public void onPhotoReceived(PhotoDataEntity photo) {
        // A null photo, a null string or an empty string all fall back to the default avatar.
        if (photo == null || photo.getBase64Photo() == null || photo.getBase64Photo().isEmpty()) {
            ivAvatar.setActualImageResource(R.drawable.avatar_datos_personales);
        } else {
            // The raw base64 is turned into a data URI marked as PNG, which the drawee view loads
            // like any other URI.
            ivAvatar.setImageURI("data:image/png;base64," + photo.getBase64Photo());
        }
    }

    /** Offline the data stays visible but cannot be edited. */
    @Override
    public void updateUIConecitivy(boolean isConnected) {
        bEdit.setVisibility(isConnected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshError(String message) {
        // Any refresh error ends the session and opens login; the message text is not shown.
        Utils.logoutToLogin(getActivity());
    }

    @Override
    public void receiveMessage(Message message) {
        // Messages that arrive before injection are dropped while the presenter is null.
        if (message instanceof Connectivity_Message && personalDataUserPresenter != null) {
            personalDataUserPresenter.conectivityChanged(((Connectivity_Message) message).getMessageInfo());
        }
    }

    @Override
    public boolean isBlocked() {
        // Never blocked; the toolbar callbacks below are empty.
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
