/*
 * Carries an EditFamiliarDataEntity as the Message payload. RegisteredFamiliarDataEntity payloads
 * go through other classes, such as FamiliarRegisteredMessage.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;
import com.quasatix.dkv.entity.EditFamiliarDataEntity;

public class RegisteredFamiliarMessage implements Message<EditFamiliarDataEntity> {
    public EditFamiliarDataEntity messageInfo;

    public RegisteredFamiliarMessage(EditFamiliarDataEntity familiar) {
        this.messageInfo = familiar;
    }

    @Override
    public EditFamiliarDataEntity getMessageInfo() {
        return messageInfo;
    }
}
