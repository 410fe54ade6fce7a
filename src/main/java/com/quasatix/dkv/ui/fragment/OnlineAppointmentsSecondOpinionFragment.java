/*
 * Screen where a logged-in user chooses themselves or a registered family member and sends a
 * free-text second-opinion query. initUi asks the presenter for the logged user.
 * updateUserLoggerInfo stores that user, sends it through ComunicatorManager and requests the
 * family. updateFamilyInfo then builds the parallel entity and name lists and fills the selector.
 * sendQuery sends the chosen name and the text through ComunicatorManager, then has the presenter
 * send the query with the user's email, and the two callbacks show a dialog or a snackbar.
 */
package com.quasatix.dkv.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.comunication.Message;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.EmailResponse;
import com.quasatix.dkv.di.component.DaggerOnlineAppointmentsComponent;
import com.quasatix.dkv.di.module.OnlineAppointmentsModule;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.OnlineAppointmentSummaryMessage;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsSecondOpinionPresenter;
import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsSecondOpinionView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.custom_view.CustomSelectTextView;
import com.quasatix.dkv.ui.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OnlineAppointmentsSecondOpinionFragment extends ToolbarMenu_Fragment implements OnlineAppointmentsSecondOpinionView, Comunicator{

    @Inject
    public OnlineAppointmentsSecondOpinionPresenter onlineAppointmentsSecondOpinionPresenter;

    public ProgressBar progressBar;
    public CustomSelectTextView customSelectTextViewFamiliar;
    public EditText editTextQuery;
    public Button buttonSendQuery;

    /**
     * Kept index-aligned with mFamilyNameList: entry 0 is the logged-in user, and the registered
     * family follows in the order received.
     */
    public ArrayList<RegisteredFamiliarDataEntity> mFamilyList = new ArrayList<>();
    public ArrayList<String> mFamilyNameList = new ArrayList<>();
    /**
     * Stays null until updateUserLoggerInfo runs. While it is null, sendQuery does nothing and
     * updateFamilyInfo leaves both lists empty.
     */
    public UserData mUserData;

    public OnlineAppointmentsSecondOpinionFragment(){
        super();
        // Each instance subscribes when it is constructed, and receiveMessage takes no action on
        // anything delivered.
        ComunicatorManager.getInstance().suscribeToChannel(101, 2031, this);
    }

    /**
     * Uses fatherActivity and falls back to getActivity when it is null.
     */
    private Context getFatherActivity() {
        Context context = fatherActivity;

        if(context == null) {
            context = getActivity();
        }

        return context;
    }

    /**
     * Rebuilds both lists from scratch. Example: a user with two family members gives three
     * entities and three names, with the user at index 0. With no user, both lists stay empty.
     */
    private void initializeFamilyList(List<RegisteredFamiliarDataEntity> familyEntity) {
        mFamilyList.clear();
        mFamilyNameList.clear();

        if (mUserData != null) {

            RegisteredFamiliarDataEntity temp = new RegisteredFamiliarDataEntity();
            temp.setName(mUserData.getName());
            temp.setMsadId(mUserData.getMsad_id());
            temp.setLastName(mUserData.getSurname());
            temp.setBirthDate(mUserData.getBirth_date());

            mFamilyList.add(temp);
            // ArrayList.addAll throws NullPointerException on a null argument, so the family list
            // must be non-null, though it may be empty.
            mFamilyList.addAll(familyEntity);

            mFamilyNameList.clear();
            for (RegisteredFamiliarDataEntity tempEntity : mFamilyList) {
                // One display name per entity, built from first and last name, so each selector
                // position maps onto the same index in mFamilyList.
                mFamilyNameList.add(Utils.concatCapitalizedWords(tempEntity.getName(), tempEntity.getLastName()));
            }
        }
    }

    private void sendMessagesOpinion(){
        List<String> messageList = new ArrayList<>();
        // The selector position indexes mFamilyNameList directly. A position at or beyond its size
        // throws IndexOutOfBoundsException.
        messageList.add(mFamilyNameList.get(customSelectTextViewFamiliar.getPosition()));
        messageList.add(editTextQuery.getText().toString());

        try {
            // The message carries the chosen name followed by the query text. A send failure is
            // only printed.
            ComunicatorManager.getInstance().sendMessage(2036, new OnlineAppointmentSummaryMessage(messageList));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
        // rootView is reused once inflated, but binding and injection still run on every call.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_online_appointments_second_opinion, container, false);
        ButterKnife.bind(this, rootView);

        // The cast requires the application to be DkvApp. Injection runs before delegating to the
        // parent so that the presenter field is already set.
        DkvApp application = (DkvApp) getActivity().getApplication();
        DaggerOnlineAppointmentsComponent.builder()
                .appComponent(application.getAppComponent())
                .onlineAppointmentsModule(new OnlineAppointmentsModule())
                .build()
                .inject(this);

        return super.createCustomView(inflater, container, savedInstanceState, rootView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createCustomView(inflater, container, savedInstanceState, null);
    }

    @Override
    public void initUi() {
        onlineAppointmentsSecondOpinionPresenter.getLoggedUserInfo(getContext());
        // The progress bar stays visible and the selector empty until updateFamilyInfo or an error
        // callback runs.
        progressBar.setVisibility(View.VISIBLE);
        customSelectTextViewFamiliar.setData(new ArrayList<>());
        customSelectTextViewFamiliar.setTitle("");
        customSelectTextViewFamiliar.setText("");
        onlineAppointmentsSecondOpinionPresenter.getQueryText("");
    }

    @Override
    public void initializeDependencyInjector() {
        onlineAppointmentsSecondOpinionPresenter.attachView(this);
    }

    @Override
    public void removeDependencyInjector() {
        onlineAppointmentsSecondOpinionPresenter.detachView();
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void refreshError(String s) {

    }

    /**
     * Casts fatherActivity to HomeActivity, so any other host throws ClassCastException.
     */
    @Override
    public void navigateTo(int newFragmentID) {
        ((HomeActivity)fatherActivity).changeFragment(newFragmentID, true, R.anim.fade_in, R.anim.fade_out, false);
    }

    @Override
    public void updateUiConnectivity(boolean connected){
    }

    //region Onclick events
    @Override
    public void onClickFirstButton() {

    }

    @Override
    public void onClickSecondButton() {

    }

    @Override
    public void onClickMainButton(int viewId) {

    }

    //endregion

    public void onQueryViewTextChanged()
    {
        // Whitespace counts as text, so a single space enables the button and only an empty field
        // disables it.
        if(!editTextQuery.getText().toString().equals(""))
        {
            buttonSendQuery.setEnabled(true);
        }
        else
        {
            buttonSendQuery.setEnabled(false);
        }
    }

    public void sendQuery()
    {
        // Sending requires a known user and a built name list, and a non-empty list means index 0
        // exists.
        if(mUserData != null && !mFamilyNameList.isEmpty())
        {
            // The summary message goes out before the presenter call, so it is sent even if the
            // later send fails.
            sendMessagesOpinion();
            progressBar.setVisibility(View.VISIBLE);
            onlineAppointmentsSecondOpinionPresenter.sendQuery(getActivity(), mUserData.getEmail(),
                    "Segunda opinión médica", editTextQuery.getText().toString());
        }

    }

    @Override
    public void updateUserLoggerInfo(UserData userData){
        mUserData = userData;

        try {
            ComunicatorManager.getInstance().sendMessage(2006, new UserLoggedMessage(mUserData));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }

        onlineAppointmentsSecondOpinionPresenter.getFamily(getActivity());
    }

    @Override
    public void updateFamilyCustomSelectTextView() {

    }

    @Override
    public void updateFamilyInfo(FamilyDataEntity familyDataEntity){
        // INVISIBLE keeps the bar's layout space, unlike the GONE used in the other callbacks.
        progressBar.setVisibility(View.INVISIBLE);

        if(mUserData != null)
        {
            initializeFamilyList(familyDataEntity.getRegisteredFamily());
            customSelectTextViewFamiliar.setData(mFamilyNameList);
            customSelectTextViewFamiliar.setTitle("Seleccione un familiar");
            // The user entry makes the list at least one long, so position 0 always resolves. A
            // stale position past the new size would throw.
            customSelectTextViewFamiliar.setText(mFamilyNameList.get(customSelectTextViewFamiliar.getPosition()));
            onlineAppointmentsSecondOpinionPresenter.updateFamilyCustomSelectTextView();
        }
        else
        {
            // Emptying the lists keeps sendQuery's non-empty check from passing.
            mFamilyList.clear();
            mFamilyNameList.clear();
        }
    }

    @Override
    public void updateQueryText(String query) {
        editTextQuery.setText(query);
    }

    @Override
    public void showQuerySendSucceeded(EmailResponse response) {
        progressBar.setVisibility(View.GONE);
        CustomDialog.Builder builder = new CustomDialog.Builder();
        // OK dismisses the dialog, then has the presenter navigate to the main view. The
        // blank-labelled negative button only dismisses.
        builder.setMessage(fatherActivity.getString(R.string.send_ok_message_contact))
                .setPositiveButton(fatherActivity.getString(R.string.dialog_ok_button), (dialog, which) -> {
                    dialog.dismiss();
                    onlineAppointmentsSecondOpinionPresenter.navigateToOnlineAppointmentsMainView();
                })
                .setNegativeButton("", (dialog, which) -> dialog.dismiss())
                .setCancelable(true)
                .setIcon(R.drawable.icn_popup_check);

        // fatherActivity must be an AppCompatActivity to supply the fragment manager.
        builder.build().show(((AppCompatActivity) fatherActivity).getSupportFragmentManager(), null);
    }

    @Override
    public void showQuerySendFailure(String message) {
        progressBar.setVisibility(View.GONE);
        // Same handling as the family error: hide the bar and show the message in a snackbar with
        // the error background.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error);
        Utils.showSnackbar(rootView, message, drawable, getFragmentId());
    }

    @Override
    public void showFamilyDataFetchingError(String message) {
        progressBar.setVisibility(View.GONE);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error);
        Utils.showSnackbar(rootView, message, drawable, getFragmentId());
    }

    @Override
    public void receiveMessage(Message message) {

    }
}
