/*
 * Error result of a failed event creation or edit, holding the code or server message from
 * PutEventUseCase.
 */
package com.quasatix.dkv.usecase.edit_event;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class PutEventDataError implements UseCaseError {

    public String message;

    public PutEventDataError() {
    }

    public PutEventDataError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
