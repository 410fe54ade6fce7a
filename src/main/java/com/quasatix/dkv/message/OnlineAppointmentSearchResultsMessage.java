/*
 * Wraps an OnlineAppointmentInfo as a Message payload. The constructor keeps the given reference,
 * and getMessageInfo returns it unchanged, including null.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;
import com.quasatix.dkv.entity.OnlineAppointmentInfo;

public class OnlineAppointmentSearchResultsMessage implements Message<OnlineAppointmentInfo> {
    public OnlineAppointmentInfo messageInfo;

    public OnlineAppointmentSearchResultsMessage(OnlineAppointmentInfo message) {
        messageInfo = message;
    }

    @Override
    public OnlineAppointmentInfo getMessageInfo() {
        return messageInfo;
    }
}
