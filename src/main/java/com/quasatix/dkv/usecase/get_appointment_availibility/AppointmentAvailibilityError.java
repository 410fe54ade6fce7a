/*
 * Error result of a failed appointment availability lookup, carrying the code or server message
 * that the use case passes in.
 */
package com.quasatix.dkv.usecase.get_appointment_availibility;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class AppointmentAvailibilityError implements UseCaseError {

    public String message;

    public AppointmentAvailibilityError() {
    }

    public AppointmentAvailibilityError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
