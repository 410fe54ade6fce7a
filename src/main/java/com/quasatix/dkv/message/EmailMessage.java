/*
 * Holds one String as a Message payload that getMessageInfo returns unchanged.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;

public class EmailMessage implements Message<String> {
    public String messageInfo;

    public EmailMessage(String message) {
        messageInfo = message;
    }

    @Override
    public String getMessageInfo() {
        return messageInfo;
    }
}
