/*
 * Carries a Boolean payload plus an optional extra String. The one-argument constructor leaves
 * extra null, so callers of getExtra must handle null.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;

/**
 * Default message to send a boolean.
 */
public class DefaultBooleanMessage implements Message<Boolean> {

    public Boolean messageInfo;
    public String extra;

    public DefaultBooleanMessage(Boolean message) {
        messageInfo = message;
    }

    public DefaultBooleanMessage(Boolean message, String extra) {
        messageInfo = message;
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public Boolean getMessageInfo() {
        return messageInfo;
    }
}
