/*
 * Carries a HashMap of String keys to String values as a Message payload. The map is stored and
 * returned by reference, not copied.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;

import java.util.HashMap;

public class HashMapStringMessage implements Message<HashMap<String, String>> {
    public HashMap<String,String> messageInfo;

    public HashMapStringMessage(HashMap<String, String> messageInfo) {
        this.messageInfo = messageInfo;
    }

    @Override
    public HashMap<String, String> getMessageInfo() {
        return messageInfo;
    }
}
