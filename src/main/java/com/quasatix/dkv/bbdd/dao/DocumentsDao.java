/*
 * Declares storage operations for documents (batch insert, lookup by type and msadId, newest-first
 * listing, delete by id and msadId) and for downloaded files (single insert, full listing, lookup
 * by id).
 */
package com.quasatix.dkv.bbdd.dao;

import com.quasatix.dkv.entity.DocumentDataEntity;
import com.quasatix.dkv.entity.DownloadFileDataEntity;

import java.util.List;

public interface DocumentsDao {
    void insertDocuments(List<DocumentDataEntity> documents);

    List<DocumentDataEntity> findDocumentsByTypeAndMsadId(int documentType, int msadId);

    void deleteDocumentByIdAndMsadId(String id, int msadId);

    void insertDownloadFile(DownloadFileDataEntity downloadedFile);

    List<DownloadFileDataEntity> getAllDownloadFiles();

    DownloadFileDataEntity findDownloadFileById(String id);

    List<DocumentDataEntity> getLatestDocuments();
}
