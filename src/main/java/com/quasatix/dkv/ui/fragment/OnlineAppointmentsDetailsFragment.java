/*
 * Shows a summary of a chosen online appointment and lets the user confirm it, go back to change
 * it, or open the clinic location in a maps app. The appointment arrives as an
 * OnlineAppointmentSearchResultsMessage through the communicator subscription made in the
 * constructor and is kept in a field. initUi, confirmAppointment and the map click all dereference
 * that field, so the message must arrive before any of them runs. onCreateView inflates and binds
 * the layout and injects the presenter. Confirming shows the progress overlay until
 * onConfirmAppointmentRetrieved or onConfirmAppointmentFailed hides it.
 */
package com.quasatix.dkv.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import com.quasatix.dkv.api.entity.AppointmentConfirmRequest;
import com.quasatix.dkv.di.component.DaggerOnlineAppointmentsComponent;
import com.quasatix.dkv.di.module.OnlineAppointmentsModule;
import com.quasatix.dkv.entity.AppointmentConfirmDataEntity;
import com.quasatix.dkv.entity.MedicalChartDataEntity;
import com.quasatix.dkv.entity.OnlineAppointmentInfo;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.OnlineAppointmentSearchResultsMessage;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsDetailsPresenter;
import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsDetailsView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.dialog.CustomDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class OnlineAppointmentsDetailsFragment extends ToolbarMenu_Fragment implements Comunicator, OnlineAppointmentsDetailsView {
    /**
     * Atributos
     */
    @Inject
    public OnlineAppointmentsDetailsPresenter onlineAppointmentsDetailsPresenter;

    public FrameLayout progressBar;
    public TextView tvAppointmentDate;
    public TextView tvAppointmentHour;
    public TextView tvDoctorName;
    public TextView tvSpeciality;
    public TextView tvUserName;
    public TextView tvClinicAddress;
    public TextView tvDoctorTelephone;

    public TextView btMap;

    /**
     * Set only by receiveMessage and read by every screen method that needs the appointment; it
     * stays null until such a message arrives.
     */
    public OnlineAppointmentSearchResultsMessage onlineAppointmentSearchResultsMessage;

    /**
     * The logged-in user as last passed to showUserLoggedInfo, which also forwards it to other
     * subscribers.
     */
    public UserData mUserData;
    /**
     * Constructores básicos
     */
    public OnlineAppointmentsDetailsFragment(){
        // Subscribing in the constructor, before any view exists, lets receiveMessage store the
        // appointment before the layout is created.
        ComunicatorManager.getInstance().suscribeToChannel(101, 2035, this);
    }

    private Context getFatherActivity(){
        // Uses fatherActivity when it is set, and otherwise the activity the fragment is attached
        // to, which is null while the fragment is detached.
        return (fatherActivity==null)? getActivity():fatherActivity;
    }

    /**
     * Goes back through the host activity's back handling instead of opening a fixed screen; the
     * cast requires the host to be a HomeActivity.
     */
    public void clickedModify(){
        ((HomeActivity)getFatherActivity()).onBackPressed();
    }

    public void confirmAppointment(){
        OnlineAppointmentInfo onlineAppointmentInfo=onlineAppointmentSearchResultsMessage.getMessageInfo();
        // Builds the request from the medical chart data: the health center, professional and
        // speciality ids, the speciality code, the appointment date string as received, the
        // getDniDoctor value and the reason id. The remaining arguments are the constant "1" and
        // null.
        AppointmentConfirmRequest request=new AppointmentConfirmRequest(onlineAppointmentInfo.getMedicalChartData().getHealthCenter().getId(),
                onlineAppointmentInfo.getMedicalChartData().getProfessional().getId(), onlineAppointmentInfo.getMedicalChartData().getSpeciality().getId(),
                onlineAppointmentInfo.getMedicalChartData().getSpeciality().getCode(), onlineAppointmentInfo.getAppointmentDate(),
                onlineAppointmentInfo.getDniDoctor(), "1", onlineAppointmentInfo.getReasonId(), null);
        // The overlay is shown before the call and hidden only in the two result callbacks, so it
        // stays visible until success or failure is reported.
        progressBar.setVisibility(View.VISIBLE);
        onlineAppointmentsDetailsPresenter.confirmAppointment(getActivity(), onlineAppointmentInfo.getUserSelected().getMsadId(), request);
    }


    @Override
    public View createCustomView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState, View v) {
        // The layout is inflated only on the first call and reused afterwards, so text set earlier
        // survives when the view is created again; binding and injection still run every time.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.fragment_online_appointments_details, container, false);
        }
        ButterKnife.bind(this, rootView);

        DkvApp application = (DkvApp) getActivity().getApplication();
        // Injection sets onlineAppointmentsDetailsPresenter here, so every method that uses the
        // presenter must run after onCreateView. Each call builds a new component from the
        // application's app component.
        DaggerOnlineAppointmentsComponent.builder()
                .appComponent(application.getAppComponent())
                .onlineAppointmentsModule(new OnlineAppointmentsModule())
                .build()
                .inject(this);

        // Passes the freshly bound rootView on, not the v argument, which onCreateView gives as
        // null.
        return super.createCustomView(layoutInflater, container, savedInstanceState, rootView);
    }

    @Override
    public void initUi() {
        onlineAppointmentsDetailsPresenter.getLoggedUserInfo(getContext());
        // The appointment passed here is the one stored by receiveMessage.
        onlineAppointmentsDetailsPresenter.updateGeneralInfo(onlineAppointmentSearchResultsMessage.getMessageInfo());
    }

    @Override
    public void initializeDependencyInjector() {
        // Gives the presenter this fragment as its view; removeDependencyInjector undoes this with
        // detachView.
        onlineAppointmentsDetailsPresenter.attachView(this);
    }

    @Override
    public void navigateTo(int toFragmentId) {
        // Uses fatherActivity directly, without the getFatherActivity fallback, so it must be a
        // HomeActivity. The target fragment id is shown with fade-in and fade-out animations.
        HomeActivity activity= (HomeActivity)fatherActivity;
        activity.changeFragment(toFragmentId, true, R.anim.fade_in, R.anim.fade_out, false);
    }

    @Override
    public void onClickFirstButton() {

    }

    @Override
    public void onClickSecondButton() {

    }

    @Override
    public void onClickMainButton(int menuItemId) {

    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public void onConfirmAppointmentFailed(String errorMsg) {
        // Hides the overlay shown by confirmAppointment and shows the error text in a snackbar
        // with the error background, tied to this fragment's id.
        progressBar.setVisibility(View.GONE);
        Utils.showSnackbar(this.rootView, errorMsg, ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), getFragmentId());
    }

    @Override
    public void onConfirmAppointmentRetrieved(AppointmentConfirmDataEntity appointmentConfirmDataEntity) {
        progressBar.setVisibility(View.GONE);
        // The positive button closes the dialog and asks the presenter to navigate to the main
        // online appointments view. The negative button has an empty label and only closes it, and
        // the dialog can also be cancelled.
        CustomDialog.Builder customDialogBuilder = new CustomDialog.Builder()
                .setMessage(fatherActivity.getString(R.string.fragment_online_appointments_details_ok_message))
                .setPositiveButton(fatherActivity.getString(R.string.dialog_ok_button), (dialog, id) -> {
                    dialog.dismiss();
                    onlineAppointmentsDetailsPresenter.navigateToOnlineAppointmentsMainView();
                })
                .setNegativeButton("", (dialog, id) -> dialog.dismiss())
                .setCancelable(true)
                .setIcon(R.drawable.icn_popup_check);
        // Shown through the host's support fragment manager with no tag, which requires
        // fatherActivity to be an AppCompatActivity.
        customDialogBuilder.build().show(((AppCompatActivity)fatherActivity).getSupportFragmentManager(), null);
    }

    public void onShowMapClicked() {
        MedicalChartDataEntity dataEntity = onlineAppointmentSearchResultsMessage.getMessageInfo().getMedicalChartData();
        // Uses the health center coordinates both as the position and as the query; for example,
        // latitude 1.5 and longitude 2.5 give geo:1.5,2.5?q=1.5,2.5.
        Uri gmmIntentUri = Uri.parse("geo:"+dataEntity.getHealthCenter().getLatitude() +","+
                dataEntity.getHealthCenter().getLongitude() +"?q="+dataEntity.getHealthCenter().getLatitude()+","+dataEntity.getHealthCenter().getLongitude());
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // The intent is limited to one maps package. resolveActivity returns null when nothing can
        // handle it, and the click then does nothing instead of startActivity throwing
        // ActivityNotFoundException.
        mapIntent.setPackage("com.google.android.apps.maps");
        if (mapIntent.resolveActivity(getFatherActivity().getPackageManager()) != null) {
            startActivity(mapIntent);
        }
    }

    /**
     * Click target that the details view binding attaches to bt_map; it only delegates.
     */
    public void showMapClicked() {
        onShowMapClicked();
    }

    @Override
    public void receiveMessage(Message message) {
        // Other message types are ignored, and a later search-results message replaces the stored
        // one.
        if (message instanceof OnlineAppointmentSearchResultsMessage) {
            onlineAppointmentSearchResultsMessage = (OnlineAppointmentSearchResultsMessage) message;
        }
    }

    @Override
    public void removeDependencyInjector() {
        onlineAppointmentsDetailsPresenter.detachView();
    }

    @Override
    public void refreshEror(String refreshErrorString) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createCustomView(inflater, container, savedInstanceState, null);
    }

    @Override
    public void showUserLoggedInfo(UserData userData) {
        // Keeps the user data and forwards it under id 2006 as a UserLoggedMessage; a send failure
        // is only printed, so the screen continues without it.
        this.mUserData = userData;
        try {
            ComunicatorManager.getInstance().sendMessage(2006, new UserLoggedMessage(this.mUserData));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateGeneralInfo(OnlineAppointmentInfo onlineAppointmentInfo) {
        // A null appointment leaves every field unchanged.
        if (onlineAppointmentInfo != null) {
            try {
                Date parsedDate = null;
                String date = "";
                String dayName = "";
                String dateHour = "";

                // The T separator is replaced with a space to fit the yyyy-MM-dd HH:mm:ss pattern.
                // The day name uses the es_ES locale, while the day number and the time use the
                // default locale. A time of 09:30 shows as 09:30h, and the date line shows as the
                // weekday name, a space and a two-digit day.
                parsedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(onlineAppointmentInfo.getAppointmentDate().replace("T", " "));
                Locale spain = new Locale("es", "ES");
                SimpleDateFormat dayNameFormatter = new SimpleDateFormat("EEEE", spain);
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd");
                SimpleDateFormat dateHourFormat = new SimpleDateFormat("HH:mm");

                dayName = dayNameFormatter.format(parsedDate);
                date = dateFormat.format(parsedDate);
                dateHour = dateHourFormat.format(parsedDate) + "h";

                tvAppointmentDate.setText(dayName + " " + date);
                tvAppointmentHour.setText(dateHour);
            } catch (Exception e) {
                tvAppointmentDate.setText("------");
                tvAppointmentHour.setText("------");
            }

            tvSpeciality.setText(onlineAppointmentInfo.getSpeciality().getName());
            tvUserName.setText(Utils.concatCapitalizedWords(onlineAppointmentInfo.getUserSelected().getName(),
                    onlineAppointmentInfo.getUserSelected().getLastName()));

            MedicalChartDataEntity dataEntity = onlineAppointmentInfo.getMedicalChartData();

            // An empty professional name is replaced by the localized no-doctor text.
            tvDoctorName.setText(dataEntity.getProfessional().getNameSurname()
                    .equals("") ? fatherActivity.getString(R.string.fragment_online_appointments_search_results_no_doctor)
                    : dataEntity.getProfessional().getNameSurname());
            // An empty health center name hides the map button; otherwise the button shows the
            // center's name as its label.
            if (dataEntity.getHealthCenter().getName().equals("")) {
                btMap.setVisibility(View.GONE);
            } else {
                btMap.setVisibility(View.VISIBLE);
                btMap.setText(dataEntity.getHealthCenter().getName());
            }

            // The address name is always included. The type is followed by a space, number and
            // rest are each preceded by a comma, and empty parts are skipped: type T, name N,
            // number 5 and an empty rest give "T N, 5".
            String addressStr =
                    ( dataEntity.getHealthCenter().getAddressType().equals("")? "" : dataEntity.getHealthCenter().getAddressType()+" " )+
                            dataEntity.getHealthCenter().getAddressName()+
                            (dataEntity.getHealthCenter().getAddressNumber1().equals("")? "" :", "+dataEntity.getHealthCenter().getAddressNumber1())+
                            (dataEntity.getHealthCenter().getAddressRest().equals("") ? "" : ", " + dataEntity.getHealthCenter().getAddressRest());

            tvClinicAddress.setText(addressStr);
            tvDoctorTelephone.setText(dataEntity.getHealthCenter().getPhone1());

        }
    }

    @Override
    public void updateUiConnectivity(boolean connected) {

    }
}
