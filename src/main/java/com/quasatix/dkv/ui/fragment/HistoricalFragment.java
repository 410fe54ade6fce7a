/*
 * Shows a health-diary history list for the logged user or a chosen family member, filtered by
 * period (all, week, month or year) and an optional activity type. Period buttons and arrow clicks
 * work out left and right date bounds, store them in per-period fields and in
 * mLeftDateSend/mRightDateSend, and pass them to the injected presenter's retrieveActivities. The
 * presenter answers through the HistoricalView callbacks, which rebuild the adapters or show
 * snackbars. Loading starts in initUi and continues in onLoggedUserInfoSucess, which sets
 * mUserData and mMsaid; every later query reuses these. A tap on a history row is routed by its
 * numeric activity type to presenter navigation, a document download or a coach availability
 * check.
 */
package com.quasatix.dkv.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.coach_available.AvailableCoachResponse;
import com.quasatix.dkv.di.component.DaggerHealthDiaryHistoricalComponent;
import com.quasatix.dkv.di.module.HealthDiaryHistoricalModule;
import com.quasatix.dkv.entity.AuthToken;
import com.quasatix.dkv.entity.DownloadFileDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.HealthDiaryActivityDataEntity;
import com.quasatix.dkv.entity.HealthDiaryActivityListDataEntity;
import com.quasatix.dkv.entity.HealthDiaryTypeActivityDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.utils.DateUtils;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.message.FileMessage;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.healhdiary.HistoricalPresenter;
import com.quasatix.dkv.mvp.healhdiary.HistoricalView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.adapter.ActivityFilterAdapter;
import com.quasatix.dkv.ui.adapter.HistoricalAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the view for HistoricalPresenter and as the click listener for both adapters, so row
 * taps and filter picks arrive here as method calls.
 */
public class HistoricalFragment extends ToolbarMenu_Fragment
        implements Comunicator, HistoricalView, HistoricalAdapter.HealthHistoricalOptionListener, ActivityFilterAdapter.OnClickItemFilterListener {

    @BindView(R.id.rv_task_historical)
    public RecyclerView mRecyclerTaskHistorical;

    @BindView(R.id.pb_loading)
    public ProgressBar mProgressBar;

    @BindView(R.id.ly_dates)
    public LinearLayout mLyPeriod;

    @BindView(R.id.tv_week)
    public TextView mTvWeek;

    @BindView(R.id.tv_month)
    public TextView mTvMonth;

    @BindView(R.id.tv_year)
    public TextView mTvYear;

    @BindView(R.id.tv_all_period)
    public TextView mTvAll;

    @BindView(R.id.iv_arrow_left_date)
    public ImageView mArrowLeft;

    @BindView(R.id.iv_arrow_right_date)
    public ImageView mArrowRight;

    @BindView(R.id.tv_date)
    public TextView mTvDate;

    @BindView(R.id.iv_change_familiar)
    public ImageView mChangeFamiliar;

    @BindView(R.id.tv_name)
    public TextView mTextViewName;

    @BindView(R.id.tv_period)
    public TextView mTextViewPeriod;

    @BindView(R.id.tv_activity)
    public TextView mTextViewActivity;

    @BindView(R.id.rv_activitiesMenu)
    public RecyclerView rvTypeActivity;

    @BindView(R.id.cl_dates)
    public ConstraintLayout mConstraintDate;

    @BindView(R.id.cl_activities_period)
    public View mConstraintActAndPeriod;

    @BindView(R.id.img_dropdown)
    public ImageView mIvDropdown;

    /**
     * Set by the Dagger component built in createCustomView; it is null before that, which
     * receiveMessage checks for.
     */
    @Inject
    public HistoricalPresenter mHealthDiaryHistoricalPresenter;

    /**
     * Stays null until the user picks an entry in the familiar dialog. While it is null, setMsaid
     * falls back to the logged user's id.
     */
    public RegisteredFamiliarDataEntity mFamilySelected;
    /**
     * Replaced by the registered family from showFamilyInfo; setFamiliarList then appends the
     * logged user. The dialog's item index is used directly as an index into this list.
     */
    public List<RegisteredFamiliarDataEntity> mFamilyList = new ArrayList<>();
    /**
     * Holds one of "ALL", "WEEK", "MONTH" or "YEAR", as set by setActiveDateField. The arrow
     * handlers switch on this value.
     */
    public String mDateOptionSelected = "ALL";
    /**
     * Bounds of the current week window. The next and previous week handlers slide them by seven
     * days.
     */
    public String mRightDate;
    public String mLeftDate;
    /**
     * Bounds of the current month window, shifted by the month arrow handlers.
     */
    public String mRightMonthDate;
    public String mLeftMonthDate;
    /**
     * Bounds of the current calendar year. Only the year handlers read or shift them.
     */
    public String mRightYearDate;
    public String mLeftYearDate;
    /**
     * Reset together by setAllLastDatesToDefault. onYearSelected also refreshes mLastYearDate.
     */
    public String mLastWeekDate;
    public String mLastMonthDate;
    public String mLastYearDate;

    /**
     * A null value means no activity-type filter. onClickItem sets it from the picked filter item.
     */
    public Integer mActivitySelected = null;
    /**
     * Member id sent with every query and document download. It is recomputed by setMsaid whenever
     * the user or the selected familiar changes.
     */
    public int mMsaid = 0;
    /**
     * Bounds of the last window queried, in the slash form before any toDashDate conversion.
     * onClickItem and switchFamiliar re-send them, and both are null after "all period" is chosen.
     */
    public String mRightDateSend = null;
    public String mLeftDateSend = null;
    public UserData mUserData;

    /**
     * Both adapters are rebuilt from scratch on each successful list result.
     */
    public HistoricalAdapter mTasksAdapter;
    public ActivityFilterAdapter activityFilterAdapter;

    /**
     * Each period handler calls this first. If the date bar was collapsed, it opens the bar and
     * hides the summary period label.
     */
    private void checkVisibilityDates() {
        if (mConstraintDate.getVisibility() == View.GONE) {
            mConstraintDate.setVisibility(View.VISIBLE);
            mTextViewPeriod.setVisibility(View.GONE);
        }
    }

    /**
     * Greys out the first period label whose colour matches primaryGreen. Because the chain is
     * else-if, one call resets a single label, so it relies on at most one label being green; each
     * handler then greens its own label after this call.
     */
    private void checkcolorDates() {
        if (mTvWeek.getCurrentTextColor() == getResources().getColor(R.color.primaryGreen)) {
            mTvWeek.setTextColor(getResources().getColor(R.color.color_medium_grey));
        } else if (mTvMonth.getCurrentTextColor() == getResources().getColor(R.color.primaryGreen)) {
            mTvMonth.setTextColor(getResources().getColor(R.color.color_medium_grey));
        } else if (mTvYear.getCurrentTextColor() == getResources().getColor(R.color.primaryGreen)) {
            mTvYear.setTextColor(getResources().getColor(R.color.color_medium_grey));
        } else if (mTvAll.getCurrentTextColor() == getResources().getColor(R.color.primaryGreen)) {
            mTvAll.setTextColor(getResources().getColor(R.color.color_medium_grey));
        }
    }

    /**
     * Guards against a null list so callers can test isEmpty and index safely.
     */
    private List<RegisteredFamiliarDataEntity> getFamiliarList() {
        return mFamilyList == null ? Collections.emptyList() : mFamilyList;
    }

    /**
     * Sets the same "all period" state as onAllSelected, but makes no query and does not change
     * visibility. onLoggedUserInfoSucess runs its own unbounded query right after calling this.
     */
    private void initAllPeriod() {
        setActiveDateField(R.id.tv_all_period);
        mTvAll.setTextColor(getResources().getColor(R.color.primaryGreen));
        mArrowLeft.setVisibility(View.GONE);
        mArrowRight.setVisibility(View.GONE);
        setAllLastDatesToDefault();
        mTvDate.setText(getString(R.string.period));
        mTextViewPeriod.setText(getString(R.string.period));
    }

    /**
     * Slides the month window forward. The old right bound becomes the new left bound, and the new
     * right bound is one month after it; for a window ending on day D, the result runs from D to D
     * plus one month. The local date keeps the old right bound, so mRightMonthDate can be
     * overwritten last.
     */
    private void onNextMonth() {
        String date = mRightMonthDate;
        mLeftMonthDate = date;
        mTvDate.setText(DateUtils.toShortYearDate(mLeftMonthDate) + " - "
                + DateUtils.toShortYearDate(DateUtils.getDatePlusOneMonth(date)));
        mTextViewPeriod.setText(DateUtils.toShortYearDate(mLeftMonthDate) + " - "
                + DateUtils.toShortYearDate(DateUtils.getDatePlusOneMonth(date)));
        mLeftDateSend = mLeftMonthDate;
        mRightDateSend = DateUtils.getDatePlusOneMonth(date);
        mHealthDiaryHistoricalPresenter.retrieveActivities(mUserData, getActivity(), mActivitySelected, DateUtils.toDashDate(mLeftMonthDate), DateUtils.toDashDate(DateUtils.getDatePlusOneMonth(date)), mMsaid, true, 1000);
        mRightMonthDate = DateUtils.getDatePlusOneMonth(date);
    }

    /**
     * Same forward slide as onNextMonth, using a one-week step. The window ending on day D becomes
     * D to D plus seven days.
     */
    private void onNextWeek() {
        String date = mRightDate;
        mLeftDate = date;
        mTvDate.setText(DateUtils.toShortYearDate(mLeftDate) + " - "
                + DateUtils.toShortYearDate(DateUtils.getDatePlusOneWeek(date)));
        mTextViewPeriod.setText(DateUtils.toShortYearDate(mLeftDate) + " - "
                + DateUtils.toShortYearDate(DateUtils.getDatePlusOneWeek(date)));
        mLeftDateSend = mLeftDate;
        mRightDateSend = DateUtils.getDatePlusOneWeek(date);
        mHealthDiaryHistoricalPresenter.retrieveActivities(mUserData,
                getActivity(), mActivitySelected,
                DateUtils.toDashDate(mLeftDate), DateUtils.toDashDate(DateUtils.getDatePlusOneWeek(date)),
                mMsaid, true, 1000);
        mRightDate = DateUtils.getDatePlusOneWeek(date);
    }

    /**
     * Shifts both year bounds forward one year. The label shows the third slash-separated field of
     * the new right bound, which is its year part. The year bounds go to the presenter without
     * toDashDate, just as in onYearSelected.
     */
    private void onNextYear() {
        mTvDate.setText(DateUtils.getDatePlusOneYear(mRightYearDate).split("/")[2]);
        mTextViewPeriod.setText(DateUtils.getDatePlusOneYear(mRightYearDate).split("/")[2]);
        String date = DateUtils.getDatePlusOneYear(mLeftYearDate);
        mLeftDateSend = date;
        mLeftYearDate = date;
        String rightDate = DateUtils.getDatePlusOneYear(mRightYearDate);
        mRightDateSend = rightDate;
        mRightYearDate = rightDate;
        mHealthDiaryHistoricalPresenter.retrieveActivities(mUserData,
                getActivity(), mActivitySelected, mLeftYearDate, mRightYearDate,
                mMsaid, true, 1000);
    }

    /**
     * Slides the month window back. The old left bound becomes the new right bound, and the new
     * left bound is one month earlier. mLeftMonthDate is written last because the lines above it
     * compute from the new mRightMonthDate.
     */
    private void onPreviousMonth() {
        mRightMonthDate = mLeftMonthDate;
        mTvDate.setText(DateUtils.toShortYearDate(DateUtils.minusOneMonth(mRightMonthDate)) + " - "
                + DateUtils.toShortYearDate(mRightMonthDate));
        mTextViewPeriod.setText(DateUtils.toShortYearDate(DateUtils.minusOneMonth(mRightMonthDate)) + " - "
                + DateUtils.toShortYearDate(mRightMonthDate));
        mLeftDateSend = DateUtils.minusOneMonth(mRightMonthDate);
        mRightDateSend = mRightMonthDate;
        mHealthDiaryHistoricalPresenter.retrieveActivities(mUserData,
                getActivity(), mActivitySelected,
                DateUtils.toDashDate(DateUtils.minusOneMonth(mRightMonthDate)),
                DateUtils.toDashDate(mRightMonthDate), mMsaid, true,
                1000);
        mLeftMonthDate = DateUtils.minusOneMonth(mRightMonthDate);
    }

    /**
     * Slides the week window back by seven days. After the first assignment, mLeftDate still holds
     * the old left bound, which equals the new right bound, so the label's end date is correct.
     */
    private void onPreviousWeek() {
        mRightDate = mLeftDate;
        mTvDate.setText(DateUtils.toShortYearDate(DateUtils.minusOneWeek(mRightDate)) + " - "
                + DateUtils.toShortYearDate(mLeftDate));
        mTextViewPeriod.setText(DateUtils.toShortYearDate(DateUtils.minusOneWeek(mRightDate)) + " - "
                + DateUtils.toShortYearDate(mLeftDate));
        mLeftDateSend = DateUtils.minusOneWeek(mRightDate);
        mRightDateSend = mRightDate;
        mHealthDiaryHistoricalPresenter.retrieveActivities(mUserData,
                getActivity(), mActivitySelected,
                DateUtils.toDashDate(DateUtils.minusOneWeek(mRightDate)),
                DateUtils.toDashDate(mRightDate), mMsaid, true,
                1000);
        mLeftDate = DateUtils.minusOneWeek(mRightDate);
    }

    /**
     * Shifts both year bounds back one year. The stored fields are updated only after the query,
     * since the label, the send bounds and the query all compute from the old values.
     */
    private void onPreviousYear() {
        mTvDate.setText(DateUtils.minusOneYear(mLeftYearDate).split("/")[2]);
        mTextViewPeriod.setText(DateUtils.minusOneYear(mLeftYearDate).split("/")[2]);
        mLeftDateSend = DateUtils.minusOneYear(mLeftYearDate);
        mRightDateSend = DateUtils.minusOneYear(mRightYearDate);
        mHealthDiaryHistoricalPresenter.retrieveActivities(mUserData,
                getActivity(), mActivitySelected,
                DateUtils.minusOneYear(mLeftYearDate),
                DateUtils.minusOneYear(mRightYearDate), mMsaid, true,
                1000);
        mLeftYearDate = DateUtils.minusOneYear(mLeftYearDate);
        mRightYearDate = DateUtils.minusOneYear(mRightYearDate);
    }

    /**
     * Opens the store page for a package through the market: URI scheme. If no app handles that
     * scheme, the error is only logged and nothing is shown to the user.
     */
    private void openMarket(String packageName) {
        final Uri marketUri = Uri.parse("market://details?id=" + packageName);
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            fatherActivity.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            LogcatWritter.getInstance()
                    .error(new LogInfo.Builder()
                            .addMessage("App not found on market")
                            .addStackTraceDeep(3)
                            .addThrowable(e));
        }
    }

    /**
     * The file is posted through ComunicatorManager before navigation, so moveToDocumentViewer
     * runs only when the send succeeds. If the send fails, the spinner is hidden and a generic
     * error snackbar is shown instead.
     */
    private void sendDocumentToViewer(DownloadFileDataEntity documentFile) {
        FileMessage fileMessage = new FileMessage(documentFile);
        try {
            ComunicatorManager.getInstance().sendMessage(2019, fileMessage);
            mHealthDiaryHistoricalPresenter.moveToDocumentViewer();
        } catch (ComunicatorSendException e) {
            mProgressBar.setVisibility(View.GONE);
            e.printStackTrace();
            Utils.showSnackbar(rootView, getString(R.string.default_toast_error),
                    ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                    2020);
        }
    }

    /**
     * Maps a period view id to its key. Any other id, including tv_all_period, yields "ALL".
     */
    private void setActiveDateField(int button) {
        String buttonDate;
        switch (button) {
            case R.id.tv_week:
                buttonDate = "WEEK";
                break;
            case R.id.tv_month:
                buttonDate = "MONTH";
                break;
            case R.id.tv_year:
                buttonDate = "YEAR";
                break;
            default:
                buttonDate = "ALL";
                break;
        }
        mDateOptionSelected = buttonDate;
    }

    private void setAllLastDatesToDefault() {
        mLastWeekDate = DateUtils.getSevenDaysAgo();
        mLastMonthDate = DateUtils.getOneMonthAgo();
        mLastYearDate = DateUtils.getOneYearAgo();
    }

    /**
     * Builds an entry from the logged user's UserData and appends it, so the user can pick
     * themselves in the familiar dialog. Nothing is added while mUserData is null.
     */
    private void setFamiliarList() {
        if(mUserData != null) {
            RegisteredFamiliarDataEntity familiarData = new RegisteredFamiliarDataEntity();
            familiarData.setName(mUserData.getName());
            familiarData.setMsadId(mUserData.getMsad_id());
            familiarData.setLastName(mUserData.getSurname());
            familiarData.setBirthDate(mUserData.getBirth_date());
            mFamilyList.add(familiarData);
        }
    }

    /**
     * Hides the spinner and shows a warning snackbar, not a dialog. It is used when a document row
     * has no URL or no doc_id parameter.
     */
    private void showDialogNoDocumentId() {
        mProgressBar.setVisibility(View.GONE);
        Utils.showSnackbar(rootView, "No se puede mostrar el Documento", ContextCompat.getDrawable(getContext(),
                R.drawable.toast_background_warning),
                2020);
    }

    /**
     * The familiarSelected argument is the dialog's item index and is used directly against
     * getFamiliarList, so the names shown must be in the same order as mFamilyList. After
     * switching, it re-queries the last window sent using the new mMsaid.
     */
    private void switchFamiliar(int familiarSelected) {
        if (!getFamiliarList().isEmpty()) {
            mProgressBar.setVisibility(View.GONE);
            mFamilySelected = getFamiliarList().get(familiarSelected);
            setMsaid();
            mTextViewName.setText(Utils.concatCapitalizedWords(getFamiliarList().get(familiarSelected).getName(), getFamiliarList().get(familiarSelected).getLastName()));
            mHealthDiaryHistoricalPresenter.retrieveActivities(mUserData,
                    getActivity(), mActivitySelected, DateUtils.toDashDate(mLeftDateSend),
                    DateUtils.toDashDate(mRightDateSend), mMsaid, true,
                    1000);
        }
    }

    /**
     * Ignores the response contents and passes only the internal id and title on to the presenter.
     */
    @Override
    public void coachAvailable(AvailableCoachResponse response, String toolbarTitle, String idInternal) {
        mHealthDiaryHistoricalPresenter.coachClicked(idInternal, toolbarTitle);
    }

    @Override
    public void coachError(String message) {
        Utils.showSnackbar(rootView, getString(R.string.no_available),
                ContextCompat.getDrawable(getContext(),
                        R.drawable.toast_background_error),
                2020);
    }

    /**
     * Reuses the root view kept by the base class if there is one, otherwise inflates the layout.
     * It then binds the views and builds the Dagger component, which fills
     * mHealthDiaryHistoricalPresenter. Injection must finish before any presenter call in this
     * class; the view is then passed to super as the view to insert.
     */
    @Override
    public View createCustomView(LayoutInflater inflater,
                                 ViewGroup container,
                                 Bundle savedInstanceState,
                                 View viewInsertToTaskbar) {
        View rootView = this.rootView;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_historical, container, false);
        }
        ButterKnife.bind(this, rootView);
        DkvApp application = (DkvApp) getActivity().getApplication();
        DaggerHealthDiaryHistoricalComponent.builder()
                .appComponent(application.getAppComponent())
                .healthDiaryHistoricalModule(new HealthDiaryHistoricalModule())
                .build()
                .inject(this);
        return super.createCustomView(inflater, container, savedInstanceState, rootView);
    }

    /**
     * Shows a chooser of family names, and picking one calls switchFamiliar with its index. An
     * empty array shows the generic error snackbar instead.
     */
    @Override
    public void familiarNameList(String[] familiarNames) {
        if (familiarNames.length > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getActivity().getString(R.string.select_familiar));
            builder.setItems(familiarNames, (dialog, which) -> switchFamiliar(which));
            builder.create().show();
        } else {
            Utils.showSnackbar(rootView, getActivity().getString(R.string.default_toast_error),
                    ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                    2020);
        }
    }

    @Override
    public void initUi() {
        // Starts the load chain. The presenter is expected to answer with onLoggedUserInfoSucess,
        // which runs the first query.
        mHealthDiaryHistoricalPresenter.getLoggedUserInfo(getContext());
    }

    @Override
    public void initializeDependencyInjector() {
        // Registers this fragment as the presenter's view, so the result callbacks can reach it.
        mHealthDiaryHistoricalPresenter.attachView(this);
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    /**
     * Casts the host to HomeActivity, so this fragment must be hosted by that activity or a
     * ClassCastException is thrown.
     */
    @Override
    public void navigateTo(int itemPosition) {
        ((HomeActivity) fatherActivity).changeFragment(itemPosition, true, R.anim.fade_in, R.anim.fade_out, true);
    }

    /**
     * Clears both send bounds to null, so the query and any later filter or familiar change ask
     * for the whole range. The arrows are hidden because "ALL" has no step to take.
     */
    @OnClick(R.id.tv_all_period)
    public void onAllSelected() {
        checkVisibilityDates();
        setActiveDateField(R.id.tv_all_period);
        checkcolorDates();
        mTvAll.setTextColor(getResources().getColor(R.color.primaryGreen));
        mArrowLeft.setVisibility(View.GONE);
        mArrowRight.setVisibility(View.GONE);
        setAllLastDatesToDefault();
        mTvDate.setText(getString(R.string.period));
        mTextViewPeriod.setText(getString(R.string.period));
        mRightDateSend = null;
        mLeftDateSend = null;
        mHealthDiaryHistoricalPresenter.retrieveActivities(mUserData, getActivity(),
                mActivitySelected,
                null, null, mMsaid, true, 1000);
    }

    /**
     * Shows the spinner while the presenter loads the family. The answer arrives in showFamilyInfo
     * or showFamilyError, and both hide the spinner.
     */
    @OnClick(R.id.iv_change_familiar)
    public void onChangeFamiliar() {
        mProgressBar.setVisibility(View.VISIBLE);
        mHealthDiaryHistoricalPresenter.getFamily(getActivity());
    }

    /**
     * Toggles between the expanded date picker and the collapsed summary, which shows the period
     * and activity labels.
     */
    @OnClick(R.id.iv_dropdown)
    public void onClickDropDown() {
        if (mConstraintDate.getVisibility() == View.VISIBLE) {
            mLyPeriod.setVisibility(View.GONE);
            mConstraintActAndPeriod.setVisibility(View.VISIBLE);
            mConstraintDate.setVisibility(View.GONE);
            mTextViewPeriod.setVisibility(View.VISIBLE);
            mTextViewActivity.setVisibility(View.VISIBLE);
            mTextViewPeriod.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icn_arrow_down, 0);
            mIvDropdown.setImageResource(R.drawable.icn_arrow_up);
        } else {
            mIvDropdown.setImageResource(R.drawable.icn_arrow_up);
            mConstraintDate.setVisibility(View.VISIBLE);
            mLyPeriod.setVisibility(View.VISIBLE);
            mConstraintActAndPeriod.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickFirstButton() {
    }

    /**
     * A null item clears the activity filter and restores the default label. The
     * onShowFilterActivity call toggles the filter list, so a tap made while the list is open
     * closes it. The query keeps the current period window.
     */
    @Override
    public void onClickItem(HealthDiaryTypeActivityDataEntity item) {
        if (item == null) {
            mActivitySelected = null;
            mTextViewActivity.setText(getString(R.string.activity));
        } else {
            mActivitySelected = item.getId();
            mTextViewActivity.setText(item.getName());
        }
        onShowFilterActivity();
        mHealthDiaryHistoricalPresenter.retrieveActivities(mUserData, getActivity(),
                mActivitySelected,
                DateUtils.toDashDate(mLeftDateSend), DateUtils.toDashDate(mRightDateSend), mMsaid, true, 1000);
        // The spinner is hidden again by onSuccessActivitiesList or onErrorActivitiesList.
        mProgressBar.setVisibility(View.VISIBLE);
        if (mTasksAdapter != null) {
            mTasksAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClickMainButton(int id) {
    }

    @Override
    public void onClickSecondButton() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes null as the view to insert, so createCustomView inflates or reuses the layout
        // itself.
        return createCustomView(inflater, container, savedInstanceState, null);
    }

    @OnClick(R.id.iv_arrow_left_date)
    public void onDateBeforeClicked() {
        // "ALL" has no case, so the arrow does nothing in that mode; its arrows are hidden anyway.
        switch (mDateOptionSelected) {
            case "YEAR":
                onPreviousYear();
                break;
            case "MONTH":
                onPreviousMonth();
                break;
            case "WEEK":
                onPreviousWeek();
                break;

        }
    }

    @Override
    public void onDownloadDocumentError(String message) {
        // Hides the spinner that row taps of types 1, 6 and 8 showed.
        mProgressBar.setVisibility(View.GONE);
        Utils.showSnackbar(rootView,
                message,
                ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                2020);
    }

    @Override
    public void onDownloadDocumentSuccess(DownloadFileDataEntity documentFile) {
        mProgressBar.setVisibility(View.GONE);
        // Hides the spinner first, because sendDocumentToViewer only hides it again on failure.
        sendDocumentToViewer(documentFile);
    }

    @Override
    public void onErrorActivitiesList(String messageError) {
        mProgressBar.setVisibility(View.GONE);
        Utils.showSnackbar(
                rootView,
                messageError,
                ContextCompat.getDrawable(getContext(),
                        R.drawable.toast_background_error)
                , 2020);
    }

    @Override
    public void onLoggedUserInfoSucess(UserData userData) {
        // Stored before anything else, because setMsaid and every later query read mUserData.
        mUserData = userData;
        try {
            // Announces the logged user to other Comunicator listeners. A send failure is only
            // printed, and loading continues.
            ComunicatorManager.getInstance().sendMessage(2006,
                    new UserLoggedMessage(mUserData));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
        initAllPeriod();
        // On this first run mFamilySelected is still null, so mMsaid becomes the logged user's own
        // id.
        setMsaid();
        mHealthDiaryHistoricalPresenter.retrieveActivities(mUserData, getActivity(),
                mActivitySelected,
                null, null, mMsaid, true,
                1000);
        mProgressBar.setVisibility(View.VISIBLE);
        mTextViewName.setText(Utils.concatCapitalizedWords(mUserData.getName(), mUserData.getSurname() + " " + mUserData.getSecond_surname()));
    }

    @OnClick(R.id.tv_month)
    public void onMonthSelected() {
        checkVisibilityDates();
        mArrowLeft.setVisibility(View.VISIBLE);
        mArrowRight.setVisibility(View.VISIBLE);
        setActiveDateField(R.id.tv_month);
        checkcolorDates();
        mTvMonth.setTextColor(getResources().getColor(R.color.primaryGreen));
        // Sets a window from one month ago to today and stores it both as month bounds and as send
        // bounds. DateUtils is called again for the labels and the query rather than reusing the
        // locals.
        String month = DateUtils.getOneMonthAgo();
        mLeftDateSend = month;
        mLeftMonthDate = month;
        String dateM = DateUtils.getTodayFormatted();
        mRightDateSend = dateM;
        mRightMonthDate = dateM;
        mTvDate.setText(DateUtils.toShortYearDate(DateUtils.getOneMonthAgo()) + " - "
                + DateUtils.toShortYearDate(DateUtils.getTodayFormatted()));
        mTextViewPeriod.setText(DateUtils.toShortYearDate(DateUtils.getOneMonthAgo()) + " - "
                + DateUtils.toShortYearDate(DateUtils.getTodayFormatted()));
        mHealthDiaryHistoricalPresenter.retrieveActivities(mUserData, getActivity(),
                mActivitySelected,
                DateUtils.toDashDate(DateUtils.getOneMonthAgo()), DateUtils.toDashDate(DateUtils.getTodayFormatted()), mMsaid, true,
                1000);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_arrow_right_date)
    public void onNextDateClicked() {
        // Dispatches on the active period, in the same way as onDateBeforeClicked.
        switch (mDateOptionSelected) {
            case "YEAR":
                onNextYear();
                break;
            case "MONTH":
                onNextMonth();
                break;
            case "WEEK":
                onNextWeek();
                break;

        }
    }

    /**
     * Routes a row tap by its numeric activity type. Types 1, 6 and 8 download a document, 15 and
     * 16 check coach availability with different service ids, and 3 triggers both presenter
     * navigations. A null item or an unlisted type does nothing.
     */
    @Override
    public void onOptionHistoricalClicked(int positionClickedItem, HealthDiaryActivityDataEntity item) {
        if (item != null) {
            String documentId;
            Uri uriUrl;
            switch (item.getTypeActivity()) {
                case 4:
                case 9:
                    mHealthDiaryHistoricalPresenter.ivsClicekd();
                    break;
                case 2:
                case 10:
                case 11:
                case 12:
                    mHealthDiaryHistoricalPresenter.challengeClicked();
                    break;
                // Document rows carry the id in the doc_id query parameter of their app URL; a URL
                // whose query holds doc_id=X yields X. The spinner shown here is hidden by the
                // download callbacks or by showDialogNoDocumentId.
                case 1:
                    mProgressBar.setVisibility(View.VISIBLE);
                    documentId = item.getUrlApp();
                    if (documentId != null) {
                        uriUrl = Uri.parse(documentId);
                        documentId = uriUrl.getQueryParameter("doc_id");
                        if (documentId != null) {
                            mHealthDiaryHistoricalPresenter.downloadDocument(getActivity(), mMsaid, documentId);
                        } else {
                            showDialogNoDocumentId();
                        }
                    } else {
                        showDialogNoDocumentId();
                    }
                    break;
                case 6:
                    mProgressBar.setVisibility(View.VISIBLE);
                    documentId = item.getUrlApp();
                    if (documentId != null) {
                        uriUrl = Uri.parse(documentId);
                        documentId = uriUrl.getQueryParameter("doc_id");
                        if (documentId != null) {
                            mHealthDiaryHistoricalPresenter.downloadDocument(getActivity(), mMsaid, documentId);
                        } else {
                            showDialogNoDocumentId();
                        }
                    } else {
                        showDialogNoDocumentId();
                    }
                    break;
                case 3:
                    mHealthDiaryHistoricalPresenter.challengeClicked();
                    mHealthDiaryHistoricalPresenter.ivsClicekd();
                    break;
                case 8:
                    mProgressBar.setVisibility(View.VISIBLE);
                    documentId = item.getUrlApp();
                    if (documentId != null) {
                        uriUrl = Uri.parse(documentId);
                        documentId = uriUrl.getQueryParameter("doc_id");
                        if (documentId != null) {
                            mHealthDiaryHistoricalPresenter.downloadDocument(getActivity(), mMsaid, documentId);
                        } else {
                            showDialogNoDocumentId();
                        }
                    } else {
                        showDialogNoDocumentId();
                    }
                    break;

                // Types 15 and 16 differ only in which service-id string resource is sent; the
                // result comes back through coachAvailable or coachError.
                case 15:
                    mHealthDiaryHistoricalPresenter.getAvailabilityCoach(getActivity(), getString(R.string.serviceId), item.getIdExternal());
                    break;

                case 16:
                    mHealthDiaryHistoricalPresenter.getAvailabilityCoach(getActivity(), getString(R.string.serviceIdMatrona), item.getIdExternal());
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
    }

    @OnClick(R.id.tv_activity)
    public void onShowFilterActivity() {
        // Opening the type list hides the period label and turns the arrow up; closing it does the
        // reverse.
        if (rvTypeActivity.getVisibility() == View.GONE) {
            rvTypeActivity.setVisibility(View.VISIBLE);
            mTextViewPeriod.setVisibility(View.GONE);
            mTextViewActivity.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icn_arrow_up, 0);

        } else {
            rvTypeActivity.setVisibility(View.GONE);
            mTextViewActivity.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icn_arrow_down, 0);
            mTextViewPeriod.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_period)
    public void onShowFilterPeriod() {
        // Expands the date picker when the period row is hidden; otherwise it hides the row and
        // shows the activity label again.
        if (mLyPeriod.getVisibility() == View.GONE) {
            mConstraintDate.setVisibility(View.VISIBLE);
            mLyPeriod.setVisibility(View.VISIBLE);
            mConstraintActAndPeriod.setVisibility(View.GONE);
        } else {
            mLyPeriod.setVisibility(View.GONE);
            mTextViewPeriod.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icn_arrow_down, 0);
            mTextViewActivity.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccessActivitiesList(HealthDiaryActivityListDataEntity activityList,
                                        Boolean isFilteredByActivity,
                                        Integer idActivityTypeSelected) {
        // A new layout manager and new adapters are built on every result, so the list's scroll
        // position and adapter state are not kept between queries.
        mProgressBar.setVisibility(View.GONE);
        mRecyclerTaskHistorical.setLayoutManager(new LinearLayoutManager(getContext()));

        mTasksAdapter = new HistoricalAdapter();
        activityFilterAdapter = new ActivityFilterAdapter();
        mTasksAdapter.setData(activityList.getActivities(), this);
        // The id of the selected activity type is passed along with the type list.
        activityFilterAdapter.setList(activityList.getTypeActivities(), idActivityTypeSelected, this);
        mRecyclerTaskHistorical.setAdapter(mTasksAdapter);
        rvTypeActivity.setAdapter(activityFilterAdapter);
    }

    @OnClick(R.id.tv_week)
    public void onWeekSelected() {
        checkVisibilityDates();
        mArrowLeft.setVisibility(View.VISIBLE);
        mArrowRight.setVisibility(View.VISIBLE);
        setActiveDateField(R.id.tv_week);
        checkcolorDates();
        mTvWeek.setTextColor(getResources().getColor(R.color.primaryGreen));
        // Sets a window from seven days ago to today; this is the state that the week arrows later
        // slide.
        String week = DateUtils.getSevenDaysAgo();

        mLeftDateSend = week;
        mLeftDate = week;
        String dateW = DateUtils.getTodayFormatted();
        mRightDateSend = dateW;
        mRightDate = dateW;
        mTvDate.setText(DateUtils.toShortYearDate(DateUtils.getSevenDaysAgo()) + " - "
                + DateUtils.toShortYearDate(DateUtils.getTodayFormatted()));
        mTextViewPeriod.setText(DateUtils.toShortYearDate(DateUtils.getSevenDaysAgo()) + " - "
                + DateUtils.toShortYearDate(DateUtils.getTodayFormatted()));
        mHealthDiaryHistoricalPresenter.retrieveActivities(mUserData, getActivity(),
                mActivitySelected,
                DateUtils.toDashDate(DateUtils.getSevenDaysAgo()), DateUtils.toDashDate(DateUtils.getTodayFormatted()), mMsaid, true,
                1000);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_year)
    public void onYearSelected() {
        checkVisibilityDates();
        mArrowLeft.setVisibility(View.VISIBLE);
        mArrowRight.setVisibility(View.VISIBLE);
        setActiveDateField(R.id.tv_year);
        checkcolorDates();
        // Spans the current calendar year, from its start to its end. The label shows the third
        // slash-separated field of today's date. These bounds are passed without toDashDate,
        // unlike the week and month queries.
        String date = DateUtils.getEndOfYear();
        mRightDateSend = date;
        mRightYearDate = date;
        String startOfYear = DateUtils.getStartOfYear();
        mLeftDateSend = startOfYear;
        mLeftYearDate = startOfYear;
        mTvYear.setTextColor(getResources().getColor(R.color.primaryGreen));
        mLastYearDate = DateUtils.getOneYearAgo();
        mTvDate.setText((DateUtils.getTodayFormatted().split("/")[2]));
        mTextViewPeriod.setText(DateUtils.getTodayFormatted().split("/")[2]);
        mHealthDiaryHistoricalPresenter.retrieveActivities(mUserData, getActivity(),
                mActivitySelected,
                mLeftYearDate, mRightYearDate, mMsaid, true, 1000);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void openExternalApp(String option) {
        try {
            // Builds a deep link that carries the option, the stored token fields, a fixed
            // token_type and a product parameter, aimed at one external package.
            AuthToken authToken = PreferenceManager.getInstance().getJSON("preferences_token", AuthToken.class);
            Intent intent = new Intent();
            intent.setPackage("com.example.selfcare");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("selfcareapp://home" + "?" + "option" + "=" + option + "&" + "access_token" + "="
                    + authToken.getAccesToken() + "&" + "refresh_token" + "=" + authToken.getRefreshToken() + "&" + "expire_in" + "="
                    + authToken.getExpireOn() + "&" + "token_type" + "=" + "bearer" + "&"
                    + "product" + "=" + "quierocuidarmemas"));
            startActivity(intent);
        } catch (Exception e) {
            openMarket("com.example.selfcare");
        }
    }

    @Override
    public void receiveMessage(Message message) {
        // Only connectivity messages are handled. The null check covers messages that arrive
        // before createCustomView has injected the presenter.
        if (message instanceof Connectivity_Message) {
            if (mHealthDiaryHistoricalPresenter != null) {
                mHealthDiaryHistoricalPresenter.connectivityChanged(((Connectivity_Message) message).getMessageInfo());
            }
        }
    }

    @Override
    public void refreshError(String errorMessage) {
    }

    @Override
    public void removeDependencyInjector() {
        mHealthDiaryHistoricalPresenter.detachView();
    }

    public void setMsaid() {
        // When no familiar is selected, mUserData must already be set, or this throws a
        // NullPointerException.
        mMsaid = mFamilySelected != null ? mFamilySelected.getMsadId() : mUserData.getMsad_id();
    }

    @Override
    public void showFamilyError(String message) {
        mProgressBar.setVisibility(View.GONE);
        Utils.showSnackbar(rootView, getActivity().getString(R.string.default_toast_error), ContextCompat.getDrawable(getContext(),
                R.drawable.toast_background_error),
                2020);
    }

    @Override
    public void showFamilyInfo(FamilyDataEntity familyDataEntity) {
        mProgressBar.setVisibility(View.GONE);
        // A non-empty registered family replaces mFamilyList and shows the change button. In both
        // cases the logged user is appended and the list is handed to the presenter.
        if (familyDataEntity != null) {
            if (!familyDataEntity.getRegisteredFamily().isEmpty()) {
                mFamilyList = familyDataEntity.getRegisteredFamily();
                mChangeFamiliar.setVisibility(View.VISIBLE);
            } else {
                mChangeFamiliar.setVisibility(View.GONE);
            }
            setFamiliarList();
            mHealthDiaryHistoricalPresenter.setSwitchFamiliar(mFamilyList);
        } else {
            Utils.showSnackbar(rootView, getActivity().getString(R.string.default_toast_error),
                    ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                    2020);
        }
    }

    @Override
    public void updateUiConnectivity(boolean connectivity) {
    }
}
