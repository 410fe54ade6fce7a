/*
 * Models a reply with a result and a returnValue that holds a message and an untyped data value.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FamiliarDeleteResponse {

    @SerializedName("result")
    @Expose
    public String result;
    @SerializedName("returnValue")
    @Expose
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

    public class ReturnValue {

        /**
         * Declared as Object, so Gson picks the runtime type from the JSON. An object becomes a
         * Map, an array a List, a number a Double, a string a String, a boolean a Boolean, and
         * null stays null. Callers must check with instanceof before casting.
         */
        @SerializedName("data")
        @Expose
        public Object data;
        @SerializedName("message")
        @Expose
        public String message;

        public Object getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public void setData(Object data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }

    }


}
