/*
 * Pulls the familiar record nested three levels deep in an edit-familiar response and copies its
 * personal, kindred, policy and network fields into an EditFamiliarDataEntity.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.EditFamiliarResponse;
import com.quasatix.dkv.entity.EditFamiliarDataEntity;

public class EditFamiliarMapper implements Mapper<EditFamiliarResponse, EditFamiliarDataEntity> {

    @Override
    public EditFamiliarDataEntity map(EditFamiliarResponse responseRemote) {
        // Only a null response is caught. The return value, its data and the familiar must all be
        // present, or the getter chains below throw.
        if (responseRemote == null) {
            return null;
        }

        EditFamiliarDataEntity familiarDataEntity = new EditFamiliarDataEntity();
        familiarDataEntity.setName(responseRemote.getReturnValue().getData().getFamiliar().getName());
        familiarDataEntity.setLastName(responseRemote.getReturnValue().getData().getFamiliar().getLastName());
        familiarDataEntity.setBirthDate(responseRemote.getReturnValue().getData().getFamiliar().getBirthDate());
        familiarDataEntity.setGender(responseRemote.getReturnValue().getData().getFamiliar().getGender());
        familiarDataEntity.setKindred(responseRemote.getReturnValue().getData().getFamiliar().getKindred());
        familiarDataEntity.setDni(responseRemote.getReturnValue().getData().getFamiliar().getDni());
        familiarDataEntity.setEmail(responseRemote.getReturnValue().getData().getFamiliar().getEmail());
        familiarDataEntity.setPolicy(responseRemote.getReturnValue().getData().getFamiliar().getPolicy());
        // The familiar's msadId is stored as the entity's family id. The names differ on each
        // side, so a change to either field must keep this pairing in step.
        familiarDataEntity.setFamilyId(responseRemote.getReturnValue().getData().getFamiliar().getMsadId());
        // Networks are copied only when present. A missing value leaves the new entity with
        // whatever networks it holds by default, so this setter is never passed null.
        if(responseRemote.getReturnValue().getData().getFamiliar().getNetworks() != null) {
            familiarDataEntity.setNetworks(responseRemote.getReturnValue().getData().getFamiliar().getNetworks());
        }

        return familiarDataEntity;
    }
}
