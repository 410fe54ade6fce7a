/*
 * Holds a boxed Boolean as a Message payload. getMessageInfo returns it unchanged, including null.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;

public class OnlineAppointmentCalendarMessage implements Message<Boolean> {
    public Boolean messageInfo;

    public OnlineAppointmentCalendarMessage(Boolean message) {
        messageInfo = message;
    }

    @Override
    public Boolean getMessageInfo() {
        return messageInfo;
    }
}
