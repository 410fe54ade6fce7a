/*
 * Carries a boxed Boolean payload, which may be null, returned by getMessageInfo.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;

public class EditEventMessage implements Message<Boolean> {
    public Boolean messageInfo;

    public EditEventMessage(Boolean message) {
        messageInfo = message;
    }

    @Override
    public Boolean getMessageInfo() {
        return messageInfo;
    }
}
