/*
 * Holds an optional message for a failed historical-activities request; the no-argument
 * constructor leaves message null, and getMessage returns the stored value.
 */
package com.quasatix.dkv.usecase.get_historical_activities;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class GetHistoricalActivitiesError implements UseCaseError {

    public String message;

    public GetHistoricalActivitiesError() {
    }

    public GetHistoricalActivitiesError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
