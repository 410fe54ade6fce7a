/*
 * Carries a List of RegisteredFamiliarDataEntity as a Message payload.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;

import java.util.ArrayList;
import java.util.List;

public class FamiliarListMessage implements Message<List<RegisteredFamiliarDataEntity>> {

    /**
     * The constructor always overwrites this empty list, so a null argument leaves the payload
     * null, not empty.
     */
    public List<RegisteredFamiliarDataEntity> messageInfo = new ArrayList<>();

    public FamiliarListMessage(List<RegisteredFamiliarDataEntity> list) {
        messageInfo = list;
    }

    @Override
    public List<RegisteredFamiliarDataEntity> getMessageInfo() {
        return messageInfo;
    }
}
