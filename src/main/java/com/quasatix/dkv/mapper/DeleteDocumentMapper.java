/*
 * Reduces a generic API response to the outcome of a document deletion, keeping the top-level
 * result and any message.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.ApiGenericResponse;
import com.quasatix.dkv.entity.DeleteDocumentDataEntity;

/**
 * Keeps the result of the deletion and the server's message.
 */
public class DeleteDocumentMapper implements Mapper<ApiGenericResponse, DeleteDocumentDataEntity> {

    @Override
    public DeleteDocumentDataEntity map(ApiGenericResponse responseRemote) {
        if (responseRemote == null) {
            return null;
        }
        DeleteDocumentDataEntity entity = new DeleteDocumentDataEntity();
        entity.setResult(responseRemote.getResult());
        // The message is read only when a return value exists, so a response without one still
        // gives an entity with its result set.
        if (responseRemote.getReturnValue() != null) {
            entity.setMessage(responseRemote.getReturnValue().getMessage());
        }
        return entity;
    }
}
