/*
 * Carries a List of String as a Message payload, stored and returned by reference without copying.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;

import java.util.List;

public class OnlineAppointmentSummaryMessage implements Message<List<String>> {
    public List<String> messageInfo;

    public OnlineAppointmentSummaryMessage(List<String> message) {
        messageInfo = message;
    }

    @Override
    public List<String> getMessageInfo() {
        return messageInfo;
    }
}
