/*
 * Holds one String as a Message payload, returned unchanged by getMessageInfo.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;

public class Doctor24Message implements Message<String> {
    public String messageInfo;

    public Doctor24Message(String message) {
        messageInfo = message;
    }

    @Override
    public String getMessageInfo() {
        return messageInfo;
    }
}
