/*
 * Converts the create-document response into an entity with the stored document's id, name,
 * extension, type, description and insert date.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.CreateDocumentResponse;
import com.quasatix.dkv.entity.CreateDocumentDataEntity;

/**
 * Copies the document the server stored.
 */
public class CreateDocumentMapper implements Mapper<CreateDocumentResponse, CreateDocumentDataEntity> {

    @Override
    public CreateDocumentDataEntity map(CreateDocumentResponse responseRemote) {
        if (responseRemote == null) {
            return null;
        }
        CreateDocumentResponse.Data data = responseRemote.getReturnValue().getData();
        CreateDocumentDataEntity entity = new CreateDocumentDataEntity();
        // When the response carries no data, the mapper still returns an entity with every field
        // left unset, so only a null response yields null.
        if (data != null) {
            entity.setId(data.getId());
            entity.setDocumentName(data.getDocumentName());
            entity.setDocumentExtension(data.getDocumentExtension());
            entity.setDocumentType(data.getDocumentType());
            entity.setDescription(data.getDescription());
            entity.setInsertDate(data.getInsertDate());
        }
        return entity;
    }
}
