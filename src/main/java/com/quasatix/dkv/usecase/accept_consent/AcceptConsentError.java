/*
 * Carries an optional error string that getErrorCode returns; the consent use case sets it to
 * "401" when the server answers unauthorized.
 */
package com.quasatix.dkv.usecase.accept_consent;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class AcceptConsentError implements UseCaseError {

    public String message;

    public AcceptConsentError() {
    }

    public AcceptConsentError(String message) {
        this.message = message;
    }

    public String getErrorCode() {
        return message;
    }
}
