/*
 * Models a reply carrying a flat list of specialities under returnValue.data, with no Data
 * wrapper. Gson fills result, returnValue and each Speciality from their @SerializedName keys,
 * leaving null where a key is absent. Its Speciality type has the same keys as the one nested in
 * MedicalChartListResponse, yet the two are separate inner classes, so moving values between them
 * means copying field by field.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MedicalChartSpecialitiesResponse {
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
     * One speciality entry. Unlike the chart-embedded version, it has a setter for code as well as
     * a getter.
     */
    public class Speciality {
        @Expose
        @SerializedName("id")
        public Integer id;
        @Expose
        @SerializedName("code")
        public String code;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("abbreviation")
        public String abbreviation;
        /**
         * Boolean wrapper, null when the key is missing. A filter on active entries should test
         * Boolean.TRUE.equals(getActive()) rather than unbox, which would throw a
         * NullPointerException on null.
         */
        @Expose
        @SerializedName("active")
        public Boolean active;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public Boolean getActive() {
            return active;
        }

        public void setActive(Boolean active) {
            this.active = active;
        }
    }

    public class ReturnValue {
        @Expose
        @SerializedName("data")
        public List<Speciality> data;
        @Expose
        @SerializedName("message")
        public String message;

        public List<Speciality> getData() {
            return data;
        }

        public void setData(List<Speciality> data) {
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
