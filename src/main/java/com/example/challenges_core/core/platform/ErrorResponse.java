/*
 * Gson model for an error payload nested two levels deep, with both levels under the key
 * "returnValue".
 */
package com.example.challenges_core.core.platform;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    @Expose
    @SerializedName(value = "returnValue")
    public ErrorResponse.ReturnValue returnValue;

    public ErrorResponse.ReturnValue getReturnValue() {
        return returnValue;
    }

    /**
     * Matches JSON such as
     * {"returnValue":{"returnValue":{"InternalResponseCode":"E1","Message":"text"}}}, where the
     * inner object fills Data.
     */
    public class ReturnValue {

        @Expose
        @SerializedName(value = "returnValue")
        public ErrorResponse.Data data;

        public ErrorResponse.Data getData() {
            return data;
        }
    }

    public class Data {
        @Expose
        @SerializedName(value = "InternalResponseCode")
        public String internalResponseCode;

        @Expose
        @SerializedName(value = "Message")
        public String message;
    }
}
