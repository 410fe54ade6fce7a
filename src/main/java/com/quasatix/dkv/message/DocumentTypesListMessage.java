/*
 * Wraps a List of DocumentTypeDataEntity as a Message payload. getMessageInfo returns the very
 * list passed in, so later changes to it show through.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;
import com.quasatix.dkv.entity.DocumentTypeDataEntity;

import java.util.List;

public class DocumentTypesListMessage implements Message<List<DocumentTypeDataEntity>> {
    public List<DocumentTypeDataEntity> messageInfo;

    public DocumentTypesListMessage(List<DocumentTypeDataEntity> messageInfo) {
        this.messageInfo = messageInfo;
    }

    @Override
    public List<DocumentTypeDataEntity> getMessageInfo() {
        return messageInfo;
    }
}
