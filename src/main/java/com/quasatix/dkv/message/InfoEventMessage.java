/*
 * Wraps a HealthDiaryEventDataEntity as a Message payload. Unlike CreateMessage, it takes the
 * plain event entity rather than the create variant.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;
import com.quasatix.dkv.entity.HealthDiaryEventDataEntity;

public class InfoEventMessage implements Message<HealthDiaryEventDataEntity> {
    public HealthDiaryEventDataEntity messageInfo;

    public InfoEventMessage(HealthDiaryEventDataEntity message) {
        messageInfo = message;
    }

    @Override
    public HealthDiaryEventDataEntity getMessageInfo() {
        return messageInfo;
    }
}
