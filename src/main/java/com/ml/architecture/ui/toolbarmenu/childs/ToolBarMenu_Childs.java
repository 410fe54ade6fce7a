package com.ml.architecture.ui.toolbarmenu.childs;

import android.util.SparseArray;

import com.ml.toolbar.ToolbarInfo;

/**
 * The fragments of a ToolbarMenu_Activity and the toolbar of each, both by fragment id (taken from
 * the fragment, so its arguments must be applied first). Adding a fragment with an id already
 * held replaces the earlier one and its toolbar.
 */
public class ToolBarMenu_Childs {

    public final SparseArray<ToolbarMenu_Fragment> fragments = new SparseArray<>();
    public final SparseArray<ToolbarInfo> toolbars = new SparseArray<>();

    /**
     * Returns this, so children can be added in a chain.
     */
    public ToolBarMenu_Childs addChild(final ToolbarMenu_Fragment fragment, final ToolbarInfo toolbarInfo) {
        addOneChild(fragment, toolbarInfo);
        return this;
    }

    public void addOneChild(final ToolbarMenu_Fragment fragment, final ToolbarInfo toolbarInfo) {
        fragments.put(fragment.getFragmentId(), fragment);
        toolbars.put(fragment.getFragmentId(), toolbarInfo);
    }

    /**
     * The live array, in ascending id order.
     */
    public SparseArray<ToolbarMenu_Fragment> getAllFragments() {
        return fragments;
    }

    /**
     * Null for an id that was never added.
     */
    public ToolbarMenu_Fragment getOneFragment(final int fragmentId) {
        return fragments.get(fragmentId);
    }

    public ToolbarInfo getToolbarInfo(final int fragmentId) {
        return toolbars.get(fragmentId);
    }
}
