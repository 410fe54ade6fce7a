/*
 * Holds a JSON answer with a top-level result string and a nested returnValue object carrying a
 * message; Gson binds each by its @SerializedName key.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CloseCoachResponse {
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
     * Mirrors the returnValue object; if that key is absent getReturnValue returns null, so check
     * before calling getMessage.
     */
    public class ReturnValue {
        @Expose
        @SerializedName("message")
        public String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
