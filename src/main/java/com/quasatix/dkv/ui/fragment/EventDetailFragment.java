/*
 * Shows one health-diary event and lets the user edit it, delete it or open its location in Street
 * View. The constructor subscribes to a message channel, so the event or an appointment id can
 * reach receiveMessage before any view exists. After injection, initUi asks the presenter for the
 * logged user. onLoggedUserInfoSucess then either renders the event it already holds or asks the
 * presenter to look it up by appointment id, and showEventDetailFromList renders what comes back.
 * Deleting takes one of two routes chosen by event type, and both end in a confirmation dialog
 * that goes back.
 */
package com.quasatix.dkv.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.quasatix.dkv.api.entity.AppointmentDeleteRequest;
import com.quasatix.dkv.api.entity.HealthDiaryEventDeleteRequest;
import com.quasatix.dkv.di.component.DaggerDeleteEventComponent;
import com.quasatix.dkv.di.module.DeleteEventModule;
import com.quasatix.dkv.entity.AppointmentDataEntity;
import com.quasatix.dkv.entity.DeleteEventDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.utils.DateUtils;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.message.EditEventMessage;
import com.quasatix.dkv.message.InfoEventMessage;
import com.quasatix.dkv.message.StringMessage;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.event_detail.EventDetailPresenter;
import com.quasatix.dkv.mvp.event_detail.EventDetailView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.ui.adapter.DiaryEventAdapter;
import com.quasatix.dkv.ui.dialog.CustomDialog;

import javax.inject.Inject;

/**
 * Implements Comunicator to receive bus messages and EventDetailView so the presenter can report
 * the user, the event and the delete results back to it.
 */
public class EventDetailFragment extends ToolbarMenu_Fragment implements Comunicator, EventDetailView {

    @Inject
    public EventDetailPresenter mDetailPresenter;

    public TextView mDateEvent;

    public TextView mTypeEvent;

    public TextView mHourEvent;

    public TextView mNameUser;

    public TextView mNameDoctor;

    public TextView mPlaceEvent;

    public TextView mStreetEvent;

    public TextView mDescriptionEvent;


    public TextView mMapView;

    public TextView mTvEdit;


    public DiaryEventAdapter mTasksAdapter;
    public UserData mLoggedUser;

    /**
     * Event on screen, set either by an InfoEventMessage or by showEventDetailFromList. setUI,
     * openMap, deleteEvent and editEvent all read it directly, so it must be set before any of
     * them runs.
     */
    public HealthDiaryEventDataEntity mHealthDiaryEventDataEntity;
    /**
     * Appointment id received as a StringMessage; it is used only as the lookup key when no event
     * was delivered by message.
     */
    public String mAppointmentId;

    /**
     * Subscribing in the constructor rather than in a lifecycle callback lets messages sent before
     * onCreateView still reach receiveMessage.
     */
    public EventDetailFragment() {
        ComunicatorManager.getInstance().suscribeToChannel(101,
                2022, this);
    }

    /**
     * Copies the current event into the bound views, so it needs both the event and the
     * ButterKnife bindings to be in place.
     */
    private void setUI() {

        // Only events of type 7 show the edit link; every other type hides it.
        if(mHealthDiaryEventDataEntity.getTypeEvent() == 7){
            mTvEdit.setVisibility(View.VISIBLE);
        }else{
            mTvEdit.setVisibility(View.GONE);
        }
        // The map link appears only when both coordinates are non-null and non-empty and the type
        // is not 2. openMap builds its URI from these same two strings.
        if(mHealthDiaryEventDataEntity.getLongitude() != null && mHealthDiaryEventDataEntity.getLatitude() != null
                && !"".equalsIgnoreCase(mHealthDiaryEventDataEntity.getLongitude()) && !"".equalsIgnoreCase(mHealthDiaryEventDataEntity.getLatitude()) && mHealthDiaryEventDataEntity.getTypeEvent() != 2 ) {
            mMapView.setVisibility(View.VISIBLE);
        }else{
            mMapView.setVisibility(View.GONE);
        }
        // The minimum date marks an event whose date is not set yet
        if (mHealthDiaryEventDataEntity.getDate().equalsIgnoreCase("0001-01-01 00:00:00Z")) {
            mDateEvent.setText(getString(R.string.pending_date));
            mHourEvent.setText("");
        }
        else {
            String date = DateUtils.getWeekdayAndDayMonth(mHealthDiaryEventDataEntity.getDate());

            // Upper-cases only the first character of the formatted date and leaves the rest as
            // DateUtils returned it.
            date = date.substring(0, 1).toUpperCase() + date.substring(1);
            mDateEvent.setText(date);
            mHourEvent.setText(DateUtils.getTimeWithSuffix(mHealthDiaryEventDataEntity.getDate()));
        }
        mTypeEvent.setText(mHealthDiaryEventDataEntity.getSpeciality());
        // Null or empty who, forWho and description fall back to the "unspecified" string, while
        // speciality and place are shown as they are.
        mNameUser.setText(mHealthDiaryEventDataEntity.getForWho() != null && !"".equalsIgnoreCase(mHealthDiaryEventDataEntity.getForWho()) ? mHealthDiaryEventDataEntity.getForWho() : getString(R.string.unspecified));
        mNameDoctor.setText(mHealthDiaryEventDataEntity.getWho() != null && !"".equalsIgnoreCase(mHealthDiaryEventDataEntity.getWho()) ? mHealthDiaryEventDataEntity.getWho() : getString(R.string.unspecified));
        mPlaceEvent.setText(mHealthDiaryEventDataEntity.getWhere());
        mDescriptionEvent.setText(mHealthDiaryEventDataEntity.getDescription() != null && !"".equalsIgnoreCase(mHealthDiaryEventDataEntity.getDescription()) ? mHealthDiaryEventDataEntity.getDescription() : getString(R.string.unspecified));

    }

    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
        // Reuses a root view the base class already holds, so coming back to this fragment does
        // not inflate the layout again.
        View rootView = this.rootView;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_event_detail, container, false);
        }
        // Binds the text fields and wires the map, edit and delete views to openMap, editEvent and
        // deleteEvent.
        ButterKnife.bind(this, rootView);
        DkvApp app = (DkvApp) getActivity().getApplication();
        // mDetailPresenter stays null until this injection runs, which is why receiveMessage
        // checks it before use.
        DaggerDeleteEventComponent.builder()
                .appComponent(app.getAppComponent())
                .deleteEventModule(new DeleteEventModule())
                .build()
                .inject(this);

        return super.createCustomView(inflater, container, savedInstanceState, rootView);
    }

    /**
     * Builds a Street View URI from latitude then longitude. For example, latitude 40.4 and
     * longitude -3.7 give "google.streetview:cbll=40.4,-3.7", and the intent is limited to the
     * Google Maps package.
     */
    public void openMap() {
        String map = "google.streetview:cbll="+mHealthDiaryEventDataEntity.getLatitude()+","+mHealthDiaryEventDataEntity.getLongitude();
        Uri gmmIntentUri = Uri.parse(map);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        startActivity(mapIntent);
    }

    @Override
    public void initUi() {

        // Starts the load chain; the user comes back in onLoggedUserInfoSucess, which then shows
        // or fetches the event.
        mDetailPresenter.getLoggedUserInfo(getContext());

    }

    @Override
    public void refreshError(String error) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {


        // Passes null as the existing view, so createCustomView falls back to this.rootView or
        // inflates a new one.
        return createCustomView(inflater, container, savedInstanceState, null);


    }


    @Override
    public void onClickMainButton(int id) {

        // Button id 4 goes back through HomeActivity, using fatherActivity when it is set and the
        // current activity otherwise. Other ids do nothing.
        switch (id) {
            case 4:
                if(fatherActivity != null){
                    ((HomeActivity) this.fatherActivity).onBackPressed();
                }
                else{
                    ((HomeActivity)getActivity()).onBackPressed();
                }
                break;

        }

    }

    @Override
    public void onClickFirstButton() {

    }

    @Override
    public void onClickSecondButton() {
        ((HomeActivity) this.fatherActivity).onBackPressed();
    }


    /**
     * Swaps in the given fragment with fade animations, passing the boolean flags straight to
     * HomeActivity.changeFragment.
     */
    @Override
    public void navigateTo(int fragment) {
        ((HomeActivity) this.fatherActivity).changeFragment(fragment, true, R.anim.fade_in, R.anim.fade_out, true);


    }

    /**
     * Types 4 and 7 are deleted as diary events by their own id, with a request whose external
     * flag is false and whose two ids are 0. Any other type is first fetched online by its
     * external id, and the online delete continues in onRequestForDeleteEventReady.
     */
    public void deleteEvent() {

        if(mHealthDiaryEventDataEntity.getTypeEvent() == 4 || mHealthDiaryEventDataEntity.getTypeEvent() == 7){
            HealthDiaryEventDeleteRequest healthDiaryEventDeleteRequest = new HealthDiaryEventDeleteRequest();
            healthDiaryEventDeleteRequest.setExternalId(false);
            healthDiaryEventDeleteRequest.setIdApp(0);
            healthDiaryEventDeleteRequest.setMsadId(0);

            mDetailPresenter.deleteEvent(mLoggedUser, getActivity(), mHealthDiaryEventDataEntity.getId(),healthDiaryEventDeleteRequest);
        }else {
            mDetailPresenter.getEventOnline(getActivity(), mHealthDiaryEventDataEntity.getIdExternal(), false);
        }
    }

    /**
     * Opens the create screen, then sends it two messages on channel 2024: an edit flag and the
     * current event.
     */
    public void editEvent(){
        ((HomeActivity) fatherActivity).changeFragment(ChildGenerator.FRAGMENT_EVENT_CREATE, true, R.anim.right_to_left_in, R.anim.right_to_left_out, true);
        try {
            ComunicatorManager.getInstance().sendMessage(2024, new EditEventMessage(true));
            ComunicatorManager.getInstance().sendMessage(2024, new InfoEventMessage(mHealthDiaryEventDataEntity));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void updateUiConnectivity(boolean isOnline) {

    }

    @Override
    public void initializeDependencyInjector() {
        mDetailPresenter.attachView(this);

    }

    @Override
    public void removeDependencyInjector() {
        mDetailPresenter.detachView();

    }

    /**
     * Handles three message kinds. The presenter check is there because the constructor subscribes
     * before injection, so a connectivity message can arrive while the presenter is still null.
     */
    @Override
    public void receiveMessage(Message message) {
        if (message instanceof Connectivity_Message) {
            if (mDetailPresenter != null) {
                this.mDetailPresenter.connectivityChanged(((Connectivity_Message) message).getMessageInfo());
            }
        } else if (message instanceof InfoEventMessage) {
            // Only stores the event; it is rendered once the logged user has loaded.
            mHealthDiaryEventDataEntity = ((InfoEventMessage) message).getMessageInfo();
        } else if (message instanceof StringMessage) {
                mAppointmentId = ((StringMessage)message).getMessageInfo();
        }
    }

    @Override
    public void onLoggedUserInfoSucess(UserData user) {

        try {
            // Stores the user before forwarding it on channel 2006, so a failed send is only
            // logged and the event is still loaded.
            mLoggedUser = user;
            ComunicatorManager.getInstance().sendMessage(2006, new UserLoggedMessage(mLoggedUser));
        }catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
        // An event delivered by message is shown at once. Otherwise the presenter looks up
        // mAppointmentId among the user's events dated from today to tomorrow.
        if (mHealthDiaryEventDataEntity != null)
            setUI();
        else {
            mDetailPresenter.getEventDetailsFromList(getActivity(), mLoggedUser.getBduId(),
                    DateUtils.toDashDate(DateUtils.getTodayFormatted()), DateUtils.getTomorrowFormatted(DateUtils.getTodayFormatted()),
                    mLoggedUser.getMsad_id(), mAppointmentId);
        }
    }
    @Override
    public void onError(String error) {
        // Each error callback here shows its message the same way, as a snackbar with the error
        // background on the root view.
        Utils.showSnackbar(rootView,
                error,
                ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), getFragmentId());
    }
    @Override
    public void showEventDetailFromList(HealthDiaryEventDataEntity mHealthDiaryEventDataEntity) {
        this.mHealthDiaryEventDataEntity = mHealthDiaryEventDataEntity;
        setUI();
    }

    @Override
    public void onErrorEventList(String error) {
        Utils.showSnackbar(rootView,
                error,
                ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), getFragmentId());
    }

    @Override
    public void onSuccess(DeleteEventDataEntity deleteEventDataEntity) {

        // Both delete successes use showDialog, so the user goes back only after confirming.
        showDialog(fatherActivity.getString(R.string.success_delete_event_text));
    }
    @Override
    public void onErrorDeleteOnline(String error) {
        Utils.showSnackbar(rootView,
                error,
                ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), getFragmentId());
    }

    @Override
    public void onSuccessDeleteOnline(Boolean delete) {
        showDialog(getString(R.string.delete_appointment));

    }

    /**
     * Second step of the online delete: takes the prepared request and appointment id and asks the
     * presenter to delete it.
     */
    @Override
    public void onRequestForDeleteEventReady(AppointmentDeleteRequest appointmentDeleteRequest, Integer idAppointment) {
        mDetailPresenter.deleteEventOnline(getActivity(), idAppointment,appointmentDeleteRequest);
    }

    @Override
    public void onErrorOnline(String error) {
        Utils.showSnackbar(rootView,
                error,
                ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), getFragmentId());
    }

    @Override
    public void onSuccessOnline(AppointmentDataEntity appointmentDataEntity, boolean fromOnline) {
        // Redraws the views from the stored event.
        setUI();
    }


    /**
     * Shows a cancelable dialog in which only the OK button goes back, so closing it any other way
     * leaves the user on this screen.
     */
    public void showDialog(String msg) {
        CustomDialog.Builder builder = new CustomDialog.Builder();

        builder.setMessage(msg)
                .setPositiveButton(fatherActivity.getString(R.string.dialog_ok_button),
                        (dialogInterface, i) -> {
                            ((HomeActivity) fatherActivity).onBackPressed();
                            dialogInterface.dismiss();
                        }
                )
                .setCancelable(true)
                .setIcon(R.drawable.icn_popup_check);
        final CustomDialog dialogFragment = builder.build();
        dialogFragment.show(((AppCompatActivity) fatherActivity).getSupportFragmentManager(), null);
    }
}
