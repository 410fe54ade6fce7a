/*
 * Holds the failure reason for the close-reasons request; the no-argument form, used when offline
 * or after an exception, leaves it null.
 */
package com.quasatix.dkv.usecase.get_coach_reason_close;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class GetCoachReasonCloseError implements UseCaseError {

    public String message;

    public GetCoachReasonCloseError(String message) {
        this.message = message;
    }

    public GetCoachReasonCloseError(){}

    /**
     * @return error message
     */
    public String getMessage() {
        return message;
    }
}
