/*
 * Wraps one String as a Message payload that getMessageInfo returns as given.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;

public class TitleCoachMessage implements Message<String> {
    public String messageInfo;

    public TitleCoachMessage(String message) {
        messageInfo = message;
    }

    @Override
    public String getMessageInfo() {
        return messageInfo;
    }
}
