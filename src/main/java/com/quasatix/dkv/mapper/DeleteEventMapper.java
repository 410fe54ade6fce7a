/*
 * Turns the health event deletion response into an entity with the result and, when given, the
 * server's message.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.HealthEventDeleteResponse;
import com.quasatix.dkv.entity.DeleteEventDataEntity;

/**
 * Keeps the result of the deletion and the server's message.
 */
public class DeleteEventMapper implements Mapper<HealthEventDeleteResponse, DeleteEventDataEntity> {

    @Override
    public DeleteEventDataEntity map(HealthEventDeleteResponse responseRemote) {
        if (responseRemote == null) {
            return null;
        }
        DeleteEventDataEntity entity = new DeleteEventDataEntity();
        entity.setResult(responseRemote.getResult());
        // A missing return value leaves the message unset instead of failing; the result is copied
        // first in every case.
        if (responseRemote.getReturnValue() != null) {
            entity.setMessage(responseRemote.getReturnValue().getMessage());
        }
        return entity;
    }
}
