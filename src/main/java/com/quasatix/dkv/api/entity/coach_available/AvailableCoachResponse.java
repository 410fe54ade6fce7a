/*
 * Gson model for the available-coach reply. It holds a top-level result string and a returnValue,
 * and the returnValue nests a message and a Data object that carries one available flag. The
 * fields are public and also have getters and setters, so both ways of access reach the same
 * values.
 */
package com.quasatix.dkv.api.entity.coach_available;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailableCoachResponse {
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
        @Expose
        @SerializedName("available")
        public Boolean available;

        /**
         * Returns the boxed flag as it was parsed. It stays null when the reply has no available
         * key, so unbox it only after a null check.
         */
        public Boolean getAvailable() {
            return available;
        }

        public void setAvailable(Boolean available) {
            this.available = available;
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
