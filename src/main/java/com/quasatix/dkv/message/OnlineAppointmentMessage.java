/*
 * Carries an androidx Pair of two Booleans as a Message payload.
 */
package com.quasatix.dkv.message;

import androidx.core.util.Pair;

import com.ml.comunication.Message;

public class OnlineAppointmentMessage implements Message<Pair<Boolean,Boolean>> {

    public Pair<Boolean,Boolean> messageInfo;

    public OnlineAppointmentMessage(Pair<Boolean, Boolean> message) {
        messageInfo = message;
    }

    /**
     * Replaces the payload after construction; writing the public field has the same effect.
     */
    public void setMessageInfo(Pair<Boolean, Boolean> messageInfo) {
        this.messageInfo = messageInfo;
    }
    @Override
    public Pair<Boolean,Boolean> getMessageInfo() {
        return messageInfo;
    }
}
