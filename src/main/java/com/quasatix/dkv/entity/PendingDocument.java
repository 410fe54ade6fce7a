package com.quasatix.dkv.entity;

import com.quasatix.dkv.api.entity.CreateDocumentRequest;

public class PendingDocument {

    public String id;
    public int msadId;
    public CreateDocumentRequest createDocumentRequest;

    /**
     * Sets only msadId and the request, storing the request reference as given. id stays null
     * until setId is called.
     */
    public PendingDocument(int msadId, CreateDocumentRequest createDocumentRequest) {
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
