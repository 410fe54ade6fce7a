/*
 * One profile entry of the user data: resource, name, visibility and two flags, plus four fields
 * typed Object whose runtime type follows the JSON.
 */
package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;

public final class ApiProfile {
    @SerializedName("resource")
    public String resource;

    /**
     * Unlike the other keys, this one is camelCase, resourceName.
     */
    @SerializedName("resourceName")
    public String resourceName;

    /**
     * With Gson's default settings an Object field gets a String for text, a Double for a number
     * (3 becomes 3.0), a map for an object and null for null.
     */
    @SerializedName("uri")
    public Object uri;

    @SerializedName("is_free")
    public boolean isFree;

    @SerializedName("sucription")
    public boolean subscription;

    @SerializedName("id_magento")
    public Object idMagento;

    @SerializedName("visibility")
    public String visibility;

    @SerializedName("date_of_end")
    public Object dateOfEnd;

    @SerializedName("session_number")
    public Object sessionNumber;


    public final Object getDateOfEnd() {
        return dateOfEnd;
    }

    public final Object getIdMagento() {
        return idMagento;
    }

    public final String getResource() {
        return resource;
    }

    public final String getResourceName() {
        return resourceName;
    }

    public final Object getSessionNumber() {
        return sessionNumber;
    }

    public final boolean isSubscription() {
        return subscription;
    }

    public final Object getUri() {
        return uri;
    }

    public final String getVisibility() {
        return visibility;
    }

    public final boolean isFree() {
        return isFree;
    }


}
