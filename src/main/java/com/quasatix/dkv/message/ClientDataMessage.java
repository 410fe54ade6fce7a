/*
 * Carries a ClientDataEntity as a Message payload. The constructor stores the reference, and
 * getMessageInfo hands it back unchanged.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;
import com.quasatix.dkv.entity.ClientDataEntity;

public class ClientDataMessage implements Message<ClientDataEntity> {
    public ClientDataEntity messageInfo;

    public ClientDataMessage(ClientDataEntity message) {
        messageInfo = message;
    }

    @Override
    public ClientDataEntity getMessageInfo() {
        return messageInfo;
    }
}
