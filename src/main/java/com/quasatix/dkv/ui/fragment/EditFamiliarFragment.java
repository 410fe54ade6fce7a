/*
 * Edit screen for one registered family member, working with an injected presenter. The member
 * entity arrives through the shared message channel and is stored; initializeUI then copies it
 * into the form, and onEditButtonClicked reads the form back into an EditFamiliarRequest for the
 * presenter. The presenter reports results through the view callbacks, which show a snackbar or a
 * success dialog and then close the screen. Connectivity messages are passed on to the presenter,
 * and updateUIConnectivity enables or disables the two action buttons.
 */
package com.quasatix.dkv.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.Message;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.EditFamiliarRequest;
import com.quasatix.dkv.di.component.DaggerEditFamiliarComponent;
import com.quasatix.dkv.di.module.EditFamiliarModule;
import com.quasatix.dkv.entity.DeleteFamiliarDataEntity;
import com.quasatix.dkv.entity.EditFamiliarDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.utils.DateUtils;
import com.quasatix.dkv.general.utils.FamilyUtil;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.message.RegisteredFamiliarMessage;
import com.quasatix.dkv.mvp.registeredfamiliar.EditFamiliarPresenter;
import com.quasatix.dkv.mvp.registeredfamiliar.EditFamiliarView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.custom_view.CustomClearEditText;
import com.quasatix.dkv.ui.custom_view.CustomSelectTextView;
import com.quasatix.dkv.ui.custom_view.CustomTextView;
import com.quasatix.dkv.ui.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

public class EditFamiliarFragment extends ToolbarMenu_Fragment implements Comunicator, EditFamiliarView {

    public static final String TAG = "EditFamiliarFragment";

    /**
     * Set in createCustomView from the host activity's application and passed to every analytics
     * call, so the click handlers rely on the view having been created first.
     */
    public DkvApp mApplication;

    /**
     * These view fields are written by the binding class when ButterKnife.bind runs and set back
     * to null on unbind.
     */
    public CustomClearEditText etName;

    public CustomClearEditText etLastName;

    public CustomTextView etDate;
    public CustomSelectTextView selectFamiliar;
    public CustomSelectTextView selectGender;
    public TextView deleteButton;
    public Button registerButton;
    public CustomClearEditText ctDni;

    /**
     * Filled by the Dagger component in createCustomView and null until then, which is why
     * receiveMessage checks it before forwarding connectivity changes.
     */
    @Inject
    public EditFamiliarPresenter editFamiliarPresenter;

    /**
     * Set only by showUserLoggedInfo; onDeleteSuccess reads its id, so the user info must arrive
     * before a delete completes.
     */
    public UserData mUserData;
    /**
     * Written by receiveMessage; while it is still null, initializeUI shows an error snackbar
     * instead of filling the form.
     */
    public EditFamiliarDataEntity editFamiliarDataEntity;

    public EditFamiliarFragment() {
        // Subscribing in the constructor means messages are received even before the view exists;
        // the two numbers are passed to the channel manager as given.
        ComunicatorManager.getInstance().suscribeToChannel(
                101,
                2013,
                this
        );
    }

    @Override
    public void onClickSecondButton() {
        //unused
    }

    @Override
    public void navigateTo(int options) {
        //unused
    }

    @Override
    public void onRefresh() {
        //unused
    }

    @Override
    public void removeDependencyInjector() {
        // Counterpart of attachView in initializeDependencyInjector.
        editFamiliarPresenter.detachView();
    }

    @Override
    public void onClickFirstButton() {
        //unused
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public void showFamilyInfo(FamilyDataEntity familyDataEntity) {
        //unused
    }

    @Override
    public void refreshError(String error) {
        //unused
    }

    @Override
    public void showFamilyError() {
        //unused
    }

    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle paramBundle, View config) {

        // Reuses the root view the base class already holds, so the layout is inflated only when
        // there is none.
        View rootView = this.rootView == null ? inflater.inflate(R.layout.fragment_edit_familiar, container, false) : this.rootView;

        // Binding must come before injection and before initializeUI, because the UI methods write
        // to the bound fields.
        ButterKnife.bind(this, rootView);

        mApplication = (DkvApp) requireActivity().getApplication();

        // Builds a component on top of the app-wide component and injects editFamiliarPresenter
        // into this fragment.
        DaggerEditFamiliarComponent.builder()
                .appComponent(mApplication.getAppComponent())
                .editFamiliarModule(new EditFamiliarModule())
                .build()
                .inject(this);
        return rootView;
    }

    @Override
    public void initUi() {
        // Requests the logged user first; the result comes back through showUserLoggedInfo.
        editFamiliarPresenter.getLoggedUserInfo(getContext());
        editFamiliarPresenter.initializeUI();
    }

    @Override
    public void initializeDependencyInjector() {
        editFamiliarPresenter.attachView(this);
    }

    @Override
    public void initializeUI() {
        if (editFamiliarDataEntity != null) {
            etName.setText(editFamiliarDataEntity.getName());
            etLastName.setText(editFamiliarDataEntity.getLastName());
            // The birth date is stored in ISO form and shown in dash form through DateUtils.
            etDate.setText(DateUtils.toDashDateFromIso(editFamiliarDataEntity.getBirthDate()));
            selectGender.setText(FamilyUtil.getGenderName(getFatherActivity(), editFamiliarDataEntity.getGender()));
            String relationName = FamilyUtil.getRelationName(getActivity(), editFamiliarDataEntity.getKindred());
            selectFamiliar.setText(relationName);
            selectFamiliar.setTitle(getFatherActivity().getString(R.string.select_family_relationship));
            handleDni(editFamiliarDataEntity.getDni());
            // The order of these lists is the order of choices in the selectors; on save, the
            // chosen label is mapped back to a code by FamilyUtil.
            ArrayList<String> arFamiliy = new ArrayList<>(Arrays.asList(getString(R.string.partner),
                    getString(R.string.son),
                    getString(R.string.daughter),
                    getString(R.string.father),
                    getString(R.string.mother),
                    getString(R.string.family),
                    getString(R.string.others)));
            ArrayList<String> arGender = new ArrayList<>(Arrays.asList(getString(R.string.gender_m),
                    getString(R.string.gender_f)));
            selectFamiliar.setData(arFamiliy);
            selectFamiliar.setEnabled(true);
            selectGender.setData(arGender);
            selectGender.setEnabled(true);
        } else {
            Utils.showSnackbar(rootView,
                    getFatherActivity().getString(R.string.default_toast_error), ContextCompat.getDrawable(getFatherActivity(), R.drawable.toast_background_error),
                    getFragmentId());
        }

    }

    // Shows the ID card field when the DNI is missing or a placeholder starting with "sd"
    private void handleDni(String dni) {
        if (TextUtils.isEmpty(dni) || dni.toLowerCase().startsWith("sd")) {
            ctDni.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void receiveMessage(Message message) {
        // Connectivity changes are forwarded only after the presenter has been injected; earlier
        // ones are dropped.
        if (editFamiliarPresenter != null && message instanceof Connectivity_Message) {
            editFamiliarPresenter.connectivityChanged(((Connectivity_Message) message).getMessageInfo());
        }
        if (message instanceof RegisteredFamiliarMessage) {
            // Only stores the entity; the form shows it the next time initializeUI runs.
            this.editFamiliarDataEntity = ((RegisteredFamiliarMessage) message).getMessageInfo();
        }
    }

    @Override
    public void onClickMainButton(int id) {
        switch (id) {
            case 4:
                // Falls back to the host activity when no father activity is set; the cast
                // requires the host to be a HomeActivity.
                Context fatherActivity = this.fatherActivity;
                if (fatherActivity == null) {
                    fatherActivity =  requireActivity();
                }
                ((HomeActivity) fatherActivity).onBackPressed();
                Utils.sendAnalyticsEvent(mApplication, "Familiar registrado", "cerrar", "click", "/editrelative", "editrelative_close_click");
                break;
            default:
                break;
        }
    }

    private Context getFatherActivity() {
        // Returns the stored father activity when set, otherwise the currently attached activity.
        return this.fatherActivity == null ? getActivity() : this.fatherActivity;
    }

    public void onDeleteButtonClicked() {
        // Deletes by the family id of the entity received through the message channel.
        editFamiliarPresenter.deleteFamiliar(getActivity(), editFamiliarDataEntity.getFamilyId());
        Utils.sendAnalyticsEvent(mApplication, "Familiar registrado", "Eliminar", "click", "/editrelative", "editrelative_eliminate_click");
    }

    public void onEditButtonClicked() {
        EditFamiliarRequest editFamiliarRequest = new EditFamiliarRequest();

        // The birth date is not read back; only name, last name, gender, relation and DNI go into
        // the request.
        editFamiliarRequest.setName(etName.getText().toString());
        editFamiliarRequest.setLastName(etLastName.getText().toString());
        // Turns the displayed gender and relation labels back into API codes, the reverse of
        // initializeUI.
        editFamiliarRequest.setGender(FamilyUtil.getGenderCode(getActivity(), selectGender.getText().toString()));
        editFamiliarRequest.setKindred(getKindredInteger(selectFamiliar.getText().toString()));
        editFamiliarRequest.setDni(getApiDni(editFamiliarDataEntity.getDni()));

        editFamiliarPresenter.editFamiliar(getActivity(), editFamiliarDataEntity.getFamilyId(), editFamiliarRequest);
        Utils.sendAnalyticsEvent(mApplication, "Familiar registrado", "Guardar", "click", "/editrelative", "editrelative_save_click");
    }

    private Integer getKindredInteger(String string) {
        return FamilyUtil.toRelationCode(string);
    }

    private String getApiDni(String dni) {
        // A real stored DNI is sent unchanged; a missing or "sd" one is replaced by the typed text
        // unless the field is empty. Example: stored "SD123" with "12345678X" typed sends
        // "12345678X", and with nothing typed sends "SD123".
        if (!TextUtils.isEmpty(dni) && !dni.toLowerCase().startsWith("sd")) {
            return editFamiliarDataEntity.getDni();
        } else {
            if(ctDni.getText().toString().isEmpty()){
                return editFamiliarDataEntity.getDni();
            }else {
                return ctDni.getText().toString();
            }
        }
    }

    private void showSuccessDialog(String message) {
        CustomDialog.Builder builder = new CustomDialog.Builder();
        // Both buttons only dismiss the dialog; the negative one gets an empty label.
        builder.setMessage(message)
                .setPositiveButton(getFatherActivity().getResources().getString(R.string.dialog_ok_button), (dialog, which) -> dialog.dismiss())
                .setNegativeButton("", (dialog, which) -> dialog.dismiss())
                .setCancelable(true)
                .setIcon(R.drawable.icn_popup_check);
        // The dialog is shown on the activity's fragment manager rather than this fragment's,
        // because the success handlers pop this fragment right after showing it.
        builder.build().show(requireActivity().getSupportFragmentManager(), null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void updateUIConnectivity(boolean isConnectedToInternet) {
        // Disabling both action buttons offline means neither an edit nor a delete request can be
        // started without a connection.
        registerButton.setEnabled(isConnectedToInternet);
        deleteButton.setEnabled(isConnectedToInternet);

        if (!isConnectedToInternet) {
            Utils.showSnackbar(rootView,
                    requireActivity().getString(R.string.default_toast_offline_mode_message),
                    ContextCompat.getDrawable(getFatherActivity(), R.drawable.toast_background_warning),
                    getFragmentId());
            // The offline color marks the disabled save button; the normal green is restored when
            // the connection returns.
            registerButton.setBackgroundColor(ContextCompat.getColor(getFatherActivity(), R.color.primaryGreenOffline));
        } else {
            registerButton.setBackgroundColor(ContextCompat.getColor(getFatherActivity(), R.color.primaryGreen));
        }
    }

    @Override
    public void showUserLoggedInfo(UserData userData) {
        this.mUserData = userData;
    }


    // update error
    @Override
    public void onUpdateError() {
        // Shows a generic error text rather than a message from the failed request.
        Utils.showSnackbar(rootView,
                requireActivity().getString(R.string.default_toast_error),
                ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                getFragmentId());
    }

    @Override
    public void onDeleteSuccess(DeleteFamiliarDataEntity deleteFamiliarDataEntity) {

        // Shows the dialog, refreshes the family list using the logged user's id, then leaves the
        // screen.
        showSuccessDialog(requireContext().getString(R.string.action_delete_familiar_successful));

        editFamiliarPresenter.getFamily(mUserData.getMsad_id(), getActivity());

        ((HomeActivity) getFatherActivity()).onBackPressed();
    }

    @Override
    public void onDeleteError(String error) {
        Utils.showSnackbar(rootView,
                error,
                ContextCompat.getDrawable(getFatherActivity(), R.drawable.toast_background_error),
                getFragmentId());
    }

    @Override
    public void onUpdateSuccess(EditFamiliarDataEntity editFamiliarDataEntity) {
        // Shows the success dialog, then closes the screen through the host activity.
        showSuccessDialog(requireContext().getString(R.string.action_edit_familiar_successful));
        ((HomeActivity) getFatherActivity()).onBackPressed();
    }
}
