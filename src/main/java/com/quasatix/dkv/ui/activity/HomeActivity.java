/*
 * Runs the signed-in home screen: a toolbar-and-side-menu activity that swaps fragments by integer
 * id, keeps a parent id on each fragment for back navigation, and recolors the toolbar for the
 * current fragment and network state. It is the view of an injected HomePresenter, which handles
 * push subscription, the user photo and name, consent, session closing and connectivity, and
 * answers through the callback methods near the end. It also exchanges messages with other screens
 * through the ComunicatorManager singleton: it listens as id 1001 and sends to ids 2001, 2010,
 * 2022, 2047 and 2048. onCreate fixes the startup order: injection and view attachment, choice of
 * the first fragment, communicator registration, permission and database setup, then view binding.
 */
package com.quasatix.dkv.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cytevia.embeddedwebview.provided.CordovaBridgeFragment;
import com.ml.architecture.ui.toolbarmenu.ToolbarMenu_Activity;
import com.ml.architecture.ui.toolbarmenu.ToolbarMenu_Config;
import com.ml.architecture.ui.toolbarmenu.childs.ToolBarMenu_Childs;
import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.comunication.Message;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.ml.menu.MenuConfig;
import com.ml.menu.MenuManager;
import com.ml.menu.items.MenuGenericItem;
import com.ml.pemission.PermissionDeniedDialog;
import com.ml.pemission.PermissionRequestListener;
import com.ml.pemission.PermissionRequester;
import com.ml.preference.PreferenceManager;
import com.ml.toolbar.ToolbarConfig;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.SubscribePushRequest;
import com.quasatix.dkv.api.entity.UnAndSubscribePushResponse;
import com.quasatix.dkv.bbdd.DatabaseManager;
import com.quasatix.dkv.di.component.DaggerHomeComponent;
import com.quasatix.dkv.di.module.HomeModule;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.notifications.MyFirebaseMessagingService;
import com.quasatix.dkv.general.utils.MessageUtils;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.message.DefaultBooleanMessage;
import com.quasatix.dkv.message.DocumentMessage;
import com.quasatix.dkv.message.EditEventMessage;
import com.quasatix.dkv.message.NeedConsent_Message;
import com.quasatix.dkv.message.OnlineAppointmentMessage;
import com.quasatix.dkv.message.OnlineAppointmentSearchResultsMessage;
import com.quasatix.dkv.message.StringMessage;
import com.quasatix.dkv.message.TitleCoachMessage;
import com.quasatix.dkv.message.ToolbarTitleMessage;
import com.quasatix.dkv.mvp.home.HomePresenter;
import com.quasatix.dkv.mvp.home.HomeView;
import com.quasatix.dkv.ui.dialog.GenericPermissionDeniedDialog;
import com.quasatix.dkv.ui.fragment.CoachCloseFragment;
import com.quasatix.dkv.ui.fragment.CoachMatronaCloseFragment;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.ui.menu.DKV_App_MenuItem;
import com.quasatix.dkv.ui.menu.DKV_MenuBuilder;
import com.quasatix.dkv.ui.menu.DKV_MenuItem;

import android.database.SQLException;
import java.util.List;

import javax.inject.Inject;

public class HomeActivity extends ToolbarMenu_Activity implements Comunicator, HomeView, DKV_App_MenuItem.onAppClickedListener, DKV_MenuItem.onItemClicked, DkvApp.CloseSession {

    /**
     * Platform value sent with the push token in subscribePushNotifications.
     */
    public final static String PLATFORM_SUBSCRIPTION = "android";
    /**
     * URI scheme for the package: URI that opens this app's system details page from the
     * denied-permission dialog.
     */
    public static final String PACKAGE = "package";
    public final static String DKV_MAIN_TAG = "DKV_MAIN_TAG";
    /**
     * First fragment id that getConfiguration reports; onCreate sets it to the consent,
     * support-and-help or main fragment from stored preferences.
     */
    public int mFirstFragmentId = ChildGenerator.FRAGMENT_MAIN;
    /**
     * Menu singleton fetched in onCreate; onBackPressed closes an open menu before doing any
     * navigation.
     */
    public MenuManager mMenuManager = null;
    /**
     * True while consent is still pending; loaded from "preferences_needconsent" in onCreate and
     * replaced by NeedConsent_Message, and it turns back on the consent fragment into a logout.
     */
    public boolean mNeedConsent = false;
    /**
     * Created in onCreate with the preference store; handles both requesting permissions and
     * checking their results.
     */
    public PermissionRequester mPermissionRequester;
    public DkvApp mApplication;
    /**
     * Set to the same collection as the inherited childs field in createChilds;
     * updateUiConnectivity reassigns only the inherited field.
     */
    public ToolBarMenu_Childs mChilds = null;
    public UserData mUserData;

    /**
     * Filled by the Dagger component built in onCreate and attached right after, so no presenter
     * call may come before injection.
     */
    @Inject
    public HomePresenter mHomePresenter;

    /**
     * Bound by ButterKnife at the end of onCreate and null before that; filled by
     * usernameReceived.
     */
    @BindView(R.id.home_user_name)
    public TextView mTvUsername;

    /**
     * Shows base64 data, a local file or the default avatar; a click opens personal data.
     */
    @BindView(R.id.home_user_photo)
    public SimpleDraweeView mUserPhoto;

    // --------------------------------------------------------------------------------------------
    // Connectivity interface
    // --------------------------------------------------------------------------------------------

    @Override
    public void updateUiConnectivity(boolean isOnline) {
        // Posted to the UI thread because it swaps the toolbar children and redraws the fragment;
        // the children must be replaced before the refresh so the reloaded fragment matches
        // isOnline.
        runOnUiThread(() -> {
            childs = new ChildGenerator().changeToolbarByConnectivity(this, childs, isOnline);
            forceRefreshFragment();
        });
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    // --------------------------------------------------------------------------------------------
    // Fragment change methods
    // --------------------------------------------------------------------------------------------

    public void changeFragment(int newFragment, boolean loading, int animationID, int animationIN, boolean setParent) {
        // Three cases: a different non-zero id switches and refreshes the new fragment, the same
        // id only refreshes the current one with no transition, and id 0 does neither; all three
        // still set the onboarding flag and recolor the toolbar.
        if (actualFragmentId != newFragment) {
            if (newFragment != 0) {
                // Recording the current fragment as parent makes back return here; back navigation
                // passes false so the existing parent chain is kept.
                if (setParent) {
                    childs.getOneFragment(newFragment).setParentId(actualFragmentId);
                }
                super.changeFragment(newFragment, loading, animationID, animationIN);
                // The target is fetched again by id after the switch and told to reload its data.
                getOfflineFragment(newFragment).onRefresh();
            }
        } else {
            getOfflineFragment(actualFragmentId).onRefresh();
        }
        // Any navigation through this method marks onboarding as done.
        PreferenceManager.getInstance().setBoolean("preferences_onboarding_logged", true);
        // Runs after the switch because setToolbarColor picks colors from the current fragment id.
        updateToolbar();
    }

    /**
     * Looks the id up in the inherited childs collection, which after updateUiConnectivity is the
     * connectivity-adjusted one.
     */
    private ToolbarMenu_Fragment getOfflineFragment(int newFragment) {
        return childs.getOneFragment(newFragment);
    }

    /**
     * Passes the current id straight to the base changeFragment, which skips the same-id check
     * above and really reloads the fragment with a fade.
     */
    public void forceRefreshFragment() {
        super.changeFragment(actualFragmentId, true, R.anim.fade_in, R.anim.fade_out);
        getOfflineFragment(actualFragmentId).onRefresh();
        updateToolbar();
    }

    /**
     * Forces main as the parent, so back from the new fragment fades to the main fragment.
     */
    public void changeFragmentMain(int newFragment, boolean loading, int animationID, int animationOut) {
        childs.getOneFragment(newFragment).setParentId(ChildGenerator.FRAGMENT_MAIN);
        super.changeFragment(newFragment, loading, animationID, animationOut);
        PreferenceManager.getInstance().setBoolean("preferences_onboarding_logged", true);
        updateToolbar();
    }

    /**
     * Picks the main color when online and the offline green otherwise; setToolbarColor decides
     * whether that color is shown.
     */
    private void updateToolbar() {
        boolean connectivity = Utils.isNetworkAvailable(this);
        if (connectivity) {
            setToolbarColor(R.color.status_bar, R.color.main_color);
        } else {
            setToolbarColor(R.color.status_bar, R.color.primaryGreenOffline);
        }

    }

    /**
     * Same as changeFragmentMain but with a caller-chosen parent for back navigation.
     */
    public void changeFragmentWithDifferentParent(int newFragment, int parent, boolean loading, int animationID, int animationOut) {
        childs.getOneFragment(newFragment).setParentId(parent);
        super.changeFragment(newFragment, loading, animationID, animationOut);
        PreferenceManager.getInstance().setBoolean("preferences_onboarding_logged", true);
        updateToolbar();
    }

    // --------------------------------------------------------------------------------------------
    // Backpressed methods
    // --------------------------------------------------------------------------------------------

    @Override
    public void onBackPressed() {
        // Clears the not-touchable window flag first so the screen accepts touches again whatever
        // set it.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        // Back order: an open menu is closed first; only with the menu shut does parent navigation
        // happen.
        if (mMenuManager.isMenuOpen()) {
            mMenuManager.closeMenu();
        } else {
            // A fragment whose parent is NO_FRAGMENT is a root, so back does nothing there.
            if (getOfflineFragment(actualFragmentId).getParentId() == ChildGenerator.NO_FRAGMENT) {
                return;
            }

            // Leaving the consent screen while consent is pending logs the user out instead of
            // navigating.
            if (actualFragmentId == ChildGenerator.FRAGMENT_CONSENT && mNeedConsent) {
                mHomePresenter.logout(getApplicationContext());
            } else if (getOfflineFragment(actualFragmentId).getParentId() == ChildGenerator.FRAGMENT_MAIN) {


                // Direct children of the main fragment go back to it with a fade.
                changeFragment(getOfflineFragment(actualFragmentId).getParentId(),
                        true,
                        R.anim.fade_in,
                        R.anim.fade_out,
                        false);

            } else {
                // Example: on the main fragment with some other parent, back first sets its parent
                // to main, so the call below hits the same-id branch of changeFragment and only
                // refreshes main.
                if (actualFragmentId == ChildGenerator.FRAGMENT_MAIN) { //Equal to MainFragment...
                    getOfflineFragment(actualFragmentId).setParentId(ChildGenerator.FRAGMENT_MAIN);
                }
                // Deeper fragments slide back left-to-right to their recorded parent; false keeps
                // that parent's own parent unchanged.
                changeFragment(getOfflineFragment(actualFragmentId).getParentId(),
                        true,
                        R.anim.left_to_righ_in,
                        R.anim.left_to_righ_out,
                        false);
            }
        }
    }

    // --------------------------------------------------------------------------------------------
    // Menu
    // --------------------------------------------------------------------------------------------

    @Override
    public void navigateFromMenuTo(int fragmentId) {
        // Menu navigation passes true so the current fragment becomes the parent, then closes the
        // menu.
        changeFragment(fragmentId, true, R.anim.fade_in, R.anim.fade_out, true);
        closeMenu();
    }

    // --------------------------------------------------------------------------------------------
    // Build And configuration of the childs and fragments
    // --------------------------------------------------------------------------------------------

    @Override
    public void createChilds() {
        // Both fields end up pointing to the same generated collection.
        mChilds = new ChildGenerator().generate(this);
        childs = mChilds;
    }

    public ToolBarMenu_Childs getChilds() {
        return mChilds;
    }

    /**
     * Assembles the toolbar, menu and fragment-container ids into one config; mFirstFragmentId is
     * read as it stands at call time.
     */
    @Override
    public ToolbarMenu_Config getConfiguration() {
        ToolbarConfig mToolbarConfig = new ToolbarConfig();
        mToolbarConfig.setToolbarId(R.id.activity_home_toolbar);
        mToolbarConfig.setToolbarFirsButtonId(R.id.activiy_home_toolbar_secondButton);
        mToolbarConfig.setToolbarSecondButtonId(R.id.activiy_home_toolbar_secondButton);
        mToolbarConfig.setToolbatTitleId(R.id.activiy_home_toolbar_title);

        MenuConfig mMenuConfig = new MenuConfig();
        mMenuConfig.setListviewId(R.id.menu_main_listview);
        mMenuConfig.setShadowId(R.id.activity_home_shadow);
        mMenuConfig.setMenuId(R.id.activity_home_mainlayout);

        ToolbarMenu_Config mToolbarMenuConfig = new ToolbarMenu_Config();
        mToolbarMenuConfig.setActivityLayout(R.layout.activity_home);
        mToolbarMenuConfig.setFirstFragmentId(mFirstFragmentId);
        mToolbarMenuConfig.setFragmentLayoutId(R.id.activity_home_frameLayout);
        mToolbarMenuConfig.setWantToolbar(true);
        mToolbarMenuConfig.setToolbarConfig(mToolbarConfig);
        mToolbarMenuConfig.setWantMenu(true);
        mToolbarMenuConfig.setMenuConfig(mMenuConfig);
        mToolbarMenuConfig.setFragmentTag(DKV_MAIN_TAG);

        return mToolbarMenuConfig;
    }

    /**
     * Subscribes to push, requests the user photo, colors the status bar and hands the launching
     * intent to the presenter for notification actions.
     */
    @Override
    public void initUi() {
        subscribePushNotifications();
        updateUserPhoto();
        // setStatusBarColor exists from Android 5.0, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
        // needed for the color to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar));
        }
        checkNotifications(getIntent());
    }

    /**
     * The presenter answers through onPhotoReceived, onLocalPhoto or onPhotoError.
     */
    private void updateUserPhoto() {
        mHomePresenter.getUserPhoto(this, true);
    }

    /**
     * The presenter decides from the intent whether a notification action has to run.
     */
    private void checkNotifications(Intent intent) {
        if (getIntent() != null) {
            mHomePresenter.executeNotificationAction(intent, this);
        }
    }

    /**
     * On the main and consent fragments the status bar gets statusBarColor and the toolbar body is
     * transparent; elsewhere both get toolbarColor. Example: offline on the event detail fragment
     * both become primaryGreenOffline; on main the network state has no visible effect.
     */
    private void setToolbarColor(int statusBarColor, int toolbarColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (actualFragmentId == ChildGenerator.FRAGMENT_MAIN
                    || actualFragmentId == ChildGenerator.FRAGMENT_CONSENT) {
                window.setStatusBarColor(this.getResources().getColor(statusBarColor));
            } else {
                window.setStatusBarColor(this.getResources().getColor(toolbarColor));
            }

        }

        // The toolbar body is colored on every API level, unlike the status bar above.
        if (actualFragmentId == ChildGenerator.FRAGMENT_MAIN
                || actualFragmentId == ChildGenerator.FRAGMENT_CONSENT) {
            findViewById(R.id.activity_home_toolbar_body).setBackgroundResource(R.color.transparent);
        } else {
            findViewById(R.id.activity_home_toolbar_body).setBackgroundResource(toolbarColor);
        }
    }

    //-----------------------------------------------------------------------------------------------

    @Override
    public MenuGenericItem[] getMenuItems() {
        // Each item takes an id, a title string, an icon (-1 for none), a flag and this activity
        // as click listener; the ids are matched in onItemClicked.
        DKV_MenuBuilder menuBuilder = new DKV_MenuBuilder();
        menuBuilder
                .addItem(101, R.string.menu_personaldata, -1, true, this)
                .addItem(102, R.string.menu_help, -1, true, this)
                .addItem(110, R.string.version_name, -1, true, this)
                .addItem(105, R.string.menu_logout, R.drawable.icon_logout, false, this);

        return menuBuilder.build();

    }

    /**
     * Menu ids 101 to 104 call the matching presenter action and send a fixed analytics event. 105
     * logs out by first unsubscribing push, answered in the push callbacks. 109 asks communicator
     * 2001 to open configuration. Any other id does nothing.
     */
    @Override
    public void onItemClicked(int menuId) {
        DkvApp application;
        String event;
        String action;
        switch (menuId) {
            case 101:
                mHomePresenter.personalDataClicked();
                application = mApplication;
                action = "Menú";
                event = "Datos personales";
                Utils.sendAnalyticsEvent(application, action, event, "click", "/menu", "menu_userprofile_click");
                break;
            case 102:
                mHomePresenter.supportAndHelpClicked();
                application = mApplication;
                action = "Menú";
                event = "Soporte y ayuda";
                Utils.sendAnalyticsEvent(application, action, event, "click", "/menu", "menu_support_click");
                break;
            case 103:
                mHomePresenter.feedbackClicked();
                application = mApplication;
                action = "Menú";
                event = "Danos tu opinion";
                Utils.sendAnalyticsEvent(application, action, event, "click", "/menu", "menu_opinion_click");
                break;
            case 104:
                mHomePresenter.aboutClicked();
                application = mApplication;
                action = "Menú";
                event = "Acerca de";
                Utils.sendAnalyticsEvent(application, action, event, "click", "/menu", "menu_about_click");
                break;
            case 105:
                mHomePresenter.unSubsribePush(this);
                break;
            case 109:
                try {
                    // A failed send is only printed; the menu click has no further effect.
                    ComunicatorManager.getInstance().sendMessage(2001, new StringMessage("OPEN_CONFIGURATION"));
                } catch (ComunicatorSendException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    // --------------------------------------------------------------------------------------------
    // Life Cycle methods of Android Activity
    // --------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base activity is set up first; the application object is read only after that.
        super.onCreate(savedInstanceState);
        mApplication = (DkvApp) getApplication();
        // Registers this activity with the application as its close-session listener.
        mApplication.setCloseSession(this);

        // Builds the home component on top of the application component; it fills mHomePresenter,
        // so it must run before attachView.
        DaggerHomeComponent.builder()
                .appComponent(((DkvApp) getApplication()).getAppComponent())
                .homeModule(new HomeModule())
                .build().inject(this);
        mHomePresenter.attachView(this);

        // Installs a VM policy built with no detections, replacing the current one.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Consent pending from an earlier run makes consent the start fragment.
        if (PreferenceManager.getInstance().getBoolean("preferences_needconsent")) {
            mFirstFragmentId = ChildGenerator.FRAGMENT_CONSENT;
            mNeedConsent = true;
        }

        // "preferences_help" is reset to false right away, so fragment 2005 is opened at most once
        // per time the flag is set; otherwise a pending consent (2011) or the main fragment opens.
        if (!PreferenceManager.getInstance().getBoolean("preferences_help")) {
            mFirstFragmentId = mNeedConsent ? ChildGenerator.FRAGMENT_CONSENT : ChildGenerator.FRAGMENT_MAIN;
        } else {
            mFirstFragmentId = ChildGenerator.FRAGMENT_SUPPORTANDHELP;
            PreferenceManager.getInstance().setBoolean("preferences_help", false);
        }
        // Colors the toolbar right away from the current network state.
        updateToolbar();

        // From here receiveMessage gets every message sent to id 1001.
        ComunicatorManager.getInstance().addComunicator(1001, this);

        // Must exist before showHelpMessageForDeniedPermission, which reads the denied list from
        // it.
        mPermissionRequester = new PermissionRequester(this, PreferenceManager.getInstance());

        showHelpMessageForDeniedPermission();

        mMenuManager = MenuManager.getInstance();

        try {
            // An SQLException while opening the encrypted database is logged and startup goes on.
            DatabaseManager.getInstance().openEncrypted("DATABASE_KEY_PLACEHOLDER", "DATABASE_PASSWORD_PLACEHOLDER");
        } catch (SQLException exception) {
            LogcatWritter.getInstance().error(new LogInfo.Builder()
                    .addMessage("opening db")
                    .addShowThreadHeader(false)
                    .addThrowable(exception));
        }

        // Tells communicator 2010 that consent is needed; a failed send is only logged.
        if (mNeedConsent) {

            try {
                ComunicatorManager.getInstance().sendMessage(2010, new NeedConsent_Message(true));
            } catch (ComunicatorSendException e) {
                LogcatWritter.getInstance().error(new LogInfo.Builder()
                        .addMessage("HomeActivity:showConsent")
                        .addShowThreadHeader(false)
                        .addThrowable(e));
            }
        }
        // Started here and stopped in onDestroy.
        mHomePresenter.startConnectivityChecker(this);
        // Binding happens last, so mTvUsername and mUserPhoto are null until here; the click
        // listener below depends on it.
        ButterKnife.bind(this);

        mUserPhoto.setOnClickListener(view -> mHomePresenter.personalDataClicked());

    }

    /**
     * Stops the checker and detaches the view so the presenter stops calling into this destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHomePresenter.stopConnectivityChecker();
        mHomePresenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // --------------------------------------------------------------------------------------------
    // Interface implementations
    // --------------------------------------------------------------------------------------------

    @Override
    public void receiveMessage(Message message) {
        // The instanceof chain runs only its first matching branch; TitleCoachMessage is tested
        // separately after the chain.
        if (message instanceof Connectivity_Message) {
            mHomePresenter.connectivityChanged(((Connectivity_Message) message).getMessageInfo());
        } else if (message instanceof NeedConsent_Message) {
            // Persisting the flag makes the next onCreate start on the consent fragment.
            mNeedConsent = ((NeedConsent_Message) message).getMessageInfo();
            PreferenceManager.getInstance().setBoolean("preferences_needconsent", mNeedConsent);
        } else if (message instanceof OnlineAppointmentMessage) {
            // The second element of the message info picks which search-form title is shown.
            if (((OnlineAppointmentMessage) message).getMessageInfo().second) {
                ((TextView) findViewById(R.id.activiy_home_toolbar_title)).setText(R.string.fragment_online_appointments_search_form_title2);
            } else {
                ((TextView) findViewById(R.id.activiy_home_toolbar_title)).setText(R.string.fragment_online_appointments_search_form_title1);
            }
        } else if (message instanceof OnlineAppointmentSearchResultsMessage) {
            ((TextView) findViewById(R.id.activiy_home_toolbar_title)).setText(((OnlineAppointmentSearchResultsMessage) message).getMessageInfo().getSpeciality().getName());
        } else if (message instanceof ToolbarTitleMessage) {
            ((TextView) findViewById(R.id.activiy_home_toolbar_title)).setText(((ToolbarTitleMessage) message).getMessageInfo());
        } else if (message instanceof DefaultBooleanMessage) {
            // The extra is null-checked before equals; "UpdatePhoto" reloads the photo and any
            // other boolean message toggles the toolbar.
            if (((DefaultBooleanMessage) message).getExtra() != null && ((DefaultBooleanMessage) message).getExtra().equals("UpdatePhoto")) {
                updateUserPhoto();
            } else {
                hideToolbar(message);
            }
        } else if (message instanceof StringMessage) {
            // Only "medical_services_view_id" triggers navigation; other string messages are
            // ignored.
            String message_id = ((StringMessage) message).getExtra();
            if (message_id.equalsIgnoreCase("medical_services_view_id")) {
                mHomePresenter.navigateDoctors24WithDelay();
            }
        } else if (message instanceof DocumentMessage) {
            // The document is forwarded unchanged to 2047 before navigating; a failed send is
            // printed and navigation still happens.
            try {
                ComunicatorManager.getInstance().sendMessage(2047, message);
            } catch (ComunicatorSendException e) {
                e.printStackTrace();
            }
            mHomePresenter.navigateDoctors24();
        } else if (message instanceof EditEventMessage) {
            ((TextView) findViewById(R.id.activiy_home_toolbar_title)).setText(getString(R.string.edit_appointment_title));
        }

        if (message instanceof TitleCoachMessage) {
            ((TextView) findViewById(R.id.activiy_home_toolbar_title)).setText(((TitleCoachMessage) message).getMessageInfo());
        }
    }

    /**
     * The message info is unboxed as a boolean: true shows the toolbar body, false sets it GONE so
     * it takes no layout space.
     */
    private void hideToolbar(Message message) {
        if ((boolean) message.getMessageInfo()) {
            findViewById(R.id.activity_home_toolbar_body).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.activity_home_toolbar_body).setVisibility(View.GONE);
        }
    }

    /**
     * Base handling runs first, then the requester checks the result for the request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mPermissionRequester.checkResultPermision(requestCode, permissions, grantResults);
    }

    public void requestPermission(int requestCode, PermissionDeniedDialog denidPermissionDialog, PermissionRequestListener requestCodeListener) {
        mPermissionRequester.requestPermision(requestCode, denidPermissionDialog, requestCodeListener);
    }

    /**
     * Closes the session through the presenter.
     */
    @Override
    public void onClickBack() {
        mHomePresenter.closeSession();
    }

    @Override
    public void goBackToLogin() {
        Utils.goToLogin(this);
    }

    @Override
    public void goBackToSplash() {
        Utils.goToSplash(this);
    }

    /**
     * Toolbar buttons are forwarded to whichever fragment is current.
     */
    @Override
    public void onClickFirstButton() {
        getOfflineFragment(actualFragmentId).onClickFirstButton();
    }

    /**
     * Bottom button 2 lets the two coach close fragments handle it themselves and acts as back
     * elsewhere; button 4 always goes to the current fragment; other values are ignored.
     */
    @Override
    public void onClickMainBottom(int actualMainFragment) {
        if (actualMainFragment == 2) {
            if (childs.getOneFragment(actualFragmentId) instanceof CoachMatronaCloseFragment ||
                    childs.getOneFragment(actualFragmentId) instanceof CoachCloseFragment) {
                getOfflineFragment(actualFragmentId).onClickMainButton(actualMainFragment);
            } else {
                onBackPressed();
            }
        } else if (actualMainFragment == 4) {
            getOfflineFragment(actualFragmentId).onClickMainButton(actualMainFragment);
        }
    }

    @Override
    public void onClickSecondButton() {
        getOfflineFragment(actualFragmentId).onClickSecondButton();
    }

    /**
     * Shows a dialog only when the requester lists at least one denied permission; its action
     * opens this app's details page in system settings via a package: URI.
     */
    private void showHelpMessageForDeniedPermission() {
        List<String> permissionDenied = mPermissionRequester.getPermissionDenied();

        if (permissionDenied != null && permissionDenied.size() > 0) {

            GenericPermissionDeniedDialog genericPermissionDeniedDialog =
                    new GenericPermissionDeniedDialog(this,
                            GenericPermissionDeniedDialog.TypeMessage.GENERIC);
            genericPermissionDeniedDialog.setListener(() -> {
                Intent i = new Intent();
                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.setData(Uri.fromParts(PACKAGE, getPackageName(), null));
                startActivity(i);
            });
            genericPermissionDeniedDialog.show();
        }
    }

    /**
     * Sends the messaging-service token with platform "android"; the presenter answers through
     * onPushRegisterSuccess or onPushRegisterError.
     */
    private void subscribePushNotifications() {
        SubscribePushRequest mSubscribePushRequest = new SubscribePushRequest();
        mSubscribePushRequest.setPlatform(PLATFORM_SUBSCRIPTION);
        mSubscribePushRequest.setToken(MyFirebaseMessagingService.getPushToken(this));
        mHomePresenter.subscribePush(this, mSubscribePushRequest);
    }

    /**
     * Outcomes are only logged; the response data is not read.
     */
    @Override
    public void onPushUnRegisterSuccess(UnAndSubscribePushResponse data) {
        LogcatWritter.getInstance().info(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage(getString(R.string.push_success)));
    }

    @Override
    public void onPushUnRegisterError(String message) {
        LogcatWritter.getInstance().error(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage(getString(R.string.push_error)));
    }

    @Override
    public void onPushRegisterSuccess(UnAndSubscribePushResponse data) {
        LogcatWritter.getInstance().info(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage(getString(R.string.push_success)));
    }

    @Override
    public void onPushRegisterError(String message) {
        LogcatWritter.getInstance().error(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage(getString(R.string.push_error)));
    }

    /**
     * Non-empty data is shown as a base64 PNG through a data URI; an empty string shows the
     * default avatar drawable.
     */
    @Override
    public void onPhotoReceived(String data) {
        if (!data.isEmpty()) {
            mUserPhoto.setImageURI("data:image/png;base64," + data);
        } else {
            mUserPhoto.setActualImageResource(R.drawable.avatar_menu);
        }
    }

    @Override
    public void onPhotoError(String error) {
        LogcatWritter.getInstance().debug(new LogInfo.Builder().addMessage("Ha ocurrido un error cargando la foto"));
    }

    @Override
    public void onLocalPhoto(String uri) {
        mUserPhoto.setImageURI("file://" + uri);
    }

    /**
     * The presenter fetches the display name, answered in usernameReceived, and rechecks consent.
     */
    @Override
    public void userDataValue(UserData usersdata) {
        mHomePresenter.getUsername(usersdata, getApplicationContext());
        mHomePresenter.checkConsent(this);
    }

    @Override
    public void refreshError(String message) {

    }

    @Override
    public void usernameReceived(String username) {
        mTvUsername.setText(username);
    }

    @Override
    public void onMenuItemSelected(int id) {

    }

    /**
     * Both app shortcuts send a fixed string to communicator 2001; a failed send is only printed.
     */
    @Override
    public void onFirstAppClicked() {
        try {
            ComunicatorManager.getInstance().sendMessage(2001, new StringMessage("com.raldavex_guiamedica"));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSecondAppClicked() {
        try {
            ComunicatorManager.getInstance().sendMessage(2001, new StringMessage("com.raldavex_reembolso"));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    /**
     * Service id, encounter id and a VideoCall flag are sent to 2048 before the switch; true
     * records the current fragment as the web view fragment's parent.
     */
    @Override
    public void startVideoCall(String serviceId, String encounterId) {
        MessageUtils.sendStringMessage(ComunicatorManager.getInstance(),
                2048,
                serviceId,
                "ServiceId");
        MessageUtils.sendStringMessage(ComunicatorManager.getInstance(),
                2048,
                encounterId,
                "EncounterId");
        MessageUtils.sendDefaultBooleanMessage(ComunicatorManager.getInstance(),
                2048,
                true,
                "VideoCall");
        changeFragment(ChildGenerator.FRAGMENT_OPEN_CORDOVA,
                true,
                R.anim.right_to_left_in,
                R.anim.right_to_left_out,
                true);
    }

    @Override
    public void openCordovaFragment(String serviceId, String encounterId) {
        LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage(getString(R.string.open_cordova)));
        MessageUtils.sendStringMessage(ComunicatorManager.getInstance(),
                2048,
                serviceId,
                "ServiceId");
        MessageUtils.sendStringMessage(ComunicatorManager.getInstance(),
                2048,
                encounterId,
                "EncounterId");
        changeFragment(ChildGenerator.FRAGMENT_OPEN_CORDOVA,
                true,
                R.anim.right_to_left_in,
                R.anim.right_to_left_out,
                false);
    }

    @Override
    public void showAppointmentDetail(String id, String referrer) {
        // The appointment id goes to communicator 2022 with a null extra before the event detail
        // fragment opens.
        MessageUtils.sendStringMessage(ComunicatorManager.getInstance(),
                2022,
                id,
                null);
        changeFragment(ChildGenerator.FRAGMENT_EVENT_DETAIL,
                true,
                R.anim.right_to_left_in,
                R.anim.right_to_left_out,
                false);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Every activity-level startActivityForResult is redirected to the fragment tagged
        // "CordovaBridgeFragment", so that fragment receives the result. When no such fragment is
        // attached, the activity starts it (startActivity comes here too, with -1).
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("CordovaBridgeFragment");
        if (fragment instanceof CordovaBridgeFragment) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Slides to the e-visit close fragment and keeps its existing parent.
     */
    @Override
    public void showEvisitClose() {
        changeFragment(ChildGenerator.FRAGMENT_EVISIT_CLOSE,
                true,
                R.anim.right_to_left_in,
                R.anim.right_to_left_out,
                false);
    }
}
