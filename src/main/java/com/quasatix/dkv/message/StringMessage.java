/*
 * Carries a String payload plus an optional extra String. getText and getMessageInfo both return
 * the same text field, and extra stays null after the one-argument constructor.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;

public class StringMessage implements Message<String> {
    public String text;
    public String extra;

    public StringMessage(String text) {
        this.text = text;
    }

    public StringMessage(String text, String extra) {
        this.text = text;
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    public String getText() {
        return text;
    }

    @Override
    public String getMessageInfo() {
        return text;
    }
}
