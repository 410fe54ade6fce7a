/*
 * Error value for the appointment confirmation use case: its message holds "401", "10000" or the
 * server's own error text.
 */
package com.quasatix.dkv.usecase.confirm_appointment;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class ConfirmAppointmentError implements UseCaseError {
    public String message;

    public ConfirmAppointmentError() {
    }

    public ConfirmAppointmentError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
