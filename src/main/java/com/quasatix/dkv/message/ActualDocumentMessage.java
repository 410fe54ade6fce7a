/*
 * Carries one Integer as a Message payload. getMessageInfo returns the value passed to the
 * constructor, including null.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;

public class ActualDocumentMessage implements Message<Integer> {
    public Integer messageInfo;

    public ActualDocumentMessage(Integer message) {
        messageInfo = message;
    }

    @Override
    public Integer getMessageInfo() {
        return messageInfo;
    }
}
