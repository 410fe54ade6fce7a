/*
 * A form fragment for registering a family member. The member's data arrives as a FamiliarMessage
 * on the communicator channels it subscribes to in its constructor. After the view is created and
 * injected, initUI asks the presenter for the logged user and posts showFamiliarData to fill and
 * enable the fields. Pressing register builds a RegisterFamiliarRequest from the edited name, last
 * name, gender and kinship, plus the stored entity's birth date, DNI and policy, and passes it to
 * the presenter. The presenter answers through the view callbacks: a snackbar on error, a dialog
 * and a back navigation on success, and a register-button toggle on connectivity changes.
 * familiarDataEntity is the shared state; while it is null, filling shows an error and registering
 * returns early.
 */
package com.quasatix.dkv.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.comunication.Message;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.RegisterFamiliarRequest;
import com.quasatix.dkv.di.component.DaggerRegisterFamilyComponent;
import com.quasatix.dkv.di.module.RegisterFamilyModule;
import com.quasatix.dkv.entity.RegisterFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.utils.DateUtils;
import com.quasatix.dkv.general.utils.FamilyUtil;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.message.FamiliarMessage;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.registerfamily.RegisterFamiliarPresenter;
import com.quasatix.dkv.mvp.registerfamily.RegisterFamiliarView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.custom_view.CustomClearEditText;
import com.quasatix.dkv.ui.custom_view.CustomSelectTextView;
import com.quasatix.dkv.ui.custom_view.CustomTextView;
import com.quasatix.dkv.ui.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

public class RegisterFamiliarFragment extends ToolbarMenu_Fragment implements Comunicator, RegisterFamiliarView {

    /**
     * Tag for the debug log written in initUI.
     */
    public static final String TAG = "RegisterFragment";

    /**
     * Set by the Dagger component in createCustomView. receiveMessage checks it for null because
     * messages can arrive before injection.
     */
    @Inject
    public RegisterFamiliarPresenter familiarPresenter;

    /**
     * This and the following view fields are filled by RegisterFamiliarFragment_ViewBinding and
     * set back to null when it unbinds.
     */
    public CustomClearEditText etName;
    public CustomClearEditText etLastName;
    public CustomTextView etDate;
    public CustomSelectTextView selectFamiliar;
    public CustomSelectTextView selectGender;
    public TextView deleteButton;
    public Button registerButton;
    public CustomClearEditText ctDni;
    public ConstraintLayout mConstraintParent;

    /**
     * Set in createCustomView and passed as the context of every analytics event.
     */
    public DkvApp mApplication;

    /**
     * DTO object for storing information about logged User
     */
    public UserData mUserData;

    /**
     * The member being registered, set only by receiveMessage from a FamiliarMessage.
     * showFamiliarData, onRegisterButtonClicked and getApiDni read it.
     */
    public RegisterFamiliarDataEntity familiarDataEntity;

    public RegisterFamiliarFragment() {
        // Subscribes at construction, so a FamiliarMessage can arrive before the view exists; the
        // entity is only stored then and shown later by showFamiliarData.
        ComunicatorManager.getInstance()
                .suscribeToChannel(101, 2012, this);
    }

    @Override
    public void initUI() {
        // The presenter replies through showUserLoggedInfo.
        familiarPresenter.getLoggedUserInfo(getContext());
        Log.d(TAG, "initUI: hello " + familiarDataEntity);
        // Filled once the fragment's saved view state (the previous entry's typed fields) has been
        // restored, as EditFamiliarFragment fills its fields, so the form holds this member's data.
        rootView.post(this::showFamiliarData);
    }

    private void showFamiliarData() {
        if (familiarDataEntity != null) {
            etName.setText(familiarDataEntity.getName());
            etLastName.setText(familiarDataEntity.getLastName());
            // Only the displayed text is reformatted; registration sends the entity's ISO birth
            // date, not this field's text.
            etDate.setText(DateUtils.toDashDateFromIso(familiarDataEntity.getBirthDate()));
            String genderName = FamilyUtil.getGenderName(getActivity(), familiarDataEntity.getGender());
            selectGender.setText(genderName);
            String kinshipName = FamilyUtil.getRelationName(getActivity(), familiarDataEntity.getKindred());
            selectFamiliar.setText(kinshipName);
            selectFamiliar.setTitle(fatherActivity.getString(R.string.select_family_relationship));
            // The DNI field starts empty. If nothing is typed into it, getApiDni falls back to the
            // entity's own DNI.
            handleDni(familiarDataEntity.getDni());
            ctDni.setText("");
            // Seven kinship labels and two gender labels. The chosen label's text is what
            // onRegisterButtonClicked later converts back to a code through FamilyUtil.
            ArrayList<String> kindreds = new ArrayList<>(Arrays.asList(getString(R.string.partner), getString(R.string.son), getString(R.string.daughter), getString(R.string.father), getString(R.string.mother), getString(R.string.family), getString(R.string.others)));
            ArrayList<String> genders = new ArrayList<>(Arrays.asList(getString(R.string.gender_m), getString(R.string.gender_f)));
            selectFamiliar.setData(kindreds);
            // Both selectors are enabled only after their option lists are set.
            selectFamiliar.setEnabled(true);
            selectGender.setData(genders);
            selectGender.setEnabled(true);
        } else {
            // Without an entity the fields stay as the layout left them and only the error
            // snackbar is shown.
            Utils.showSnackbar(rootView, fatherActivity.getString(R.string.default_toast_error), ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), getFragmentId());
        }
    }

    @Override
    public void onClickMainButton(int buttonId) {
        // 4 is the close button
        if (buttonId == 4) {
            ((HomeActivity) (fatherActivity != null ? fatherActivity : requireActivity())).onBackPressed();
            Utils.sendAnalyticsEvent(mApplication, "Registro familiar", "cerrar", "click", "/relativeregister", "relativeregister_close_click");
        }
    }

    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View mView) {
        // Reuses an existing rootView so the layout is not inflated again; binding and injection
        // still run on every call.
        View rootView = this.rootView;
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_register_family, container, false);

        ButterKnife.bind(this, rootView);
        mApplication = ((DkvApp) getActivity().getApplication());
        // Injection runs before this method returns. initializeDependencyInjector and
        // removeDependencyInjector both dereference familiarPresenter and need it set.
        DaggerRegisterFamilyComponent.builder()
                .appComponent(mApplication.getAppComponent())
                .module(new RegisterFamilyModule())
                .build().inject(this);
        return super.createCustomView(inflater, container, savedInstanceState, rootView);
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public void initializeDependencyInjector() {
        familiarPresenter.attachView(this);
    }

    @Override
    public void removeDependencyInjector() {
        familiarPresenter.detachView();
    }

    /**
     * Click target of the register button, attached with a debouncing listener by the view
     * binding.
     */
    public void onRegisterButtonClicked() {
        // No member data means no request is built and no analytics event is sent.
        if (familiarDataEntity == null) {
            return;
        }
        RegisterFamiliarRequest information = new RegisterFamiliarRequest();
        // Only the first name is capitalised; the last name is sent as typed.
        information.setName(Utils.capitalize(etName.getText().toString()));
        information.setLastName(etLastName.getText().toString());
        information.setGender(FamilyUtil.getGenderCode(getActivity(), selectGender.getText().toString()));
        information.setKindred(getKindredInteger(selectFamiliar.getText().toString()));
        // Every "Z" character in the stored birth date is replaced by " UTC" before sending.
        information.setBirthDate(familiarDataEntity.getBirthDate().replace("Z", " UTC"));
        // Uses the entity's DNI unless it is empty or a placeholder, in which case the typed value
        // is preferred.
        information.setDni(getApiDni(familiarDataEntity.getDni()));
        information.setPolicy(familiarDataEntity.getPolicy());
        // The outcome comes back through onSuccess or onError.
        familiarPresenter.createRegisteredFamiliar(getActivity(), information);
        Utils.sendAnalyticsEvent(mApplication, "Registro familiar", "registrar", "click", "/relativeregister", "relativeregister_register_click");
    }

    @Override
    public void refreshError(String error) {
        // Nothing yet
    }

    @Override
    public void showUserLoggedInfo(UserData data) {
        // Stores the user and rebroadcasts it on channel 2006. A send failure is only printed and
        // does not stop the fragment.
        mUserData = data;

        try {
            ComunicatorManager.getInstance()
                    .sendMessage(2006,
                            new UserLoggedMessage(mUserData));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showFamiliarInfo() {

    }

    @Override
    public void closeOfflineInfo() {

    }

    @Override
    public void onError(String errMsg) {
        // Shows the presenter's message text as an error-styled snackbar.
        Utils.showSnackbar(rootView, errMsg, ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), getFragmentId());
    }

    @Override
    public void onSuccess(RegisterFamiliarDataEntity dataEntity) {
        // The dialog is shown on fatherActivity's fragment manager, then back is pressed to leave
        // the form.
        showSuccessDialog();
        getActivity().onBackPressed();
    }

    @Override
    public void onClickFirstButton() {
    }

    @Override
    public void onClickSecondButton() {
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void receiveMessage(Message msg) {
        // Connectivity changes are dropped until the presenter has been injected.
        if (familiarPresenter != null && msg instanceof Connectivity_Message) {
            this.familiarPresenter.connectivityChanged(((Connectivity_Message) msg).getMessageInfo());
        }

        // Only stored here. Fields already filled by showFamiliarData are not refreshed by a later
        // message.
        if (msg instanceof FamiliarMessage) {
            this.familiarDataEntity = ((FamiliarMessage) msg).getMessageInfo();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void updateUIConnectivity(boolean who) {
        // who decides whether the register button is enabled and which green it gets. Only false
        // also shows the warning snackbar.
        if (who) {
            this.registerButton.setBackgroundColor(ContextCompat.getColor(this.fatherActivity, R.color.primaryGreen));
        } else {
            Utils.showSnackbar(rootView, fatherActivity.getString(R.string.default_toast_offline_mode_message), ContextCompat.getDrawable(getContext(), R.drawable.toast_background_warning), getFragmentId());
            this.registerButton.setBackgroundColor(ContextCompat.getColor(this.fatherActivity, R.color.primaryGreenOffline));
        }
        this.registerButton.setEnabled(who);
    }

    @Override
    public void navigateTo(int fragmentId) {
    }

    private void handleDni(String dni) {
        // The match is case-insensitive, for example "SD12" or "sd12". Otherwise the field keeps
        // the visibility set by the layout.
        if (TextUtils.isEmpty(dni) || dni.toLowerCase().startsWith("sd")) {
            ctDni.setVisibility(View.VISIBLE);
        }
    }

    private String getApiDni(String dni) {
        // A real DNI is returned unchanged. For a DNI of "SD-1", the typed text "ABC" gives "ABC",
        // and an empty field gives "SD-1" back.
        if (!TextUtils.isEmpty(dni) && !dni.toLowerCase().startsWith("sd")) {
            return familiarDataEntity.getDni();
        }
        if (ctDni.getText().toString().isEmpty()) {
            return familiarDataEntity.getDni();
        } else {
            return ctDni.getText().toString();
        }
    }

    private Integer getKindredInteger(final String kindred) {
        // Maps the selected kinship label text to its numeric code.
        return FamilyUtil.toRelationCode(kindred);
    }

    private void showSuccessDialog() {
        // Success dialog with an OK button and a blank-text negative button; both only dismiss it,
        // and it can be cancelled.
        CustomDialog.Builder dialogBuilder = new CustomDialog.Builder();

        dialogBuilder.setMessage(fatherActivity.getString(R.string.success_registered_text))
                .setPositiveButton(fatherActivity.getString(R.string.dialog_ok_button),
                        (dialog, which) -> dialog.dismiss())
                .setNegativeButton("",
                        (dialog, which) -> dialog.dismiss()).setCancelable(true)
                .setIcon(R.drawable.icn_popup_check);

        CustomDialog mCustomDialog = dialogBuilder.build();
        // Needs fatherActivity to be an AppCompatActivity; it is shown with a null tag.
        mCustomDialog.show(((AppCompatActivity) fatherActivity).getSupportFragmentManager(), null);

    }
}
