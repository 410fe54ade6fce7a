/*
 * Error result of a failed online event deletion, holding the code or server message the use case
 * supplies.
 */
package com.quasatix.dkv.usecase.delete_event_online;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class DeleteEventOnlineError implements UseCaseError {

    public String message;

    public DeleteEventOnlineError() {
    }

    public DeleteEventOnlineError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
