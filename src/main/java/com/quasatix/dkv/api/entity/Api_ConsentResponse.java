/*
 * Maps the reply describing a consent document, whose data object carries its version, text, a
 * message, a url and a numeric acquiescence_type. As in the other responses, result and
 * returnValue form the envelope, and getData() reaches straight through it to the payload.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Api_ConsentResponse {

    @SerializedName("result")
    @Expose
    public String result;
    @SerializedName("returnValue")
    @Expose
    public ReturnValue returnValue;

    /**
     * Dereferences returnValue without a check, so a reply lacking it throws NullPointerException
     * here instead of returning null.
     */
    public Data getData() {
        return getReturnValue().data;
    }

    public String getResult() {
        return result;
    }

    public ReturnValue getReturnValue() {
        return returnValue;
    }

    public class Data {

        @SerializedName("version")
        @Expose
        public String version;
        @SerializedName("text")
        @Expose
        public String text;
        /**
         * The data object has its own message key, separate from ReturnValue.message one level up;
         * the two are read through different getters.
         */
        @SerializedName("message")
        @Expose
        public String message;
        @SerializedName("url")
        @Expose
        public String url;
        /**
         * Stored as an int, so a missing key yields 0; the meaning of each value is decided by the
         * code that reads it.
         */
        @SerializedName("acquiescence_type")
        @Expose
        public int acquiescence_type;

        /**
         * The all-arguments constructor lets code build a Data by hand, but as a non-static inner
         * class it still needs an enclosing Api_ConsentResponse instance to do so.
         */
        public Data(String version, String text, String message, String url, int acquiescence_type) {
            this.version = version;
            this.text = text;
            this.message = message;
            this.url = url;
            this.acquiescence_type = acquiescence_type;
        }

        public int getAcquiescence_type() {
            return acquiescence_type;
        }

        public String getMessage() {
            return message;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public String getVersion() {
            return version;
        }

        public void setAcquiescence_type(int acquiescence_type) {
            this.acquiescence_type = acquiescence_type;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    public class ReturnValue {

        @SerializedName("data")
        @Expose
        public Api_ConsentResponse.Data data;
        @SerializedName("message")
        @Expose
        public String message;

        public Api_ConsentResponse.Data getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }
    }

}
