package com.ml.toolbar;

/**
 * What the toolbar shows for one screen. Icons are drawable ids, -1 for none. The main button type
 * says what a click on it means: MAIN_BUTTON_MENU opens the menu; any other type (e.g. 2 for back,
 * 4 for close) is handed to the activity's onClickMainBottom.
 */
public class ToolbarInfo {

    public static final int MAIN_BUTTON_MENU = 1;

    public final int firstButtonIcon;
    public final boolean firstButtonVisible;
    public final int secondButtonIcon;
    public final boolean secondButtonVisible;
    public final boolean mainButtonVisible;
    public final int mainButtonType;
    /**
     * -1 keeps the navigation icon the layout gives the toolbar.
     */
    public final int mainButtonIcon;
    public final String title;

    public ToolbarInfo(int firstButtonIcon, boolean firstButtonVisible,
                       int secondButtonIcon, boolean secondButtonVisible,
                       boolean mainButtonVisible, int mainButtonType,
                       int mainButtonIcon, String title) {
        this.firstButtonIcon = firstButtonIcon;
        this.firstButtonVisible = firstButtonVisible;
        this.secondButtonIcon = secondButtonIcon;
        this.secondButtonVisible = secondButtonVisible;
        this.mainButtonVisible = mainButtonVisible;
        this.mainButtonType = mainButtonType;
        this.mainButtonIcon = mainButtonIcon;
        this.title = title;
    }
}
