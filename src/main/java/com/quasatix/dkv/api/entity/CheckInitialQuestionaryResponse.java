/*
 * Holds a reply made of a result string and a ReturnValue whose message sits beside a Data with a
 * single informed flag.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckInitialQuestionaryResponse {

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
         * Boxed Boolean: null when the key is absent, and unboxing it directly then throws
         * NullPointerException; Boolean.TRUE.equals(getInformed()) reads null as false.
         */
        @SerializedName("informed")
        public Boolean informed;

        public Boolean getInformed() {
            return informed;
        }

        public void setInformed(Boolean informed) {
            this.informed = informed;
        }

    }

    /**
     * Wraps this file's Data with the service message; either may be null if its key is missing.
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
