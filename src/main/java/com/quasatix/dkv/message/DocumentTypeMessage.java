/*
 * Wraps a single DocumentTypeDataEntity as a Message payload. The constructor stores the
 * reference, and getMessageInfo returns it unchanged.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;
import com.quasatix.dkv.entity.DocumentTypeDataEntity;

public class DocumentTypeMessage implements Message<DocumentTypeDataEntity> {
    public DocumentTypeDataEntity messageInfo;

    public DocumentTypeMessage(DocumentTypeDataEntity message) {
        messageInfo = message;
    }

    @Override
    public DocumentTypeDataEntity getMessageInfo() {
        return messageInfo;
    }
}
