/*
 * Carries a List of DocumentTypeDataEntity as a Message payload, the same payload type as
 * DocumentTypesListMessage. The list reference is stored without copying.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;
import com.quasatix.dkv.entity.DocumentTypeDataEntity;

import java.util.List;

public class DocumentTypesHealthFolderMessage implements Message<List<DocumentTypeDataEntity>> {
    public List<DocumentTypeDataEntity> messageInfo;

    public DocumentTypesHealthFolderMessage(List<DocumentTypeDataEntity> messageInfo) {
        this.messageInfo = messageInfo;
    }

    @Override
    public List<DocumentTypeDataEntity> getMessageInfo() {
        return messageInfo;
    }
}
