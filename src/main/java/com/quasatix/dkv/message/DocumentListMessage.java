/*
 * Carries a List of DocumentDataEntity plus an optional extra String as a Message payload. The
 * list reference is stored without copying.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;
import com.quasatix.dkv.entity.DocumentDataEntity;

import java.util.List;

public class DocumentListMessage implements Message<List<DocumentDataEntity>> {
    public List<DocumentDataEntity> messageInfo;
    /**
     * Null unless the two-argument constructor was used.
     */
    public String extra;

    public DocumentListMessage(List<DocumentDataEntity> message) {
        messageInfo = message;
    }

    public DocumentListMessage(List<DocumentDataEntity> message, String extra) {
        messageInfo = message;
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public List<DocumentDataEntity> getMessageInfo() {
        return messageInfo;
    }
}
