/*
 * Carries a consent body for Gson to serialize: version, text and acquiescence_type. Each is
 * marked @Expose, so they are still written when Gson is set to handle only exposed fields.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiConsentRequest {

    @SerializedName("version")
    @Expose
    public String version;

    @Expose
    @SerializedName("text")
    public String text;

    @Expose
    @SerializedName("acquiescence_type")
    public int acquiescence_type;

    /**
     * Sets all three fields at once; neither string is checked for null, and the acquiescence_type
     * value is not range-checked.
     */
    public ApiConsentRequest(String version, String text, int acquiescence_type) {
        this.version = version;
        this.text= text;
        this.acquiescence_type = acquiescence_type;
    }

    public int getAcquiescence_type() {
        return acquiescence_type;
    }

    public String getText() {
        return text;
    }

    public String getVersion() {
        return version;
    }

    public void setAcquiescence_type(int acquiescence_type) {
        this.acquiescence_type = acquiescence_type;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
