/*
 * Turns a document-types response into a list of DocumentTypeDataEntity objects, one for each
 * entry in the response's return-value data. Each entry's id, code, name, description, extensions
 * and maximum byte size are copied field by field.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.DocumentTypesResponse;
import com.quasatix.dkv.entity.DocumentTypeDataEntity;

import java.util.ArrayList;
import java.util.List;

public class DocumentTypesMapper implements Mapper<DocumentTypesResponse, List<DocumentTypeDataEntity>> {

    @Override
    public List<DocumentTypeDataEntity> map(DocumentTypesResponse responseRemote) {
        // Only a null response is guarded, and it yields null rather than an empty list. For any
        // other response, the nested return value and its data list must be non-null, or the loop
        // throws.
        if (responseRemote == null) {
            return null;
        }
        List<DocumentTypeDataEntity> documentTypes = new ArrayList<>();
        // The output keeps the response's order, and an empty data list yields an empty list.
        for ( DocumentTypesResponse.DocumentType typeDataRemote : responseRemote.getReturnValue().getData() ) {
            DocumentTypeDataEntity documentTypeDataEntity = new DocumentTypeDataEntity();
            documentTypeDataEntity.setId(typeDataRemote.getId());
            documentTypeDataEntity.setCode(typeDataRemote.getCode());
            documentTypeDataEntity.setName(typeDataRemote.getName());
            documentTypeDataEntity.setDescription(typeDataRemote.getDescription());
            documentTypeDataEntity.setExtensions(typeDataRemote.getExtensions());
            documentTypeDataEntity.setBytesMax(typeDataRemote.getBytesMax());
            documentTypes.add(documentTypeDataEntity);
        }
        return documentTypes;
    }
}
