/*
 * Shows free appointment slots for an already chosen professional, three consecutive days at a
 * time, and lets the user page through the days and pick an hour. The doctor, family member and
 * client data arrive earlier as communicator messages and are stored in fields. initUi then asks
 * the presenter for the logged user. onLoggedUserInfoSuccess fills the phone field and requests
 * availability starting today, plus the open reason list. Each availability response goes through
 * onAppointmentAvailabilityRetrieved, which either fills the hour list or shows a panel of earlier
 * and later dates, while mDateOnePreviousDate keeps earlier window start dates so the left arrow
 * can step back.
 */
package com.quasatix.dkv.ui.fragment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.comunication.Message;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.di.component.DaggerVirtualVisitComponent;
import com.quasatix.dkv.di.module.VirtualVisitAppointmentModule;
import com.quasatix.dkv.entity.AppointmentAvailabilityListDataEntity;
import com.quasatix.dkv.entity.AppointmentAvailibilityInfo;
import com.quasatix.dkv.entity.ClientDataEntity;
import com.quasatix.dkv.entity.CoachReasonOpenCloseEntity;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.entity.MedicalChartDataEntity;
import com.quasatix.dkv.entity.OnlineAppointmentInfo;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.SpecialitiesEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.utils.DateUtils;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.ClientDataMessage;
import com.quasatix.dkv.message.DoctorVirtualVisitMessage;
import com.quasatix.dkv.message.FamilyNameMessage;
import com.quasatix.dkv.message.OnlineAppointmentSearchResultsMessage;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.virtual_visit_appointment.VirtualVisitAppointmentPresenter;
import com.quasatix.dkv.mvp.virtual_visit_appointment.VirtualVisitAppointmentView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.ui.adapter.HourAppointmentAdapter;
import com.quasatix.dkv.ui.custom_view.CustomClearEditText;
import com.quasatix.dkv.ui.custom_view.CustomSelectTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Permite seleccionar la fecha y la hora en la que se desea realizar la visita.
 * Previamente se ha seleccionado el médico
 */
public class VirtualVisitAppointmentFragment extends ToolbarMenu_Fragment implements Comunicator, VirtualVisitAppointmentView, HourAppointmentAdapter.HourSelectedListener {

    /**
     * Set by the Dagger inject call in createCustomView and null before it, so every presenter
     * call in this class depends on that call having run.
     */
    @Inject public VirtualVisitAppointmentPresenter mVirtualVisitAppointmentPresenter;

    /**
     * Holds the phone number the visit uses. It is filled from the logged user's mobile phone and
     * must be non-empty before an hour can be chosen.
     */
    public CustomClearEditText mEtPhone;
    public CustomSelectTextView mSpecialCustom;

    public TextView mTvDoctorName;
    public TextView mTvSpeciality;
    public TextView mTvUserName;

    /**
     * Day labels for the three-day window, filled from mDateOne, mDateTwo and mDateThree by
     * refreshDateName.
     */
    public TextView mDayOne;
    public TextView mDayTwo;
    public TextView mDayThree;
    public TextView mDayNumberOne;
    public TextView mDayNumberTwo;
    public TextView mDayNumberThree;
    public TextView mMonthName;
    public RecyclerView mRecyclerHours;

    public ImageView mImageArrowLeft;
    public ImageView mImageArrowRight;
    public FrameLayout mProgressBar;

    public RelativeLayout mDateNextBefore;
    public RelativeLayout mDatesBefore;
    public RelativeLayout mDatesNext;
    public TextView mGoBefore;
    public TextView mGoNext;

    /**
     * Number of days asked for in each availability request; the response handling reads exactly
     * three day entries, indexes 0 to 2, to match.
     */
    public static final int NUM_DAYS = 3;

    /**
     * Set from a DoctorVirtualVisitMessage and must be present before initUi, because the center,
     * professional and speciality values of every request are read from it.
     */
    public MedicalChartDataEntity mMedicalChartDataEntity;
    public ClientDataEntity mClientData;
    /**
     * Set from a FamilyNameMessage; null is allowed and shows an empty user name.
     */
    public RegisteredFamiliarDataEntity mFamilySelected;
    public HourAppointmentAdapter mAppointmentAdapter;
    public UserData mUserData;
    /**
     * Dates of the three days in the current window. mDateOne is pushed onto the history by
     * rightDates, and the day after mDateThree starts the next window.
     */
    public Date mDateOne;
    public Date mDateTwo;
    public Date mDateThree;
    public AppointmentAvailabilityListDataEntity mAppointmentAvailabilityListDataEntity;
    public View mLayout;
    public TextView mNextDate;
    public TextView mBeforeDate;
    /**
     * Target dates offered by the panel shown when a window has no hours; each stays null until a
     * response carries the matching value.
     */
    public Date mDateNext;
    public Date mDateBefore;
    /**
     * Stack of window start dates with the newest at index 0. rightDates, beforeClicked and
     * nextClicked push onto it, and leftDates pops from it.
     */
    public List<Date> mDateOnePreviousDate = new ArrayList<>();
    /**
     * Parallel lists: the description and id of one reason share the same index.
     */
    public ArrayList<String> mReasonListDescription = new ArrayList<>();
    public ArrayList<String> mReasonListReasonId = new ArrayList<>();

    /* Lifecycle Methods
     ********************/

    /**
     * Default class constructor. Subscribes this fragment to its communication channel.
     */
    public VirtualVisitAppointmentFragment() {
        // Subscribing in the constructor lets messages arrive before any view exists, which is why
        // receiveMessage only stores fields and touches no view.
        ComunicatorManager.getInstance().suscribeToChannel(101,
                2043,
                this);
    }


    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createCustomView(inflater, container, savedInstanceState,null);
    }

    @Override public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View fatherView) {
        // Inflates only once, so a recreated view reuses the same rootView and keeps the bound
        // widgets and their state.
        if(rootView==null) rootView = inflater.inflate(R.layout.fragment_virtual_visit_appointment_, container, false);

        ButterKnife.bind(this, rootView);

        mLayout = rootView;
        ButterKnife.bind(mLayout);


        // Needs an attached activity, because requireActivity throws otherwise.
        DkvApp app = (DkvApp) requireActivity().getApplication();
        // Builds the component from the application's app component and injects the presenter
        // field.
        DaggerVirtualVisitComponent.builder()
                .appComponent(app.getAppComponent())
                .virtualVisitAppointmentModule(new VirtualVisitAppointmentModule())
                .build()
                .inject(this);


        // Passes rootView to the superclass as the father view, unlike onCreateView, which passes
        // null.
        return  super.createCustomView(inflater, container, savedInstanceState,rootView);
    }

    @Override public void onRefresh() {

    }


    /* Template Methods
     ******************/



    @Override public void refreshError(String error) {

    }

    @Override
    public void getOpenList(CoachReasonsOpenCloseDataEntity coachReasonsOpenCloseDataEntity){
        // Appends the received reasons to the lists that onOptionSelected reads.
        initializeListReasons(coachReasonsOpenCloseDataEntity);
    }

    @Override
    public void getOpenListError(String error) {

    }

    @Override public void showUser(Object user) {

    }

    @Override public boolean isBlocked() {
        return false;
    }



    /**
     * Assumes fatherActivity is a HomeActivity and swaps in the given fragment with a
     * right-to-left animation.
     */
    @Override public void navigateTo(int fragmentId) {
        ((HomeActivity) fatherActivity).changeFragment(fragmentId, true,
                R.anim.right_to_left_in, R.anim.right_to_left_out, false);
    }



    @Override
    public void onLoggedUserInfoSuccess(UserData userData) {
        mUserData = userData;
        try {
            // A failed send only prints the stack trace, and the phone field and requests below
            // still run.
            ComunicatorManager.getInstance().sendMessage(2006,
                    new UserLoggedMessage(mUserData));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
        mEtPhone.setText(userData.getMobile_phone());
        // The first window always starts at the current date.
        mVirtualVisitAppointmentPresenter.getAppointmentAvailability(getActivity(), getAppointmentAvailabilityInfo(new Date()));
        // The reason list is requested by speciality code, while availability uses the speciality
        // id.
        mVirtualVisitAppointmentPresenter.getOpenCaseList(mMedicalChartDataEntity.getSpeciality().getCode(), getActivity());
    }

    /**
     * Builds one availability request for NUM_DAYS days from the given date. For example, passing
     * today asks for today plus the next two entries, with provider appointments requested and
     * "EVISITA" as the act code.
     */
    private AppointmentAvailibilityInfo getAppointmentAvailabilityInfo(final Date date) {
        AppointmentAvailibilityInfo appointmentAvailibilityInfo = new AppointmentAvailibilityInfo();
        appointmentAvailibilityInfo.setIdCenter(mMedicalChartDataEntity.getHealthCenter().getId());
        appointmentAvailibilityInfo.setIdProfessional(mMedicalChartDataEntity.getProfessional().getId());
        appointmentAvailibilityInfo.setIdSpeciality(mMedicalChartDataEntity.getSpeciality().getId());
        appointmentAvailibilityInfo.setRequestAppointmentsProvider(true);
        appointmentAvailibilityInfo.setDateRequest(Utils.formatDate(date));
        appointmentAvailibilityInfo.setActCode("EVISITA");
        appointmentAvailibilityInfo.setNumDays(NUM_DAYS);
        return appointmentAvailibilityInfo;
    }

    @Override
    public void onAppointmentAvailabilityRetrieved(AppointmentAvailabilityListDataEntity appointmentAvailabilityListDataEntity) {

        mAppointmentAvailabilityListDataEntity = appointmentAvailabilityListDataEntity;

        // An empty response keeps the previous dates and adapter and only hides the progress bar
        // after the snackbar.
        if (mAppointmentAvailabilityListDataEntity.getAppointment().size() == 0){
            Utils.showSnackbar(rootView, "No hay citas disponibles",
                    ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error), getFragmentId());
            mProgressBar.setVisibility(View.GONE);

        }else {

            // The three dates are replaced only when all three entries carry a free date;
            // otherwise the previous mDateOne to mDateThree stay in place and are displayed.
            if (mAppointmentAvailabilityListDataEntity.getAppointment().get(0).getDateFree() != null &&
                    mAppointmentAvailabilityListDataEntity.getAppointment().get(1).getDateFree() != null &&
                    mAppointmentAvailabilityListDataEntity.getAppointment().get(2).getDateFree() != null
            ){

                mDateOne = DateUtils.parseIsoDateTime(mAppointmentAvailabilityListDataEntity.getAppointment().get(0).getDateFree());
                mDateTwo = DateUtils.parseIsoDateTime(mAppointmentAvailabilityListDataEntity.getAppointment().get(1).getDateFree());
                mDateThree = DateUtils.parseIsoDateTime(mAppointmentAvailabilityListDataEntity.getAppointment().get(2).getDateFree());
            }

            // Only a window where all three days have no hours switches to the before/next panel.
            // For example, hour counts 0, 2 and 0 take the else branch and list all three days.
            if (mAppointmentAvailabilityListDataEntity.getAppointment().get(0).getTime().size() == 0
                    && mAppointmentAvailabilityListDataEntity.getAppointment().get(1).getTime().size() == 0
                    && mAppointmentAvailabilityListDataEntity.getAppointment().get(2).getTime().size() == 0){
                showNextAndPreviousDates();
            }else{
                refreshDateName();
                setColorFirstDay();
                mProgressBar.setVisibility(View.GONE);

                // A new layout manager and adapter are created on every response, so the old hours
                // are fully replaced.
                mRecyclerHours.setLayoutManager(new LinearLayoutManager(getContext()));
                mAppointmentAdapter = new HourAppointmentAdapter();
                mAppointmentAdapter.setData(mAppointmentAvailabilityListDataEntity.getAppointment().get(0), mAppointmentAvailabilityListDataEntity.getAppointment().get(1),
                        mAppointmentAvailabilityListDataEntity.getAppointment().get(2), this);
                mRecyclerHours.setAdapter(mAppointmentAdapter);
                mDateNextBefore.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onAppointmentAvailabilityFailed(String message) {
        // On failure the user is sent back to the virtual visit screen rather than left on an
        // empty window.
        mProgressBar.setVisibility(View.GONE);
        Utils.showSnackbar(rootView, getFatherActivity().getString(R.string.default_toast_error),
                ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error), getFragmentId());
        navigateTo(ChildGenerator.FRAGMENT_VIRTUAL_VISIT);
    }

    /* Listeners
     ***********/




    @Override public void receiveMessage(Message messageObject) {
        // Any other message type is ignored; each matching type overwrites the field it feeds.
        if (messageObject instanceof DoctorVirtualVisitMessage){
            mMedicalChartDataEntity = ((DoctorVirtualVisitMessage) messageObject).getMessageInfo();
        }
        else if (messageObject instanceof FamilyNameMessage) {
            mFamilySelected = ((FamilyNameMessage) messageObject).getMessageInfo();
        }
        else if (messageObject instanceof ClientDataMessage) {
            mClientData = ((ClientDataMessage) messageObject).getMessageInfo();
        }
    }

    @Override public void onClickFirstButton() {

    }

    @Override public void onClickSecondButton() {

    }

    @Override public void initializeDependencyInjector() {
        // Attaches this fragment to the presenter, which needs the field injected in
        // createCustomView.
        mVirtualVisitAppointmentPresenter.attachView(this);
    }

    @Override public void removeDependencyInjector() {
        mVirtualVisitAppointmentPresenter.detachView();
    }

    @Override public void updateUiConnectivity(boolean isConnected) {

    }

    @Override
    public void onClickMainButton(int messageId) {}


    @Override
    public void initUi() {
        // The progress bar stays visible until an availability response or failure hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        // Dereferences mMedicalChartDataEntity, so the doctor message must have arrived first.
        mTvDoctorName.setText(mMedicalChartDataEntity.getProfessional().getNameSurname());
        mTvSpeciality.setText(mMedicalChartDataEntity.getSpeciality().getName());
        mTvUserName.setText(mFamilySelected != null ? Utils.concatCapitalizedWords(mFamilySelected.getName(), mFamilySelected.getLastName()) : "");

        // Starts the chain that leads to onLoggedUserInfoSuccess and the first availability
        // request.
        mVirtualVisitAppointmentPresenter.getLoggedUserInfo(getContext());
    }

    @Override
    public void onFirstHourClicked(int firstHour, String hour) {
        // All three column handlers ignore the index and pass only the hour string.
        openVirtualNewAppointmentWithDate(hour);
    }

    @Override
    public void onSecondHourClicked(int secondHour, String hour) {
        openVirtualNewAppointmentWithDate(hour);
    }

    @Override
    public void onThirdHourClicked(int thirdHour, String hour) {
        openVirtualNewAppointmentWithDate(hour);
    }

    private void openVirtualNewAppointmentWithDate(String date) {
        // The phone update check runs before the hour check, so an empty hour string with a filled
        // phone can still send the update but will not navigate.
        if (!mEtPhone.getText().toString().equalsIgnoreCase("")){
            checkUpdatePhoneNumber();

            if (date != null && !"".equalsIgnoreCase(date)){
                mProgressBar.setVisibility(View.VISIBLE);
                mVirtualVisitAppointmentPresenter.navigateToVirtualNewAppointmentView(date);
            }
        }else {
            Utils.showSnackbar(rootView, getString(R.string.introduce_phone),
                    ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error), getFragmentId());
        }
    }

    private void checkUpdatePhoneNumber() {

        // Sends an update only when the field differs from the stored phone, ignoring case. For
        // example, a stored value and a field value that are the same send nothing.
        if (!mUserData.getMobile_phone().equalsIgnoreCase(mEtPhone.getText().toString()))
            mVirtualVisitAppointmentPresenter.updateUserData(getActivity(), mUserData.getName(), mUserData.getSurname(), mUserData.getSecond_surname(), mUserData.getMsad_id(), mEtPhone.getText().toString());
    }

    private void refreshDateName(){
        // Only greys the left arrow when there is no history; rightDates is where it turns green
        // again.
        if (mDateOnePreviousDate != null && mDateOnePreviousDate.isEmpty()) {
            mImageArrowLeft.setColorFilter(ContextCompat.getColor(requireContext(), R.color.color_medium_grey), PorterDuff.Mode.SRC_ATOP);
        }

        mDayOne.setText(Utils.capitalize(DateUtils.getWeekdayName(mDateOne)));
        mDayTwo.setText(Utils.capitalize(DateUtils.getWeekdayName(mDateTwo)));
        mDayThree.setText(Utils.capitalize(DateUtils.getWeekdayName(mDateThree)));

        mDayNumberOne.setText(DateUtils.getDayOfMonth(mDateOne));
        mDayNumberTwo.setText(DateUtils.getDayOfMonth(mDateTwo));
        mDayNumberThree.setText(DateUtils.getDayOfMonth(mDateThree));

        // The month comes from the first day alone, so a window that spans two months shows the
        // first day's month.
        mMonthName.setText(Utils.capitalize(DateUtils.getMonthName(mDateOne)));
    }

    private void setColorFirstDay() {
        // Day one is highlighted only when it is today's date.
        if(DateUtils.isSameDay(new Date(), mDateOne))  {
            mDayNumberOne.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_border_component_date_selected));
        }
        else {
            mDayNumberOne.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_rl_default));
        }
    }

    private void showNextAndPreviousDates(){
        mProgressBar.setVisibility(View.GONE);
        mRecyclerHours.setVisibility(View.GONE);

        mDateNextBefore.setVisibility(View.VISIBLE);
        mDatesBefore.setVisibility(View.VISIBLE);

        // With neither date available there is nothing to offer, so the screen is left through the
        // back press.
        if (mAppointmentAvailabilityListDataEntity.getNextDateAppointment()==null &&
                mAppointmentAvailabilityListDataEntity.getFirstDateAppointment()==null){
            Utils.showSnackbar(rootView, getFatherActivity().getString(R.string.default_toast_error),
                    ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error), getFragmentId());
            ((HomeActivity) (fatherActivity == null ? requireActivity() : fatherActivity)).onBackPressed();
            mDateNextBefore.setVisibility(View.GONE);
            mRecyclerHours.setVisibility(View.VISIBLE);

        }else if (mAppointmentAvailabilityListDataEntity.getFirstDateAppointment()!=null && mAppointmentAvailabilityListDataEntity.getNextDateAppointment()==null){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                    mDatesBefore.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mDatesBefore.setLayoutParams(params);
            mDatesNext.setVisibility(View.GONE);
            mDatesBefore.setVisibility(View.VISIBLE);

            // getFirstDateAppointment feeds the before button and getNextDateAppointment feeds the
            // next button.
            mDateBefore = DateUtils.parseIsoDateWithoutTime(mAppointmentAvailabilityListDataEntity.getFirstDateAppointment());
            mBeforeDate.setText(DateUtils.getFormattedDate(mAppointmentAvailabilityListDataEntity.getFirstDateAppointment()));

        }else if (mAppointmentAvailabilityListDataEntity.getFirstDateAppointment()==null && mAppointmentAvailabilityListDataEntity.getNextDateAppointment()!=null){
            mDatesBefore.setVisibility(View.GONE);
            mDatesNext.setVisibility(View.VISIBLE);

            mDateNext = DateUtils.parseIsoDateWithoutTime(mAppointmentAvailabilityListDataEntity.getNextDateAppointment());
            mNextDate.setText(DateUtils.getFormattedDate(mAppointmentAvailabilityListDataEntity.getNextDateAppointment()));
        }else if (mAppointmentAvailabilityListDataEntity.getFirstDateAppointment()!=null && mAppointmentAvailabilityListDataEntity.getNextDateAppointment()!=null){
            mDatesBefore.setVisibility(View.VISIBLE);
            mDatesNext.setVisibility(View.VISIBLE);

            mDateNext = DateUtils.parseIsoDateWithoutTime(mAppointmentAvailabilityListDataEntity.getNextDateAppointment());
            mNextDate.setText(DateUtils.getFormattedDate(mAppointmentAvailabilityListDataEntity.getNextDateAppointment()));

            mDateBefore = DateUtils.parseIsoDateWithoutTime(mAppointmentAvailabilityListDataEntity.getFirstDateAppointment());
            mBeforeDate.setText(DateUtils.getFormattedDate(mAppointmentAvailabilityListDataEntity.getFirstDateAppointment()));
        }

        // Day labels are refreshed with the dates kept from the last window that had all three
        // free dates.
        refreshDateName();
        setColorFirstDay();
    }

    /**
     * Does nothing when no earlier date was offered. Otherwise it pushes
     * DateUtils.getThreeDaysAgo(mDateBefore) onto the history and requests the window that starts
     * at mDateBefore.
     */
    public void beforeClicked(){
        if (mDateBefore!=null){
            mProgressBar.setVisibility(View.VISIBLE);
            mDateOnePreviousDate.add(0, DateUtils.getThreeDaysAgo(mDateBefore));
            mVirtualVisitAppointmentPresenter.getAppointmentAvailability(getActivity(), getAppointmentAvailabilityInfo(mDateBefore));
            mRecyclerHours.setVisibility(View.VISIBLE);
            mDateNextBefore.setVisibility(View.GONE);
        }
    }

    /**
     * Same as beforeClicked but for mDateNext; the pushed entry is derived from the target date,
     * not from the current window.
     */
    public void nextClicked(){
        if (mDateNext!=null){
            mProgressBar.setVisibility(View.VISIBLE);
            mDateOnePreviousDate.add(0, DateUtils.getThreeDaysAgo(mDateNext));
            mVirtualVisitAppointmentPresenter.getAppointmentAvailability(getActivity(), getAppointmentAvailabilityInfo(mDateNext));
            mRecyclerHours.setVisibility(View.VISIBLE);
            mDateNextBefore.setVisibility(View.GONE);
        }
    }

    private Context getFatherActivity() {
        // Falls back to the hosting activity when no father activity is set.
        return fatherActivity==null?getActivity():fatherActivity;
    }

    /**
     * Pops the newest start date and requests that window. For example, the history [d4, d1]
     * requests from d4 and leaves [d1]; an empty history only logs.
     */
    public void leftDates(){
        mDateNextBefore.setVisibility(View.GONE);

        if (mDateOnePreviousDate.isEmpty()){
            Log.d("Virtual","LLegamos al final");
        }else {
            mRecyclerHours.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
            mVirtualVisitAppointmentPresenter.getAppointmentAvailability(getActivity(), getAppointmentAvailabilityInfo(mDateOnePreviousDate.get(0)));
            // Removal happens after the request is issued, so index 0 is read before it changes.
            mDateOnePreviousDate.remove(0);
        }
    }

    /**
     * Pushes the current first day and requests from DateUtils.getTomorrow(mDateThree). For
     * example, a window of the 1st to the 3rd pushes the 1st and asks for the next window.
     */
    public void rightDates(){
        mRecyclerHours.setVisibility(View.VISIBLE);
        mDateNextBefore.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mImageArrowLeft.setColorFilter(ContextCompat.getColor(requireContext(), R.color.primaryGreen));
        mDateOnePreviousDate.add(0,mDateOne);
        mVirtualVisitAppointmentPresenter.getAppointmentAvailability(getActivity(), getAppointmentAvailabilityInfo(DateUtils.getTomorrow(mDateThree)));
    }

    private void initializeListReasons(CoachReasonsOpenCloseDataEntity coachReasonsOpenCloseDataEntity) {

        // Inserting at index 0 reverses the order, so the last reason of each list ends up first.
        // Nothing in this class clears the lists, so repeated calls accumulate.
        for(CoachReasonOpenCloseEntity coachReasonOpenCloseEntity : coachReasonsOpenCloseDataEntity.getListReasons()){

            mReasonListDescription.add(0, coachReasonOpenCloseEntity.getDescription());
            mReasonListReasonId.add(0, coachReasonOpenCloseEntity.getmReasonId());
        }
    }

    @Override
    public void onOptionSelected(String hour) {
        try {
            // Bundles the stored client, family, doctor and reason data with the chosen hour into
            // one object.
            OnlineAppointmentInfo onlineAppointmentInfo = new OnlineAppointmentInfo();
            onlineAppointmentInfo.setClienData(mClientData);
            onlineAppointmentInfo.setUserSelected(mFamilySelected);

            // Copies five speciality fields into a new entity instead of passing the chart's
            // speciality object.
            SpecialitiesEntity especialidad = new SpecialitiesEntity();
            especialidad.setName(mMedicalChartDataEntity.getSpeciality().getName());
            especialidad.setAbbreviation(mMedicalChartDataEntity.getSpeciality().getAbbreviation());
            especialidad.setActive(mMedicalChartDataEntity.getSpeciality().getActive());
            especialidad.setCode(mMedicalChartDataEntity.getSpeciality().getCode());
            especialidad.setId(mMedicalChartDataEntity.getSpeciality().getId());
            onlineAppointmentInfo.setSpeciality(especialidad);
            onlineAppointmentInfo.setMedicalChartData(mMedicalChartDataEntity);
            // Takes index 0, which is the last reason of the most recent list received. If no
            // reason was received, the reason and its id are left unset.
            if (!mReasonListDescription.isEmpty()) {
                onlineAppointmentInfo.setReason(mReasonListDescription.get(0));
                onlineAppointmentInfo.setReasonId(mReasonListReasonId.get(0));
            }
            onlineAppointmentInfo.setDoctorName(mMedicalChartDataEntity.getProfessional().getNameSurname());
            onlineAppointmentInfo.setDniDoctor(mMedicalChartDataEntity.getProfessional().getDni());
            onlineAppointmentInfo.setClinicName(mMedicalChartDataEntity.getHealthCenter().getName());
            onlineAppointmentInfo.setAppointmentDate(hour);
            // A failed send only prints the stack trace; nothing is shown to the user.
            ComunicatorManager.getInstance().sendMessage(2044,
                    new OnlineAppointmentSearchResultsMessage(onlineAppointmentInfo));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }
}
