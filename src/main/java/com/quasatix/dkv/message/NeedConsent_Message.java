/*
 * Carries a boxed Boolean as a Message payload, so null is possible as well as true and false.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;

public class NeedConsent_Message implements Message<Boolean> {
    public Boolean messageInfo;

    public NeedConsent_Message(Boolean message) {
        messageInfo = message;
    }

    @Override
    public Boolean getMessageInfo() {
        return messageInfo;
    }
}
