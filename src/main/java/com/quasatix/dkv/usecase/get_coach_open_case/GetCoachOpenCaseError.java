/*
 * Holds the failure reason for the open-case request; the no-argument form, used for the offline
 * and exception cases, leaves it null.
 */
package com.quasatix.dkv.usecase.get_coach_open_case;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class GetCoachOpenCaseError implements UseCaseError {

    public String message;

    public GetCoachOpenCaseError(String message) {
        this.message = message;
    }

    public GetCoachOpenCaseError(){}

    /**
     * @return error message
     */
    public String getMessage() {
        return message;
    }
}
