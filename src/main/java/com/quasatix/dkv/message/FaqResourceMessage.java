/*
 * Carries a List of FaqResponse.Faq entries as a Message payload. The list is stored and returned
 * by reference, without copying.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;
import com.quasatix.dkv.api.entity.FaqResponse;

import java.util.List;

public class FaqResourceMessage implements Message<List<FaqResponse.Faq>> {
    public List<FaqResponse.Faq> messageInfo;

    public FaqResourceMessage(List<FaqResponse.Faq> message) {
        messageInfo = message;
    }

    @Override
    public List<FaqResponse.Faq> getMessageInfo() {
        return messageInfo;
    }
}
