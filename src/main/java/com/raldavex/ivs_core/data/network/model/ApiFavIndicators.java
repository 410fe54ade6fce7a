/*
 * Favourites reply: a list of favourite indicators, a list of suggested ones and a total count.
 */
package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiFavIndicators {

    @SerializedName("favorites")
    public List<ApiFavIndicator> favorites;

    @SerializedName("suggested")
    public List<ApiFavIndicator> suggested;

    /**
     * Read separately from the JSON; nothing here ties it to favorites.size(), and a missing key
     * gives 0.
     */
    @SerializedName("total_favorites")
    public int totalFavorites;


    public final int getTotalFavorites() {
        return totalFavorites;
    }

    public final List<ApiFavIndicator> getFavorites() {
        return favorites;
    }

    public final List<ApiFavIndicator> getSuggested() {
        return suggested;
    }
}
