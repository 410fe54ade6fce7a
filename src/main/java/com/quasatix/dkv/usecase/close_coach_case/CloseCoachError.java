/*
 * Holds an optional message for a failed coach case close: "401", the server's message, or null
 * for offline and thrown failures.
 */
package com.quasatix.dkv.usecase.close_coach_case;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class CloseCoachError implements UseCaseError {

    public String message;

    public CloseCoachError() {
    }

    public CloseCoachError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
