/*
 * Maps the coach reasons response to an entity holding a list of reasons, each with its id,
 * description and default flag copied one to one.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.CoachReasonOpenCloseResponse;
import com.quasatix.dkv.entity.CoachReasonOpenCloseEntity;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies the reasons offered for opening or closing a coach case.
 */
public class CoachReasonDataMapper implements Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity> {

    @Override
    public CoachReasonsOpenCloseDataEntity map(CoachReasonOpenCloseResponse responseRemote) {
        if (responseRemote == null) {
            return null;
        }
        List<CoachReasonOpenCloseEntity> reasons = new ArrayList<>();
        // With no data the list is empty rather than null; only a null response gives null.
        if (responseRemote.getReturnValue().getData() != null) {
            for (CoachReasonOpenCloseResponse.Reason remote : responseRemote.getReturnValue().getData()) {
                CoachReasonOpenCloseEntity reason = new CoachReasonOpenCloseEntity();
                reason.setReasonId(remote.getReasonId());
                reason.setDescription(remote.getDescription());
                // The default flag is passed through as the server sends it; nothing here picks a
                // single default, so several reasons or none may carry it.
                reason.setIsDefault(remote.getIsDefault());
                reasons.add(reason);
            }
        }
        CoachReasonsOpenCloseDataEntity entity = new CoachReasonsOpenCloseDataEntity();
        entity.setListReasons(reasons);
        return entity;
    }
}
