/*
 * Shows a four-day strip of the user's health diary and the events for the day picked in it. The
 * presenter hands back the logged user, and showUserLoggedInfo then sets the window to start
 * today, asks the presenter for events through the fourth day, labels the cells and enables the
 * add button according to the user's access. onSuccessEventList sorts the returned events into
 * four per-day lists and marks each day that has events with a dot, and the day-click methods show
 * one of those lists in the RecyclerView. rightDates and leftDates move the window and fetch
 * again, while addEvent and the adapter callback pass data to other screens through
 * ComunicatorManager before the presenter navigates.
 */
package com.quasatix.dkv.ui.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.quasatix.dkv.di.component.DaggerHealthDiaryEventComponent;
import com.quasatix.dkv.di.module.HealthDiaryEventModule;
import com.quasatix.dkv.entity.HealthDiaryEventCreateDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventListDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.Constants;
import com.quasatix.dkv.general.utils.DateUtils;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.message.CreateMessage;
import com.quasatix.dkv.message.EditEventMessage;
import com.quasatix.dkv.message.InfoEventMessage;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.healhdiary.HealthDiaryEventPresenter;
import com.quasatix.dkv.mvp.healhdiary.HealthDiaryEventView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.adapter.DiaryEventAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Serves as the presenter's view, a ComunicatorManager subscriber and the adapter's option
 * listener. The four mDate fields, the four mHealthList lists, the four dots and the four day
 * cells are parallel, numbered one to four.
 */
public class DiaryFragment extends ToolbarMenu_Fragment implements Comunicator, HealthDiaryEventView, DiaryEventAdapter.HealthEventOptionListener {

    //[region] Butterknife BindView

    public Button mAddButton;

    /**
     * Shown while a fetch runs and hidden by onSuccessEventList or onErrorEventList.
     */
    public ProgressBar progressBar;

    /**
     * Shows one day's events. It gets a new layout manager and a new adapter each time the shown
     * list changes.
     */
    public RecyclerView mRecyclerEvent;

    /**
     * mDay labels carry the weekday names, mDayNumber cells carry the day of month and the
     * selection styling, mMonthName names the month of day one only, and mEmptyDates is the
     * no-events text.
     */
    public TextView mDayOne, mDayTwo, mDayThree, mDayFour, mMonthName, mDayNumberOne, mDayNumberTwo, mDayNumberThree, mDayNumberFour, mEmptyDates;

    /**
     * The left arrow is tinted grey while the window starts today and green once it has moved on.
     * Each dot marks a day that has at least one event.
     */
    public ImageView mImageArrowLeft, mImageDotOne, mImageDotTwo, mImageDotThree, mImageDotFour;

    //[End Region]

    @Inject
    public HealthDiaryEventPresenter mHealthDiaryEventPresenter;

    //[region] Variables

    public DkvApp mApplication;
    /**
     * Replaced by a new instance whenever the shown list changes, instead of being updated in
     * place.
     */
    public DiaryEventAdapter mTasksAdapter;

    /**
     * mDateOne to mDateFour are the dates in the four visible cells. mLastDateLeft holds the
     * window start that leftDates last examined.
     */
    public Date mLastDateLeft, mDateOne, mDateTwo, mDateThree, mDateFour;

    /**
     * Null until showUserLoggedInfo runs. Its msad id scopes every fetch and its profile decides
     * the add-button access.
     */
    public UserData mUserData;

    public View mLayout;

    /**
     * Boxed, so it is null until showUserLoggedInfo computes it.
     */
    public Boolean mHasPermissions;

    /**
     * Events per visible day. onSuccessEventList clears and refills them, and the day-click
     * methods pass them to a fresh adapter.
     */
    public List<HealthDiaryEventDataEntity> mHealthListOne = new ArrayList<>(), mHealthListTwo = new ArrayList<>(), mHealthListThree = new ArrayList<>(), mHealthListFour = new ArrayList<>();

    //[End Region]

    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
        // Reuses the inherited rootView when it exists, so the layout is inflated only when there
        // is no earlier view.
        View rootView = this.rootView;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_diary, container, false);
        }
        ButterKnife.bind(this, rootView);
        mLayout = rootView;
        ButterKnife.bind(mLayout);

        // The application is cast to DkvApp because its app component is required to build the
        // injection graph below.
        mApplication = (DkvApp) requireActivity().getApplication();

        // Fills mHealthDiaryEventPresenter before the parent's createCustomView runs on the return
        // line.
        DaggerHealthDiaryEventComponent.builder()
                .appComponent(mApplication.getAppComponent())
                .healthDiaryEventModule(new HealthDiaryEventModule())
                .build()
                .inject(this);

        return super.createCustomView(inflater, container, savedInstanceState, rootView);
    }

    //[region] Lifecycle

    @Override
    public void initializeDependencyInjector() {
        // After attaching, presenter results such as showUserLoggedInfo and onSuccessEventList are
        // delivered to this fragment.
        mHealthDiaryEventPresenter.attachView(this);
    }

    @Override
    public void removeDependencyInjector() {
        // Detaches the view so the presenter stops calling back into this fragment.
        this.mHealthDiaryEventPresenter.detachView();
    }

    @Override
    public void initUi() {
        // Starts the load chain. The presenter answers with showUserLoggedInfo, which then
        // triggers the first event fetch.
        mHealthDiaryEventPresenter.getLoggedUserInfo(getContext());
    }

    //[End Region]

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes a null view so createCustomView decides between the cached root and a fresh
        // inflate.
        return createCustomView(inflater, container, savedInstanceState, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    //[region] Suscripción Comunicator

    @Override
    public void receiveMessage(Message m) {
        // MESSAGES PASSED HERE
        if (m instanceof Connectivity_Message) {
            // The null check covers messages that arrive before createCustomView has injected the
            // presenter.
            if (mHealthDiaryEventPresenter != null) {
                // Only Connectivity_Message is handled. Its info goes to the presenter, and every
                // other message type is ignored.
                mHealthDiaryEventPresenter.connectivityChanged(((Connectivity_Message) m).getMessageInfo());
            }
        }
    }

    @Override
    public void onRefresh() {

    }

    //[End Region]

    //[region] INTERFACE Lifecycle

    @Override
    public void updateUiConnectivity(boolean connected) {

    }

    @Override
    public boolean isBlocked() {
        // Always reports the screen as not blocked.
        return false;
    }

    @Override
    public void refreshError(String message) {

    }

    /**
     * Receives the logged user, broadcasts it, resets the window to start today, starts the first
     * fetch and sets the add button from the user's access rights.
     */
    @Override
    public void showUserLoggedInfo(UserData userData) {
        mUserData = userData;
        try {
            // A failed send is only printed. The window setup and the fetch below still run.
            ComunicatorManager.getInstance().sendMessage(2006, new UserLoggedMessage(mUserData));
        } catch (ComunicatorSendException e1) {
            e1.printStackTrace();
        }
        // Assumes the returned list holds at least four dates, since indexes 0 to 3 are read.
        List<Date> mDays = DateUtils.getNextFourDaysUtc(new Date());

        mDateOne = mDays.get(0);
        mDateTwo = mDays.get(1);
        mDateThree = mDays.get(2);
        mDateFour = mDays.get(3);

        // The window starts today, so the left arrow is greyed out. leftDates refuses to move back
        // past today.
        if (DateUtils.isSameDay(mDateOne, new Date())){
            mImageArrowLeft.setColorFilter(ContextCompat.getColor(requireContext(), R.color.color_medium_grey), PorterDuff.Mode.SRC_ATOP);
        }

        // The fetch that follows runs from today's dashed date through day four. Its result
        // reaches onSuccessEventList or onErrorEventList, and both of those hide this progress
        // bar.
        Utils.showProgress(requireActivity(), progressBar);

        //Buscar eventos de la fecha inicial
        mHealthDiaryEventPresenter.retrieveEvents(getActivity(), 1, DateUtils.toDashDate(DateUtils.getTodayFormatted()), DateUtils.formatIsoDate(mDateFour), mUserData.getMsad_id(), true, 1000);

        //UI
        refreshDateName();

        // Without full access to the diary resource, the add button is disabled and given the
        // offline green. With full access it is enabled and given the normal green.
        mHasPermissions = Utils.hasFullAccessForResource(Constants.diaryType, mUserData.getProfile());
        mAddButton.setEnabled(mHasPermissions);
        if (!mHasPermissions){
            mAddButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.primaryGreenOffline));
        } else {
            mAddButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.primaryGreen));
        }

    }

    //[End Region]

    //[region] BindView Methods

    public void rightDates() {
        // Records the calendar-arrow tap before the window moves.
        Utils.sendAnalyticsEvent(mApplication, "Mi diario", "Navegación sobre calendario", "click", "/calendararrow","calendararrow_click");
        // The window no longer starts today after moving forward, so the left arrow is tinted
        // active.
        mImageArrowLeft.setColorFilter(ContextCompat.getColor(requireContext(), R.color.primaryGreen));

        // The new window is computed from the current fourth day, and all four cells are replaced.
        List<Date> mDays = DateUtils.getNextFourDaysUtc(mDateFour);
        mDateOne = mDays.get(0);
        mDateTwo = mDays.get(1);
        mDateThree = mDays.get(2);
        mDateFour = mDays.get(3);

        // Fetches events for exactly the new window, from day one through day four.
        mHealthDiaryEventPresenter.retrieveEvents(getActivity(), 1, DateUtils.formatIsoDate(mDateOne), DateUtils.formatIsoDate(mDateFour), mUserData.getMsad_id(), true, 1000);

        // Clears the dots and the day highlight before the new results arrive, so markers from the
        // old window do not linger. refreshDateName then relabels the cells.
        refreshDot();

        refreshColors();

        refreshDateName();
    }

    public void leftDates() {
        Utils.sendAnalyticsEvent(mApplication, "Mi diario", "Navegación sobre calendario", "click", "/calendararrow","calendararrow_click");
        // When the window already starts today, only a log line is written. The dates, lists and
        // UI stay unchanged.
        mLastDateLeft = mDateOne;
        if (DateUtils.isSameDay(mLastDateLeft, new Date())){
            Log.d("tag", "límite");
        } else {
            mImageArrowLeft.setColorFilter(ContextCompat.getColor(requireContext(), R.color.primaryGreen), PorterDuff.Mode.SRC_ATOP);

            // The list from getNextFourDays is read in reverse. Entry 3 becomes day one, entry 2
            // becomes day two, and entry 1 becomes day three, while the old day one becomes day
            // four. mDateFour is assigned before mDateOne is overwritten so that the old value is
            // kept.
            List<Date> mDays = DateUtils.getNextFourDays(mDateOne);
            mDateFour = mDateOne;

            mDateOne = mDays.get(3);
            mDateTwo = mDays.get(2);
            mDateThree = mDays.get(1);

            // Greys the arrow again when the move lands on today, so the next leftDates call stops
            // at the limit.
            if (DateUtils.isSameDay(mDateOne, new Date())){
                mImageArrowLeft.setColorFilter(ContextCompat.getColor(requireContext(), R.color.color_medium_grey), PorterDuff.Mode.SRC_ATOP);
            }

            // Refetches for the new range. The steps after it mirror rightDates.
            mHealthDiaryEventPresenter.retrieveEvents(getActivity(), 1, DateUtils.formatIsoDate(mDateOne), DateUtils.formatIsoDate(mDateFour), mUserData.getMsad_id(), true, 1000);

            refreshDot();

            refreshColors();

            refreshDateName();
        }
    }

    /**
     * refreshColors runs first to clear any earlier selection. This cell then gets the selected
     * background and white text.
     */
    public void oneDayClicked() {
        refreshColors();

        mDayNumberOne.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_relative_diary));
        mDayNumberOne.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

        // Both branches build the same kind of adapter. The only difference is whether the
        // empty-dates text is shown.
        if (!mHealthListOne.isEmpty()){
            mEmptyDates.setVisibility(View.GONE);
            mRecyclerEvent.setLayoutManager(new LinearLayoutManager(getContext()));
            mTasksAdapter = new DiaryEventAdapter();
        } else {
            mEmptyDates.setVisibility(View.VISIBLE);
            mRecyclerEvent.setLayoutManager(new LinearLayoutManager(getContext()));
            mTasksAdapter = new DiaryEventAdapter();
        }

        // The fragment registers itself as listener, so a tap on an option in the list arrives at
        // onOptionEventClicked.
        mTasksAdapter.setData(mHealthListOne, this);
        mRecyclerEvent.setAdapter(mTasksAdapter);
    }

    /**
     * Same steps as oneDayClicked, for the second cell and mHealthListTwo.
     */
    public void twoDayClicked() {
        refreshColors();

        mDayNumberTwo.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_relative_diary));
        mDayNumberTwo.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));

        if (!mHealthListTwo.isEmpty()){
            mEmptyDates.setVisibility(View.GONE);
            mRecyclerEvent.setLayoutManager(new LinearLayoutManager(requireContext()));
            mTasksAdapter = new DiaryEventAdapter();
        } else {
            mEmptyDates.setVisibility(View.VISIBLE);
            mRecyclerEvent.setLayoutManager(new LinearLayoutManager(requireContext()));
            mTasksAdapter = new DiaryEventAdapter();
        }

        mTasksAdapter.setData(mHealthListTwo, this);
        mRecyclerEvent.setAdapter(mTasksAdapter);
    }

    /**
     * Same steps as oneDayClicked, for the third cell and mHealthListThree.
     */
    public void threeDayClicked() {
        refreshColors();

        mDayNumberThree.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_relative_diary));
        mDayNumberThree.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));

        if (!mHealthListThree.isEmpty()){
            mEmptyDates.setVisibility(View.GONE);
            mRecyclerEvent.setLayoutManager(new LinearLayoutManager(requireContext()));
            mTasksAdapter = new DiaryEventAdapter();
        } else {
            mEmptyDates.setVisibility(View.VISIBLE);
            mRecyclerEvent.setLayoutManager(new LinearLayoutManager(requireContext()));
            mTasksAdapter = new DiaryEventAdapter();
        }

        mTasksAdapter.setData(mHealthListThree, this);
        mRecyclerEvent.setAdapter(mTasksAdapter);
    }

    /**
     * Same steps as oneDayClicked, for the fourth cell and mHealthListFour.
     */
    public void fourDayClicked() {
        refreshColors();

        mDayNumberFour.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_relative_diary));
        mDayNumberFour.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));

        if (!mHealthListFour.isEmpty()){
            mEmptyDates.setVisibility(View.GONE);
            mRecyclerEvent.setLayoutManager(new LinearLayoutManager(requireContext()));
            mTasksAdapter = new DiaryEventAdapter();
        } else {
            mEmptyDates.setVisibility(View.VISIBLE);
            mRecyclerEvent.setLayoutManager(new LinearLayoutManager(requireContext()));
            mTasksAdapter = new DiaryEventAdapter();
        }

        mTasksAdapter.setData(mHealthListFour, this);
        mRecyclerEvent.setAdapter(mTasksAdapter);
    }

    /**
     * Logs the tap, asks the presenter to open event creation, and then broadcasts an
     * EditEventMessage built with false. A failed send is only printed, and navigation has already
     * been requested by then.
     */
    public void addEvent() {
        Utils.sendAnalyticsEvent(mApplication, "Mi diario", "Añadir cita", "click", "/addappointment","addappointment_click");
        mHealthDiaryEventPresenter.moveToEventCreate();
        try {
            ComunicatorManager.getInstance().sendMessage(2024, new EditEventMessage(false));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    //[End Region]

    //[region] Navigation

    @Override
    public void sendEventToAdd(HealthDiaryEventCreateDataEntity healthDiaryEventCreateDataEntity) {
        // When the entity is null, a generic error snackbar is shown and nothing is sent.
        if (healthDiaryEventCreateDataEntity != null) {
            CreateMessage createMessage = new CreateMessage(healthDiaryEventCreateDataEntity);
            try {
                // The presenter navigates only if the send succeeds, because both calls share the
                // try block.
                ComunicatorManager.getInstance().sendMessage(2021, createMessage);
                mHealthDiaryEventPresenter.moveToEventCreate();
            } catch (ComunicatorSendException e) {
                e.printStackTrace();
            }
        } else {
            Utils.showSnackbar(rootView, fatherActivity.getString(R.string.default_toast_error), ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error), 2020);
        }
    }

    @Override
    public void sendEventInfo(HealthDiaryEventDataEntity healthDiaryEventDataEntity) {
        // Same pattern as sendEventToAdd. The entity goes out in an InfoEventMessage, and the
        // presenter opens the info screen only after the send succeeds.
        if (healthDiaryEventDataEntity != null) {
            InfoEventMessage infoEventMessage = new InfoEventMessage(healthDiaryEventDataEntity);
            try {
                ComunicatorManager.getInstance().sendMessage(2022, infoEventMessage);
                mHealthDiaryEventPresenter.moveToEventInfoDelete();
            } catch (ComunicatorSendException e) {
                e.printStackTrace();
            }
        } else {
            Utils.showSnackbar(rootView, fatherActivity.getString(R.string.default_toast_error), ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error), 2020);
        }
    }

    /**
     * Assumes the host activity is a HomeActivity. The cast throws ClassCastException under any
     * other host.
     */
    @Override
    public void navigateTo(int screen) {
        ((HomeActivity) fatherActivity).changeFragment(screen, true, R.anim.fade_in, R.anim.fade_out, true);
    }

    //[End Region]

    //[region] Eventos OK ERROR

    @Override
    public void onErrorEventList(String message) {
        // Hides the progress bar first, then shows the presenter's message in an error snackbar.
        Utils.hideProgress(requireActivity(), progressBar);
        Utils.showSnackbar(rootView, message, ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error), 2020);
    }

    @Override
    public void onSuccessEventList(HealthDiaryEventListDataEntity eventList, Boolean isFuture) {
        Utils.hideProgress(requireActivity(), progressBar);
        // When eventList is null, only the progress bar is hidden. The lists, dots and adapter
        // keep their previous state.
        if (eventList != null) {
            List<HealthDiaryEventDataEntity> list = eventList.getEvents();

            // Emptying the per-day lists first makes a new fetch replace the old events instead of
            // appending to them.
            refreshLists();

            // For an empty result, the empty text is shown and an adapter is built on that empty
            // list.
            if(list.isEmpty()) {
                mEmptyDates.setVisibility(View.VISIBLE);
                mRecyclerEvent.setLayoutManager(new LinearLayoutManager(getContext()));
                mTasksAdapter = new DiaryEventAdapter();
                mTasksAdapter.setData(eventList.getEvents(), this);
                mRecyclerEvent.setAdapter(mTasksAdapter);
            } else {
                try {
                    // Each event goes to the first cell whose weekday name and month name both
                    // match its parsed date. The day of month and the year are not compared. In
                    // four consecutive days every weekday name differs, so within one month the
                    // weekday alone picks the cell. Parsing with yyyy-MM-dd reads only the leading
                    // date, so any trailing time is ignored.
                    for(HealthDiaryEventDataEntity entity : list) {
                        // Events without a valid date go to the first day
                        if (entity.getDate().equalsIgnoreCase("0001-01-01 00:00:00Z") || entity.getDate().isEmpty()) {
                            // Undated events count as day one, so they also light day one's dot.
                            mImageDotOne.setVisibility(View.VISIBLE);
                            mHealthListOne.add(entity);
                        } else if (DateUtils.getWeekdayName(mDateOne).equalsIgnoreCase(DateUtils.getWeekdayName(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(entity.getDate()))) &&
                                DateUtils.getMonthName(mDateOne).equalsIgnoreCase(DateUtils.getMonthName(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(entity.getDate())))) {
                            mImageDotOne.setVisibility(View.VISIBLE);
                            mHealthListOne.add(entity);
                        } else if (DateUtils.getWeekdayName(mDateTwo).equalsIgnoreCase(DateUtils.getWeekdayName(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(entity.getDate()))) &&
                                DateUtils.getMonthName(mDateTwo).equalsIgnoreCase(DateUtils.getMonthName(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(entity.getDate())))) {
                            mImageDotTwo.setVisibility(View.VISIBLE);
                            mHealthListTwo.add(entity);
                        } else if (DateUtils.getWeekdayName(mDateThree).equalsIgnoreCase(DateUtils.getWeekdayName(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(entity.getDate()))) &&
                                DateUtils.getMonthName(mDateThree).equalsIgnoreCase(DateUtils.getMonthName(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(entity.getDate())))) {
                            mImageDotThree.setVisibility(View.VISIBLE);
                            mHealthListThree.add(entity);
                        } else if (DateUtils.getWeekdayName(mDateFour).equalsIgnoreCase(DateUtils.getWeekdayName(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(entity.getDate()))) &&
                                DateUtils.getMonthName(mDateFour).equalsIgnoreCase(DateUtils.getMonthName(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(entity.getDate())))) {
                            mImageDotFour.setVisibility(View.VISIBLE);
                            mHealthListFour.add(entity);
                        }

                        // Runs once for every event, so after the loop the recycler shows day
                        // one's list, whichever day was highlighted before.
                        mEmptyDates.setVisibility(View.GONE);
                        mRecyclerEvent.setLayoutManager(new LinearLayoutManager(getContext()));
                        mTasksAdapter = new DiaryEventAdapter();
                        mTasksAdapter.setData(mHealthListOne, this);
                        mRecyclerEvent.setAdapter(mTasksAdapter);
                    }
                } catch (ParseException e) {
                    // A date that fails to parse ends the whole loop. Events sorted before it are
                    // kept, and the rest are dropped.
                    e.printStackTrace();
                }
            }
        }
    }

    //[End Region]

    //[region] Metodos privados

    private void refreshDateName() {
        // Labels are capitalized weekday names. The number cells use DateUtils.getDayOfMonth.
        mDayOne.setText(Utils.capitalize(DateUtils.getWeekdayName(mDateOne)));
        mDayTwo.setText(Utils.capitalize(DateUtils.getWeekdayName(mDateTwo)));
        mDayThree.setText(Utils.capitalize(DateUtils.getWeekdayName(mDateThree)));
        mDayFour.setText(Utils.capitalize(DateUtils.getWeekdayName(mDateFour)));

        mDayNumberOne.setText(DateUtils.getDayOfMonth(mDateOne));
        mDayNumberTwo.setText(DateUtils.getDayOfMonth(mDateTwo));
        mDayNumberThree.setText(DateUtils.getDayOfMonth(mDateThree));
        mDayNumberFour.setText(DateUtils.getDayOfMonth(mDateFour));

        // Only day one's month is shown, even when the window crosses into the next month.
        mMonthName.setText(Utils.capitalize(DateUtils.getMonthName(mDateOne)));
    }

    private void refreshColors() {
        // Day one gets the selected border when it is today. Every other
        // cell gets the default background.
        if (DateUtils.isSameDay(mDateOne, new Date())){
            mDayNumberOne.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_border_component_date_selected));
        } else {
            mDayNumberOne.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_rl_default));
        }

        // Every number cell's text returns to dark grey, including day one when it is today.
        mDayNumberOne.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_darker_grey));

        mDayNumberTwo.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_rl_default));
        mDayNumberTwo.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_darker_grey));

        mDayNumberThree.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_rl_default));
        mDayNumberThree.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_darker_grey));

        mDayNumberFour.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_rl_default));
        mDayNumberFour.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_darker_grey));
    }

    private void refreshDot() {
        // Hides all four markers. onSuccessEventList shows them again only for days that get
        // events.
        mImageDotOne.setVisibility(View.GONE);
        mImageDotTwo.setVisibility(View.GONE);
        mImageDotThree.setVisibility(View.GONE);
        mImageDotFour.setVisibility(View.GONE);
    }

    private void refreshLists() {
        // The lists are emptied in place, so each field keeps the same list object.
        mHealthListOne.clear();
        mHealthListTwo.clear();
        mHealthListThree.clear();
        mHealthListFour.clear();
    }

    //[End Region]

    @Override
    public void onClickMainButton(int id) {

    }

    @Override
    public void onClickFirstButton() {

    }

    @Override
    public void onClickSecondButton() {

    }

    /**
     * A tap on an event's option opens that event's info screen. The position argument is not
     * used.
     */
    @Override
    public void onOptionEventClicked(int position, HealthDiaryEventDataEntity selected) {
        sendEventInfo(selected);
    }

}
