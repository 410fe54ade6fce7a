/*
 * Holds an optional message for a failed provinces-and-localities load; the no-argument
 * constructor leaves it null.
 */
package com.quasatix.dkv.usecase.get_provinces_localities;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class ProvincesLocalitiesDataError implements UseCaseError {

    public String message;

    public ProvincesLocalitiesDataError() {
    }

    public ProvincesLocalitiesDataError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
