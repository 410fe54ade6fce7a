/*
 * Carries one profile entry. Most fields are filled from JSON keys through @SerializedName, while
 * moveTo, icon and numberSort have no annotation and are matched by their own field names. Every
 * field is public, so the getters and setters are just another way to reach the same storage.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Profile {

    public String getMoveTo() {
        return this.moveTo;
    }

    public void setMoveTo(String moveTo) {
        this.moveTo = moveTo;
    }

    public String moveTo;


    public Integer getIcon() {
        return this.icon;
    }


    public void setIcon(Integer icon) {
        this.icon = icon;
    }


    public Integer icon;

    public Integer getNumberSort() {
        return this.numberSort;
    }

    public void setNumberSort(Integer numberSort) {
        this.numberSort = numberSort;
    }


    public Integer numberSort;
    @SerializedName("resourceName")
    @Expose
    public String resourceName;
    @SerializedName("resource")
    @Expose
    public String resource;
    @SerializedName("visibility")
    @Expose
    public String visibility;
    /**
     * The field name follows the JSON key sucription as it stands. Renaming the field is safe only
     * while the annotation keeps that key.
     */
    @SerializedName("sucription")
    @Expose
    public Boolean sucription;
    @SerializedName("is_free")
    @Expose
    public Boolean isFree;
    @SerializedName("id_magento")
    @Expose
    public String idMagento;
    @SerializedName("uri")
    @Expose
    public String uri;
    /**
     * dateOfEnd and sessionNumber are typed Object, so Gson keeps whatever JSON shape arrives. A
     * string stays a String, a number such as 3 becomes the Double 3.0, and an object becomes a
     * map, so callers must check the type before use.
     */
    @SerializedName("date_of_end")
    @Expose
    public Object dateOfEnd;
    @SerializedName("session_number")
    @Expose
    public Object sessionNumber;

    public Boolean getIsFree() {
        return isFree;
    }

    public void setIsFree(Boolean isFree) {
        this.isFree = isFree;
    }

    public String getIdMagento() {
        return idMagento;
    }

    public void setIdMagento(String idMagento) {
        this.idMagento = idMagento;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public Boolean getSucription() {
        return sucription;
    }

    public void setSucription(Boolean sucription) {
        this.sucription = sucription;
    }

    public Object getDateOfEnd() {
        return dateOfEnd;
    }

    public void setDateOfEnd(Object dateOfEnd) {
        this.dateOfEnd = dateOfEnd;
    }

    public Object getSessionNumber() {
        return sessionNumber;
    }

    public void setSessionNumber(Object sessionNumber) {
        this.sessionNumber = sessionNumber;
    }

    /**
     * Reads and writes the same isFree field as getIsFree and setIsFree, so each pair sees the
     * other's changes.
     */
    public Boolean getFree() {
        return isFree;
    }

    public void setFree(Boolean free) {
        isFree = free;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
