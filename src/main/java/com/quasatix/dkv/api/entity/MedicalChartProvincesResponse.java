/*
 * Models a reply listing provinces, each with its own list of localities. Unlike most responses
 * here, ReturnValue.data is the province list itself, with no Data wrapper in between. Gson builds
 * the tree from result and returnValue down to each Locality, leaving null wherever a key is
 * missing. Lists are returned by the getters without copying, so edits through them change this
 * response.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MedicalChartProvincesResponse {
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

    /**
     * One locality. Its idProvince is stored as sent and is not checked against the id of the
     * Province whose list holds it.
     */
    public class Locality {
        @Expose
        @SerializedName("id")
        public Integer id;
        @Expose
        @SerializedName("description")
        public String description;
        @Expose
        @SerializedName("id_province")
        public Integer idProvince;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Integer getIdProvince() {
            return idProvince;
        }

        public void setIdProvince(Integer idProvince) {
            this.idProvince = idProvince;
        }
    }

    public class Province {
        @Expose
        @SerializedName("id")
        public Integer id;
        @Expose
        @SerializedName("description")
        public String description;
        /**
         * Nested list for each province. A province whose JSON lacks the localities key has null
         * here rather than an empty list, so iterate only after a null check.
         */
        @Expose
        @SerializedName("localities")
        public List<Locality> localities;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<Locality> getLocalities() {
            return localities;
        }

        public void setLocalities(List<Locality> localities) {
            this.localities = localities;
        }
    }

    public class ReturnValue {
        @Expose
        @SerializedName("data")
        public List<Province> data;
        @Expose
        @SerializedName("message")
        public String message;

        public List<Province> getData() {
            return data;
        }

        public void setData(List<Province> data) {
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
