/*
 * Gson model for a reply that wraps a result string and a returnValue envelope; the envelope holds
 * a message and a data object carrying an encounter id and URL. Deserialization fills the public
 * fields by the JSON keys named in @SerializedName, and the getters and setters read and write
 * those same fields.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateCoachResponse {
    @Expose
    @SerializedName("result")
    public String result;
    @Expose
    @SerializedName("returnValue")
    public ReturnValue returnValue;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public ReturnValue getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(ReturnValue returnValue) {
        this.returnValue = returnValue;
    }

    /**
     * Both values are kept as strings; nothing here parses or checks the URL.
     */
    public class Data {
        @Expose
        @SerializedName("encounter_id")
        public String encounterId;
        @Expose
        @SerializedName("encounter_url")
        public String encounterUrl;

        public String getEncounterId() {
            return encounterId;
        }

        public void setEncounterId(String encounterId) {
            this.encounterId = encounterId;
        }

        public String getEncounterUrl() {
            return encounterUrl;
        }

        public void setEncounterUrl(String encounterUrl) {
            this.encounterUrl = encounterUrl;
        }
    }

    /**
     * When the JSON lacks the data key, data stays null, so it has to be checked before the
     * encounter fields are read.
     */
    public class ReturnValue {
        @Expose
        @SerializedName("data")
        public Data data;
        @Expose
        @SerializedName("message")
        public String message;

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
