/*
 * Copies a UserInfoDataEntity into the UserData model, field by field. The input type is the one
 * UserDataMapper produces, so the two can be chained: API response to UserInfoDataEntity, then to
 * UserData. Each value is passed through as is, with no conversion.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;

public class UserDataFinalMapper implements Mapper<UserInfoDataEntity,UserData> {

    //region CONSTRUCTOR
    public UserDataFinalMapper (){ }//endregion

    //region METODOS
    @Override
    public UserData map(UserInfoDataEntity clsRemoteEntity){

        // Null input returns null, which is also what UserDataMapper returns for a null response,
        // so a chained call passes null straight through.
        if (clsRemoteEntity == null) {
            return null;
        }

        UserData clsUserData = new UserData();

        clsUserData.setBirth_date        (clsRemoteEntity.getBirth_date()          );
        // The input getters use underscore names such as getBdu_id, while some UserData setters
        // use other forms, such as setBduId. Because of this, each pair has to be matched by hand
        // when a field is added.
        clsUserData.setBduId             (clsRemoteEntity.getBdu_id()               );
        clsUserData.setDni               (clsRemoteEntity.getDni()                 );
        clsUserData.setName              (clsRemoteEntity.getName()                );
        // The consent value is read with an is-prefixed getter, unlike every other field here.
        clsUserData.setInformed_acquiescence (clsRemoteEntity.isInformed_acquiescence());
        clsUserData.setMsad_id           (clsRemoteEntity.getMsad_id()             );
        clsUserData.setMdk_id            (clsRemoteEntity.getMdk_id()             );
        clsUserData.setName_image            (clsRemoteEntity.getName_image()             );
        clsUserData.setSecond_surname        (clsRemoteEntity.getSecond_surname()         );
        clsUserData.setPostal_code       (clsRemoteEntity.getPostal_code()         );
        clsUserData.setMobile_phone      (clsRemoteEntity.getMobile_phone()        );
        clsUserData.setSurname           (clsRemoteEntity.getSurname()             );
        clsUserData.setEmail             (clsRemoteEntity.getEmail()               );
        clsUserData.setBduId             (clsRemoteEntity.getBdu_id()              );
        clsUserData.setProfile           (clsRemoteEntity.getProfile()             );
        clsUserData.setGender            (clsRemoteEntity.getGender()              );


        return clsUserData;
    }//endregion

}
