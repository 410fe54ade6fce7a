/*
 * Holds an optional message read by getMessage; the club use case fills it with "401", the
 * server's message or "10000".
 */
package com.quasatix.dkv.usecase.allFeatureClubSalud;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class AllFeatureClubSaludError implements UseCaseError {

    public String message;

    public AllFeatureClubSaludError() {
    }

    public AllFeatureClubSaludError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
