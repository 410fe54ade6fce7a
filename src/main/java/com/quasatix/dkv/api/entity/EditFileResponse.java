/*
 * Models a JSON reply about one stored document. The top level holds result and returnValue,
 * returnValue holds a message and data, and data holds the document's metadata. Gson fills the
 * nested objects by matching keys, and every value is kept as a raw String or Integer without
 * conversion.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditFileResponse {

    @SerializedName("result")
    @Expose
    public String result;
    /**
     * The path is getReturnValue().getData(). Either level can be null when its key is absent, so
     * check both before reading a field.
     */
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


    /**
     * The document's metadata. id is a String while documentType is an Integer, so the two need
     * different handling when compared or stored. insertDate stays as unparsed text.
     */
    public class Data {

        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("document_extension")
        @Expose
        public String documentExtension;
        @SerializedName("document_name")
        @Expose
        public String documentName;
        /**
         * Boxed, so it is null when "document_type" is missing. A fractional JSON number here
         * makes Gson throw JsonSyntaxException.
         */
        @SerializedName("document_type")
        @Expose
        public Integer documentType;
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("insert_date")
        @Expose
        public String insertDate;

        public String getDescription() {
            return description;
        }

        public String getDocumentExtension() {
            return documentExtension;
        }

        public String getDocumentName() {
            return documentName;
        }

        public Integer getDocumentType() {
            return documentType;
        }

        public String getId() {
            return id;
        }

        public String getInsertDate() {
            return insertDate;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDocumentExtension(String documentExtension) {
            this.documentExtension = documentExtension;
        }

        public void setDocumentName(String documentName) {
            this.documentName = documentName;
        }

        public void setDocumentType(Integer documentType) {
            this.documentType = documentType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInsertDate(String insertDate) {
            this.insertDate = insertDate;
        }

    }


    /**
     * Declared after Data, which it references. Java allows nested types to appear in any order.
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
