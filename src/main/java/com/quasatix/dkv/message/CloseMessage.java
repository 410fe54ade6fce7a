/*
 * Carries a String, passed in as url, as the Message payload returned by getMessageInfo.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;

public class CloseMessage implements Message<String> {
    public String messageInfo;

    public CloseMessage(String url) {
        messageInfo = url;
    }

    @Override
    public String getMessageInfo() {
        return messageInfo;
    }
}
