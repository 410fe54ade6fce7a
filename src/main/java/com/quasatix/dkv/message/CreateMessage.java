/*
 * Wraps a HealthDiaryEventCreateDataEntity as a Message payload. The constructor keeps the given
 * reference, and getMessageInfo returns it, including null.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;
import com.quasatix.dkv.entity.HealthDiaryEventCreateDataEntity;

public class CreateMessage implements Message<HealthDiaryEventCreateDataEntity> {
    public HealthDiaryEventCreateDataEntity messageInfo;

    public CreateMessage(HealthDiaryEventCreateDataEntity message) {
        messageInfo = message;
    }

    @Override
    public HealthDiaryEventCreateDataEntity getMessageInfo() {
        return messageInfo;
    }
}
