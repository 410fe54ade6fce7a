/*
 * Plain mutable holder whose getters and setters read and write the public fields directly, so
 * changes through either path are the same. It implements Serializable, and every field is a
 * String, a boxed number or a boolean, all of which Java serialization can write.
 */
package com.quasatix.dkv.entity;


/**
 * A document of the health folder, as listed by the server and kept in the `documents` table.
 */
public class DocumentDataEntity implements java.io.Serializable {
    public String id;
    /**
     * Boxed, so it may be null when the value was never set; unboxing it into a boolean then
     * throws NullPointerException.
     */
    public Boolean editable;
    public String documentExtension;
    public String documentName;
    public String description;
    public String typeMime;
    public String insertDate;
    public String path;
    /**
     * Size in bytes is held as text, so numeric comparisons need parsing first.
     */
    public String sizeBytes;
    /**
     * Boxed like msadId, and both may be null, unlike the primitive int msadId of
     * DocumentTypeDataEntity, which defaults to 0.
     */
    public Integer documentType;
    public Integer msadId;
    /**
     * Primitive, so it starts false and never reads as null.
     */
    public boolean downloaded;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Boolean getEditable() {
        return editable;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    public String getDocumentExtension() {
        return documentExtension;
    }

    public void setDocumentExtension(String documentExtension) {
        this.documentExtension = documentExtension;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTypeMime() {
        return typeMime;
    }

    public void setTypeMime(String typeMime) {
        this.typeMime = typeMime;
    }

    public String getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(String insertDate) {
        this.insertDate = insertDate;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSizeBytes() {
        return sizeBytes;
    }

    public void setSizeBytes(String sizeBytes) {
        this.sizeBytes = sizeBytes;
    }

    /**
     * Returns the boxed value as stored; a caller assigning it to int must handle null first.
     */
    public Integer getDocumentType() {
        return documentType;
    }

    public void setDocumentType(Integer documentType) {
        this.documentType = documentType;
    }

    public Integer getMsadId() {
        return msadId;
    }

    public void setMsadId(Integer msadId) {
        this.msadId = msadId;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }
}
