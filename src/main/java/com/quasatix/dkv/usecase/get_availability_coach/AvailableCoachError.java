/*
 * Carries the failure reason for the available-coach request as a plain string, such as "401" for
 * unauthorized or "10000" after an exception.
 */
package com.quasatix.dkv.usecase.get_availability_coach;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class AvailableCoachError implements UseCaseError {

    public String message;

    public AvailableCoachError(String message) {
        this.message = message;
    }

    public AvailableCoachError(){}

    /**
     * @return error message
     */
    public String getMessage() {
        return message;
    }
}
