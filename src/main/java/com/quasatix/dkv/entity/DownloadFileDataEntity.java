package com.quasatix.dkv.entity;


/**
 * A downloaded document with its content in base 64, kept in the `downloadedFile` table.
 */
public class DownloadFileDataEntity {
    public String id;
    public String description;
    public String insertDate;
    public String documentName;
    public String documentExtension;
    public Integer documentType;
    public String documentValueB64;
    public String downloadUri;
    public boolean downloaded;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getDocumentValueB64() {
        return documentValueB64;
    }

    public void setDocumentValueB64(String documentValueB64) {
        this.documentValueB64 = documentValueB64;
    }

    public String getDownloadUri() {
        return downloadUri;
    }

    public void setDownloadUri(String downloadUri) {
        this.downloadUri = downloadUri;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }
}
