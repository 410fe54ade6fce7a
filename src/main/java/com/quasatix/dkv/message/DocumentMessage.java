/*
 * Carries one DocumentDataEntity plus an optional extra String. getMessageInfo returns the entity
 * and getExtra the string, which is null after the one-argument constructor.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;
import com.quasatix.dkv.entity.DocumentDataEntity;

public class DocumentMessage implements Message<DocumentDataEntity> {
    public DocumentDataEntity messageInfo;
    public String extra;

    public DocumentMessage(DocumentDataEntity message) {
        messageInfo = message;
    }

    public DocumentMessage(DocumentDataEntity message, String extra) {
        messageInfo = message;
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public DocumentDataEntity getMessageInfo() {
        return messageInfo;
    }
}
