/*
 * Carries a flag stored as a primitive boolean, so getMessageInfo autoboxes it and never returns
 * null.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;

public class Connectivity_Message implements Message<Boolean> {
    public boolean messageInfo;

    public Connectivity_Message(boolean message) {
        messageInfo = message;
    }

    @Override
    public Boolean getMessageInfo() {
        return messageInfo;
    }
}
