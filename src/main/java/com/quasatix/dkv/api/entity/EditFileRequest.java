/*
 * Holds a document name and a description for a request body. The only constructor takes both
 * values, and the snake_case field name matches the document_name key used in
 * EditFileResponse.Data.
 */
package com.quasatix.dkv.api.entity;

public class EditFileRequest {

    public EditFileRequest(String document_name, String description) {
        this.document_name = document_name;
        this.description = description;
    }

    public String document_name;
    public String description;

    public String getDescription() {
        return description;
    }

    public String getDocument_name() {
        return document_name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDocument_name(String document_name) {
        this.document_name = document_name;
    }

}
