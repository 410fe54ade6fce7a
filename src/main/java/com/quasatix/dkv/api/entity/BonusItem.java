/*
 * Holds one bonus entry as three strings mapped to the JSON keys title, street and place.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Bonus Object
 */

public class BonusItem {
    /**
     * The Java names differ from the JSON keys: titleBonus is read from and written as title.
     */
    @SerializedName("title")
    public String titleBonus;
    @SerializedName("street")
    public String streetBonus;
    @SerializedName("place")
    public String placeBonus;

    /**
     * Only constructor; with no no-argument constructor, code that builds an instance must pass
     * all three values, any of which may be null.
     */
    public BonusItem(String titleBonus, String streetBonus, String placeBonus) {
        this.titleBonus = titleBonus;
        this.streetBonus = streetBonus;
        this.placeBonus = placeBonus;
    }

    public String getPlaceBonus() {
        return placeBonus;
    }

    public String getStreetBonus() {
        return streetBonus;
    }

    public String getTitleBonus() {
        return titleBonus;
    }

    public void setPlaceBonus(String placeBonus) {
        this.placeBonus = placeBonus;
    }

    public void setStreetBonus(String streetBonus) {
        this.streetBonus = streetBonus;
    }

    public void setTitleBonus(String titleBonus) {
        this.titleBonus = titleBonus;
    }

    /**
     * Debug text listing the three fields; a null value prints as the word null.
     */
    @Override
    public String toString() {
        return "BonusItem{" +
                "titleBonus='" + titleBonus + '\'' +
                ", streetBonus=" + streetBonus +
                ", placeBonus='" + placeBonus + '\'' +
                '}';
    }
}
