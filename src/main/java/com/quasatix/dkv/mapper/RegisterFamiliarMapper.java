/*
 * Turns a register-familiar API response into a flat data entity. It copies the familiar's fields
 * out of the nested return value, data and familiar objects.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.RegisterFamiliarResponse;
import com.quasatix.dkv.entity.RegisterFamiliarDataEntity;

public class RegisterFamiliarMapper implements Mapper<RegisterFamiliarResponse,RegisterFamiliarDataEntity>{
    //region CONSTRUCTOR
    public RegisterFamiliarMapper(){}//endRegion

    //region METODOS
    @Override
    public RegisterFamiliarDataEntity map(RegisterFamiliarResponse clsRemoteEntity) {
        // Only the outer response is checked here. A null return value, data or familiar object
        // would throw NullPointerException on the first getter chain below.
        if (clsRemoteEntity == null) {
            return null;
        }

        RegisterFamiliarDataEntity clsRegisterFamiliar = new RegisterFamiliarDataEntity();

        // Every field walks the same four-step getter chain again from the response.
        clsRegisterFamiliar.setName(clsRemoteEntity.getReturnValue().getData().getFamiliar().getName());
        clsRegisterFamiliar.setLastName(clsRemoteEntity.getReturnValue().getData().getFamiliar().getLastName());
        clsRegisterFamiliar.setBirthDate(clsRemoteEntity.getReturnValue().getData().getFamiliar().getBirthDate());
        clsRegisterFamiliar.setGender(clsRemoteEntity.getReturnValue().getData().getFamiliar().getGender());
        clsRegisterFamiliar.setKindred(clsRemoteEntity.getReturnValue().getData().getFamiliar().getKindred());
        clsRegisterFamiliar.setDni(clsRemoteEntity.getReturnValue().getData().getFamiliar().getDni());
        clsRegisterFamiliar.setEmail(clsRemoteEntity.getReturnValue().getData().getFamiliar().getEmail());
        clsRegisterFamiliar.setPolicy(clsRemoteEntity.getReturnValue().getData().getFamiliar().getPolicy());
        // Networks are copied only when the response has them, so a null list leaves the new
        // entity's networks as the entity itself sets them by default.
        if(clsRemoteEntity.getReturnValue().getData().getFamiliar().getNetworks()!= null)
            clsRegisterFamiliar.setNetworks(clsRemoteEntity.getReturnValue().getData().getFamiliar().getNetworks());

        return clsRegisterFamiliar;
    }//endregion
}
