/*
 * Wraps one DownloadFileDataEntity as a Message payload. The constructor stores the reference, and
 * getMessageInfo returns that same object.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;
import com.quasatix.dkv.entity.DownloadFileDataEntity;

public class FileMessage implements Message<DownloadFileDataEntity> {
    public DownloadFileDataEntity messageInfo;

    public FileMessage(DownloadFileDataEntity message) {
        messageInfo = message;
    }

    @Override
    public DownloadFileDataEntity getMessageInfo() {
        return messageInfo;
    }
}
