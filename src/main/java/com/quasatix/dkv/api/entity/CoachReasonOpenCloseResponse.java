/*
 * Models a JSON answer with a top-level result string and a returnValue object that holds a data
 * list of reasons and a message. Gson builds the outer object, its ReturnValue and one Reason per
 * element of the data array, and the getters hand back those same objects.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CoachReasonOpenCloseResponse {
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
     * One element of the data array: id and description as strings plus is_default as a boxed
     * flag.
     */
    public class Reason {
        @Expose
        @SerializedName("reason_id")
        public String reasonId;
        @Expose
        @SerializedName("description")
        public String description;
        /**
         * A missing is_default stays null, and unboxing it in a condition throws
         * NullPointerException; Boolean.TRUE.equals(getIsDefault()) treats null as false.
         */
        @Expose
        @SerializedName("is_default")
        public Boolean isDefault;

        public String getReasonId() {
            return reasonId;
        }

        public void setReasonId(String reasonId) {
            this.reasonId = reasonId;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Boolean getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(Boolean isDefault) {
            this.isDefault = isDefault;
        }
    }

    public class ReturnValue {
        @Expose
        @SerializedName("data")
        public List<Reason> data;
        @Expose
        @SerializedName("message")
        public String message;

        public List<Reason> getData() {
            return data;
        }

        public void setData(List<Reason> data) {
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
