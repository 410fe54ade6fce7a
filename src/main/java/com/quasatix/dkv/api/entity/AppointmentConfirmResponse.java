/*
 * Maps the server's reply to an appointment confirmation, with result and returnValue forming the
 * envelope and the data object giving an id, date, hour, locator and external id. Unlike the other
 * responses, every level here has setters, and there is no getData() shortcut, so callers go
 * through getReturnValue().getData().
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentConfirmResponse {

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

    public class Data {

        /**
         * Boxed Integer, so an id missing from the reply stays null rather than becoming 0.
         */
        @SerializedName("id")
        @Expose
        public Integer id;
        /**
         * Date and hour arrive as two separate strings and are stored without parsing, so their
         * format is whatever the server sends.
         */
        @SerializedName("date")
        @Expose
        public String date;
        @SerializedName("hour")
        @Expose
        public String hour;
        @SerializedName("locator")
        @Expose
        public String locator;
        @SerializedName("id_external")
        @Expose
        public String idExternal;

        public String getDate() {
            return date;
        }

        public String getHour() {
            return hour;
        }

        public Integer getId() {
            return id;
        }

        public String getIdExternal() {
            return idExternal;
        }

        public String getLocator() {
            return locator;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIdExternal(String idExternal) {
            this.idExternal = idExternal;
        }

        public void setLocator(String locator) {
            this.locator = locator;
        }
    }

    /**
     * Like Data, this is a non-static inner class, so each instance belongs to an enclosing
     * response object.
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
