package com.ml.menu;

/**
 * View ids of the side menu inside the activity layout. -1 stays until a setter assigns an id.
 */
public class MenuConfig {

    /**
     * The ListView that shows the menu items.
     */
    public int listviewId = -1;
    /**
     * A view over the content, shown while the menu is open; a click on it closes the menu.
     */
    public int shadowId = -1;
    /**
     * The layout that slides aside, by the width of the list, to uncover the menu.
     */
    public int menuId = -1;

    //region getter y setter

    public int getListviewId() {
        return listviewId;
    }

    public int getMenuId() {
        return menuId;
    }

    public int getShadowId() {
        return shadowId;
    }

    public void setListviewId(int listviewId) {
        this.listviewId = listviewId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void setShadowId(int shadowId) {
        this.shadowId = shadowId;
    }

    //endregion
}
