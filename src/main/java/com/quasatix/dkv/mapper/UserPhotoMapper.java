/*
 * Turns a photo API response into a PhotoDataEntity built from the image found under the
 * response's return-value data.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.ApiPhotoResponse;
import com.quasatix.dkv.entity.PhotoDataEntity;

public class UserPhotoMapper implements Mapper<ApiPhotoResponse,PhotoDataEntity> {

    //region CONSTRUCTOR
    public UserPhotoMapper() {     }//endregion

    //region METODOS
    @Override
    public PhotoDataEntity map(ApiPhotoResponse clsRemoteEntity){
        // A null response gives null rather than an entity with no image.
        if (clsRemoteEntity == null) {
            return null;
        }

        return new PhotoDataEntity(clsRemoteEntity.getReturnValue().getData().getImage());
    }//endregion
}
