/*
 * Holds a single String as a Message payload, returned unchanged by getMessageInfo.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;

public class UrlTerms_Message implements Message<String> {
    public String messageInfo;

    public UrlTerms_Message(String message) {
        messageInfo = message;
    }

    @Override
    public String getMessageInfo() {
        return messageInfo;
    }
}
