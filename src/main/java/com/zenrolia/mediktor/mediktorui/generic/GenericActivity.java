/*
 * Base activity that binds a collapsing toolbar and an optional navigation drawer, requests
 * runtime permissions, swaps GenericFragment screens inside a container, and listens on the
 * RFMessageBus while in the foreground. A subclass sets its content view and assigns
 * mDrawerLayout, then calls initToolbar or initToolbarSpecs; these look up the toolbar views,
 * build the drawer toggle, and leave the drawer locked closed with home-up shown. Every navigateTo
 * overload ends in the three-argument instance version, which refreshes the fragment already
 * showing or replaces it through a transaction. onResume subscribes, registers this as the app's
 * current activity and calls updateData; onPause undoes each of these steps.
 */
package com.zenrolia.mediktor.mediktorui.generic;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.PaymentBO;
import com.zenrolia.mediktor.lib.model.vo.ServerInfoVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.MediktorNowActivity;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;
import quatavel.controller.RFMessageReceiver;
import quatavel.controller.RFMessageSubscriptionParams;
import quatavel.controller.RFThreadExecutionMode;

/**
 * Implements RFMessageReceiver so the bus can ask for its priority, thread mode and active state,
 * and can hand it messages.
 */
public class GenericActivity extends AppCompatActivity implements RFMessageReceiver {

    /**
     * Name given to every back-stack entry added by navigateTo.
     */
    public static final String BackStack = "MediktorBackStack";
    public static final int REQUEST_APP_SETTINGS = 1;
    public static final int ALL_PERM = 200;
    /**
     * Request codes 203 to 208 are turned into Manifest permission strings by
     * checkListOfPermisions; VID_PERM and CAM_PERM both map to CAMERA.
     */
    public static final int CAM_PERM = 203;
    public static final int VID_PERM = 204;
    public static final int AUD_PERM = 205;
    public static final int STO_PERM = 206;
    public static final int BOD_PERM = 207;
    public static final int GPS_PERM = 208;

    /**
     * True between onResume and onPause; isActive reports it to the message bus.
     */
    public boolean active = false;
    /**
     * Boxed so that null means setDrawerEnabled has not run yet; navigationIconEnabled works the
     * same way.
     */
    public Boolean drawerEnabled = null;
    public CollapsingToolbarLayout ctlCollapseToolbarLayout;
    public AppBarLayout ablToolbarLayout;
    public Toolbar tbDrawerMenuBar;
    public DrawerLayout mDrawerLayout;
    public CoordinatorLayout clCoordinator;
    public NavigationView navigationView;
    public ActionBarDrawerToggle mDrawerToggle;
    public Boolean navigationIconEnabled = null;
    /**
     * Static, so every instance shares these arrays, and each checkListOfPermisions call replaces
     * them.
     */
    public static Integer[] requiredPermissionsId;
    public static String[] requiredPermissions;


    /**
     * The hamburger indicator is shown only when isBackAble is false; the base returns true, so
     * the toggle shows the up arrow instead.
     */
    public void checkIfShouldDisplayHomeUp() {
        if (mDrawerToggle != null)
            mDrawerToggle.setDrawerIndicatorEnabled(!isBackAble());
    }

    /**
     * Passing false locks the drawer shut and also closes it after a 100 ms delay; syncState
     * redraws the toggle icon for the new state.
     */
    public void setDrawerEnabled(boolean drawerEnabled) {
        this.drawerEnabled = drawerEnabled;
        if (this.drawerEnabled) {
            if (mDrawerLayout != null)
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            if (mDrawerToggle != null)
                mDrawerToggle.syncState();
        } else {
            if (mDrawerLayout != null)
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            if (mDrawerToggle != null)
                mDrawerToggle.syncState();
            closeDrawer();
        }
        checkIfShouldDisplayHomeUp();
    }

    @Override
    public void setTitle(CharSequence title) {
        // The collapsing layout draws its own title over the toolbar, so the title is copied there
        // too.
        super.setTitle(title);
        if (ctlCollapseToolbarLayout != null)
            ctlCollapseToolbarLayout.setTitle(title);
    }

    /**
     * The collapsing layout gets the subtitle only as its content description, not as visible
     * text.
     */
    public void setSubtitle(CharSequence subtitle) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setSubtitle(subtitle);
        if (ctlCollapseToolbarLayout != null)
            ctlCollapseToolbarLayout.setContentDescription(subtitle);
    }

    /**
     * All three ActionBar flags change together; nothing changes on the bar if no support action
     * bar has been set yet.
     */
    public void setNavigationItemEnabled(boolean navigationItemEnabled) {
        this.navigationIconEnabled = navigationItemEnabled;
        if (navigationIconEnabled) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
            }
        } else {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);
                getSupportActionBar().setHomeButtonEnabled(false);
            }
        }
        checkIfShouldDisplayHomeUp();
    }

    public void setNavigationButton(int resId) {
        if (tbDrawerMenuBar != null) {
            tbDrawerMenuBar.setNavigationIcon(resId);
        }
    }

    public void removeNavigationButton() {
        tbDrawerMenuBar.setNavigationIcon(null);
    }

    /**
     * mDrawerLayout is not looked up here, so it must be assigned before this call or no drawer
     * toggle is built. setSupportActionBar has to run before setNavigationItemEnabled, which reads
     * getSupportActionBar.
     */
    public void initToolbar() {
        ctlCollapseToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.ctlCollapseToolbarLayout);
        ablToolbarLayout = (AppBarLayout) findViewById(R.id.ablToolbarLayout);
        tbDrawerMenuBar = (Toolbar) findViewById(R.id.tbDrawerMenuBar);
        if (tbDrawerMenuBar != null) {
            setSupportActionBar(tbDrawerMenuBar);
            tbDrawerMenuBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toolbar's navigation icon acts as the back button.
                    onBackPressed();
                }
            });
        }
        //DrawerLayout
        if (mDrawerLayout != null) {
            // The same string resource is used for both the open and close accessibility
            // descriptions.
            mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.mensaje_enter, R.string.mensaje_enter) {

                /** Called when a drawer has settled in a completely closed state. */
                @Override
                public void onDrawerClosed(View view) {
                }

                /** Called when a drawer has settled in a completely open state. */
                @Override
                public void onDrawerOpened(View drawerView) {
                    // Hides the soft keyboard once the drawer is fully open so it does not stay
                    // over the menu.
                    UIUtils.hideKeyboard(GenericActivity.this);
                }
            };
            // setDrawerListener replaces any listener set earlier, so only this toggle gets drawer
            // events.
            mDrawerLayout.setDrawerListener(mDrawerToggle);
        }
        // Leaves the screen with the drawer locked closed and the home-up button on.
        setDrawerEnabled(false);
        setNavigationItemEnabled(true);
    }

    /**
     * Works like initToolbar, except the navigation icon opens the activity class that
     * getExtendedClass returns for MediktorNowActivity instead of going back.
     */
    public void initToolbarSpecs() {
        ctlCollapseToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.ctlCollapseToolbarLayout);
        ablToolbarLayout = (AppBarLayout) findViewById(R.id.ablToolbarLayout);
        tbDrawerMenuBar = (Toolbar) findViewById(R.id.tbDrawerMenuBar);
        if (tbDrawerMenuBar != null) {
            setSupportActionBar(tbDrawerMenuBar);
            tbDrawerMenuBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    Context context = GenericActivity.this;
                    context.startActivity( new Intent(context, MediktorApp.getInstance().getExtendedClass(MediktorNowActivity.class )) );
                    // Called right after startActivity so that the new screen slides in from the
                    // right while this one stays in place.
                    overridePendingTransition( R.anim.slide_right, R.anim.stay );

                }
            });
        }

        //DrawerLayout
        if (mDrawerLayout != null) {
            mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.mensaje_enter, R.string.mensaje_enter) {

                /** Called when a drawer has settled in a completely closed state. */
                @Override
                public void onDrawerClosed(View view) {
                }

                /** Called when a drawer has settled in a completely open state. */
                @Override
                public void onDrawerOpened(View drawerView) {
                    UIUtils.hideKeyboard(GenericActivity.this);
                }
            };
            mDrawerLayout.setDrawerListener(mDrawerToggle);
        }
        setDrawerEnabled(false);
        setNavigationItemEnabled(true);
    }

    public Toolbar getToolbar() {
        return tbDrawerMenuBar;
    }

    //region Permission checkers
    public void checkListOfPermisions(Integer requestCode, Integer... permissions) {
        // Runs only on API 20 and above. Each code is mapped by index, so (CAM_PERM, AUD_PERM)
        // becomes {CAMERA, RECORD_AUDIO}; a code that is not in the switch leaves a null at its
        // position. requestCode comes back in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            requiredPermissionsId = new Integer[permissions.length];
            requiredPermissions = new String[requiredPermissionsId.length];
            int i = 0;
            // The loop uses requiredPermissionsId only for its length; i is the real index into
            // permissions.
            for (Integer code : requiredPermissionsId) {
                switch (permissions[i]) {
                    case CAM_PERM:
                        requiredPermissions[i] = Manifest.permission.CAMERA;
                        break;
                    case VID_PERM:

                        requiredPermissions[i] = Manifest.permission.CAMERA;
                        break;

                    case AUD_PERM:

                        requiredPermissions[i] = Manifest.permission.RECORD_AUDIO;
                        break;

                    case STO_PERM:

                        requiredPermissions[i] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                        break;

                    case BOD_PERM:

                        requiredPermissions[i] = Manifest.permission.BODY_SENSORS;
                        break;

                    case GPS_PERM:
                        requiredPermissions[i] = Manifest.permission.ACCESS_FINE_LOCATION;
                        break;

                }
                i++;
            }

            ActivityCompat.requestPermissions(this, requiredPermissions,
                    requestCode);
        }
    }

    public boolean hasPermissions(String permission) {
        // Below API 23, permissions are granted at install, so true is returned; on newer versions
        // a null permission gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permission != null)
                return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            else
                return false;
        } else {
            return true;
        }
    }
    //endregion


    public Fragment getCurrentFragment(int contentStackLayoutId) {
        // Returns whatever fragment currently fills the given container, or null if it is empty.
        return getSupportFragmentManager().findFragmentById(contentStackLayoutId);
    }

    /**
     * Defaults to adding the change to the back stack and using R.id.content_frame as the
     * container.
     */
    public <T extends GenericFragment> T navigateTo(Class<T> tClass) {
        return this.navigateTo(tClass, true);
    }

    public <T extends GenericFragment> T navigateTo(Class<T> tClass, boolean addToBackStack) {
        return this.navigateTo(tClass, addToBackStack, R.id.content_frame);
    }

    /**
     * If the container already holds an instance of tClass, that instance is returned and
     * refreshed with updateData only when resumed, so nothing is created twice. Otherwise a new
     * instance is made by reflection; if that fails, the stack trace is printed and null is
     * returned.
     */
    public <T extends GenericFragment> T navigateTo(Class<T> tClass, boolean addToBackStack, int contentStackLayoutId) {
        GenericFragment fragment;
        Fragment currentFragment = this.getCurrentFragment(contentStackLayoutId);

        if (currentFragment != null && tClass.isInstance(currentFragment)) {
            if (currentFragment instanceof GenericFragment && currentFragment.isResumed()) {
                ((GenericFragment) currentFragment).updateData();
            }
            return (T) currentFragment;
        }

        try {
            fragment = tClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            fragment = null;
        }
        if (fragment == null)
            return null;
        this.navigateTo(fragment, addToBackStack, contentStackLayoutId);
        return (T) fragment;
    }

    public <T extends GenericFragment> void navigateTo(T fragment) {
        this.navigateTo(fragment, true);
    }

    public <T extends GenericFragment> void navigateTo(T fragment, boolean addToBackStack) {
        this.navigateTo(fragment, addToBackStack, R.id.content_frame);
    }

    /**
     * A fragment that is already added or already showing is refreshed with updateData and no
     * transaction runs.
     */
    public <T extends GenericFragment> void navigateTo(T fragment, boolean addToBackStack, int contentStackLayoutId) {
        Fragment currentFragment = this.getCurrentFragment(contentStackLayoutId);
        if (fragment.isAdded() || currentFragment == fragment) {
            fragment.updateData();
            return;
        }
        Intent intent = this.getIntent();

        // The activity's launch extras become the new fragment's arguments, so every fragment sees
        // the same intent data.
        if (intent != null && intent.getExtras() != null)
            fragment.setArguments(this.getIntent().getExtras());
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Replace whatever is in the container view with this fragment,
        // and add the transaction to the back stack if specified
        fragmentTransaction.replace(contentStackLayoutId, fragment);
        // Without the back stack, pressing back leaves the activity instead of returning to the
        // previous fragment.
        if (addToBackStack)
            fragmentTransaction.addToBackStack(BackStack);

        // commit is asynchronous, so onFragmentChanged runs before the replacement has actually
        // taken place.
        fragmentTransaction.commit();

        onFragmentChanged(fragment);
    }

    /**
     * Empty hook that subclasses override to react after navigateTo has committed a fragment.
     */
    public void onFragmentChanged(Fragment fragment) {

    }

    // When the activity is created
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each link in the chain is null-checked, and the Facebook SDK starts only when the app
        // config asks for it.
        if (MediktorCoreApp.getInstance() != null && MediktorCoreApp.getInstance().getAppConfigManager() != null && MediktorCoreApp.getInstance().getAppConfigManager().usesFacebookSdk())
            FacebookSdk.sdkInitialize(getApplicationContext());
        // Sets the app name, launcher icon and GR5 color for the recent-apps card; any exception
        // is swallowed so that creation carries on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                ActivityManager.TaskDescription tDesc = new ActivityManager.TaskDescription
                        (MediktorApp.getInstance().getAppConfigManager().getAppName(),
                                Utils.drawableToBitmap(this.getDrawable(R.drawable.ic_launcher)),
                                ContextCompat.getColor(this, R.color.GR5));
                this.setTaskDescription(tDesc);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // PaymentBO sees every result first, and super gets it only when PaymentBO does not handle
        // it.
        if (!MediktorCoreApp.getBO(PaymentBO.class).checkHandleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isActive() {
        // The bus reads this to decide whether the receiver is currently in the foreground.
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * When the activity is paused (obscured, in background)
     */
    @Override
    public void onPause() {
        super.onPause();
        // Marks the activity inactive before the app and bus state are cleared.
        setActive(false);
        if (MediktorApp.getInstance().getAppConfigManager().usesFacebookSdk()) {
            AppEventsLogger.deactivateApp(this);
        }
        // Clears the current activity only if it is still this one, so a screen that has already
        // resumed keeps its registration.
        if (MediktorApp.getInstance().getCurrentActivity() != null && MediktorApp.getInstance().getCurrentActivity().equals(this)) {
            MediktorApp.getInstance().setCurrentActivity(null);
        }
        // Ends the ServerInfoVO subscription made in onResume along with any others.
        RFMessageBus.getInstance().unsubscribeAll(this);
    }


    /**
     * When the activity is seen
     */
    @Override
    public void onResume() {
        super.onResume();
        active = true;

        // Subscribes this receiver to ServerInfoVO messages until unsubscribeAll runs in onPause.
        RFMessage.addSubscriberForClass(ServerInfoVO.class, this);

        MediktorApp.getInstance().setCurrentActivity(this);
        if (MediktorApp.getInstance().getAppConfigManager().usesFacebookSdk()) {
            AppEventsLogger.activateApp(this);
        }
        setActive(true);
        // Called last, so subclasses refresh their data after registration is done.
        this.updateData();
    }

    /**
     * The base returns true from both dialog checks; subclasses can override them.
     */
    public boolean isDisconnectionDialogShown() {
        return true;
    }

    public boolean canShowDisconnectionDialog() {
        return true;
    }

    public void openDrawer() {
        if (mDrawerLayout == null)
            return;
        // Opening is posted to the drawer view 100 ms later; closeDrawer uses the same delay.
        mDrawerLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mDrawerLayout.openDrawer(Gravity.LEFT);
            }
        }, 100);
    }

    public void closeDrawer() {
        if (mDrawerLayout == null)
            return;
        mDrawerLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mDrawerLayout.closeDrawers();
            }
        }, 100);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (this.mDrawerToggle != null && this.mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Affects only whether the drawer indicator is shown, in checkIfShouldDisplayHomeUp.
     */
    public boolean isBackAble() {
        return true;
    }

    /**
     * Empty refresh hook that onResume calls.
     */
    public void updateData() {
    }

    //region RFMessageBus subscription
    @Override
    public int getPriority() {
        // Fixed priority that this receiver reports to the bus.
        return 50;
    }

    @Override
    public RFMessageSubscriptionParams getDefaultSubscriptionParams() {
        // Messages are delivered on the main thread without blocking the sender, so handlers may
        // touch views.
        return new RFMessageSubscriptionParams(RFThreadExecutionMode.MAINTHREAD_NONBLOCKING);
    }

    public void processMessageProgress(RFMessageNotifyParams rfMessageNotifyParams, RFMessage rfMessage) {

    }

    @Override
    public void processMessage(RFMessageNotifyParams rfMessageNotifyParams, RFMessage rfMessage) {
        // Messages that carry an error are ignored.
        if (rfMessage.hasError())
            return;
        boolean isServerInfo = rfMessage instanceof ServerInfoVO;
    }
    //endregion

}
