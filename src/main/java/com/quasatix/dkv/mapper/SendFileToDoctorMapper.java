/*
 * Maps the response for a file sent to a doctor into an entity that holds only two values: the
 * encounter id and the file id from the response's return-value data.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.HealthFolderComponentFileResponse;
import com.quasatix.dkv.entity.SendFileToDoctorDataEntity;

public class SendFileToDoctorMapper implements Mapper<HealthFolderComponentFileResponse,SendFileToDoctorDataEntity> {

    //region CONSTRUCTORES
    public SendFileToDoctorMapper () { }//endregion

    //region METODOS
    @Override
    public SendFileToDoctorDataEntity map(HealthFolderComponentFileResponse clsRemoteEntity) {
        // A null response gives null. Otherwise both ids are copied unchanged.
        if (clsRemoteEntity == null) {
            return null;
        }

        SendFileToDoctorDataEntity clsSendFileToDoctor = new SendFileToDoctorDataEntity();
        clsSendFileToDoctor.setEncounterId(clsRemoteEntity.getReturnValue().getData().getEncounterId());
        clsSendFileToDoctor.setFileId(clsRemoteEntity.getReturnValue().getData().getFileId());

        return clsSendFileToDoctor;
    }//endregion
}
