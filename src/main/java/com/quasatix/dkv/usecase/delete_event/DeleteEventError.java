/*
 * Error value for the diary event deletion use case, carrying "401", "10000" or the server's
 * message.
 */
package com.quasatix.dkv.usecase.delete_event;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class DeleteEventError implements UseCaseError {

    public String message;

    public DeleteEventError() {
    }

    public DeleteEventError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
