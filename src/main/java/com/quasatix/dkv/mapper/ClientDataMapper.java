/*
 * Builds the client entity from the client response by copying four values from the data under the
 * return value. Nothing is converted, and only a null response is checked, which maps to null.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.ClientDataResponse;
import com.quasatix.dkv.entity.ClientDataEntity;

/**
 * Copies the client's DNI, family number, networks and card numbers.
 */
public class ClientDataMapper implements Mapper<ClientDataResponse, ClientDataEntity> {

    @Override
    public ClientDataEntity map(ClientDataResponse responseRemote) {
        if (responseRemote == null) {
            return null;
        }
        ClientDataResponse.Data data = responseRemote.getReturnValue().getData();
        ClientDataEntity entity = new ClientDataEntity();
        entity.setDni(data.getDni());
        entity.setFamilyNumber(data.getFamilyNumber());
        entity.setNetworks(data.getNetworks());
        entity.setCardsNumber(data.getCardsNumber());
        return entity;
    }
}
