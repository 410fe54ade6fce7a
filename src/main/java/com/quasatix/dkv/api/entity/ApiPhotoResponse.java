/*
 * Mirrors a JSON reply whose top level holds a result string and a returnValue object, which in
 * turn wraps a message and a data object carrying one image string. Gson fills the public fields
 * by their @SerializedName keys, and callers then read down through
 * getReturnValue().getData().getImage().
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiPhotoResponse {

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
         * Holds the image exactly as the server sent it; the class does no decoding or validation
         * of its content.
         */
        @SerializedName("image")
        @Expose
        public String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

    }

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
