/*
 * Lets the user pick a free online-appointment hour from a three-day window, or, in its other
 * mode, enter a description and create a health-diary event for the chosen professional. The
 * search context and the mode flag arrive as messages on the channels subscribed in the
 * constructor, and they must be stored before initUi reads them. initUi, the arrows and the jump
 * buttons ask the presenter for availability from a start date. onAppointmentAvailibilityRetrieved
 * or onAppointmentAvailabilityFailed then fills the hour list, shows the empty message, or offers
 * earlier and later dates. A stack of earlier window start dates drives the left arrow, and the
 * user data set by showUserLoggedInfo is needed when an event is created.
 */
package com.quasatix.dkv.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.comunication.Message;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.HealthDiaryEventCreateRequest;
import com.quasatix.dkv.di.component.DaggerOnlineAppointmentsComponent;
import com.quasatix.dkv.di.module.OnlineAppointmentsModule;
import com.quasatix.dkv.entity.AppointmentAvailabilityListDataEntity;
import com.quasatix.dkv.entity.AppointmentAvailibilityInfo;
import com.quasatix.dkv.entity.MedicalChartDataEntity;
import com.quasatix.dkv.entity.OnlineAppointmentInfo;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.utils.DateUtils;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.OnlineAppointmentCalendarMessage;
import com.quasatix.dkv.message.OnlineAppointmentSearchResultsMessage;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsConfiguratorPresenter;
import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsConfiguratorView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.ui.adapter.HourAppointmentAdapter;
import com.quasatix.dkv.ui.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class OnlineAppointmentsConfiguratorFragment extends ToolbarMenu_Fragment implements Comunicator, OnlineAppointmentsConfiguratorView, HourAppointmentAdapter.HourSelectedListener {
    /**
     * Number of days asked for in each availability request. The three day columns and the entries
     * 0 to 2 read in onAppointmentAvailibilityRetrieved match this count.
     */
    public static final int NUM_DAYS = 3;

    /**
     * Holds presenter
     */
    @Inject
    public OnlineAppointmentsConfiguratorPresenter onlineAppointmentsConfiguratorPresenter;

    @BindView(R.id.layout_search_results)
    public View mLayout;

    @BindView(R.id.progress)
    public View progressBar;

    @BindView(R.id.tv_clinic_address)
    public TextView tvClinicAddress;

    @BindView(R.id.tv_clinic_name)
    public TextView tvClinicName;

    @BindView(R.id.tv_doctor_name)
    public TextView tvDoctorName;

    @BindView(R.id.tv_doctor_telephone)
    public TextView tvDoctorTelephone;

    @BindView(R.id.tv_speciality)
    public TextView tvSpeciality;

    @BindView(R.id.tv_user_name)
    public TextView tvUserName;


    @BindView(R.id.ly_date)
    public View lyDate;

    @BindView(R.id.ly_calendar)
    public View lyCalendar;

    @BindView(R.id.et_description)
    public EditText etDescription;


    @BindView(R.id.tv_go_before)
    public TextView mGoBefore;

    @BindView(R.id.tv_go_next)
    public TextView mGoNext;

    @BindView(R.id.tv_date_before)
    public TextView mBeforeDate;

    @BindView(R.id.tv_date_next)
    public TextView mNextDate;

    @BindView(R.id.ly_before_date)
    public RelativeLayout mDatesBefore;

    @BindView(R.id.ly_next_date)
    public RelativeLayout mDatesNext;

    @BindView(R.id.ly_dates_without_appointments)
    public RelativeLayout mDateNextBefore;

    @BindView(R.id.tv_main_date_first)
    public TextView mDayOne;

    @BindView(R.id.tv_main_date_second)
    public TextView mDayTwo;

    @BindView(R.id.tv_main_date_third)
    public TextView mDayThree;

    @BindView(R.id.tv_number_date_first)
    public TextView mDayNumberOne;

    @BindView(R.id.tv_number_date_second)
    public TextView mDayNumberTwo;

    @BindView(R.id.tv_number_date_third)
    public TextView mDayNumberThree;

    @BindView(R.id.tv_month)
    public TextView mMonthName;

    @BindView(R.id.iv_left)
    public ImageView mImageArrowLeft;

    @BindView(R.id.iv_right)
    public ImageView mImageArrowRight;

    @BindView(R.id.rv_hours)
    public RecyclerView mRecyclerHours;

    @BindView(R.id.show_empty)
    public TextView empty;

    @BindView(R.id.main_progress_bar)
    public View mainProgressBar;


    public String mHourPickerApi;
    public String mDatePickerApi;

    /**
     * Search context (health center, professional, speciality, selected user) stored by
     * receiveMessage. Most methods read it without a null check, so it must have arrived before
     * initUi or any click handler runs.
     */
    public OnlineAppointmentSearchResultsMessage onlineAppointmentSearchResultsMessage;

    /**
     * Its message info decides in initUi whether the free-hour calendar or the description form is
     * shown.
     */
    public OnlineAppointmentCalendarMessage onlineAppointmentCalendarMessage;

    public HourAppointmentAdapter mAppointmentAdapter;

    /**
     * Latest availability response. showNextAndPreviousDates reads its first and next appointment
     * dates.
     */
    public AppointmentAvailabilityListDataEntity mAppointmentAvailabilityListDataEntity;

    /**
     * Dates of the three day columns, left to right. mDateOne also feeds the month label, is
     * pushed by rightDates and is checked against today by setColorFirstDay.
     */
    public Date mDateThree;
    public Date mDateTwo;
    public Date mDateOne;

    /**
     * Dates offered when a window has no free hours: mDateBefore comes from the response's first
     * date and mDateNext from its next date. Each is only overwritten when a response carries it,
     * so a hidden box can keep an older value.
     */
    public Date mDateBefore;
    public Date mDateNext;

    public Date nLastDateLeft;

    /**
     * Stack of window start dates for the left arrow, with the top at index 0. For example, moving
     * right from windows starting at A and then B leaves [B, A]. The next left press requests B,
     * the one after requests A, and a third only logs.
     */
    public List<Date> mDateOnePreviousDate = new ArrayList<>();


    public UserData mUserData;

    public OnlineAppointmentsConfiguratorFragment() {
        super();
        // Subscribing in the constructor lets messages on these channels be stored before any view
        // exists, which is how the search and calendar messages are ready for initUi.
        ComunicatorManager.getInstance().suscribeToChannel(101, 2034, this);
    }

    private Context getFatherActivity() {
        // Falls back to getActivity while fatherActivity is unset.
        return (fatherActivity != null) ? fatherActivity : getActivity();
    }

    /**
     * Builds the availability request from the center, professional and speciality of the stored
     * search result. It asks for NUM_DAYS days starting at the given date, in the form
     * Utils.formatDate produces. onlineAppointmentSearchResultsMessage must already be set.
     */
    private AppointmentAvailibilityInfo getAppointmentAvailabilityInfo(Date date) {
        AppointmentAvailibilityInfo appointmentAvailibilityInfo = new AppointmentAvailibilityInfo();
        appointmentAvailibilityInfo.setIdCenter(onlineAppointmentSearchResultsMessage.getMessageInfo().getMedicalChartData().getHealthCenter().getId());
        appointmentAvailibilityInfo.setIdProfessional(onlineAppointmentSearchResultsMessage.getMessageInfo().getMedicalChartData().getProfessional().getId());
        appointmentAvailibilityInfo.setIdSpeciality(onlineAppointmentSearchResultsMessage.getMessageInfo().getMedicalChartData().getSpeciality().getId());
        appointmentAvailibilityInfo.setRequestAppointmentsProvider(true);
        appointmentAvailibilityInfo.setDateRequest(Utils.formatDate(date));
        appointmentAvailibilityInfo.setActCode("1");
        appointmentAvailibilityInfo.setNumDays(NUM_DAYS);

        return appointmentAvailibilityInfo;
    }

    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View savedView) {
        // An already inflated rootView is reused, so its views and their state survive when the
        // fragment's view is created again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_online_appointments_configurator, container, false);
        }

        ButterKnife.bind(this, rootView);

        ButterKnife.bind(mLayout);

        // The presenter field is filled only by this injection, so every method that uses the
        // presenter depends on this having run first.
        final DkvApp app = (DkvApp) getActivity().getApplication();

        DaggerOnlineAppointmentsComponent.builder()
                .appComponent(app.getAppComponent())
                .onlineAppointmentsModule(new OnlineAppointmentsModule())
                .build()
                .inject(this);

        return super.createCustomView(inflater, container, savedInstanceState, rootView);
    }

    @Override
    public void initUi() {
        // mUserData, which onCreateEvent needs, is set only in showUserLoggedInfo.
        onlineAppointmentsConfiguratorPresenter.getLoggedUserInfo(getContext());

        // The progress bar stays visible until an availability answer, a failure or
        // showNextAndPreviousDates hides it.
        progressBar.setVisibility(View.VISIBLE);

        // Only the first three returned dates form the initial window. A later availability
        // response may replace them with the server's dates.
        List<Date> mDates = DateUtils.getNextFourDaysUtc(new Date());

        mDateOne = mDates.get(0);
        mDateTwo = mDates.get(1);
        mDateThree = mDates.get(2);

        refreshDateName();

        // The calendar message is read without a null check, so it must have been received first.
        // When its info is true, the hour calendar is shown and availability is loaded for the
        // first window. Otherwise the description form is cleared and shown, and no availability
        // is requested.
        if (onlineAppointmentCalendarMessage.getMessageInfo()) {

            lyDate.setVisibility(View.GONE);
            lyCalendar.setVisibility(View.VISIBLE);

            onlineAppointmentsConfiguratorPresenter.getAppointmentAvailiability(getActivity(), getAppointmentAvailabilityInfo(mDateOne));
        } else {
            initializeData();

            lyCalendar.setVisibility(View.GONE);
            lyDate.setVisibility(View.VISIBLE);
        }

        // The header fields are filled by updateGeneralInfo below, which skips everything while no
        // search message with info is stored.
        onlineAppointmentsConfiguratorPresenter.updateGeneralInfo();

    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public void initializeDependencyInjector() {

        // Pairs with removeDependencyInjector, which detaches the view again.
        onlineAppointmentsConfiguratorPresenter.attachView(this);
    }

    @Override
    public void navigateTo(int fragmentId) {
        ((HomeActivity) fatherActivity).changeFragment(
                        fragmentId,
                        true,
                        R.anim.right_to_left_in,
                        R.anim.right_to_left_out,
                        false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes no saved view, so createCustomView inflates or reuses rootView.
        return createCustomView(inflater, container, savedInstanceState, null);
    }

    @Override
    public void onAppointmentAvailabilityFailed(String message) {
        // The hour list already shown is left as it is, with the empty message shown alongside it.
        progressBar.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAppointmentAvailibilityRetrieved(AppointmentAvailabilityListDataEntity appointmentAvailabilityListDataEntity) {

        // Kept so that showNextAndPreviousDates can read the first and next dates of this same
        // response.
        mAppointmentAvailabilityListDataEntity = appointmentAvailabilityListDataEntity;

        // An empty list shows only the empty message (else branch). Otherwise entries 0 to 2 are
        // read, one per day of the window.
        if (mAppointmentAvailabilityListDataEntity.getAppointment().size() != 0) {
            // The window moves to the server's dates only when all three are present, so the
            // columns never mix dates from two windows.
            if (mAppointmentAvailabilityListDataEntity.getAppointment().get(0).getDateFree() != null && mAppointmentAvailabilityListDataEntity.getAppointment().get(1).getDateFree() != null && mAppointmentAvailabilityListDataEntity.getAppointment().get(2).getDateFree() != null) {
                mDateOne = DateUtils.parseIsoDateTime(mAppointmentAvailabilityListDataEntity.getAppointment().get(0).getDateFree());
                mDateTwo = DateUtils.parseIsoDateTime(mAppointmentAvailabilityListDataEntity.getAppointment().get(1).getDateFree());
                mDateThree = DateUtils.parseIsoDateTime(mAppointmentAvailabilityListDataEntity.getAppointment().get(2).getDateFree());
            }
            // When none of the three days has a free time, the hour list gives way to the earlier
            // and later date boxes. The window dates set just above are still used for the day
            // headers redrawn there.
            if (mAppointmentAvailabilityListDataEntity.getAppointment().get(0).getTime().size() == 0 && mAppointmentAvailabilityListDataEntity.getAppointment().get(1).getTime().size() == 0 && mAppointmentAvailabilityListDataEntity.getAppointment().get(2).getTime().size() == 0) {
                showNextAndPreviousDates();
                return;
            } else {
                mDateOne = DateUtils.parseIsoDateTime(mAppointmentAvailabilityListDataEntity.getAppointment().get(0).getDateFree());
                mDateTwo = DateUtils.parseIsoDateTime(mAppointmentAvailabilityListDataEntity.getAppointment().get(1).getDateFree());
                mDateThree = DateUtils.parseIsoDateTime(mAppointmentAvailabilityListDataEntity.getAppointment().get(2).getDateFree());
            }

            // The headers and the today highlight are redrawn for the new window before the list
            // is rebuilt.
            refreshDateName();

            setColorFirstDay();

            progressBar.setVisibility(View.GONE);
            empty.setVisibility(View.GONE);


            // A fresh adapter is built for each response, with the three day entries and this
            // fragment as listener for hour clicks.
            mRecyclerHours.setLayoutManager(new LinearLayoutManager(getContext()));

            mAppointmentAdapter = new HourAppointmentAdapter();

            mAppointmentAdapter.setData(
                    mAppointmentAvailabilityListDataEntity.getAppointment().get(0),
                    mAppointmentAvailabilityListDataEntity.getAppointment().get(1),
                    mAppointmentAvailabilityListDataEntity.getAppointment().get(2),
                    this);

            mRecyclerHours.setAdapter(mAppointmentAdapter);

            // Hides date boxes that an earlier window without free hours may have shown.
            mDateNextBefore.setVisibility(View.GONE);

        } else {
            empty.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUserLoggedInfo(UserData userData) {

        mUserData = userData;

        try {
            // Broadcasts the logged user on channel 2006. A send failure is only printed, and
            // mUserData stays set either way.
            ComunicatorManager.getInstance().sendMessage(2006, new UserLoggedMessage(mUserData));
        } catch (ComunicatorSendException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClickFirstButton() {
    }

    @Override
    public void onClickSecondButton() {
    }

    @Override
    public void onSuccess() {
        // Hides the overlay that onCreateEvent showed, then confirms with a dialog.
        mainProgressBar.setVisibility(View.GONE);
        showSuccessDialog();
    }

    @Override
    public void onError(String error) {
        mainProgressBar.setVisibility(View.GONE);
        // The error text is shown in a snackbar with the error background.
        Utils.showSnackbar(rootView,
                error,
                ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                getFragmentId()
        );
    }

    @Override
    public void refreshError(String error) {
    }

    @Override
    public void removeDependencyInjector() {
        onlineAppointmentsConfiguratorPresenter.detachView();
    }

    @Override
    public void receiveMessage(Message message) {
        // Only these two message types are kept. Each new one replaces the stored one, and any
        // other message is ignored.
        if (message instanceof OnlineAppointmentSearchResultsMessage) {
            onlineAppointmentSearchResultsMessage = (OnlineAppointmentSearchResultsMessage) message;
        } else if (message instanceof OnlineAppointmentCalendarMessage) {
            onlineAppointmentCalendarMessage = (OnlineAppointmentCalendarMessage) message;
        }
    }

    /**
     * Jumps to the window starting at the offered earlier date. The pushed value is what a later
     * left-arrow press requests.
     */
    @OnClick(R.id.tv_go_before)
    public void beforeClicked() {
        // Stays null until a response offering a first date has been shown, so earlier clicks do
        // nothing.
        if (mDateBefore != null) {
            progressBar.setVisibility(View.VISIBLE);
            mDateOnePreviousDate.add(0, DateUtils.getThreeDaysAgo(mDateBefore));
            onlineAppointmentsConfiguratorPresenter.getAppointmentAvailiability(getActivity(), getAppointmentAvailabilityInfo(mDateBefore));
            mRecyclerHours.setVisibility(View.VISIBLE);
            mDateNextBefore.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_go_next)
    public void nextClicked() {
        // Same as beforeClicked, but for the later date offered by the response. A click before
        // any later date was offered does nothing.
        if (mDateNext != null) {
            progressBar.setVisibility(View.VISIBLE);
            mDateOnePreviousDate.add(0, DateUtils.getThreeDaysAgo(mDateNext));
            onlineAppointmentsConfiguratorPresenter.getAppointmentAvailiability(getActivity(), getAppointmentAvailabilityInfo(mDateNext));
            mRecyclerHours.setVisibility(View.VISIBLE);
            mDateNextBefore.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_left)
    public void leftDates() {

        // The date boxes are hidden even when there is nowhere to go back to.
        mDateNextBefore.setVisibility(View.GONE);

        // An empty stack means no window has been pushed, so only a debug line is written and
        // nothing is requested.
        if (mDateOnePreviousDate.isEmpty()) {
            Log.d("Virtual", "LLegamos al final");
        } else {

            empty.setVisibility(View.GONE);
            mRecyclerHours.setVisibility(View.VISIBLE);

            progressBar.setVisibility(View.VISIBLE);

            // The request is made before the removal so get(0) still reads the top of the stack.
            onlineAppointmentsConfiguratorPresenter.getAppointmentAvailiability(getActivity(), getAppointmentAvailabilityInfo(mDateOnePreviousDate.get(0)));
            mDateOnePreviousDate.remove(0);
        }
    }

    @OnClick(R.id.iv_right)
    public void rightDates() {

        empty.setVisibility(View.GONE);
        mRecyclerHours.setVisibility(View.VISIBLE);

        mDateNextBefore.setVisibility(View.GONE);

        progressBar.setVisibility(View.VISIBLE);

        // Green signals that the stack now holds at least one window to go back to.
        // refreshDateName greys the arrow again once the stack is empty.
        mImageArrowLeft.setColorFilter(ContextCompat.getColor(requireContext(), R.color.primaryGreen));

        // Pushed before the request, so the left arrow can return to the current window whatever
        // the answer is.
        mDateOnePreviousDate.add(0, mDateOne);

        // The next window starts from DateUtils.getTomorrow applied to the last column's date.
        onlineAppointmentsConfiguratorPresenter.getAppointmentAvailiability(getActivity(), getAppointmentAvailabilityInfo(DateUtils.getTomorrow(mDateThree)));
    }

    private void initializeData() {
        // Called in description mode so the form starts empty.
        etDescription.setText("");
    }

    @OnClick(R.id.button_create_event)
    public void onCreateEvent() {
        // Only a completely empty field is rejected; text made only of spaces passes.
        if ("".equalsIgnoreCase(etDescription.getText().toString())) {
            Utils.showSnackbar(rootView,
                    getString(R.string.error_mandatory),
                    ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                    getFragmentId()
            );

        } else {
            mainProgressBar.setVisibility(View.VISIBLE);

            // Requires both the search message and mUserData (from showUserLoggedInfo) to be set,
            // since both are dereferenced below.
            OnlineAppointmentInfo onlineAppointmentInfo = onlineAppointmentSearchResultsMessage.getMessageInfo();

            HealthDiaryEventCreateRequest healthDiaryEventCreateRequest = new HealthDiaryEventCreateRequest();
            // The request is built from the stored search context plus the typed description.
            healthDiaryEventCreateRequest.setDate("");
            healthDiaryEventCreateRequest.setSpeciality(onlineAppointmentInfo.getSpeciality().getName());
            healthDiaryEventCreateRequest.setWho(onlineAppointmentInfo.getMedicalChartData().getProfessional().getNameSurname());
            healthDiaryEventCreateRequest.setForWho(Utils.concatCapitalizedWords(onlineAppointmentInfo.getUserSelected().getName(), onlineAppointmentInfo.getUserSelected().getLastName()));
            healthDiaryEventCreateRequest.setLocation(onlineAppointmentInfo.getMedicalChartData().getLocality());
            healthDiaryEventCreateRequest.setDescription(etDescription.getText().toString());
            healthDiaryEventCreateRequest.setMsadId(mUserData.getMsad_id());
            healthDiaryEventCreateRequest.setTypeEvent(7);

            // mainProgressBar stays visible until onSuccess or onError hides it.
            onlineAppointmentsConfiguratorPresenter.createEvent(mUserData, getActivity(), healthDiaryEventCreateRequest);
        }
    }

    private void showSuccessDialog() {

        // The OK button leads back to the search results through onClickMainButton, which does not
        // read the option id passed to it.
        CustomDialog.Builder builder = new CustomDialog.Builder()
                .setMessage(fatherActivity.getString(R.string.success_registered_event_text))
                .setPositiveButton(fatherActivity.getString(R.string.dialog_ok_button), ((dialog, which) -> {
                    onClickMainButton(2);
                    dialog.dismiss();
                }))
                .setCancelable(true)
                .setIcon(R.drawable.icn_popup_check);

        // fatherActivity must be an AppCompatActivity to supply the fragment manager the dialog is
        // shown with.
        builder.build().show((((AppCompatActivity) fatherActivity).getSupportFragmentManager()), null);
    }

    @Override
    public void onClickMainButton(int optionId){
        // optionId is ignored, so every option returns to the search results.
        navigateTo(ChildGenerator.FRAGMENT_ONLINE_APPOINTMENTS_SEARCH_RESULTS);
    }

    @Override
    public void onOptionSelected(String id) {
        // The date is written into the stored info object itself. That same object is wrapped in
        // the message sent on channel 2035, so the receivers and this fragment share it.
        try {
            OnlineAppointmentInfo onlineAppointmentInfo = onlineAppointmentSearchResultsMessage.getMessageInfo();
            onlineAppointmentSearchResultsMessage.getMessageInfo().setAppointmentDate(id);
            ComunicatorManager.getInstance().sendMessage(2035, new OnlineAppointmentSearchResultsMessage(onlineAppointmentInfo));
        } catch (ComunicatorSendException ex) {
            // A send failure is only printed, while the date stays set on the stored info.
            ex.printStackTrace();
        }
    }

    public void showDialerClicked() {
        // Same action as tapping the clinic phone label.
        onShowDialerClicked();
    }

    @OnClick(R.id.tv_clinic_phone)
    public void onShowDialerClicked() {

        // Builds a tel: URI from the center's first phone number. ACTION_DIAL opens the dialer
        // with the number filled in; it does not place the call.
        String phone = "tel:" + onlineAppointmentSearchResultsMessage.getMessageInfo().getMedicalChartData().getHealthCenter().getPhone1();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(phone));

        // Started only when some app resolves the intent, so a device without a dialer does
        // nothing instead of throwing ActivityNotFoundException.
        if (intent.resolveActivity(getFatherActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    public void showMapClicked() {
        onShowMapClicked();
    }

    @OnClick(R.id.tv_clinic_map)
    public void onShowMapClicked() {

        MedicalChartDataEntity getMedicalChartData = onlineAppointmentSearchResultsMessage.getMessageInfo().getMedicalChartData();

        // The coordinates are used both as the geo position and as the query, so the map marks
        // that point. For example, latitude 40.1 and longitude -3.2 give
        // "geo:40.1,-3.2?q=40.1,-3.2".
        Uri uri = Uri.parse("geo:" + getMedicalChartData.getHealthCenter().getLatitude() + "," + getMedicalChartData.getHealthCenter().getLongitude() + "?q=" + getMedicalChartData.getHealthCenter().getLatitude() + "," + getMedicalChartData.getHealthCenter().getLongitude());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Restricted to the Google Maps package. If it is not installed, resolveActivity returns
        // null and nothing opens.
        intent.setPackage("com.google.android.apps.maps");
        if (intent.resolveActivity(getFatherActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void updateGeneralInfo() {
        // Does nothing until a search message with info is stored.
        if ((onlineAppointmentSearchResultsMessage != null) && (onlineAppointmentSearchResultsMessage.getMessageInfo() != null)) {
            OnlineAppointmentInfo onlineAppointmentInfoEntity = onlineAppointmentSearchResultsMessage.getMessageInfo();

            tvSpeciality.setText(onlineAppointmentInfoEntity.getSpeciality().getName());
            tvUserName.setText(Utils.concatCapitalizedWords(onlineAppointmentInfoEntity.getUserSelected().getName(), onlineAppointmentInfoEntity.getUserSelected().getLastName()));

            MedicalChartDataEntity getMedicalChartData = onlineAppointmentInfoEntity.getMedicalChartData();

            // An empty professional name shows the placeholder text instead.
            tvDoctorName.setText(getMedicalChartData.getProfessional().getNameSurname().equals("") ? (fatherActivity.getString(R.string.fragment_online_appointments_search_results_no_doctor)) : getMedicalChartData.getProfessional().getNameSurname());
            // The view is hidden but never made visible again here, so a later call with a clinic
            // name still leaves it gone.
            if (getMedicalChartData.getHealthCenter().getName().equals("")) {
                tvClinicName.setVisibility(View.GONE);
            } else {
                tvClinicName.setText(getMedicalChartData.getHealthCenter().getName());
            }

            // Empty parts are skipped together with their separators, while the street name is
            // always included. For example, type "Av", name "Central", number "12" and an empty
            // rest give "Av Central, 12".
            String doctorAddresInfo = "" +
                    (getMedicalChartData.getHealthCenter().getAddressType().equals("") ? "" : getMedicalChartData.getHealthCenter().getAddressType() + " ") +
                    (getMedicalChartData.getHealthCenter().getAddressName()) +
                    (getMedicalChartData.getHealthCenter().getAddressNumber1().equals("") ? "" : ", " + getMedicalChartData.getHealthCenter().getAddressNumber1()) +
                    (getMedicalChartData.getHealthCenter().getAddressRest().equals("") ? "" : ", " + getMedicalChartData.getHealthCenter().getAddressRest());
            tvClinicAddress.setText(doctorAddresInfo);

            tvDoctorTelephone.setText(getMedicalChartData.getHealthCenter().getPhone1());
        }
    }

    @Override
    public void updateUiConnectivity(boolean isConnected) {
    }

    @Override
    public void onRefresh() {
    }

    private void refreshDateName() {

        // The arrow is only greyed here. It turns green again only in rightDates.
        if (mDateOnePreviousDate != null && mDateOnePreviousDate.isEmpty()) {
            mImageArrowLeft.setColorFilter(ContextCompat.getColor(requireContext(), R.color.color_medium_grey), PorterDuff.Mode.SRC_ATOP);
        }

        // The month label is taken from mDateOne only, so a window that runs into the next month
        // still shows the first day's month.
        mDayOne.setText(Utils.capitalize(DateUtils.getWeekdayName(mDateOne)));
        mDayTwo.setText(Utils.capitalize(DateUtils.getWeekdayName(mDateTwo)));
        mDayThree.setText(Utils.capitalize(DateUtils.getWeekdayName(mDateThree)));

        mDayNumberOne.setText(DateUtils.getDayOfMonth(mDateOne));
        mDayNumberTwo.setText(DateUtils.getDayOfMonth(mDateTwo));
        mDayNumberThree.setText(DateUtils.getDayOfMonth(mDateThree));

        mMonthName.setText(Utils.capitalize(DateUtils.getMonthName(mDateOne)));
    }

    @Override
    public void onFirstHourClicked(int position, String appointmentId) {
        // A null or empty id means no slot at that hour, and the click is ignored. Otherwise the
        // progress bar is shown while the presenter moves to the appointment details.
        if (appointmentId != null && !"".equalsIgnoreCase(appointmentId)) {
            progressBar.setVisibility(View.VISIBLE);
            onlineAppointmentsConfiguratorPresenter.navigateToAppointmentDetailsView(appointmentId);
        }
    }

    @Override
    public void onSecondHourClicked(int position, String appointmentId) {
        if (appointmentId != null && !"".equalsIgnoreCase(appointmentId)) {
            progressBar.setVisibility(View.VISIBLE);
            onlineAppointmentsConfiguratorPresenter.navigateToAppointmentDetailsView(appointmentId);
        }
    }

    @Override
    public void onThirdHourClicked(int position, String appointmentId) {
        if (appointmentId != null && !"".equalsIgnoreCase(appointmentId)) {
            progressBar.setVisibility(View.VISIBLE);
            onlineAppointmentsConfiguratorPresenter.navigateToAppointmentDetailsView(appointmentId);
        }
    }

    /**
     * Used when the current window has no free hour on any of its three days.
     */
    private void showNextAndPreviousDates() {

        progressBar.setVisibility(View.GONE);

        mRecyclerHours.setVisibility(View.GONE);

        mDateNextBefore.setVisibility(View.VISIBLE);
        mDatesBefore.setVisibility(View.VISIBLE);
        // Branches on which of the response's first and next dates are present. Each branch shows
        // only the boxes for the dates that exist.
        if (mAppointmentAvailabilityListDataEntity.getNextDateAppointment() == null && mAppointmentAvailabilityListDataEntity.getFirstDateAppointment() == null) {
            Utils.showSnackbar(rootView,
                    getFatherActivity().getString(R.string.default_toast_error),
                    ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                    getFragmentId()
            );

            ((HomeActivity) (fatherActivity != null ? fatherActivity : getActivity())).onBackPressed();

            mDateNextBefore.setVisibility(View.GONE);

            mRecyclerHours.setVisibility(View.VISIBLE);
        } else if (mAppointmentAvailabilityListDataEntity.getFirstDateAppointment() == null && mAppointmentAvailabilityListDataEntity.getNextDateAppointment() != null) {
            mDatesBefore.setVisibility(View.GONE);
            mDatesNext.setVisibility(View.VISIBLE);

            mDateNext = DateUtils.parseIsoDateWithoutTime(mAppointmentAvailabilityListDataEntity.getNextDateAppointment());
            mNextDate.setText(DateUtils.getFormattedDate(mAppointmentAvailabilityListDataEntity.getNextDateAppointment()));

        } else if (mAppointmentAvailabilityListDataEntity.getFirstDateAppointment() != null && mAppointmentAvailabilityListDataEntity.getNextDateAppointment() == null) {

            // The centring rule is added to the view's existing layout params and stays on that
            // view until both dates are offered.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDatesBefore.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mDatesBefore.setLayoutParams(layoutParams);

            mDatesNext.setVisibility(View.GONE);

            mDatesBefore.setVisibility(View.VISIBLE);

            mDateBefore = DateUtils.parseIsoDateWithoutTime(mAppointmentAvailabilityListDataEntity.getFirstDateAppointment());
            mBeforeDate.setText(DateUtils.getFormattedDate(mAppointmentAvailabilityListDataEntity.getFirstDateAppointment()));

        } else if (mAppointmentAvailabilityListDataEntity.getFirstDateAppointment() != null && mAppointmentAvailabilityListDataEntity.getNextDateAppointment() != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDatesBefore.getLayoutParams();
            // Passing 0 as the anchor removes the CENTER_HORIZONTAL rule that the one-date branch
            // adds, so the before box is no longer centred.
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            mDatesBefore.setLayoutParams(layoutParams);

            mDatesBefore.setVisibility(View.VISIBLE);
            mDatesNext.setVisibility(View.VISIBLE);

            mDateNext = DateUtils.parseIsoDateWithoutTime(mAppointmentAvailabilityListDataEntity.getNextDateAppointment());
            mNextDate.setText(DateUtils.getFormattedDate(mAppointmentAvailabilityListDataEntity.getNextDateAppointment()));

            mDateBefore = DateUtils.parseIsoDateWithoutTime(mAppointmentAvailabilityListDataEntity.getFirstDateAppointment());
            mBeforeDate.setText(DateUtils.getFormattedDate(mAppointmentAvailabilityListDataEntity.getFirstDateAppointment()));
        } else {
            refreshDateName();

            setColorFirstDay();

            return;
        }

        // The headers are redrawn here because onAppointmentAvailibilityRetrieved returned before
        // doing so in this case.
        refreshDateName();

        setColorFirstDay();
    }

    private void setColorFirstDay() {
        // Compares with the device's current day, so the first day number is highlighted only when
        // the window starts today. After a move right, for example, it goes back to the default
        // background.
        if (DateUtils.isSameDay(new Date(), mDateOne)) {
            mDayNumberOne.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_button_border_component_date_selected));
        } else {
            mDayNumberOne.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_rl_default));
        }
    }
}
