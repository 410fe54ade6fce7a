/*
 * Flattens the user API response into a UserInfoDataEntity by copying each user field into a fresh
 * entity. Most fields come from the data object under the response's return value. Its output type
 * is the input of UserDataFinalMapper, so the two together turn a response into a UserData.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.ApiUserFinalResponse;
import com.quasatix.dkv.entity.UserInfoDataEntity;

public class UserDataMapper implements Mapper<ApiUserFinalResponse,UserInfoDataEntity> {

    //region CONSTRUCTOR
    public UserDataMapper(){}//endRegion

    //region METODOS
    @Override
    public UserInfoDataEntity map(ApiUserFinalResponse clsRemoteEntity) {

        // Only a null response returns null. A null return value or data object would throw
        // NullPointerException on the first getter chain below.
        if (clsRemoteEntity == null) {
            return null;
        }

        UserInfoDataEntity clsUserData = new UserInfoDataEntity();
        clsUserData.setBdu_id              ( clsRemoteEntity.getReturnValue().getData().getBdu_id()             );
        clsUserData.setBirth_date          ( clsRemoteEntity.getReturnValue().getData().getBirth_date()         );
        clsUserData.setDni                 ( clsRemoteEntity.getReturnValue().getData().getDni()                );
        clsUserData.setEmail               ( clsRemoteEntity.getReturnValue().getData().getEmail()              );
        clsUserData.setGender              ( clsRemoteEntity.getReturnValue().getData().getGender()             );
        // Unlike the other fields, this consent flag and, further down, the profile are read
        // through the response's own getData() rather than through getReturnValue(). A change to
        // the response layout has to keep both paths working.
        clsUserData.setInformed_acquiescence   ( clsRemoteEntity.getData().isInformed_acquiescence()        );
        clsUserData.setMobile_phone        ( clsRemoteEntity.getReturnValue().getData().getMobile_phone()       );
        clsUserData.setMsad_id             ( clsRemoteEntity.getReturnValue().getData().getMsad_id()            );
        clsUserData.setMdk_id              ( clsRemoteEntity.getReturnValue().getData().getMdk_id()            );
        clsUserData.setName                ( clsRemoteEntity.getReturnValue().getData().getName()               );
        clsUserData.setName_image          ( clsRemoteEntity.getReturnValue().getData().getName_image()         );
        clsUserData.setPostal_code         ( clsRemoteEntity.getReturnValue().getData().getPostal_code()        );
        clsUserData.setSecond_surname      ( clsRemoteEntity.getReturnValue().getData().getSecond_surname()     );
        clsUserData.setSurname             ( clsRemoteEntity.getReturnValue().getData().getSurname()            );
        // The profile follows the same direct getData() path as the consent flag above.
        clsUserData.setProfile             ( clsRemoteEntity.getData().getProfile()                             );


        return clsUserData;
    }//endregion
}
