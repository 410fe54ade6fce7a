/*
 * Gson target for one document's details: id, name, description, insert date, type, extension and
 * content, all kept as the raw JSON strings.
 */
package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;

public final class ApiDocumentDetail {

    @SerializedName("id")
    public String id;

    @SerializedName("document_name")
    public String documentName;

    @SerializedName("description")
    public String description;

    @SerializedName("insert_date")
    public String insertDate;

    /**
     * The content stays an encoded string here; nothing in this class decodes it.
     */
    @SerializedName("document_value_b64")
    public String documentValueB64;

    @SerializedName("document_extension")
    public String documentExtension;

    /**
     * Gson fills this only from the key spelled exactly as in the annotation, docuemnt_type.
     */
    @SerializedName("docuemnt_type")
    public String documentType;

    public final String getDescription() {
        return description;
    }

    public final String getDocumentValueB64() {
        return documentValueB64;
    }

    public final String getDocumentExtension() {
        return documentExtension;
    }

    public final String getDocumentName() {
        return documentName;
    }

    public final String getDocumentType() {
        return documentType;
    }

    public final String getId() {
        return id;
    }

    public final String getInsertDate() {
        return insertDate;
    }
}
