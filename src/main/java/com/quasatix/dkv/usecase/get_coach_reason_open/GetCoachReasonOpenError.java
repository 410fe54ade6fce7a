/*
 * Holds the failure reason for the open-reasons request; the no-argument form, used when offline
 * or after an exception, leaves it null.
 */
package com.quasatix.dkv.usecase.get_coach_reason_open;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class GetCoachReasonOpenError implements UseCaseError {

    public String message;

    public GetCoachReasonOpenError(String message) {
        this.message = message;
    }

    public GetCoachReasonOpenError(){}

    /**
     * @return error message
     */
    public String getMessage() {
        return message;
    }
}
