/*
 * Gson model for the list of document types: result plus a returnValue whose data is a list of
 * DocumentType entries, each with a numeric id, code, name, description, allowed extensions and a
 * maximum size. Gson maps each JSON array element to one DocumentType, and the accessors only
 * expose the public fields.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DocumentTypesResponse {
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

    public class DocumentType {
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
        @SerializedName("description")
        public String description;
        /**
         * All extensions arrive in one String; this class does not split it into separate entries.
         */
        @Expose
        @SerializedName("extensions")
        public String extensions;
        /**
         * The size limit is kept as a String, not a number, so comparing it with a file length
         * needs parsing first, which this class does not do.
         */
        @Expose
        @SerializedName("bytes_max")
        public String bytesMax;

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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getExtensions() {
            return extensions;
        }

        public void setExtensions(String extensions) {
            this.extensions = extensions;
        }

        public String getBytesMax() {
            return bytesMax;
        }

        public void setBytesMax(String bytesMax) {
            this.bytesMax = bytesMax;
        }
    }

    public class ReturnValue {
        @Expose
        @SerializedName("data")
        public List<DocumentType> data;
        @Expose
        @SerializedName("message")
        public String message;

        public List<DocumentType> getData() {
            return data;
        }

        public void setData(List<DocumentType> data) {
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
