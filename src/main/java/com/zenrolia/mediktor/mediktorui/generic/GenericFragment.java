/*
 * Base fragment for screens hosted in a GenericSingleActivity. It keeps flags for the drawer, the
 * toolbar and the navigation icon, and updateData pushes them to the host activity. The flags are
 * saved in onSaveInstanceState and restored in onViewCreated. On resume the fragment marks itself
 * active and applies its flags and title. On pause it drops its message-bus subscriptions, clears
 * the active flag and hides the keyboard. Navigation and title helpers return null or do nothing
 * unless the fragment is attached to a GenericSingleActivity.
 */
package com.zenrolia.mediktor.mediktorui.generic;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;
import quatavel.controller.RFMessageReceiver;
import quatavel.controller.RFMessageSubscriptionParams;
import quatavel.controller.RFThreadExecutionMode;

public class GenericFragment extends Fragment implements RFMessageReceiver
{
    /**
     * Set true in onResume and false in onPause; GenericSingleActivity.updateData only refreshes
     * this fragment while it is true.
     */
    public boolean active = false;
    public boolean drawerEnabled = false;
    public boolean toolbarVisible = true;
    public boolean navigationIconEnabled = true;

    /**
     * Returns the host only when it is a GenericSingleActivity; a detached fragment or any other
     * host yields null, so callers must null-check.
     */
    public GenericSingleActivity getSideMenuActivity() {
        if (this.getActivity() == null) {
            return null;
        }
        if (this.getActivity() instanceof GenericSingleActivity) {
            return (GenericSingleActivity) this.getActivity();
        }
        return null;
    }

    public Toolbar getToolbar() {
        GenericActivity activity = getSideMenuActivity();
        if (activity != null) {
            return activity.getToolbar();
        }
        return null;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Consulted by GenericSingleActivity.goBack: returning false stops the back press from popping
     * the back stack.
     */
    public boolean allowBack(){
        return true;
    }

    /**
     * Checked by goBack only when allowBack is false; returning false then makes goBack report the
     * press as handled, so the back press is swallowed entirely.
     */
    public boolean allowBackApp() {return true;}

    public <T extends GenericFragment>  T navigateTo(Class<T> clazz, boolean animation){
        return navigateTo(clazz, animation, R.id.content_frame);
    }

    public <T extends GenericFragment> T navigateTo(Class<T> clazz, boolean animation, int frame){
        GenericSingleActivity activity = getSideMenuActivity();
        if (activity != null) {
            return activity.navigateTo(clazz, animation, frame);
        }
        return null;
    }

    public GenericHeaderFragment getHeaderFragment() {
        return null;
    }

    public String getTitle() {
        return "";
    }

    public String getSubtitle() {
        return null;
    }

    public RFMessageSubscriptionParams getDefaultSubscriptionParams() {
        return new RFMessageSubscriptionParams(RFThreadExecutionMode.MAINTHREAD_NONBLOCKING);
    }

    public int getPriority() { return 50; }

    public void reloadSingleActivityTitle() {
        this.reloadSingleActivityTitle(false);
    }

    /**
     * Acts only when this fragment's activity is the app's current activity and is a
     * GenericSingleActivity. With force false it also requires this fragment to be the one shown
     * in the content frame. With force true it reloads the title of whatever fragment is shown
     * there.
     */
    public void reloadSingleActivityTitle(boolean force) {
        if ((MediktorApp.getInstance().getCurrentActivity() == this.getActivity()) &&
                (MediktorApp.getInstance().getCurrentActivity() instanceof GenericSingleActivity)) {
            GenericSingleActivity activity = (GenericSingleActivity)MediktorApp.getInstance().getCurrentActivity();
            Fragment fragment = activity.getCurrentFragment();
            if ((fragment == this) || force) {
                activity.reloadTitleInfo(fragment);
            }
        }
    }

    /**
     * Applies this fragment's flags to the host. The title is reloaded only when this fragment is
     * the current one, so a background fragment cannot overwrite the visible title.
     */
    public void updateData() {
        GenericSingleActivity activity = getSideMenuActivity();
        if (activity != null) {
            activity.setDrawerEnabled(this.isDrawerEnabled());
            activity.setNavigationItemEnabled(this.isNavigationIconEnabled());
            ViewGroup toolbar = activity.getToolbar();
            if (toolbar != null) {
                toolbar.setVisibility(this.isToolbarVisible() ? View.VISIBLE : View.GONE);
            }
            if (activity.getCurrentFragment() == this) {
                activity.reloadTitleInfo(this);
            }
        }
    }

    public boolean isDrawerEnabled() {
        return drawerEnabled;
    }

    public void setDrawerEnabled(boolean drawerEnabled) {
        this.drawerEnabled = drawerEnabled;
    }

    public boolean isToolbarVisible() {
        return toolbarVisible;
    }

    public void setToolbarVisible(boolean toolbarVisible) {
        this.toolbarVisible = toolbarVisible;
    }

    public boolean isNavigationIconEnabled() {
        return navigationIconEnabled;
    }

    public void setNavigationIconEnabled(boolean navigationIconEnabled) {
        this.navigationIconEnabled = navigationIconEnabled;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onViewCreated.
        outState.putBoolean("toolbarVisible", this.toolbarVisible);
        outState.putBoolean("drawerEnabled", this.drawerEnabled);
        outState.putBoolean("navigationIconEnabled", this.navigationIconEnabled);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bundle.getBoolean returns false for a missing key, so a bundle without these entries
        // turns all three flags off instead of keeping their defaults.
        if (savedInstanceState != null) {
            this.drawerEnabled = savedInstanceState.getBoolean("drawerEnabled");
            this.toolbarVisible = savedInstanceState.getBoolean("toolbarVisible");
            this.navigationIconEnabled = savedInstanceState.getBoolean("navigationIconEnabled");

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("FRAGMENT", this.getClass().toString());
        setHasOptionsMenu(true);

        // Keeps this instance across configuration changes, so the field values persist in that
        // case as well.
        setRetainInstance(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item already in the menu, including items added by the host activity.
        menu.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops this receiver's bus subscriptions while paused; any subscription a subclass needs
        // must be made again when it resumes.
        RFMessageBus.getInstance().unsubscribeAll(this);
        this.setActive(false);
        UIUtils.hideKeyboard(MediktorApp.getInstance().getCurrentActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        this.setActive(true);
        // Runs after setActive(true), so the host already sees this fragment as active when it
        // applies the flags and title.
        this.updateData();
    }

    public void processMessage(RFMessageNotifyParams rfMessageNotifyParams, RFMessage rfMessage)
    {
        rfMessage.hasError();
    }

    public void processMessageProgress(RFMessageNotifyParams rfMessageNotifyParams, RFMessage rfMessage) {
    }

}
