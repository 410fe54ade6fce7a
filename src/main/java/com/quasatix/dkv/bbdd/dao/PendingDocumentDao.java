/*
 * Declares storage of pending documents: list all, insert one, and delete by id with msadId.
 */
package com.quasatix.dkv.bbdd.dao;

import com.quasatix.dkv.entity.PendingDocument;

import java.util.List;

public interface PendingDocumentDao {
    List<PendingDocument> getAll();

    void insert(PendingDocument pendingDocument);

    void deleteByIdAndMsadId(String id, int msadId);
}
