/*
 * Wraps a RegisterFamiliarDataEntity as a Message payload returned by getMessageInfo. This is not
 * the RegisteredFamiliarDataEntity type used by FamiliarRegisteredMessage.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;
import com.quasatix.dkv.entity.RegisterFamiliarDataEntity;

public class FamiliarMessage implements Message<RegisterFamiliarDataEntity> {
    public RegisterFamiliarDataEntity messageInfo;

    public FamiliarMessage (RegisterFamiliarDataEntity familiarEntity) {
        messageInfo = familiarEntity;
    }

    @Override
    public RegisterFamiliarDataEntity getMessageInfo() {
        return messageInfo;
    }
}
