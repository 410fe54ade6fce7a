/*
 * Fluent builder that collects plain and app menu items into mMenu and returns them as an array in
 * insertion order.
 */
package com.quasatix.dkv.ui.menu;

import com.ml.menu.items.MenuBuilder;
import com.ml.menu.items.MenuGenericItem;

public class DKV_MenuBuilder implements MenuBuilder {

    /**
     * mMenu is not declared here, so it comes from the MenuBuilder interface and is a static field
     * shared by all builders. Clearing it lets each new builder start empty.
     */
    public DKV_MenuBuilder() {
        if (mMenu != null) {
            mMenu.clear();
        }
    }

    public DKV_MenuBuilder addItem(int itemId, int mName, int icon, boolean printLine, DKV_MenuItem.onItemClicked listener) {
        DKV_MenuItem item = new DKV_MenuItem(itemId, mName, icon, printLine, listener);

        mMenu.add(item);
        return this;
    }

    public DKV_MenuBuilder addAppItem(int itemId, int mName, boolean printLine,DKV_App_MenuItem.onAppClickedListener listener) {
        DKV_App_MenuItem item = new DKV_App_MenuItem(itemId, mName, printLine, listener);

        mMenu.add(item);
        return this;
    }


    @Override
    public MenuGenericItem[] build() {
        // The array is sized to the list, so toArray fills it in place.
        return mMenu.toArray(new MenuGenericItem[mMenu.size()]);
    }

}
