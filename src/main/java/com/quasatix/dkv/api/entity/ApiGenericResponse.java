/*
 * Gson model for a reply holding a result string and a returnValue. The returnValue is parsed into
 * Api_ConsentResponse.ReturnValue, and both fields are marked @Expose.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiGenericResponse {

    @Expose
    @SerializedName("result")
    public String result;
    /**
     * Typed with Api_ConsentResponse's ReturnValue, not the ReturnValue declared below, so the
     * shape of data under this key follows that class.
     */
    @Expose
    @SerializedName("returnValue")
    public Api_ConsentResponse.ReturnValue returnValue;


    public String getResult() {
        return result;
    }

    public Api_ConsentResponse.ReturnValue getReturnValue() {
        return returnValue;
    }

//*******************************************************************************************
// MODELS FOR ReturnValue
//*******************************************************************************************
    public class ReturnValue{
        /**
         * Mirrors a data field typed Api_ConsentResponse.Data and a message string, read from the
         * data and message keys.
         */
        @Expose
        @SerializedName("data")
        public Api_ConsentResponse.Data data;
        @Expose
        @SerializedName("message")
        public String message;

        public Api_ConsentResponse.Data getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }
    }

}
