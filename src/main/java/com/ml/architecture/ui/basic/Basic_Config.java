/*
 * Plain holder for the activity layout, the id of the container that receives child fragments, a
 * saved-instance tag and a first fragment id. It is filled either through the four-argument
 * constructor or through the setters after the no-argument one.
 */
package com.ml.architecture.ui.basic;

public class Basic_Config {

    /**
     * The no-argument constructor leaves the three ints at -1 and the tag empty, and no getter
     * checks for these values.
     */
    public int activityLayout = -1;
    public int fragmentLayoutId = -1;
    public String fragmentTag = "";
    public int firstFragmentId = -1;

    public Basic_Config (int activityLayout, int fragmentLayoutId, String fragmentTag, int firstFragmentId) {
        this.activityLayout = activityLayout;
        this.fragmentLayoutId = fragmentLayoutId;
        this.fragmentTag = fragmentTag;
        this.firstFragmentId = firstFragmentId;
    }

    public Basic_Config () {}

    //region getter y setter

    /**
     * Layout of the main activity
     */
    public int getActivityLayout() {
        return activityLayout;
    }

    public int getFirstFragmentId() {
        return firstFragmentId;
    }

    /**
     * Element on the activity Layout where childs will be added
     */
    public int getFragmentLayoutId() {
        return fragmentLayoutId;
    }

    /**
     * TAG for saved instances
     */
    public String getFragmentTag() {
        return fragmentTag;
    }

    public void setActivityLayout(int activityLayout) {
        this.activityLayout = activityLayout;
    }

    public void setFirstFragmentId(int firstFragmentId) {
        this.firstFragmentId = firstFragmentId;
    }

    public void setFragmentLayoutId(int fragmentLayoutId) {
        this.fragmentLayoutId = fragmentLayoutId;
    }

    public void setFragmentTag(final String tag) {
        fragmentTag = tag;
    }

    //endregion
}
