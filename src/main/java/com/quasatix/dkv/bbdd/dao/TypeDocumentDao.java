/*
 * Declares reading every document type and inserting a list of them in one call.
 */
package com.quasatix.dkv.bbdd.dao;

import com.quasatix.dkv.entity.DocumentTypeDataEntity;

import java.util.List;

public interface TypeDocumentDao {
    List<DocumentTypeDataEntity> getAll();

    void insertAll(List<DocumentTypeDataEntity> documentTypeDataEntities);
}
