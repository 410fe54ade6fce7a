/*
 * Error value for the diary event creation use case, carrying "401", "10000" or the server's
 * message.
 */
package com.quasatix.dkv.usecase.create_event;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class CreateEventDataError implements UseCaseError {
    public String message;

    public CreateEventDataError() {
    }

    public CreateEventDataError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
