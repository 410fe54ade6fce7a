package com.ml.toolbar;

/**
 * View ids of the toolbar inside the activity layout. -1 stays until a setter assigns an id. The
 * first and second button ids may name the same view.
 */
public class ToolbarConfig {

    /**
     * An androidx.appcompat.widget.Toolbar; its navigation button is the toolbar's main button.
     */
    public int toolbarId = -1;
    public int toolbarFirsButtonId = -1;
    public int toolbarSecondButtonId = -1;
    /**
     * A TextView.
     */
    public int toolbatTitleId = -1;

    //region getter y setter

    public int getToolbarFirsButtonId() {
        return toolbarFirsButtonId;
    }

    public int getToolbarId() {
        return toolbarId;
    }

    public int getToolbarSecondButtonId() {
        return toolbarSecondButtonId;
    }

    public int getToolbatTitleId() {
        return toolbatTitleId;
    }

    public void setToolbarFirsButtonId(int toolbarFirsButtonId) {
        this.toolbarFirsButtonId = toolbarFirsButtonId;
    }

    public void setToolbarId(int toolbarId) {
        this.toolbarId = toolbarId;
    }

    public void setToolbarSecondButtonId(int toolbarSecondButtonId) {
        this.toolbarSecondButtonId = toolbarSecondButtonId;
    }

    public void setToolbatTitleId(int toolbatTitleId) {
        this.toolbatTitleId = toolbatTitleId;
    }

    //endregion
}
