package com.quasatix.dkv.entity;

import com.quasatix.dkv.api.entity.CreateDocumentRequest;

public class PendingDocument {

    public String id;
    public int msadId;
    public CreateDocumentRequest createDocumentRequest;

    /**
     * Sets msadId and the request, storing the request reference as given, and a new local id:
     * pending_documents.id is NOT NULL, so a row without one was dropped by the DAO's INSERT OR IGNORE.
     */
    public PendingDocument(int msadId, CreateDocumentRequest createDocumentRequest) {
        this.id = java.util.UUID.randomUUID().toString();
        this.msadId = msadId;
        this.createDocumentRequest = createDocumentRequest;
    }

    public CreateDocumentRequest getCreateDocumentRequest() {
        return createDocumentRequest;
    }

    public String getId() {
        return id;
    }

    public int getMsadId() {
        return msadId;
    }

    public void setCreateDocumentRequest(CreateDocumentRequest createDocumentRequest) {
        this.createDocumentRequest = createDocumentRequest;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsadId(int msadId) {
        this.msadId = msadId;
    }


}
