/*
 * Carries the String passed in as title as the Message payload returned by getMessageInfo.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;

public class ToolbarTitleMessage implements Message<String> {
    public String messageInfo;

    public ToolbarTitleMessage(String title) {
        messageInfo = title;
    }

    @Override
    public String getMessageInfo() {
        return messageInfo;
    }
}
