/*
 * Error result of a failed familiar deletion, carrying the code or server message that
 * DeleteFamiliarUseCase supplies.
 */
package com.quasatix.dkv.usecase.delete_familiar;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class DeleteFamiliarDataError implements UseCaseError {

    public String message;

    public DeleteFamiliarDataError() {
    }

    public DeleteFamiliarDataError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
