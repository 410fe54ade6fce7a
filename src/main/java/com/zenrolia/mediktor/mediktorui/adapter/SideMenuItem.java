/*
 * Describes one side menu entry, which either opens a GenericFragment subclass or runs a Runnable
 * under a given title. Its icon drawable id stays -1 unless it is set. getTitle takes the title
 * from a new instance of the fragment class when one is set, and from actionTitle otherwise.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

public class SideMenuItem {

    public SideMenuItem()
    {

    }

    public <T extends GenericFragment> SideMenuItem(Class<T> a_fragmentClass, int a_iconDrawableId) {
        // Casting through the raw Class type lets any GenericFragment subclass be stored in the
        // Class<GenericFragment> field, at the cost of an unchecked-cast warning.
        this.fragmentClass = (Class<GenericFragment>)(Class)a_fragmentClass;
        this.iconDrawableId = a_iconDrawableId;
    }

    public SideMenuItem(Runnable a_action, String a_actionTitle, int a_iconDrawableId) {
        this.action = a_action;
        this.actionTitle = a_actionTitle;
        this.iconDrawableId = a_iconDrawableId;
    }

    public Runnable action = null;
    public String actionTitle = null;
    public Class<GenericFragment> fragmentClass;
    public int iconDrawableId = -1;

    public Runnable getAction() {
        return action;
    }

    public String getActionTitle() {
        return actionTitle;
    }

    public Class<GenericFragment> getFragmentClass() {
        return fragmentClass;
    }

    public int getIconDrawableId() {
        return iconDrawableId;
    }

    public String getTitle() {
        String retval = "";
        if (fragmentClass != null){
            try {
                // A new fragment is created by reflection on every call, so the class needs an
                // accessible no-argument constructor; if creating it or calling its getTitle
                // throws, the stack trace is printed and the title stays empty.
                GenericFragment navMenuItemFragment = fragmentClass.newInstance();
                retval = navMenuItemFragment.getTitle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else
        {
            // With no fragment class, actionTitle is returned as it is, so it may be null.
            retval = actionTitle;
        }
        return retval;
    }

    public void setAction(Runnable action) {
        this.action = action;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public void setFragmentClass(Class<GenericFragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public void setIconDrawableId(int iconDrawableId) {
        this.iconDrawableId = iconDrawableId;
    }
}
