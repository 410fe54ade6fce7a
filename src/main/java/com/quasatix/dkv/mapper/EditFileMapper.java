/*
 * Maps the data record of an edit-file response onto an EditDocumentDataEntity: id, description,
 * insert date, document name, extension and type.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.EditFileResponse;
import com.quasatix.dkv.entity.EditDocumentDataEntity;

public class EditFileMapper implements Mapper<EditFileResponse, EditDocumentDataEntity> {

    @Override
    public EditDocumentDataEntity map(EditFileResponse responseRemote) {
        // Null input returns null. Unlike the download mapping, this one copies no document value
        // or download URI, so a caller needing content must get it elsewhere.
        if (responseRemote == null) {
            return null;
        }

        EditDocumentDataEntity documentDataEntity = new EditDocumentDataEntity();
        documentDataEntity.setId(responseRemote.getReturnValue().getData().getId());
        documentDataEntity.setDescription(responseRemote.getReturnValue().getData().getDescription());
        documentDataEntity.setInsertDate(responseRemote.getReturnValue().getData().getInsertDate());
        documentDataEntity.setDocumentName(responseRemote.getReturnValue().getData().getDocumentName());
        documentDataEntity.setDocumentExtension(responseRemote.getReturnValue().getData().getDocumentExtension());
        documentDataEntity.setDocumentType(responseRemote.getReturnValue().getData().getDocumentType());
        return documentDataEntity;
    }
}
