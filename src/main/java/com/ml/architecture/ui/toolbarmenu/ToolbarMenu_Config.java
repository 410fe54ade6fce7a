package com.ml.architecture.ui.toolbarmenu;

import com.ml.architecture.ui.basic.Basic_Config;
import com.ml.menu.MenuConfig;
import com.ml.toolbar.ToolbarConfig;

/**
 * Basic_Config plus whether the activity has a toolbar and a side menu, and the view ids of each.
 * Both are off, with no ids, until the setters say otherwise.
 */
public class ToolbarMenu_Config extends Basic_Config {

    public boolean wantToolbar = false;
    public ToolbarConfig toolbarConfig = null;
    public boolean wantMenu = false;
    public MenuConfig menuConfig = null;

    //region getter y setter

    public MenuConfig getMenuConfig() {
        return menuConfig;
    }

    public ToolbarConfig getToolbarConfig() {
        return toolbarConfig;
    }

    public boolean isWantMenu() {
        return wantMenu;
    }

    public boolean isWantToolbar() {
        return wantToolbar;
    }

    public void setMenuConfig(MenuConfig menuConfig) {
        this.menuConfig = menuConfig;
    }

    public void setToolbarConfig(ToolbarConfig toolbarConfig) {
        this.toolbarConfig = toolbarConfig;
    }

    public void setWantMenu(boolean wantMenu) {
        this.wantMenu = wantMenu;
    }

    public void setWantToolbar(boolean wantToolbar) {
        this.wantToolbar = wantToolbar;
    }

    //endregion
}
