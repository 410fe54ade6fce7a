/*
 * Wraps a RegisteredFamiliarDataEntity as a Message payload. The given reference is stored as is,
 * and getMessageInfo returns that same reference.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;

public class ActualFamiliarMessage implements Message<RegisteredFamiliarDataEntity> {
    public RegisteredFamiliarDataEntity messageInfo;

    public ActualFamiliarMessage(RegisteredFamiliarDataEntity familiar) {
        this.messageInfo = familiar;
    }

    @Override
    public RegisteredFamiliarDataEntity getMessageInfo() {
        return messageInfo;
    }
}
