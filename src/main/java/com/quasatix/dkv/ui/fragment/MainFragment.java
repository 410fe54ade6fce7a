/*
 * Drives the home screen as the MVP view for MainPresenter: it builds the profile icon pager and
 * carousel, the paged card feed, and either the pending-task strip or the animated IVS gauge, and
 * it routes taps to the presenter, to other activities, or to sibling apps through deep links that
 * carry the stored auth token. User info arrives first in showUserLoggedInfo, which starts the
 * open-case and diary-event chain that ends in pendingListGenerated. The symptom-checker path
 * signs the user or a relative into the MediktorCoreApp library and reads the login and
 * extern-user replies in processMessage, keeping mRegisteredFamiliarDataEntity as the person in
 * progress. Messages from ComunicatorManager reach receiveMessage, which sets one-shot flags or
 * starts those logins.
 */
package com.quasatix.dkv.ui.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldavex.ivs.ui.IvsActivity;
import com.example.challenges.feature.challenge.views.activities.ConfigurationActivity;
import com.raldavex.ivs_core.domain.Constant;
import com.example.challenges.feature.challenge.views.activities.ChallengeActivity;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.appbar.AppBarLayout;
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
import com.quasatix.dkv.api.entity.MediktorResponse;
import com.quasatix.dkv.api.entity.Profile;
import com.quasatix.dkv.api.entity.audit.request.AuditRequest;
import com.quasatix.dkv.api.entity.audit.response.AuditResponse;
import com.quasatix.dkv.api.entity.cards.CardsItem;
import com.quasatix.dkv.api.entity.cards.CardsResponse;
import com.quasatix.dkv.api.entity.coach_available.AvailableCoachResponse;
import com.quasatix.dkv.di.component.DaggerMainComponent;
import com.quasatix.dkv.di.module.MainModule;
import com.quasatix.dkv.entity.AuthToken;
import com.quasatix.dkv.entity.CoachListOpenCaseDataEntity;
import com.quasatix.dkv.entity.CoachOpenCaseDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventListDataEntity;
import com.quasatix.dkv.entity.PendingTaskEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserHomeData;
import com.quasatix.dkv.general.ItemRecyclerDecorations;
import com.quasatix.dkv.general.StartSnapHelper;
import com.quasatix.dkv.general.utils.DateUtils;
import com.quasatix.dkv.general.utils.MessageUtils;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.general.utils.ViewUtils;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.message.DefaultBooleanMessage;
import com.quasatix.dkv.message.FamiliarRegisteredMessage;
import com.quasatix.dkv.message.InfoEventMessage;
import com.quasatix.dkv.message.StringMessage;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.main.MainPresenter;
import com.quasatix.dkv.mvp.main.MainView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.ui.activity.LoginActivity;
import com.quasatix.dkv.ui.adapter.CardsAdapter;
import com.quasatix.dkv.ui.adapter.IconsHomeProfileAdapter;
import com.quasatix.dkv.ui.adapter.IconsSwipeHomeProfileAdapter;
import com.quasatix.dkv.ui.adapter.PendingTaskAdapter;
import com.quasatix.dkv.ui.custom_view.CircleProgressBar;
import com.quasatix.dkv.ui.dialog.CustomCardDialog;
import com.quasatix.dkv.ui.dialog.CustomZipDialog;
import com.zenrolia.mediktor.evaluatorlib.view.activity.AutoReplaceActivity;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.support.ExceptionIgnore;
import com.zenrolia.mediktor.lib.model.support.Sex;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.MessageVO;
import com.zenrolia.mediktor.lib.model.vo.ServerInfoVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;
import quatavel.controller.RFMessageReceiver;
import quatavel.controller.RFMessageSubscriptionParams;

/**
 * Implements many listener interfaces so that adapters, dialogs, the ComunicatorManager bus and
 * the RF message system all call back into this one instance; most click callbacks forward
 * straight to mMainPresenter.
 */
public class MainFragment extends ToolbarMenu_Fragment implements MainView, Comunicator, IconsHomeProfileAdapter.IconOptionListener,
        IconsSwipeHomeProfileAdapter.IconOptionListener, CardsAdapter.OnCardClickedListener, RFMessageReceiver,
        PendingTaskAdapter.OnClickTaskListener, CustomZipDialog.OnClickAcceptZipListener {

    public static final String TAG = "MainFragment";
    /**
     * Duration passed to ViewUtils.animateAppBarOffset when expande slides the app bar up by its
     * full height.
     */
    public static final int VELOCITY_COLLAPSE = 1500;
    /**
     * Injected in createCustomView by the Dagger MainComponent and null until then, which is why
     * receiveMessage checks it before use.
     */
    @Inject
    public MainPresenter mMainPresenter;
    @BindView(R.id.greeting)
    public TextView greeting;
    @BindView(R.id.mBodyOffline)
    public ConstraintLayout mBodyOffline;
    @BindView(R.id.recycler_icons)
    public RecyclerView mRecyclerIcons;
    @BindView(R.id.recycler_carousel)
    public RecyclerView mRecyclerCarousel;
    @BindView(R.id.recycler_cards)
    public RecyclerView mRecyclerCards;
    @BindView(R.id.progress_home)
    public ProgressBar mProgressHome;
    @BindView(R.id.button_collapse)
    public ImageView mButtonCollapse;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.cricle_progress)
    public CircleProgressBar mCircleProgress;
    @BindView(R.id.state_ivs)
    public TextView mStateIvs;
    @BindView(R.id.rvPendingTask)
    public RecyclerView rvPendingTask;
    @BindView(R.id.ivs_progress)
    public View ivsProgress;

    /**
     * Set by showUserLoggedInfo; the symptom-checker, zip-update, audit and club callbacks all
     * dereference it, so they rely on that call having run first.
     */
    public UserData mUserData;
    public Tracker mTracker;
    /**
     * Raw profile list of the user; it is the source for the icon pages, the carousel and
     * mDoctorChild.
     */
    public List<Profile> mProfilePermissionsUser;
    public IconsSwipeHomeProfileAdapter mIconsSwipeHomeProfileAdapter;
    /**
     * Pages of profiles from Utils.partitionProfiles, handed to the icon adapter;
     * showUserLoggedInfo logs the user out when this is empty or its first page is empty.
     */
    public List<List<Profile>> mListPage = new ArrayList<>();
    public IconsHomeProfileAdapter mIconsHomeProfileAdapter;
    public ServerInfoVO mServerInfoVO;
    public ExternUserVO mExternUserVO;
    /**
     * The person currently being signed into the symptom checker: set for the user by
     * createFamilyRegistered or for a relative by a FamiliarRegisteredMessage, then read by
     * signMediktor, signFamilyMediktor, sendInfoUser and the extern-user reply.
     */
    public RegisteredFamiliarDataEntity mRegisteredFamiliarDataEntity;
    /**
     * List shown in the symptom dialog, rebuilt by initializeFamilyList with the logged user at
     * index 0.
     */
    public ArrayList<RegisteredFamiliarDataEntity> mFamilyList = new ArrayList<>();
    public CardsAdapter mCardsAdapter;
    /**
     * Last page descriptor of the card feed; its total feeds the next-page request, and its page
     * is reset to 1 whenever the app bar is fully expanded.
     */
    public CardsResponse.Page mPage;
    /**
     * mProgressStatus, mHandler and mDelay are shared between the counter thread that loadIvs
     * starts and the UI posts that thread makes.
     */
    public int mProgressStatus;
    public Handler mHandler;
    public int mDelay;
    public PendingTaskAdapter pendingTaskAdapter;
    /**
     * IVS score from showUserInfo; it stays 0 until home data arrives, so the gauge and the
     * pending adapter show 0 if they run first.
     */
    public int ivs = 0;
    public DkvApp mApplication;
    /**
     * Built from the profiles by Utils.buildResourceNameMap and passed with every icon click to
     * clickedIconMain.
     */
    public HashMap<String, String> mDoctorChild = new HashMap<>();
    /**
     * Element count taken from the first card page when cardsList loads without isCarga.
     */
    public Integer mPageTotal = 0;

    /**
     * One-shot flags set by a DefaultBooleanMessage; onViewCreated consumes them and opens the
     * matching app, and onDestroyView clears them.
     */
    public Boolean mOpenDigitalDoctor = false;
    public Boolean mOpenQuieroCuidarmePlus = false;

    /**
     * Guards the infinite scroll: set when a next-page request goes out, cleared when a page with
     * cards or an error comes back, so one reach of the bottom sends one request. An empty page
     * leaves it set, so the scroll listener asks no more.
     */
    public boolean mIsRequested = false;

    /**
     * Registers with ComunicatorManager at construction, before any view exists, so receiveMessage
     * can already record the flags that onViewCreated later acts on.
     */
    public MainFragment() {
        ComunicatorManager.getInstance().suscribeToChannel(101, 2001, this);
    }

    /**
     * Joins title and URL with one space; a card titled "Tips" with URL u gives "Tips u".
     */
    private String getTextToShare(CardsItem card) {
        return card.getTitle() + " " + card.getUrl();
    }

    /**
     * Picks the first card flagged as novelty and shows it only if its creation time parses and is
     * later than the time stored under "preferences_date_card"; the stored time is updated before
     * the dialog opens, so the same card is not shown twice. Example: stored 100, novelty created
     * at 150 shows the dialog and stores 150; the next load compares 150 > 150 and skips.
     */
    private void checkShowCard(List<CardsItem> cardsItemList) {
        CardsItem novelty = null;
        for (CardsItem item : cardsItemList) {
            if (item.isNovelty()) {
                novelty = item;
                break;
            }
        }
        if (novelty != null) {
            final Long dateSavedCard = PreferenceManager.getInstance().getLong("preferences_date_card");
            final Long dateDisplayCard = DateUtils.parseUtcMillis(novelty.getCreationDate());
            if (dateDisplayCard != null && dateDisplayCard > dateSavedCard) {
                PreferenceManager.getInstance().setLong("preferences_date_card", dateDisplayCard);
                showCardDialog(novelty);
            }
        }
    }

    /**
     * The dialog's read-more button calls openUrl with the card URL.
     */
    private void showCardDialog(CardsItem card) {
        CustomCardDialog customCardDialog = new CustomCardDialog.Builder()
                .setTitle(card.getTitle())
                .setDescription(card.getDescription())
                .setImage(card.getImage())
                .setUrl(card.getUrl()).build();
        customCardDialog.addOnClickReadMoreListener(this::openUrl);
        customCardDialog.show(getActivity().getSupportFragmentManager(), null);
    }

    /**
     * Replaces the app bar behavior's drag callback so the bar cannot be dragged; if no behavior
     * is attached yet, nothing changes. Called when the feed is empty or fails to load.
     */
    private void blockScroll() {
        final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = ((AppBarLayout.Behavior) params.getBehavior());
        if (behavior != null) {
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return false;
                }
            });
        }
    }

    /**
     * Counterpart of blockScroll, run when the app bar reaches offset 0 while a card page exists.
     */
    private void unBlockScroll() {
        final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = ((AppBarLayout.Behavior) params.getBehavior());

        if (behavior != null) {
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return true;
                }
            });
        }
    }

    /**
     * After 5 seconds, hides the collapse button and plays the left_to_right animation; the
     * getContext check skips this if the fragment was detached in the meantime.
     */
    private void autoHideButtonCollapse() {
        new Handler().postDelayed(() -> {
            if (getContext() != null) {
                mButtonCollapse.setVisibility(View.GONE);
                Animation hideYBtn = AnimationUtils.loadAnimation(getContext(), R.anim.left_to_right);
                mButtonCollapse.startAnimation(hideYBtn);
            }
        }, 5000);
    }

    /**
     * Sends the postal code on channel 2052 as a StringMessage; a send failure is only printed,
     * and callers carry on regardless.
     */
    private void sendMessageToHealthWellness(String codePostal) {
        try {
            ComunicatorManager.getInstance().sendMessage(2052, new StringMessage(codePostal));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    /**
     * The input is the BDU id written twice in a row (id 42 gives "4242") passed through
     * Utils.encryptEcbBase64; every login path uses the logged user's id, including logins made
     * for a relative.
     */
    private String getPasswordMediktor() {
        return Utils.encryptEcbBase64(mUserData.getBduId() + String.valueOf(mUserData.getBduId()));
    }

    /**
     * The logged user goes first, then the registered relatives; clearing first avoids duplicates
     * when the family is fetched again. createFamilyRegistered also resets
     * mRegisteredFamiliarDataEntity to the user.
     */
    private void initializeFamilyList(List<RegisteredFamiliarDataEntity> familyRegisteredList) {
        mFamilyList.clear();
        final RegisteredFamiliarDataEntity familyRegistered = createFamilyRegistered();
        mFamilyList.add(familyRegistered);
        mFamilyList.addAll(familyRegisteredList);
    }

    /**
     * A null entity shows the generic error snackbar. Otherwise the event goes out on channel 2022
     * before the presenter moves to the event screen; if sending throws, that move is skipped.
     */
    public void sendEventInfo(HealthDiaryEventDataEntity pendingTaskEntity) {
        if (pendingTaskEntity != null) {
            InfoEventMessage message = new InfoEventMessage(pendingTaskEntity);
            try {
                ComunicatorManager.getInstance().sendMessage(2022, message);
                mMainPresenter.moveToEventInfoDelete();
            } catch (ComunicatorSendException e) {
                e.printStackTrace();
            }
        } else {
            Utils.showSnackbar(rootView, fatherActivity.getString(R.string.default_toast_error),
                    ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error), getFragmentId());
        }
    }

    /**
     * Builds a fresh horizontal adapter on every call; loadIvs is posted to the RecyclerView so it
     * runs on a later main-thread turn, after setAdapter and the refresh below have been handled.
     */
    private void initPendingTask(List<PendingTaskEntity> pendingTaskEntity) {
        rvPendingTask.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        pendingTaskAdapter = new PendingTaskAdapter(getContext(), pendingTaskEntity, ivs, this);
        rvPendingTask.setAdapter(pendingTaskAdapter);
        rvPendingTask.post(() -> pendingTaskAdapter.loadIvs());
        pendingTaskAdapter.notifyDataSetChanged();
    }

    /**
     * Lists every filtered profile in one horizontal row; the offset listener in
     * showUserLoggedInfo shows this row only while the app bar is fully collapsed.
     */
    private void initRecyclerCarousel(List<Profile> profileDataEntities) {
        mRecyclerCarousel.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mIconsSwipeHomeProfileAdapter = new IconsSwipeHomeProfileAdapter();
        mIconsSwipeHomeProfileAdapter.setProfilesCarouselData(profileDataEntities, this);
        mRecyclerCarousel.setAdapter(mIconsSwipeHomeProfileAdapter);
    }

    /**
     * May run more than once against the same RecyclerView, which is why the checks below exist;
     * onDestroy clears the fling listener so a snap helper can be attached again later.
     */
    private void initRecyclerHome() {
        mRecyclerIcons.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mIconsHomeProfileAdapter = new IconsHomeProfileAdapter();
        mIconsHomeProfileAdapter.setProfilesData(mListPage, this);
        StartSnapHelper startSnapHelper = new StartSnapHelper();
        // A snap helper can only be attached when no fling listener is set yet
        if (mRecyclerIcons.getOnFlingListener() == null) {
            startSnapHelper.attachToRecyclerView(mRecyclerIcons);
        }
        // Avoids stacking a second spacing decoration on a reused RecyclerView.
        if (mRecyclerIcons.getItemDecorationCount() == 0) {
            mRecyclerIcons.addItemDecoration(new ItemRecyclerDecorations(getContext()));
        }
        mRecyclerIcons.setAdapter(mIconsHomeProfileAdapter);
        // Refreshes the pages 1.5 seconds after the adapter is set.
        new Handler().postDelayed(() -> mIconsHomeProfileAdapter.notifyDataSetChanged(), 1500);
    }

    /**
     * Opens the URL in whichever app handles ACTION_VIEW for it.
     */
    private void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Counts the gauge from 0 up to baseValue on a background thread, one step every mDelay ms,
     * and posts each value to the main thread. mDelay is 2000 / value, so with value 1000 each
     * step takes 2 ms and a score of 600 fills in about 1.2 s. A baseValue of 0 or less shows "0"
     * and starts no thread.
     */
    private void loadIvs(int value, final int baseValue) {
        if (baseValue > 0) {
            mProgressStatus = 0;
            mHandler = new Handler();
            mDelay = (2000 / value);

            new Thread(() -> {
                while (mProgressStatus < baseValue) {
                    mProgressStatus += 1;
                    // Views may only be touched on the main thread, so each step is posted through
                    // mHandler, which was created on the calling thread.
                    mHandler.post(() -> {
                        mCircleProgress.setProgress(mProgressStatus);
                        mStateIvs.setText(String.valueOf(mProgressStatus));
                    });
                    try {
                        Thread.sleep(mDelay);
                    } catch (InterruptedException e) {
                        LogcatWritter.getInstance().error(new LogInfo.Builder().addMessage("loadIvs").addShowThreadHeader(false).addThrowable(e));
                    }
                }
            }).start();
        } else {
            mStateIvs.setText("0");
        }
    }

    /**
     * The positive button only dismisses the dialog; the entered code comes back through
     * onClickAcceptZip because this fragment is registered as the accept listener.
     */
    private void showZipDialog() {
        CustomZipDialog.Builder customZipDialogBuilder = new CustomZipDialog.Builder();
        customZipDialogBuilder.setPositiveButton(fatherActivity.getString(R.string.dialog_ok_button), (dialog, which) -> dialog.dismiss())
                .setOnClickAcceptZipListener(this)
                .setTitle(getString(R.string.title_dialog_zip))
                .setCancelable(true);
        customZipDialogBuilder.build().show(((AppCompatActivity) fatherActivity).getSupportFragmentManager(), null);
    }

    /**
     * setMargins takes pixels, so the top margin is 50 px at any screen density.
     */
    private void modifyMarginIconsHome() {
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) mRecyclerIcons.getLayoutParams();
        marginParams.setMargins(0, 50, 0, 0);
        mRecyclerIcons.setLayoutParams(marginParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createCustomView(inflater, container, savedInstanceState, null);
    }

    /**
     * Reuses the root view kept by the base class when there is one, so the layout is not inflated
     * again. Binding and injection still run on every call, before the view is handed to the base
     * class.
     */
    @Override
    public View createCustomView(final LayoutInflater inflater, final ViewGroup container,
                                 final Bundle savedInstanceState, final View view) {
        View rootView = this.rootView;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main, container, false);
        }

        ButterKnife.bind(this, rootView);
        mApplication = (DkvApp) requireActivity().getApplication();
        DaggerMainComponent.builder()
                .appComponent(mApplication.getAppComponent())
                .mainModule(new MainModule())
                .build().inject(this);

        return super.createCustomView(inflater, container, savedInstanceState, rootView);
    }

    /**
     * Consumes the flags set by receiveMessage once and opens the app after 200 ms. The empty
     * listener makes the circle clickable but does nothing on tap.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mOpenDigitalDoctor) {
            mOpenDigitalDoctor = false;
            new Handler().postDelayed(this::openDigitalDoctor, 200);
        }
        if (mOpenQuieroCuidarmePlus) {
            mOpenQuieroCuidarmePlus = false;
            new Handler().postDelayed(() -> openMarket("com.dkvservicios.quierocuidarmemas"), 200);
        }
        mCircleProgress.setOnClickListener(v -> {
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Comunicator callbacks: the fragment reports itself as always active, never blocked, with a
     * fixed priority value of 50.
     */
    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public int getPriority() {
        return 50;
    }

    /**
     * Clears pending flags so a view created later does not reopen an app for an old message.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mOpenDigitalDoctor = false;
        mOpenQuieroCuidarmePlus = false;
    }

    /**
     * Drops the snap helper's fling listener so initRecyclerHome can attach a new one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mRecyclerIcons.setOnFlingListener(null);
    }

    /**
     * Starts two independent loads: user info, answered in showUserLoggedInfo, and the first card
     * page (isCarga false, no total).
     */
    @Override
    public void initUi() {
        mMainPresenter.getLoggedUserInfo(getContext());
        mMainPresenter.retrieveListCards(getActivity(), false, null);
    }

    /**
     * A profile update ends on the health-wellness screen whether it succeeds or fails.
     */
    @Override
    public void onErrorUserUpdated(String message) {
        navigateTo(ChildGenerator.FRAGMENT_HEALTH_WELLNESS);
    }

    /**
     * The presenter decides what the tap does; the analytics event is sent afterwards.
     */
    @OnClick(R.id.frameProgressCircular)
    public void ivsClicked() {
        mMainPresenter.ivsClicekd();
        Utils.sendAnalyticsEvent(mApplication, "Home", "IVS (Superior)", "click", "/home", "home_ivsmain_click");
    }

    @Override
    public void progressVisible() {
        mProgressHome.setVisibility(View.VISIBLE);
    }

    /**
     * Moves the app bar offset to minus its own height, scrolling it fully out of view.
     */
    @OnClick(R.id.button_expand)
    public void expande() {
        ViewUtils.animateAppBarOffset(mAppBarLayout, VELOCITY_COLLAPSE, -mAppBarLayout.getHeight());
    }

    /**
     * Returns the app bar to its expanded state immediately, without animation.
     */
    @OnClick(R.id.button_collapse)
    public void collapse() {
        mAppBarLayout.setExpanded(true, false);
    }

    /**
     * Switches screens through the hosting activity, so this fragment must be hosted by
     * HomeActivity or the cast fails.
     */
    @Override
    public void navigateTo(final int idMainScreen) {
        ((HomeActivity) fatherActivity).changeFragment(idMainScreen, true, R.anim.fade_in, R.anim.fade_out, true);
    }

    /**
     * Attaches this view before asking the presenter for home data; removeDependencyInjector
     * detaches it again.
     */
    @Override
    public void initializeDependencyInjector() {
        mMainPresenter.attachView(this);
        mMainPresenter.getUserHomeInfo(getActivity());
    }

    @Override
    public void removeDependencyInjector() {
        mMainPresenter.detachView();
    }

    /**
     * Every icon and carousel callback ignores the page index and sends the profile, with
     * mDoctorChild, to clickedIconMain.
     */
    @Override
    public void onItemCarouselClicked(int page, Profile profile) {
        mMainPresenter.clickedIconMain(getActivity(), profile, mDoctorChild);
    }

    @Override
    public void onOneIconClicked(int page, Profile profile) {
        mMainPresenter.clickedIconMain(getActivity(), profile, mDoctorChild);
    }

    @Override
    public void onTwoIconClicked(int page, Profile profile) {
        mMainPresenter.clickedIconMain(getActivity(), profile, mDoctorChild);
    }

    @Override
    public void onThreeIconClicked(int page, Profile profile) {
        mMainPresenter.clickedIconMain(getActivity(), profile, mDoctorChild);
    }

    @Override
    public void onFourIconClicked(int page, Profile profile) {
        mMainPresenter.clickedIconMain(getActivity(), profile, mDoctorChild);
    }

    @Override
    public void onFiveIconClicked(int page, Profile profile) {
        mMainPresenter.clickedIconMain(getActivity(), profile, mDoctorChild);
    }

    @Override
    public void onSixIconClicked(int page, Profile profile) {
        mMainPresenter.clickedIconMain(getActivity(), profile, mDoctorChild);
    }

    /**
     * Handles both the first page and later pages. An empty list blocks app-bar dragging and hides
     * the collapse button. Otherwise isCarga chooses between appending to the existing adapter and
     * building a new list with its own scroll listener; only the first load checks for a novelty
     * card. isCarga true expects mCardsAdapter to exist from an earlier first load.
     */
    @Override
    public void cardsList(CardsResponse cardsList, final Boolean isCarga) {
        if (cardsList.getReturnValue().getData().getCards().size() == 0) {
            blockScroll();
            mButtonCollapse.setVisibility(View.GONE);
        } else {
            mPage = cardsList.getReturnValue().getData().getPage();
            mIsRequested = false;
            Animation showButtonCollapse = AnimationUtils.loadAnimation(getContext(), R.anim.right_to_left);
            mButtonCollapse.setVisibility(View.VISIBLE);
            mButtonCollapse.startAnimation(showButtonCollapse);

            if (isCarga) {
                mCardsAdapter.addMoreCards(cardsList.getReturnValue().getData().getCards());
            } else {
                Log.d(TAG, String.valueOf(cardsList.getReturnValue().getData().getCards().get(0).getDescription()));
                mPageTotal = cardsList.getReturnValue().getData().getElements();
                mRecyclerCards.setLayoutManager(new LinearLayoutManager(getContext()));
                mCardsAdapter = new CardsAdapter(MainFragment.this);
                mCardsAdapter.setCardsData(cardsList.getReturnValue().getData().getCards());
                mRecyclerCards.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // canScrollVertically(1) is false once the list cannot move further down,
                        // that is, at the bottom; one next-page request is then sent if the
                        // network is up and none is pending.
                        if (!recyclerView.canScrollVertically(1) && Utils.isNetworkAvailable(requireActivity())) {
                            if (!mIsRequested) {
                                mMainPresenter.retrieveListCards(getActivity(), true, mPage.getTotal());
                                mIsRequested = true;
                            }
                        }
                    }
                });
                mRecyclerCards.setAdapter(mCardsAdapter);
                checkShowCard(cardsList.getReturnValue().getData().getCards());
            }
        }
    }

    /**
     * Clearing the guard lets the next scroll to the bottom try again.
     */
    @Override
    public void cardsRetrieveError(final String message) {
        LogcatWritter.getInstance().warning(new LogInfo.Builder().addShowThreadHeader(false).addMessage(message));
        blockScroll();
        mIsRequested = false;
    }

    @Override
    public void onEndOfFilesReached() {
        LogcatWritter.getInstance().info(new LogInfo.Builder().addShowThreadHeader(false).addMessage(getString(R.string.card_limit)));
    }

    /**
     * Three cases. Users with full "Familiares" access get the family fetch and choose a person in
     * a dialog (updateFamilyInfo). Users without an mdk id are registered first, and signMediktor
     * finishes the login. All others log in at once. The last two cases make the user the current
     * entity, which the later extern-user step reads.
     */
    @Override
    public void initSymptom() {
        if (Utils.hasFullAccess(mUserData, "Familiares")) {
            mMainPresenter.getFamily(requireActivity());
        } else if (mUserData.getMdk_id() == null) {
            mMainPresenter.signInMediktor(requireActivity(), mUserData.getMsad_id());
            createFamilyRegistered();
        } else {
            // Iniciar info en mediktor
            createFamilyRegistered();
            String finalPass = getPasswordMediktor();
            startLogin(String.valueOf(mUserData.getMsad_id()), finalPass);
        }
    }

    @Override
    public void initIvs() {
        startActivity(new Intent(getActivity(), IvsActivity.class));
    }

    /**
     * Writes the new credentials and locale into the shared server info and saves it. The
     * subscriptions are added before doLogin so its reply reaches processMessage, which removes
     * them again. doFullSync is requested right after the login.
     */
    private void startLogin(String user, String finalPass) {
        // Log the user in to Mediktor
        final MediktorCoreApp mediktorCoreApp = MediktorApp.getInstance();
        mServerInfoVO = mediktorCoreApp.getServerInfo();
        mServerInfoVO.setNewUsername(user);
        mServerInfoVO.setNewPasswordAndHashIt(finalPass);
        mServerInfoVO.setLanguage(Utils.getLocaleCode());
        mServerInfoVO.saveToFile();
        RFMessage.addSubscriberForClass(MessageVO.class, MainFragment.this);
        mServerInfoVO.addSubscriber(MainFragment.this);
        MediktorCoreApp.getBO(ConfigurationBO.class).doLogin(mServerInfoVO);
        mediktorCoreApp.doFullSync();
    }

    /**
     * Copies the logged user's identity into a family entity and, as a side effect, makes it the
     * current person.
     */
    private RegisteredFamiliarDataEntity createFamilyRegistered() {
        RegisteredFamiliarDataEntity familyRegistered = new RegisteredFamiliarDataEntity();
        familyRegistered.setName(mUserData.getName());
        familyRegistered.setMsadId(mUserData.getMsad_id());
        familyRegistered.setMdkId(mUserData.getMdk_id());
        familyRegistered.setGender(mUserData.getGender());
        familyRegistered.setLastName(mUserData.getSurname());
        familyRegistered.setBirthDate(mUserData.getBirth_date());
        mRegisteredFamiliarDataEntity = familyRegistered;
        return familyRegistered;
    }

    @Override
    public void refreshError(String message) {

    }

    /**
     * Points ACTION_VIEW at the store page for the package, pinned to the store app's package.
     * startActivity runs 2 seconds later and is skipped if the fragment has left its activity by
     * then; the inner catch handles a missing store app, because the posted code runs outside this
     * try.
     */
    private void openMarket(final String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            intent.setPackage("com.android.vending");
            new Handler().postDelayed(() -> {
                if (!isAdded()) {
                    return;
                }
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
            }, 2000);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Deep-links into a sibling app with the option id and the stored token fields as query
     * parameters: option "x" gives
     * "...home?option=x&access_token=A&refresh_token=R&expire_in=E&token_type=bearer&product=...".
     * Any exception, such as ActivityNotFoundException when the app is not installed, falls back
     * to its store page.
     */
    @Override
    public void openExternalApp(String idCard) {
        try {
            final AuthToken authToken = PreferenceManager.getInstance().getJSON("preferences_token", AuthToken.class);
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.dkvservicios.quierocuidarme");
            intent.setData(Uri.parse("quierocuidarmeapp://home?option="
                    .concat(idCard)
                    .concat("&")
                    .concat("access_token")
                    .concat("=")
                    .concat(authToken.getAccesToken())
                    .concat("&")
                    .concat("refresh_token")
                    .concat("=")
                    .concat(authToken.getRefreshToken())
                    .concat("&")
                    .concat("expire_in")
                    .concat("=")
                    .concat(String.valueOf(authToken.getExpireOn()))
                    .concat("&")
                    .concat("token_type")
                    .concat("=")
                    .concat("bearer")
                    .concat("&")
                    .concat("product")
                    .concat("=")
                    .concat("quierocuidarmemas")));
            startActivity(intent);

        } catch (Exception e) {
            openMarket("com.dkvservicios.quierocuidarme");
        }
    }

    @Override
    public void onCardClickedLoadApp(String idCard) {
        if (idCard == null || !"quierocuidarmeapp".equalsIgnoreCase(Uri.parse(idCard).getScheme())) {
            return;
        }
        try {
            final AuthToken authToken = PreferenceManager.getInstance().getJSON("preferences_token", AuthToken.class);
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.dkvservicios.quierocuidarme");
            intent.setData(Uri.parse(idCard
                    .concat("&")
                    .concat("access_token")
                    .concat("=")
                    .concat(authToken.getAccesToken())
                    .concat("&")
                    .concat("refresh_token")
                    .concat("=")
                    .concat(authToken.getRefreshToken())
                    .concat("&")
                    .concat("expire_in")
                    .concat("=")
                    .concat(String.valueOf(authToken.getExpireOn()))
                    .concat("&")
                    .concat("token_type")
                    .concat("=")
                    .concat("bearer")
                    .concat("&")
                    .concat("product")
                    .concat("=")
                    .concat("quierocuidarmemas")));
            startActivity(intent);

        } catch (Exception e) {
            openMarket("com.dkvservicios.quierocuidarme");
        }
    }

    /**
     * Sends the URL on channel 2046 before the presenter switches to the card detail web view.
     */
    @Override
    public void onCardClickedLoadUrl(String url) {
        MessageUtils.sendStringMessage(ComunicatorManager.getInstance(), 2046, url, null);
        mMainPresenter.moveToCardsDetailsWebView();
    }

    /**
     * Shares getUrlShare as plain text through a chooser; any failure is logged and shown as a
     * snackbar.
     */
    @Override
    public void onSharedClicked(CardsItem cardsItem) {
        try {
            Intent shared = new Intent(Intent.ACTION_SEND);
            shared.setType("text/plain");
            shared.putExtra(Intent.EXTRA_TEXT, cardsItem.getUrlShare());
            startActivity(Intent.createChooser(shared, getString(R.string.share_card)));
        } catch (Exception ex) {
            Log.e(TAG, "onSharedClicked", ex);
            Utils.showSnackbar(rootView, getString(R.string.default_toast_error),
                    ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error), getFragmentId());
        }
    }

    /**
     * A null user, or an empty result at any stage (no profiles, none left after filtering, no
     * pages, an empty first page), logs out and returns before the app bar listener and the task
     * loading are set up. On success the toolbar menu is told about the user on channel 2006, the
     * icons and carousel are built, and the open-case chain starts.
     */
    @Override
    public void showUserLoggedInfo(UserData res) {
        if (res == null) {
            mMainPresenter.logout(getContext());
            return;
        }
        mUserData = res;
        // Notify to ToolMenu user logged
        try {
            ComunicatorManager.getInstance().sendMessage(2006, new UserLoggedMessage(mUserData));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
        mProfilePermissionsUser = mUserData.getProfile();
        if (mProfilePermissionsUser != null && !mProfilePermissionsUser.isEmpty()) {
            mDoctorChild = Utils.buildResourceNameMap(mProfilePermissionsUser);
            // Each profile is configured in place before filtering and sorting.
            for (final Profile profile : mProfilePermissionsUser) {
                Utils.configureProfile(profile);
            }
            final List<Profile> filteredProfiles = Utils.filterAndSortProfiles(mProfilePermissionsUser);
            if (filteredProfiles != null && !filteredProfiles.isEmpty()) {
                mListPage = Utils.partitionProfiles(filteredProfiles);
                if (mListPage != null && !mListPage.isEmpty()) {
                    if (!mListPage.get(0).isEmpty()) {
                        initRecyclerHome();
                    } else {
                        mMainPresenter.logout(getContext());
                        return;
                    }
                } else {
                    mMainPresenter.logout(getContext());
                    return;
                }
            } else {
                mMainPresenter.logout(getContext());
                return;
            }
            // The carousel gets a freshly filtered list, not the paged one.
            initRecyclerCarousel(Utils.filterAndSortProfiles(mProfilePermissionsUser));
        } else {
            mMainPresenter.logout(getContext());
            return;
        }

        // When fully collapsed (|offset| equals the scroll range, e.g. -600 with a range of 600),
        // the carousel is shown. When fully expanded (offset 0), the card page is reset to 1 and
        // dragging is re-enabled. Any offset in between hides the carousel.
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                mRecyclerCarousel.setVisibility(View.VISIBLE);
            } else if (verticalOffset == 0) {
                if (mPage != null) {
                    mPage.setPage(1);
                    unBlockScroll();
                }
            } else {
                if (mRecyclerCarousel.getVisibility() == View.VISIBLE) {
                    mRecyclerCarousel.setVisibility(View.GONE);
                }
            }
        });
        // The pending tasks: the open doctor 24h cases first, then (getOpenList) the coming diary events
        mMainPresenter.getOpenCaseList("1000", requireActivity(), mUserData);
    }

    /**
     * Null home data leaves the greeting and ivs unchanged.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void showUserInfo(UserHomeData userHomeData) {
        if (userHomeData != null) {
            greeting.setText(String.format(greeting.getContext().getString(R.string.greeting), userHomeData.getName()));
            ivs = userHomeData.getIvs();
        }
    }

    /**
     * Builds the same token deep link as openExternalApp but without an option parameter, and
     * falls back to this app's store page.
     */
    @Override
    public void openDigitalDoctor() {
        try {
            final AuthToken authToken = PreferenceManager.getInstance().getJSON("preferences_token", AuthToken.class);
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.dkvservicios.digitaldoctor");
            intent.setData(Uri.parse("digitaldoctor://home?"
                    .concat("access_token")
                    .concat("=")
                    .concat(authToken.getAccesToken())
                    .concat("&")
                    .concat("refresh_token")
                    .concat("=")
                    .concat(authToken.getRefreshToken())
                    .concat("&")
                    .concat("expire_in")
                    .concat("=")
                    .concat(String.valueOf(authToken.getExpireOn()))
                    .concat("&")
                    .concat("token_type")
                    .concat("=")
                    .concat("bearer")
                    .concat("&")
                    .concat("product")
                    .concat("=")
                    .concat("quierocuidarmemas")));
            startActivity(intent);

        } catch (Exception e) {
            openMarket("com.dkvservicios.digitaldoctor");
        }
    }

    /**
     * The offline banner follows connectivity; closeOfflineInfo hides it until the next change.
     */
    @Override
    public void updateUIConnectivity(final boolean isConnected) {
        mBodyOffline.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.buttonClose)
    public void onOfflineCloseClicked() {
        mMainPresenter.closeOfflineClicked();
    }

    @Override
    public void closeOfflineInfo() {
        mBodyOffline.setVisibility(View.GONE);
    }

    /**
     * Opens IvsActivity with the indicators flag set to true under the shared Constant key.
     */
    @Override
    public void goToIndicators() {
        final Intent intent = new Intent(getActivity(), IvsActivity.class);
        intent.putExtra(Constant.Companion.getGoToIndicatorsTarget(), true);
        startActivity(intent);
    }

    @Override
    public void goEmotionalHealth() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://care.example/mi-salud-emocional")));
    }

    @Override
    public void initChallenges() {
        startActivity(new Intent(getActivity(), ChallengeActivity.class));
    }

    /**
     * Continues initSymptom or receiveMessage after the user has been registered: stores the new
     * mdk id on both the user and the current entity, then logs in as the user. Relies on
     * mRegisteredFamiliarDataEntity already being set.
     */
    @Override
    public void signMediktor(MediktorResponse data) {
        String finalPass = getPasswordMediktor();
        mUserData.setMdk_id(data.getReturnValue().getData().getMdkId());
        mRegisteredFamiliarDataEntity.setMdkId(mUserData.getMdk_id());
        startLogin(String.valueOf(mUserData.getMsad_id()), finalPass);
    }

    @Override
    public void signMediktorError(String message) {
        mProgressHome.setVisibility(View.GONE);
    }

    /**
     * Builds the family list with the user first, hides the progress bar and passes the list to
     * the symptom dialog.
     */
    @Override
    public void updateFamilyInfo(FamilyDataEntity familyDataEntity) {
        initializeFamilyList(familyDataEntity.getRegisteredFamily());
        mProgressHome.setVisibility(View.GONE);
        ViewUtils.showCustomSymptomDialog(mUserData, mFamilyList, getActivity(), true);
    }

    /**
     * Continuation for a relative: stores their new mdk id and logs in with the relative's msad
     * id, still using the password derived from the logged user's id.
     */
    @Override
    public void signFamilyMediktor(MediktorResponse data) {
        String finalPass = getPasswordMediktor();
        mRegisteredFamiliarDataEntity.setMdkId(data.getReturnValue().getData().getMdkId());
        startLogin(String.valueOf(mRegisteredFamiliarDataEntity.getMsadId()), finalPass);
    }

    @Override
    public void signFamilyMediktorError(String message) {
        mProgressHome.setVisibility(View.GONE);
    }

    @Override
    public void showFamilyDataFetchingError(String message) {
        Utils.showSnackbar(rootView, getString(R.string.default_toast_error), ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), -1);
        mProgressHome.setVisibility(View.GONE);
    }

    /**
     * Dispatches bus messages by type. Connectivity changes go to the presenter once it is
     * injected. A boolean message with extra "qc" (any case) sets mOpenQuieroCuidarmePlus; any
     * other extra sets mOpenDigitalDoctor. A relative-registered message starts a symptom-checker
     * login. String messages open the configuration screen or a store page, and other strings are
     * ignored.
     */
    @Override
    public void receiveMessage(final Message message) {
        if (message instanceof Connectivity_Message) {
            if (mMainPresenter != null) {
                mMainPresenter.conectivityChanged(((Connectivity_Message) message).getMessageInfo());
            }
        } else if (message instanceof DefaultBooleanMessage) {
            if (((DefaultBooleanMessage) message).getExtra().equalsIgnoreCase("qc")) {
                mOpenQuieroCuidarmePlus = ((DefaultBooleanMessage) message).getMessageInfo();
            } else {
                mOpenDigitalDoctor = ((DefaultBooleanMessage) message).getMessageInfo();
            }
        } else if (message instanceof FamiliarRegisteredMessage) {
            mRegisteredFamiliarDataEntity = ((FamiliarRegisteredMessage) message).getMessageInfo();
            Integer msad_id = mRegisteredFamiliarDataEntity.getMsadId();
            String mdk_id = mRegisteredFamiliarDataEntity.getMdkId();
            String user;
            // Compares the ids as ints; a match means the user chose themselves. Without an mdk
            // id, registration runs first and signMediktor finishes the login, so the return skips
            // the login below.
            if (mUserData.getMsad_id() == msad_id.intValue()) {
                if (mUserData.getMdk_id() == null) {
                    mMainPresenter.signInMediktor(requireActivity(), msad_id);
                    return;
                }
                mProgressHome.setVisibility(View.VISIBLE);
                user = String.valueOf(mUserData.getMsad_id());
            } else {
                // A relative without an mdk id is registered first; signFamilyMediktor then
                // continues the login.
                if (mdk_id == null) {
                    mMainPresenter.signInMediktorFamily(requireActivity(), mRegisteredFamiliarDataEntity.getMsadId().toString());
                    return;
                }
                user = mRegisteredFamiliarDataEntity.getMsadId().toString();
            }
            String finalPass = getPasswordMediktor();
            startLogin(user, finalPass);
        } else if (message instanceof StringMessage) {
            switch (((StringMessage) message).getText()) {
                case "OPEN_CONFIGURATION":
                    startActivity(new Intent(getActivity(), ConfigurationActivity.class));
                    break;
                case "com.raldavex_reembolso":
                    openMarket("com.raldavex_reembolso");
                    break;
                case "com.raldavex_guiamedica":
                    openMarket("com.raldavex_guiamedica");
                    break;

            }
        }
    }

    /**
     * Handles replies from the MediktorCoreApp library. A message counts as failed when it has an
     * error, unless that error is ExceptionIgnore and the user is already authenticated. A failed
     * login reply shows an error, drops both subscriptions and posts a "Login Error" audit with
     * status 0. A successful login reply sends the person's data via sendInfoUser. The extern-user
     * reply posts a success audit with status 1, opens AutoReplaceActivity and stores the person's
     * msad id under "MsaId".
     */
    @Override
    public void processMessage(final RFMessageNotifyParams params, final RFMessage message) {
        if (message.hasError() && !(message.getError() instanceof ExceptionIgnore && MediktorApp.getInstance().isAuthenticatedUser())) {
            if (message instanceof ServerInfoVO) {
                if (WebServiceType.WEBSERVICE_LOGIN.equals(params.getNotificationType())) {
                    Log.e("Login Mediktor", getString(R.string.fail_login_mediktor));
                    Utils.showSnackbar(rootView, getString(R.string.fail_login_mediktor), ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), -1);
                    RFMessage.removeSubscriberForClass(MessageVO.class, MainFragment.this);
                    mServerInfoVO.removeSubscriber(MainFragment.this);
                    // View changes here go through runOnUiThread rather than assuming this
                    // callback runs on the main thread.
                    getActivity().runOnUiThread(() -> mProgressHome.setVisibility(View.GONE));
                    AuditRequest errorAudit = new AuditRequest(Utils.encryptIdBase64(mUserData.getBduId()),
                            0,
                            "",
                            mUserData.getBirth_date(),
                            "Login Error",
                            Utils.encryptIdBase64(mUserData.getBduId()),
                            "SYMTOMCHECKER",
                            Utils.getBearerToken());
                    mMainPresenter.postAuditTokenLogin(requireActivity(), errorAudit);
                }
            }
        } else {
            if (message instanceof ServerInfoVO) {
                if (WebServiceType.WEBSERVICE_LOGIN.equals(params.getNotificationType())) {
                    Log.e("Login Mediktor", "Éxito al hacer login en mediktor");
                    sendInfoUser();
                    RFMessage.removeSubscriberForClass(MessageVO.class, MainFragment.this);
                    mServerInfoVO.removeSubscriber(MainFragment.this);
                }
            }
            if (message instanceof ExternUserVO) {
                AuditRequest successLoginAudit = new AuditRequest(Utils.encryptIdBase64(mUserData.getBduId()),
                        1,
                        "",
                        mUserData.getBirth_date(),
                        "",
                        Utils.encryptIdBase64(mUserData.getBduId()),
                        "SYMTOMCHECKER",
                        Utils.getBearerToken());
                mMainPresenter.postAuditTokenLogin(requireActivity(), successLoginAudit);
                Intent intent = new Intent(getContext(), AutoReplaceActivity.class);
                startActivity(intent);
                PreferenceManager.getInstance().setString("MsaId", mRegisteredFamiliarDataEntity.getMsadId().toString());
                mExternUserVO.removeSubscriber(MainFragment.this);
                getActivity().runOnUiThread(() -> mProgressHome.setVisibility(View.GONE));
            }
        }
    }

    /**
     * Fills the library's extern user from mRegisteredFamiliarDataEntity: a gender string
     * containing "M" maps to MALE, any other non-null gender to FEMALE, and null leaves sex unset.
     * The subscription is added before the request so the reply reaches processMessage.
     */
    private void sendInfoUser() {
        mExternUserVO = MediktorApp.getInstance().getExternUser();
        if (mRegisteredFamiliarDataEntity.getGender() != null) {
            mExternUserVO.setSex(mRegisteredFamiliarDataEntity.getGender().contains("M") ? Sex.MALE : Sex.FEMALE);
        }
        mExternUserVO.setBirthdate(DateUtils.parseBirthDate(mRegisteredFamiliarDataEntity));
        mExternUserVO.setActive(true);
        mExternUserVO.setExternUserId(mRegisteredFamiliarDataEntity.getMdkId());
        mExternUserVO.addSubscriber(MainFragment.this);
        MediktorCoreApp.getBO(ExternUserBO.class).doGetExternUser(mExternUserVO);
    }

    public void processMessageProgress(RFMessageNotifyParams params, RFMessage message) {

    }

    /**
     * Passes the encounter id as the second argument and "" as the third; onClickDDTask instead
     * passes "1000" second and the encounter id third.
     */
    @Override
    public void checkAvailabilityCoach(String encounterId) {
        mMainPresenter.getAvailabilityCoach(getContext(), encounterId, "");
    }

    /**
     * Opens the coach web view, then, for a non-empty encounter id, sends the id and a
     * "Historical" true flag on channel 2048.
     */
    @Override
    public void coachAvailable(AvailableCoachResponse availableCoachResponse, String urlCoach, String encounterId) {
        mMainPresenter.openCordovaFragment(urlCoach);
        if (!encounterId.equalsIgnoreCase("")) {
            MessageUtils.sendStringMessage(ComunicatorManager.getInstance(), 2048, encounterId, "encounter_banner_home");
            MessageUtils.sendBooleanMessage(ComunicatorManager.getInstance(), 2048, true, "Historical");
        }
    }

    @Override
    public void coachError(String message) {
        Utils.showSnackbar(rootView, getString(R.string.no_available),
                ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error), getFragmentId());
    }

    /**
     * A non-empty task list replaces the gauge; an empty one shows the gauge scaled to 1000 and
     * counts it up to ivs.
     */
    @Override
    public void pendingListGenerated(List<PendingTaskEntity> pendingTaskEntities) {
        if (pendingTaskEntities.size() > 0) {
            rvPendingTask.setVisibility(View.VISIBLE);
            ivsProgress.setVisibility(View.GONE);
            initPendingTask(pendingTaskEntities);
        } else {
            rvPendingTask.setVisibility(View.GONE);
            ivsProgress.setVisibility(View.VISIBLE);
            mCircleProgress.setMax(1000);
            loadIvs(1000, ivs);
        }
    }

    /**
     * Accepts any code of at least five characters: "2800" is rejected with a snackbar, while
     * "28001" is sent to health-wellness and saved with the user's other fields unchanged, after
     * which onUserUpdated navigates.
     */
    @Override
    public void onClickAcceptZip(String codePostal) {
        if (codePostal.length() < 5) {
            Utils.showSnackbar(rootView, "Código postal inválido", ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error), getFragmentId());
        } else {
            sendMessageToHealthWellness(codePostal);
            mMainPresenter.updateUserData(getActivity(), mUserData.getName(), mUserData.getSurname(),
                    mUserData.getSecond_surname(), mUserData.getMobile_phone(), codePostal, mUserData.getGender());
        }
    }

    @Override
    public void onClickDDTask(CoachOpenCaseDataEntity ddOptionTaskEntity) {
        mMainPresenter.getAvailabilityCoach(requireActivity(), "1000", ddOptionTaskEntity.getEncounterId());
    }

    @Override
    public void onClickDiaryTask(HealthDiaryEventDataEntity pendingTaskEntity) {
        sendEventInfo(pendingTaskEntity);
    }

    @Override
    public void onClickFirstButton() {
    }

    @Override
    public void onSuccessEventList(HealthDiaryEventListDataEntity pendingEvent) {
    }

    @Override
    public void onClickSecondButton() {
    }

    @Override
    public void onErrorEventList(String message) {
    }

    @Override
    public void onClickIvs() {

    }

    @Override
    public void getOpenList(CoachListOpenCaseDataEntity listOpenCaseDataEntity) {
        // the reply can come once Home has left the activity (it was posted while Home was still shown):
        // the chain stops here, and starts again when Home's view is made
        if (!isAdded()) {
            return;
        }
        // Next step of the chain: today's diary events for the user, first page.
        mMainPresenter.retrieveEvents(requireActivity(), mUserData, 1, DateUtils.toDashDate(DateUtils.getTodayFormatted()), null, mUserData.getMsad_id());
    }

    @Override
    public void getOpenListError(String message) {
        // The error path also continues to the events, so they load even when the open cases fail.
        mMainPresenter.retrieveEvents(requireActivity(), mUserData, 1, DateUtils.toDashDate(DateUtils.getTodayFormatted()), null, mUserData.getMsad_id());
    }

    @Override
    public void goBackToLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // Clearing the task leaves the login screen as the only one, and finishing the activity
        // closes this one as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        requireActivity().finish();
    }

    @Override
    public void goClub() {
        // Without a stored postal code, the zip dialog asks for one and onClickAcceptZip carries
        // on from there.
        if (mUserData.getPostal_code() == null || mUserData.getPostal_code().isEmpty()) {
            showZipDialog();
        } else {
            sendMessageToHealthWellness(mUserData.getPostal_code());
            navigateTo(ChildGenerator.FRAGMENT_HEALTH_WELLNESS);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onUserInfoError(String message) {
        Utils.showSnackbar(rootView, message, ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error), getFragmentId());
    }

    @Override
    public void onUserUpdated() {
        navigateTo(ChildGenerator.FRAGMENT_HEALTH_WELLNESS);
    }

    @Override
    public void onClickMainButton(int idMainButton) {

    }

    @Override
    public void onAuditSendSuccess(AuditResponse response) {

    }

    @Override
    public void onAuditSendFailed() {

    }

    @Override
    public RFMessageSubscriptionParams getDefaultSubscriptionParams() {
        // Default parameters used when this receiver subscribes.
        return new RFMessageSubscriptionParams();
    }

}
