/*
 * Holds three values that Gson writes out as a JSON body under the keys msad_id, id_app and
 * external_id. The fields start null and can be set through the setters or assigned directly,
 * since they are public.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HealthDiaryEventDeleteRequest {
    @Expose
    @SerializedName("msad_id")
    public Integer msadId;
    @Expose
    @SerializedName("id_app")
    public Integer idApp;
    /**
     * Typed Boolean, so the JSON carries true or false under external_id. With Gson's default
     * settings, a null here is left out of the output rather than written as null.
     */
    @Expose
    @SerializedName("external_id")
    public Boolean externalId;

    public HealthDiaryEventDeleteRequest() {
    }

    public Integer getMsadId() {
        return msadId;
    }

    public void setMsadId(Integer msadId) {
        this.msadId = msadId;
    }

    public Integer getIdApp() {
        return idApp;
    }

    public void setIdApp(Integer idApp) {
        this.idApp = idApp;
    }

    public Boolean getExternalId() {
        return externalId;
    }

    public void setExternalId(Boolean externalId) {
        this.externalId = externalId;
    }
}
