/*
 * Plain mutable holder whose accessors read and write the public fields directly. Unlike
 * DocumentDataEntity it does not implement Serializable.
 */
package com.quasatix.dkv.entity;


/**
 * A kind of document the health folder accepts, kept in the `document_types` table.
 */
public class DocumentTypeDataEntity {
    public Integer id;
    public String code;
    public String name;
    public String description;
    /**
     * The accepted extensions are held as one string, not as a list.
     */
    public String extensions;
    /**
     * The size limit is held as text, so checking a file's size against it needs parsing.
     */
    public String bytesMax;
    /**
     * Primitive, so an unset value reads as 0 rather than null.
     */
    public int msadId;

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

    public int getMsadId() {
        return msadId;
    }

    public void setMsadId(int msadId) {
        this.msadId = msadId;
    }
}
