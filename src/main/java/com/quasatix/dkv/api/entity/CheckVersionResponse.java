/*
 * Holds a version-check reply: a result string plus a ReturnValue whose Data carries one version
 * string.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckVersionResponse {

    @SerializedName("result")
    public String result;
    @SerializedName("returnValue")
    public ReturnValue returnValue;

    public String getResult() {
        return result;
    }

    public ReturnValue getReturnValue() {
        return returnValue;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setReturnValue(ReturnValue returnValue) {
        this.returnValue = returnValue;
    }

    public class Data {

        /**
         * Kept as text, so comparing versions needs parsing by the caller; plain string comparison
         * orders "10" before "9".
         */
        @SerializedName("version")
        public String version;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

    }

    /**
     * Same wrapper shape as the other responses but typed to this file's Data.
     */
    public class ReturnValue {

        @SerializedName("data")
        @Expose
        public Data data;
        @SerializedName("message")
        @Expose
        public String message;

        public Data getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }

    }

}
