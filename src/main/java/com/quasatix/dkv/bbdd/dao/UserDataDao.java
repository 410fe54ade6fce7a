/*
 * Declares the operations on stored user info: one read, an insert, a clear and four targeted
 * updates whose parameters carry the new values together with the mdkId or msadId they apply to.
 */
package com.quasatix.dkv.bbdd.dao;

import com.quasatix.dkv.entity.UserInfoDataEntity;

public interface UserDataDao {

    public UserInfoDataEntity getUserInfo();

    void insert(UserInfoDataEntity userInfo);

    void clear();

    void updateMsadId(String mdkId, Integer msadId);

    void updateUserInfo(String name, String lastName, String birthdate, String docNumber, Integer msadId);

    void updateLoggedUser(String mdkId, Integer msadId);

    void updateUserData(String name, String surname, String secondSurname, String mobilePhone, Integer msadId);

}
