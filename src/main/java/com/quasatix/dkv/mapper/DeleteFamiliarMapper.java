/*
 * Turns the family member deletion response into an entity holding the result and the message from
 * the return value.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.FamiliarDeleteResponse;
import com.quasatix.dkv.entity.DeleteFamiliarDataEntity;

/**
 * Keeps the result of the deletion and the server's message.
 */
public class DeleteFamiliarMapper implements Mapper<FamiliarDeleteResponse, DeleteFamiliarDataEntity> {

    @Override
    public DeleteFamiliarDataEntity map(FamiliarDeleteResponse responseRemote) {
        if (responseRemote == null) {
            return null;
        }
        DeleteFamiliarDataEntity entity = new DeleteFamiliarDataEntity();
        entity.setResult(responseRemote.getResult());
        // Without a return value only the result is set, while a null response returns null
        // instead of an entity.
        if (responseRemote.getReturnValue() != null) {
            entity.setMessage(responseRemote.getReturnValue().getMessage());
        }
        return entity;
    }
}
