/*
 * Maps the user home API response into a UserHomeData holding head, ivs, name and state_ivs. Each
 * value is read straight from the response's getData(), with no return-value layer in between.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.Api_UserHomeResponse;
import com.quasatix.dkv.entity.UserHomeData;

public class UserHomeData_Mapper implements Mapper<Api_UserHomeResponse,UserHomeData> {

    //region CONSTRUCTOR
    public UserHomeData_Mapper(){}//endRegion

    //region METODOS
    @Override
    public UserHomeData map(Api_UserHomeResponse clsRemoteEntity) {

        // A null response gives null. A null data object would throw NullPointerException on the
        // first copy.
        if (clsRemoteEntity == null) {
            return null;
        }

        UserHomeData clsUserData = new UserHomeData();

        clsUserData.setHead(clsRemoteEntity.getData().getHead());
        clsUserData.setIvs(clsRemoteEntity.getData().getIvs());
        clsUserData.setName(clsRemoteEntity.getData().getName());
        clsUserData.setState_ivs(clsRemoteEntity.getData().getState_ivs());

        return clsUserData;
    }//endregion
}
