/*
 * Holds one card entry from a JSON list: title, description, image, url and url_share, a creation
 * date and a novelty flag, each mapped by its annotated key.
 */
package com.quasatix.dkv.api.entity.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardsItem {
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("description")
    public String description;
    /**
     * image, url and url_share are plain strings; nothing here checks that they hold valid
     * addresses.
     */
    @Expose
    @SerializedName("image")
    public String image;
    @Expose
    @SerializedName("url")
    public String url;
    @Expose
    @SerializedName("url_share")
    public String urlShare;
    /**
     * creation_date is kept as text and not parsed, so ordering cards by date needs parsing first.
     */
    @Expose
    @SerializedName("creation_date")
    public String creationDate;
    /**
     * novelty is a primitive boolean, so a card whose JSON lacks the key reads as false, never
     * null.
     */
    @Expose
    @SerializedName("novelty")
    public boolean novelty;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlShare() {
        return urlShare;
    }

    public void setUrlShare(String urlShare) {
        this.urlShare = urlShare;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public boolean isNovelty() {
        return novelty;
    }

    public void setNovelty(boolean novelty) {
        this.novelty = novelty;
    }
}
