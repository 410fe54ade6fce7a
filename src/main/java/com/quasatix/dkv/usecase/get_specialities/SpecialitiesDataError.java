/*
 * Carries the failure code of the specialities request, such as "401", "10000" or the server's
 * message; the no-argument constructor leaves it null.
 */
package com.quasatix.dkv.usecase.get_specialities;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class SpecialitiesDataError implements UseCaseError {
    public String message;

    public SpecialitiesDataError() {
    }

    public SpecialitiesDataError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
