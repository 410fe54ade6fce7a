/*
 * Gson model for the reply to a document upload: a result string plus a returnValue envelope whose
 * data echoes the stored document's id, name, extension, type, description and insert date, with a
 * message beside it. Gson fills the public fields from the keys in @SerializedName, and the
 * accessors only read and write those fields.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateDocumentResponse {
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
     * Carries the same name, extension, type and description keys as CreateDocumentRequest, in
     * camelCase fields here, plus the id and insert_date the reply adds; there is no Base64
     * content field.
     */
    public class Data {
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("document_name")
        public String documentName;
        @Expose
        @SerializedName("document_extension")
        public String documentExtension;
        @Expose
        @SerializedName("document_type")
        public Integer documentType;
        @Expose
        @SerializedName("description")
        public String description;
        /**
         * Kept as the raw string from the JSON; no date parsing or time zone handling happens in
         * this class.
         */
        @Expose
        @SerializedName("insert_date")
        public String insertDate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDocumentName() {
            return documentName;
        }

        public void setDocumentName(String documentName) {
            this.documentName = documentName;
        }

        public String getDocumentExtension() {
            return documentExtension;
        }

        public void setDocumentExtension(String documentExtension) {
            this.documentExtension = documentExtension;
        }

        public Integer getDocumentType() {
            return documentType;
        }

        public void setDocumentType(Integer documentType) {
            this.documentType = documentType;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getInsertDate() {
            return insertDate;
        }

        public void setInsertDate(String insertDate) {
            this.insertDate = insertDate;
        }
    }

    /**
     * message sits beside data, so a reply can carry a message while data is null; data must be
     * checked before reading document fields.
     */
    public class ReturnValue {
        @Expose
        @SerializedName("data")
        public Data data;
        @Expose
        @SerializedName("message")
        public String message;

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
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
