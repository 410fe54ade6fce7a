/*
 * Lists registered family members in a dialog so the user can pick one, then sends the choice
 * through ComunicatorManager with a message id chosen from the is-home flag. Builder or
 * newInstance store the list, the user data and the flag in the arguments, and also write the user
 * data and the flag into static fields shared by all instances. onCreateDialog inflates
 * dialog_symptom, binds the views and fills the RecyclerView with a FamiliarSymptomAdapter, which
 * calls onFamilyClicked back with this dialog as listener. onCreateView then makes the window
 * background transparent and blocks closing on an outside touch.
 */
package com.quasatix.dkv.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.comunication.Message;
import com.quasatix.dkv.R;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.message.FamiliarRegisteredMessage;
import com.quasatix.dkv.ui.adapter.FamiliarSymptomAdapter;
import com.zenrolia.mediktor.evaluatorlib.view.activity.AutoReplaceActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomSymptomDialog extends DialogFragment implements Comunicator, DialogInterface, FamiliarSymptomAdapter.OnFamiliarClickedListener {

    public static final String MESSAGE = "message";
    public static final String USER_DATA = "userdata";
    private static final String IS_HOME = "ishome";
    /**
     * Static, so each newInstance call overwrites these for every instance; mIsHome is the
     * fallback when the arguments lack the flag.
     */
    public static UserData mUserData;
    public static Boolean mIsHome = false;


    @BindView(R.id.tv_message)
    public TextView mTvDialogMessage;

    @BindView(R.id.rv_registered_symptom_family)
    public RecyclerView mRecyclerView;
    @BindView(R.id.iv_image_cancel_dialog)
    public ImageView mImageCancel;

    @BindView(R.id.pb_loading_user_data)
    public ProgressBar mProgressBar;

    public static CustomSymptomDialog newInstance(ArrayList<RegisteredFamiliarDataEntity> message, UserData userData, Boolean isHome) {
        mUserData = userData;
        mIsHome = isHome;

        CustomSymptomDialog dialogFragment = new CustomSymptomDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(MESSAGE, message);
        bundle.putParcelable(USER_DATA, userData);
        // Stored as Serializable so that a null flag survives and later selects message id 2050.
        bundle.putSerializable(IS_HOME, isHome);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * Starts AutoReplaceActivity before dismissing this dialog.
     */
    public void continueHide() {
        startActivity(new Intent(getContext(), AutoReplaceActivity.class));
        dismissDialog();
    }

    public void dismissDialog() {
        this.dismiss();
    }

    @SuppressWarnings("unchecked")
    private List<RegisteredFamiliarDataEntity> getListRegisteredFamilyParam() {
        if (getArguments() != null) {
            return (List<RegisteredFamiliarDataEntity>) (List<?>) getArguments().getParcelableArrayList(MESSAGE);
        }

        return Collections.emptyList();
    }

    private UserData getUserDataParam() {
        if (getArguments() != null) {
            return getArguments().getParcelable(USER_DATA);
        }
        return null;
    }

    /**
     * Reads the flag from the arguments when the key is present, including a stored null;
     * otherwise falls back to the static mIsHome.
     */
    private Boolean getIsHomeParam() {
        if (getArguments() != null && getArguments().containsKey(IS_HOME)) {
            return (Boolean) getArguments().getSerializable(IS_HOME);
        }
        return mIsHome;
    }

    private void init() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        FamiliarSymptomAdapter adapter = new FamiliarSymptomAdapter(this, this.getListRegisteredFamilyParam(), this.getUserDataParam());
        mRecyclerView.setAdapter(adapter);

    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_symptom, null);
        builder.setView(view);
        ButterKnife.bind(this, view);
        init();

        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog from onCreateDialog already exists here, so getDialog() returns it.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void receiveMessage(Message message) {

    }

    /**
     * Empty, so cancel() on this object leaves the dialog open.
     */
    @Override
    public void cancel() {
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    /**
     * The message id depends on the flag: null sends 2050, true sends 2001 and false sends 2030,
     * each with the picked member wrapped in a FamiliarRegisteredMessage.
     */
    @Override
    public void onFamilyClicked(RegisteredFamiliarDataEntity familiarDataEntity) {
        try {
            Boolean isHome = getIsHomeParam();
            if (isHome == null) {
                ComunicatorManager.getInstance().sendMessage(2050, new FamiliarRegisteredMessage(familiarDataEntity));
            } else if (isHome) {
                ComunicatorManager.getInstance().sendMessage(2001, new FamiliarRegisteredMessage(familiarDataEntity));
                // After a home send, both the static flag and the argument become false, so any
                // later read of the flag sends 2030.
                mIsHome = false;
                if (getArguments() != null) {
                    getArguments().putSerializable(IS_HOME, false);
                }
            } else {
                ComunicatorManager.getInstance().sendMessage(2030, new FamiliarRegisteredMessage(familiarDataEntity));
            }
            dismissDialog();
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    public static class Builder {

        /**
         * Fields default to null and build passes them on unchanged, so an unset isFromHome
         * selects the 2050 path.
         */
        public ArrayList<RegisteredFamiliarDataEntity> mMessageText;

        public Boolean isFromHome;
        public UserData mUserData;

        public Builder() {
        }

        public CustomSymptomDialog build() {
            return CustomSymptomDialog.newInstance(mMessageText, mUserData, isFromHome);
        }

        public Builder setUserData(UserData userData) {
            this.mUserData = userData;
            return this;
        }

        public Builder setMessage(ArrayList<RegisteredFamiliarDataEntity> message) {
            this.mMessageText = message;
            return this;
        }

        public Builder setIsHome(Boolean isHome) {
            this.isFromHome = isHome;
            return this;
        }

    }
}
