/*
 * Carries a List of DocumentDataEntity as a Message payload. The list reference is kept, not
 * copied, so later changes by the sender stay visible to readers.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;
import com.quasatix.dkv.entity.DocumentDataEntity;

import java.util.List;

public class DocumentHealthFolderMessage implements Message<List<DocumentDataEntity>> {
    public List<DocumentDataEntity> messageInfo;

    public DocumentHealthFolderMessage(List<DocumentDataEntity> messageInfo) {
        this.messageInfo = messageInfo;
    }

    @Override
    public List<DocumentDataEntity> getMessageInfo() {
        return messageInfo;
    }
}
