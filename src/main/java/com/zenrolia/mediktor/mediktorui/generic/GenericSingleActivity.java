/*
 * Activity that shows one fragment at a time in the content frame and keeps the title, toolbar and
 * back handling in step with it. Back-stack changes, resume and updateData look up the fragment in
 * contentFrameId. When that fragment is a GenericFragment, they refresh its flags and the title.
 * goBack and onSupportNavigateUp pop the fragment back stack, and the current fragment can block
 * or swallow back presses.
 */
package com.zenrolia.mediktor.mediktorui.generic;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

public class GenericSingleActivity extends GenericActivity implements
        FragmentManager.OnBackStackChangedListener {

    public int contentFrameId = R.id.content_frame;
    public FrameLayout contentFrame;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so that every push or pop of the back stack triggers onBackStackChanged.
        getSupportFragmentManager().addOnBackStackChangedListener(this);

        contentFrame = (FrameLayout)findViewById(contentFrameId);
    }

    public boolean isBackAble() {
        return true;
    }

    public void onPause() {
        super.onPause();
    }

    public void onBackStackChanged() {
        checkIfShouldDisplayHomeUp();

        Fragment fragment = this.getCurrentFragment(contentFrameId);
        if(fragment!=null){
            this.onFragmentChanged(fragment);
            if(fragment instanceof GenericFragment){
                GenericFragment genericFragment =((GenericFragment)fragment);
                // Unlike updateData, this refreshes the new top fragment without checking whether
                // it is resumed or active.
                genericFragment.updateData();
            }
        }
    }

    @Override
    public void onFragmentChanged(Fragment fragment) {
        super.onFragmentChanged(fragment);
        reloadTitleInfo(fragment);
        UIUtils.hideKeyboard(this);
        checkIfShouldDisplayHomeUp();
    }

    public void onResume() {
        super.onResume();
        this.updateData();
    }

    public void updateData() {
        super.updateData();
        Fragment fragment = getCurrentFragment();
        if (fragment != null) {
            if (fragment instanceof GenericFragment) {
                if (fragment.isResumed()) {
                    if (((GenericFragment)fragment).isActive()) {
                        ((GenericFragment) fragment).updateData();
                    }
                }
            }
        }
        this.reloadTitleInfo();
    }

    public Fragment getCurrentFragment() {
        return this.getCurrentFragment(contentFrameId);
    }


    public boolean onSupportNavigateUp() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return true;
        }
        return false;

    }

    /**
     * Returns true when the press is handled: the stack is popped when back is allowed and the
     * stack is not empty, or the press is swallowed when allowBack and allowBackApp are both
     * false. It returns false when back is allowed but the stack is empty, or when allowBack is
     * false and allowBackApp is true.
     */
    public boolean goBack() {

        Fragment fragment = getCurrentFragment(contentFrameId);
        if (fragment != null && fragment instanceof GenericFragment) {
            GenericFragment genericFragment =((GenericFragment)fragment);
            if(genericFragment.allowBack()) {

                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    goBackFragment();
                    return true;
                }

            } else if (!genericFragment.allowBackApp()) {
                return true;
            }

        }
        return false;
    }

    public void goBackFragment(){
        // Applies queued transactions first, so the pop works on the actual current stack.
        getSupportFragmentManager().executePendingTransactions();
        getSupportFragmentManager().popBackStack();
    }

    public void reloadTitleInfo(){
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(contentFrameId);
        reloadTitleInfo(fragment);
    }

    public void clearNavigation(){
        getSupportFragmentManager().executePendingTransactions();
        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the entry named MediktorBackStack
        // is popped along with everything above it; the next execute applies the pop at once.
        getSupportFragmentManager().popBackStack("MediktorBackStack", 1);
        getSupportFragmentManager().executePendingTransactions();
    }

    public void reloadTitleInfo(Fragment fragment){
        GenericFragment titleFragment = null;
        if (fragment instanceof GenericFragment) {
            titleFragment = (GenericFragment) fragment;
        }
        // A null or non-GenericFragment leaves the current title and subtitle unchanged.
        if (titleFragment == null) return;
        String title = titleFragment.getTitle();
        String subtitle = titleFragment.getSubtitle();
        setTitle(title);
        setSubtitle(subtitle);
    }

}
