/*
 * Models a reply whose only payload is one string id, read from returnValue.data.mdk_id. Gson
 * fills result and returnValue, then the Data inside it. A missing key at any level leaves null,
 * so getReturnValue() and getData() both need checks before getMdkId() is called.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediktorResponse {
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

    public class Data {
        /**
         * Held as a String and passed through unchanged; nothing here checks its form or whether
         * it is present.
         */
        @Expose
        @SerializedName("mdk_id")
        public String mdkId;

        public String getMdkId() {
            return mdkId;
        }

        public void setMdkId(String mdkId) {
            this.mdkId = mdkId;
        }
    }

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
