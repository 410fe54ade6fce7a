/*
 * Wraps a RegisteredFamiliarDataEntity as a Message payload. The constructor keeps the given
 * reference, and getMessageInfo returns it unchanged.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;

public class FamilyNameMessage implements Message<RegisteredFamiliarDataEntity> {
    public RegisteredFamiliarDataEntity messageInfo;

    public FamilyNameMessage(RegisteredFamiliarDataEntity familiar) {
        this.messageInfo = familiar;
    }

    @Override
    public RegisteredFamiliarDataEntity getMessageInfo() {
        return messageInfo;
    }
}
