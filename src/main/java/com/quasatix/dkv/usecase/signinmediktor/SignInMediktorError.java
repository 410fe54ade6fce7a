/*
 * Error value put in a use-case response when sign-in fails, optionally carrying a server message
 * that getMessage returns.
 */
package com.quasatix.dkv.usecase.signinmediktor;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class SignInMediktorError implements UseCaseError {

    public String message;

    public SignInMediktorError() {
    }

    public SignInMediktorError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
