/*
 * Carries a RegisteredFamiliarDataEntity as a Message payload. ActualFamiliarMessage and
 * FamilyNameMessage share this payload type, so only the class tells them apart.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;

public class FamiliarRegisteredMessage implements Message<RegisteredFamiliarDataEntity> {
    public RegisteredFamiliarDataEntity messageInfo;

    public FamiliarRegisteredMessage (RegisteredFamiliarDataEntity familiarEntity) {
        messageInfo = familiarEntity;
    }

    @Override
    public RegisteredFamiliarDataEntity getMessageInfo() {
        return messageInfo;
    }
}
