/*
 * Wraps a UserData object as a Message payload. getMessageInfo returns the same reference given to
 * the constructor.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;
import com.quasatix.dkv.entity.UserData;

public class UserLoggedMessage implements Message<UserData> {

    public UserData messageInfo;

    public UserLoggedMessage(UserData message) {
        messageInfo = message;
    }

    @Override
    public UserData getMessageInfo() {
        return messageInfo;
    }
}
