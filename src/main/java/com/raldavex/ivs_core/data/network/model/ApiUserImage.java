/*
 * Holds the image string from the key image, unchanged; null when the key is absent.
 */
package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;

public final class ApiUserImage {
    @SerializedName("image")
    public String image;

    public final String getImage() {
        return image;
    }
}
