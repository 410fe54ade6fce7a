/*
 * Carries a CreateCaseCoachRequest as a Message payload. The field is named request, and
 * getMessageInfo returns it unchanged.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;
import com.quasatix.dkv.api.entity.CreateCaseCoachRequest;

public class CreateCaseVideoMessage implements Message<CreateCaseCoachRequest> {
    public CreateCaseCoachRequest request;

    public CreateCaseVideoMessage(CreateCaseCoachRequest request) {
        this .request = request;
    }

    @Override
    public CreateCaseCoachRequest getMessageInfo() {
        return request;
    }
}
