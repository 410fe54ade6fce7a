/*
 * Models a response that lists provinces with their localities, nested three levels deep. At the
 * top are a result string and a returnValue, whose data list holds provinces, and each province
 * holds its localities. Gson fills the inner classes by JSON key, and each class has getters and
 * setters over the same public fields.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProvincesLocalitiesResponse {

    @SerializedName("result")
    @Expose
    public String result;
    @SerializedName("returnValue")
    @Expose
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

    /**
     * Payload of the envelope, where data is the list of provinces and message is a text string.
     * Either one stays null when its key is missing.
     */
    public class ReturnValue {

        @SerializedName("data")
        @Expose
        public List<Data> data;
        @SerializedName("message")
        @Expose
        public String message;

        public List<Data> getData() {
            return data;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

    }

    public class Data {

        @SerializedName("description")
        @Expose
        public String description;
        /**
         * id is a primitive int, so a missing id leaves 0 rather than null. That 0 can't be told
         * apart from a real id of 0.
         */
        @SerializedName("id")
        @Expose
        public int id;
        /**
         * Localities of this province. The field stays null, not an empty list, when the key is
         * absent.
         */
        @SerializedName("localities")
        @Expose
        public List<Locality> localities = null;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<Locality> getLocalities() {
            return localities;
        }

        public void setLocalities(List<Locality> localities) {
            this.localities = localities;
        }

    }

    public class Locality {

        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("id")
        @Expose
        public int id;
        /**
         * Each locality carries its own idProvince number alongside the list it sits in. Like id,
         * it is an int and defaults to 0 when absent.
         */
        @SerializedName("idProvince")
        @Expose
        public int idProvince;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIdProvince() {
            return idProvince;
        }

        public void setIdProvince(int idProvince) {
            this.idProvince = idProvince;
        }

    }
}
