/*
 * Wraps a single String as a Message payload that getMessageInfo returns exactly as constructed.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;

public class CoachVersionMessage implements Message<String> {
    public String messageInfo;

    public CoachVersionMessage(String message) {
        messageInfo = message;
    }

    @Override
    public String getMessageInfo() {
        return messageInfo;
    }
}
