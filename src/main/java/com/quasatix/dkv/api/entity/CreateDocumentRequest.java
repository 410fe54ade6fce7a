/*
 * Gson request body for adding a document, built in one step by the five-argument constructor and
 * then serialized under the snake_case keys given in @SerializedName. Field and accessor names
 * keep the snake_case of the JSON keys, unlike the camelCase fields of the response models.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A document to add to the health folder: name, extension, type, description and the content in base 64.
 */
public class CreateDocumentRequest {
    @Expose
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("document_name")
    public String document_name;
    @Expose
    @SerializedName("document_extension")
    public String document_extension;
    /**
     * Boxed Integer, so a null type is possible; Gson leaves null fields out of its output unless
     * the Gson instance is built to serialize nulls.
     */
    @Expose
    @SerializedName("document_type")
    public Integer document_type;
    /**
     * The content is stored exactly as passed; any Base64 encoding has to happen before the
     * constructor, since nothing here encodes.
     */
    @Expose
    @SerializedName("document_value_b64")
    public String document_value_b64;

    /**
     * The only constructor, so every instance needs all five values up front; it assigns them in
     * parameter order with no checks.
     */
    public CreateDocumentRequest(String description, String document_name, String document_extension, Integer document_type, String document_value_b64) {
        this.description = description;
        this.document_name = document_name;
        this.document_extension = document_extension;
        this.document_type = document_type;
        this.document_value_b64 = document_value_b64;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDocument_name() {
        return document_name;
    }

    public void setDocument_name(String document_name) {
        this.document_name = document_name;
    }

    public String getDocument_extension() {
        return document_extension;
    }

    public void setDocument_extension(String document_extension) {
        this.document_extension = document_extension;
    }

    public Integer getDocument_type() {
        return document_type;
    }

    public void setDocument_type(Integer document_type) {
        this.document_type = document_type;
    }

    public String getDocument_value_b64() {
        return document_value_b64;
    }

    public void setDocument_value_b64(String document_value_b64) {
        this.document_value_b64 = document_value_b64;
    }
}
