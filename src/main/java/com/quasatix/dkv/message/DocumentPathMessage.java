/*
 * Carries a String as the Message payload, returned as given by getMessageInfo.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;

public class DocumentPathMessage implements Message<String> {
    public String messageInfo;

    public DocumentPathMessage(String message) {
        messageInfo = message;
    }

    @Override
    public String getMessageInfo() {
        return messageInfo;
    }
}
