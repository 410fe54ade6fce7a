/*
 * Pairs a title string with an int icon value, both set by the only constructor and changeable
 * through setters. The icon is a primitive, so unlike the wrapper fields in the response classes
 * it can never be null.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatronaItem {
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("icon")
    public int icon;

    public MatronaItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
